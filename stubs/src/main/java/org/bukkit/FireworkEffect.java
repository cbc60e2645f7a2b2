// Stand-in for the Bukkit 1.12 API: one firework effect, a colour and a type.
package org.bukkit;

public final class FireworkEffect {

  public enum Type {
    BALL, BALL_LARGE, STAR, BURST, CREEPER
  }

  private final Color color;
  private final Type type;

  private FireworkEffect(Color color, Type type) {
    this.color = color;
    this.type = type;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String toString() {
    return type + " " + color;
  }

  public static final class Builder {

    private Color color;
    private Type type;

    public Builder withColor(Color color) {
      // Keeps only the last colour, unlike Bukkit, whose builder adds every colour to a list.
      this.color = color;
      return this;
    }

    public Builder with(Type type) {
      this.type = type;
      return this;
    }

    public FireworkEffect build() {
      return new FireworkEffect(color, type);
    }
  }
}
