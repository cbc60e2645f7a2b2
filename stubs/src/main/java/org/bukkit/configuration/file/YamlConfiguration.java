// Stand-in for the Bukkit 1.12 API: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        // Malformed YAML throws here; Bukkit instead logs it and returns.
        config.load("", new Yaml().load(in));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return config;
  }
}
