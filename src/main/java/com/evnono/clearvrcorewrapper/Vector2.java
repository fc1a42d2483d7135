/*
 * A mutable pair of floats; x and y are public and can be changed after construction, so every
 * holder of a shared instance sees the change.
 */
package com.evnono.clearvrcorewrapper;

/**
 * A two dimensional vector, e.g. the pivot of a rect transform.
 */
public class Vector2 {
  public float x;
  public float y;

  public Vector2(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public String toString() {
    // %f prints six decimals, e.g. x: 0.500000.
    return String.format("x: %f, y: %f", x, y);
  }
}
