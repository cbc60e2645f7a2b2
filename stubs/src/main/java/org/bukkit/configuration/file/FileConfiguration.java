// Stand-in for the Bukkit 1.12 API: values under dotted paths, falling back to their defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private final Options options = new Options();

  public void addDefault(String path, Object value) {
    defaults.put(path, value);
  }

  public void set(String path, Object value) {
    // A null is stored and hides the default, unlike Bukkit, where setting null removes the path
    // so get falls back to the default.
    values.put(path, value);
  }

  public Object get(String path) {
    // Only exact stored paths match, so a path naming a section gives null, unlike Bukkit, which
    // returns the section.
    return values.containsKey(path) ? values.get(path) : defaults.get(path);
  }

  public boolean contains(String path) {
    return get(path) != null;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public double getDouble(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    Object value = get(path);
    if (value instanceof List) {
      for (Object item : (List<?>) value) list.add(String.valueOf(item));
    }
    return list;
  }

  public Options options() {
    return options;
  }

  protected void load(String path, Object value) {
    if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        load(path.isEmpty() ? "" + entry.getKey() : path + "." + entry.getKey(), entry.getValue());
      }
    } else if (value != null) {
      values.put(path, value);
    }
  }

  @SuppressWarnings("unchecked")
  public void save(File file) throws IOException {
    if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
    Map<String, Object> tree = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      Map<String, Object> section = tree;
      String[] keys = entry.getKey().split("\\.");
      for (int i = 0; i < keys.length - 1; i++) {
        section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
      }
      section.put(keys[keys.length - 1], entry.getValue());
    }
    file.getAbsoluteFile().getParentFile().mkdirs();
    DumperOptions dumperOptions = new DumperOptions();
    dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      new Yaml(dumperOptions).dump(tree, writer);
    }
  }

  public static class Options {

    private boolean copyDefaults;

    public Options copyDefaults(boolean value) {
      this.copyDefaults = value;
      return this;
    }
  }
}
