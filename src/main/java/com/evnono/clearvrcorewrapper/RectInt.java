/*
 * An immutable integer rectangle with value equality. scale returns a new instance rather than
 * changing this one, and the no-argument constructor gives all zeros.
 */
package com.evnono.clearvrcorewrapper;

/**
 * A rectangle in whole pixels: its origin (x, y) and its size, e.g. the dimensions of a canvas.
 */
public class RectInt {
  private final int x;
  private final int y;
  private final int width;
  private final int height;

  public RectInt() {
    this(0, 0, 0, 0);
  }

  public RectInt(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Scales origin and size by the given factors, rounding to whole pixels.
   */
  public RectInt scale(float scaleX, float scaleY) {
    // Each value is rounded on its own: (10, 20, 100, 50) scaled by 1.5 and 0.5 becomes (15, 10,
    // 150, 25).
    return new RectInt(Math.round(x * scaleX), Math.round(y * scaleY), Math.round(width * scaleX), Math.round(height * scaleY));
  }

  public RectInt copy() {
    return new RectInt(x, y, width, height);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RectInt)) {
      return false;
    }
    RectInt that = (RectInt) other;
    // Equal exactly when all four fields match, in step with hashCode.
    return x == that.x && y == that.y && width == that.width && height == that.height;
  }

  @Override
  public int hashCode() {
    // (1, 2, 3, 4) hashes to ((1*31+2)*31+3)*31+4 = 31810; large values wrap around in int
    // arithmetic.
    return ((x * 31 + y) * 31 + width) * 31 + height;
  }

  /**
   * Size only, e.g. "1920x1080".
   */
  public String toStringWH() {
    return width + "x" + height;
  }

  @Override
  public String toString() {
    return String.format("x: %d, y: %d, width: %d, height: %d", x, y, width, height);
  }
}
