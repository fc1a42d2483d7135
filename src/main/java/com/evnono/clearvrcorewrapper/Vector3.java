package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Definition of a vector in ClearVR
 * This is a class that captures a three dimensional vector for different purposes. There is no specific meaning to the
 * vector imposed.
 *
 */
public class Vector3 implements Serializable {
  private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("Vector3", LogComponent.MEDIA_FLOW);

  public double x;
  public double y;
  public double z;

  public Vector3() {
    this.x = 0.0f;
    this.y = 0.0f;
    this.z = 0.0f;
  }

  /**
   * Definition of a vector in ClearVR
   * This is a class that captures a three dimensional vector for different purposes. There is no specific meaning to the
   * vector imposed.
   *
   * @param x The x-component of the vector.
   * @param y The y-component of the vector.
   * @param z The z-component of the vector.
   */
  public Vector3(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * Returns a string representation of the vector with a default precision of 5 digits. More explicitly,
   * the vector is printed as:
   * (&lt;x&gt;,&lt;y&gt;,&lt;z&gt;
   */
  @Override
  public String toString() {
    return this.toString(5);
  }

  /**
   * Returns a string representation of the vector with a manually specified precision of floating point
   * digits. More explicitly,
   * the vector is printed as:
   * (&lt;x&gt;,&lt;y&gt;,&lt;z&gt;
   * @param precision The number of digits after the decimal point.
   */
  public String toString (int precision) {
    return String.format("(%." + precision + "f,%." + precision + "f,%." + precision + "f)",this.x, this.y, this.z);
  }

  /**
   * Converts the Euler angles held by this vector (Z-Y-X order) into a quaternion.
   */
  public Quaternion fromEulerZYX () {
    return Quaternion.fromEulerZYX (this.x, this.y, this.z);
  }

  /**
   * Test whether this vector equals another. This is tested by comparing each of the components, unless
   * the other vector is NULL (in which case false is returned) or if the other object is not a vector3 object.
   * @param other
   */
  @Override
  public boolean equals (Object other) {
    if (other == null) {
      return false;
    }

    if (!(other instanceof Vector3)) {
      return false;
    }

    if (other == this) {
      return true;
    }

    // Exact double comparison with no hashCode override; use almostEqual for computed values.
    return (this.x == ((Vector3)other).x && this.y == ((Vector3)other).y && this.z == ((Vector3)other).z);
  }

  /**
   * Tests whether the two vectors are 'almost equal' within a margin of 0.01 per component.
   * @param other The other vector to compare to.
   */
  public boolean almostEqual (Vector3 other) {
    if (other == null) {
      return false;
    }
    // The tolerance here is 0.01, much looser than the 0.0001 used by Scale.almostEqual.
    return (Math.abs(this.x - other.x) < 0.01) &&
            (Math.abs(this.y - other.y) < 0.01) &&
            (Math.abs(this.z - other.z) < 0.01);
  }

  /**
   * Returns the current vector represented in the Core.Vec3 form.
   */
  public Core.Vec3.Builder getAsCoreVec3() {
    Core.Vec3.Builder result = Core.Vec3.newBuilder();
    result.setX (this.x);
    result.setY (this.y);
    result.setZ (this.z);

    return result;
  }

  /**
   * Converts the Core.Vec3 representation of the vector into a native Vector3 representation.
   * @param in The input to convert from.
   */
  public static Vector3 fromCoreVec3 (Core.Vec3 in) {
    return new Vector3 (in.getX(), in.getY(), in.getZ());
  }

  /**
   * Multiplies two vectors on a component by component basis this.x * other.x, this.y * other.y,
   * this.z * other.z.
   * @param other
   */
  public Vector3 multiply (Vector3 other) {
    // Unlike Scale.multiply, a null argument throws here instead of returning this.
    return new Vector3 (this.x * other.x, this.y * other.y, this.z * other.z);
  }

  /**
   * Divides two vectors on a component by component basis.
   */
  public Vector3 divide (Vector3 other) {
    // Dividing by a zero component gives Infinity or NaN rather than throwing.
    return new Vector3 (this.x / other.x, this.y / other.y, this.z / other.z);
  }

  /**
   * Subtracts two vectors on a component by component basis.
   */
  public Vector3 subtract (Vector3 other) {
    return new Vector3 (this.x - other.x, this.y - other.y, this.z - other.z);
  }

  /**
   * Adds two vectors on a component by component basis.
   */
  public Vector3 add (Vector3 other) {
    return new Vector3 (this.x + other.x, this.y + other.y, this.z + other.z);
  }

  /**
   * Multiplies the vector by a single value (scalar).
   */
  public Vector3 multiply (double factor) {
    return new Vector3 (this.x  * factor, this.y * factor, this.z * factor);
  }

  /**
   * Returns a deep copy.
   */
  public Vector3 copy() {
    return new Vector3 (this.x, this.y, this.z);
  }

  /**
   * Multiplies the vector by a single value (scalar).
   */
  public Vector3 multiply (float factor) {
    return new Vector3 (this.x  * factor, this.y * factor, this.z * factor);
  }

  /**
   * Converts the vector into an array consisting of float components with an additional, user-defined component.
   * Most commonly used when converting a Vector3 into a Vector4 type with a 1-component.
   * @param W The additional component to add to the output.
   */
  public float[] getAsFloat4 (float W) {
    // The components are narrowed to float, so precision beyond float is lost.
    return new float [] { (float)this.x, (float)this.y, (float)this.z, W };
  }

  /**
   * Creates a Vector3 from a float array containing at least 3 components; will log a warning and return (1,1,1)
   * if this is not the case.
   * @param in The array to convert from.
   */
  public static Vector3 fromFloatArray (float[] in) {
    // A null array throws here. An array that is too short gives (1,1,1), not zero. Elements after
    // the third are ignored.
    if (in.length < 3) {
      TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Trying to convert float array %s to Vector3, but insufficient number of components (got %d, expected at least 3)!",Arrays.toString(in), in.length);
      return new Vector3 (1.0f, 1.0f, 1.0f);
    }
    return new Vector3 (in[0], in[1], in[2]);
  }

  /**
   * Performs a linear interpolation between the two vectors.
   * @param vector0 A vector to perform the interpolation on
   * @param vector1 A vector to perform the interpolation on.
   * @param t The time at which to compute the interpolation, expressed a value in range 0 to 1 (both ends inclusive)
   */
  public static Vector3 lerp (Vector3 vector0, Vector3 vector1, float t) {
    return lerp (vector0, vector1, (double)t);
  }

    /**
     * Performs a linear interpolation between the two vectors.
     * @param vector0 A vector to perform the interpolation on
     * @param vector1 A vector to perform the interpolation on.
     * @param t The time at which to compute the interpolation, clamped to a value between 0 and 1 (both ends inclusive)
     */
   public static Vector3 lerp (Vector3 vector0, Vector3 vector1, double t) {
      // first, clamp to a value between 0 and 1
      t = Vector3.clamp01 (t);
      // With t clamped, lerp((0,0,0),(10,0,0),0.25) gives (2.5,0,0), and t=2 gives (10,0,0).
      return new Vector3(vector0.x + (vector1.x - vector0.x) * t,
         vector0.y + (vector1.y - vector0.y) * t,
         vector0.z + (vector1.z - vector0.z) * t);
    }

  /**
   * Converts the Vector3 to a Scale object.
   */
  public Scale toScale() {
    return new Scale (this.x, this.y, this.z);
  }

  /**
   * Calculates the component-wise minimum between the two vectors.
   * @param vector0 Vector to compare to.
   * @param vector1 Vector to compare to.
   */
  public static Vector3 min (Vector3 vector0, Vector3 vector1) {
    return new Vector3 (Math.min (vector0.x, vector1.x), Math.min (vector0.y, vector1.y), Math.min (vector0.z, vector1.z));
  }

  /**
   * Calculates the dot product between two vectors.
   * @param vector0 Vector to compute the dot product with.
   * @param vector1 Vector to compute the dot product with.
   */
  public static float dot (Vector3 vector0, Vector3 vector1) {
    return (float)(vector0.x*vector1.x + vector0.y * vector1.y + vector0.z * vector1.z);
  }

  /**
   * Calculates the component-wise maximum between the two vectors.
   * @param vector0 Vector to compare to.
   * @param vector1 Vector to compare to.
   */
  public static Vector3 max (Vector3 vector0, Vector3 vector1) {
    return new Vector3 (Math.max (vector0.x, vector1.x), Math.max (vector0.y, vector1.y), Math.max(vector0.z, vector1.z));
  }

  /**
   * Calculates the squared magnitude (sum of the squared components) of the current vector.
   */
  public double magnitude () {
    // This returns the squared length despite the name, so (3,4,0) gives 25, not 5.
    return this.x*this.x + this.y*this.y + this.z*this.z;
  }

  /**
   * Returns a normalized copy.
   */
  public Vector3 normalized() {
    // The square root is taken here because magnitude() is squared. A zero vector gives NaN
    // components.
    double magnitude = Math.sqrt(this.magnitude());
    return new Vector3 (this.x / magnitude, this.y / magnitude, this.z / magnitude);
  }

  private static double clamp01 (double input) {
    // NaN passes through unchanged, because Math.min and Math.max return NaN.
    return (Math.max(0.0, Math.min(input, 1.0)));
  }
  private static float clamp01 (float input) {
    return (Math.max(0.0f, Math.min(input, 1.0f)));
  }

  /**
   * Creates a copy in which all components have been clamped to a value between 0 and 1. Each component that has
   * a value lower than 0 will have a value of 0. Similarly, each component with a value larger than 1 will
   * obtain a value of 1. Components that already have a value between 0 and 1 are left unaltered.
   */
  public Vector3 clamp01 () {
    return new Vector3 (clamp01(this.x), clamp01(this.y), clamp01(this.z));
  }
}
