/*
 * An immutable rectangle with double coordinates. toString prints each value with two decimals, so
 * a width of 0.5 appears as 0.50.
 */
package com.evnono.clearvrcorewrapper;

/**
 * A rectangle in screen space: its origin (x, y) and its size.
 */
public class Rect {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Rect(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return String.format("x: %.2f, y: %.2f, width: %.2f, height: %.2f", x, y, width, height);
  }
}
