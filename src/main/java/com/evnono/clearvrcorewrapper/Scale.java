package com.evnono.clearvrcorewrapper;

import java.io.Serializable;

/**
 * A mutable per-axis scale. Every arithmetic method returns a new instance and leaves the operands
 * unchanged.
 */
public class Scale implements Serializable {
  public double x;
  public double y;
  public double z;

  /**
   * Definition of a scale in ClearVR
   * This is a class that captures a simple vector-like structure that represents scaling coefficients used within ClearVR
   *
   */
  public Scale() {
    // The default is identity (1,1,1), so multiplying by it leaves a value unchanged.
    this.x = 1.0f;
    this.y = 1.0f;
    this.z = 1.0f;
  }

  /**
   * Definition of a scale in ClearVR
   * This is a class that captures a simple vector-like structure that represents scaling coefficients used within ClearVR
   *
   * @param x The x-component of the scale.
   * @param y The y-component of the scale.
   * @param z The z-component of the scale.
   */
  public Scale(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Scale (double scalar) {
    this.x = scalar;
    this.y = scalar;
    this.z = scalar;
  }


  /**
   * Multiplies two scale vectors on a component by component basis.
   * @param other Other scale to multiply with
   */
  public Scale multiply (Scale other) {
      // A null factor returns this same instance rather than a copy, so later edits to the result
      // also affect the original.
      if (other == null) return this;
        return new Scale (this.x * other.x, this.y * other.y, this.z * other.z);
  }

  /**
   * Multiplies the scale vector by another vector on a component by component basis.
   * @param other Other vector to multiply with
   */
  public Scale multiply (Vector3 other) {
    if (other == null) return this;
    return new Scale (this.x * other.x, this.y * other.y, this.z * other.z);
  }

  /**
   * Multiplies the scale vector by the single, specified scalar.
   * @param scalar The value to multiply each component with.
   */
  public Scale multiply (float scalar) {
    return new Scale (this.x * scalar, this.y * scalar, this.z * scalar);
  }

  public Scale divide (Scale divisor) {
        // A zero component in the divisor gives Infinity or NaN, not an exception; a null divisor
        // throws.
        return new Scale (this.x / divisor.x, this.y / divisor.y, this.z / divisor.z);
  }

  /**
   * Returns a deep copy.
   */
  public Scale copy() {
    return new Scale (this.x, this.y, this.z);
  }

  /**
   * Returns back a scale from the Core.Vec3 object.
   * @param in Vec3 to convert to Scale
   */
  public static Scale fromCoreVec3 (Core.Vec3 in) {
    return new Scale (in.getX(), in.getY(), in.getZ());
  }

  /**
   * Returns back the current scale in the Core.Vec3 format.
   */
  public Core.Vec3.Builder getAsCoreVec3() {
    Core.Vec3.Builder result = Core.Vec3.newBuilder();
    result.setX (this.x);
    result.setY (this.y);
    result.setZ (this.z);

    return result;
  }


  /**
   * Returns back the current scale in the Vector3 format.
   */
  public Vector3 getAsVector3() {
    return new Vector3 (this.x, this.y, this.z);
  }

  /**
   * Returns a string representation of the scale with a default precision of 5 digits. More explicitly,
   * the scale is printed as:
   * (&lt;x&gt;,&lt;y&gt;,&lt;z&gt;
   */
  @Override
  public String toString() {
    return this.toString(5);
  }

  /**
   * Returns a string representation of the scale with a manually specified precision of floating point
   * digits. More explicitly,
   * the scale is printed as:
   * (&lt;x&gt;,&lt;y&gt;,&lt;z&gt;
   * @param precision The number of digits after the decimal point.
   */
  public String toString (int precision) {
    // The format is built from precision. With precision 2, (1,0.5,2) prints as
    // "(1.00,0.50,2.00)".
    return String.format ("(%." + precision + "f,%." + precision + "f,%." + precision + "f)",this.x, this.y, this.z);
  }

  /**
   * Test whether this scale vector 'equals' another. This is tested by comparing each of the components, unless
   * the other object is NULL (in which case false is returned) or if the other object is not a Scale object.
   * @param other
   */
  @Override
  public boolean equals (Object other) {
    if (other == null) {
      return false;
    }

    if (!(other instanceof Scale)) {
      return false;
    }

    if (other == this) {
      return true;
    }

    // Exact double comparison, so 0.1+0.2 and 0.3 differ; use almostEqual for computed values.
    // hashCode is not overridden to match.
    return (this.x == ((Scale)other).x && this.y == ((Scale)other).y && this.z == ((Scale)other).z);
  }

  /**
   * Tests whether the two scales are 'almost equal' within a margin of 0.0001 per component.
   * @param other The other scale to compare to.
   */
  public boolean almostEqual (Scale other) {
    if (other == null) {
      return false;
    }
    // The tolerance is strict and per component: a difference of exactly 0.0001 is not equal.
    return (Math.abs(this.x - other.x) < 0.0001) &&
      (Math.abs(this.y - other.y) < 0.0001) &&
      (Math.abs(this.z - other.z) < 0.0001);
  }



}
