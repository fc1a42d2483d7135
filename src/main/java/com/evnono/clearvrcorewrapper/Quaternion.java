package com.evnono.clearvrcorewrapper;

import java.io.Serializable;

/**
 * Class representing a quaternion.
 */
public class Quaternion implements Serializable {
    /**
     * The real part
     */
    public double w;
    /**
     * The x component of the imaginary vector
     */
    public double x;
    /**
     * The y component of the imaginary vector
     */
    public double y;
    /**
     * The z component of the imaginary vector
     */
    public double z;

    /**
     * Construct an identity quaternion
     */
    public Quaternion() {
        this(1f, 0, 0, 0);
    }

    /**
     * Construct a quaternion with the given real part and imaginary vector
     *
     * @param w The real part
     * @param x The x component of the vector
     * @param y The y component of the vector
     * @param z The z component of the vector
     */
    public Quaternion(double w, double x, double y, double z) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Private implementation of angle axis
     *
     * @param angle The angle in degree
     * @param axis The axis to rotate around
     * @return The rotation between axis and angle in a quaternion
     */
    private static Quaternion _angleAxis(double angle, Vector3 axis) {
        // A zero-length axis cannot be normalized, so the identity rotation is returned instead.
        if (axis.magnitude() == 0.0f) {
            return new Quaternion();
        }
        Quaternion angleOut = new Quaternion();

        double angleR = Math.toRadians(angle);
        // The quaternion uses half the angle: 90 degrees becomes sin(45°) on the axis and cos(45°)
        // for w.
        double val = 0.5f * angleR;

        Vector3 angleMultiplier = axis.normalized().multiply(Math.sin(val));

        angleOut.x = angleMultiplier.x;
        angleOut.y = angleMultiplier.y;
        angleOut.z = angleMultiplier.z;
        // w is rounded to float precision while x, y and z stay double.
        angleOut.w = (float) Math.cos(val);

        angleOut.normalize();

        return angleOut;
    }

    /**
     * Return the quaternion that represents a rotation by angle around vector
     *
     * @param angle The angle
     * @param axis The axis to rotate around
     * @return A quaternion representing the rotation
     */
    public static Quaternion angleAxis(float angle, Vector3 axis) {
        return _angleAxis(angle, axis);
    }

    /**
     * Return the quaternion that represents a rotation by angle around vector
     *
     * @param angle The angle
     * @param axis The axis to rotate around
     * @return A quaternion representing the rotation
     */
    public static Quaternion angleAxis(double angle, Vector3 axis) {
        return _angleAxis(angle, axis);
    }

    /**
     * Return the Quaternion representation given the corresponding Core.Quaternion format
     * @param input Core.Quaternion input.
     * @return An equivalent quaternion created from the input.
     */
    public static Quaternion fromCoreQuaternion(Core.Quaternion input){
        return new Quaternion(input.getW(), input.getX(),input.getY(),input.getZ());
    }

    /**
     * Return a Quaternion based on given radian input values of the corresponding ZYX Euler angles
     *
     * @param yaw The yaw angle in radian
     * @param pitch The pitch angle in radian
     * @param roll The roll angle in radian
     * @return A quaternion representing the angles
     */
    public static Quaternion fromEulerZYX(double yaw, double pitch, double roll) {
        Quaternion qy = new Quaternion(Math.cos(yaw/2.0), 0.0, Math.sin(yaw/2.0), 0.0);
        // Pitch and roll use negated sine terms, so they rotate opposite to what a plain
        // angle-axis quaternion with the same angle would give.
        Quaternion qx = new Quaternion(Math.cos(pitch/2.0), -Math.sin(pitch/2.0), 0.0, 0.0);
        Quaternion qz = new Quaternion(Math.cos(roll/2.0), 0.0, 0.0, -Math.sin(roll/2.0));
        // The order is qy * (qx * qz), so roll is applied first, then pitch, then yaw; swapping
        // the factors changes the result because quaternion products do not commute.
        Quaternion extrinsicRotation = qy.multiplyRightHanded(qx.multiplyRightHanded(qz));
        return extrinsicRotation;
    }

    /**
     * Return a Quaternion based on given degree input values of the corresponding ZYX Euler angles
     *
     * @param yaw The yaw angle in degrees
     * @param pitch The pitch angle in degrees
     * @param roll The roll angle in degrees
     * @return A quaternion representing the angles
     */
    public static Quaternion fromEulerZYXInDegree(double yaw, double pitch, double roll) {
        return fromEulerZYX(
                Math.toRadians(yaw),
                Math.toRadians(pitch),
                Math.toRadians(roll));
    }

    /**
     * Extracts a field from a given matrix
     * @param f The matrix
     *
     * @param row The row
     * @param col The column
     * @return The matrix field
     */
    private static float getFieldFromMatrix(float[] f, int row, int col) {
        // The matrix is column-major: for example row 1, col 2 reads index 2*4+1 = 9.
        return f[col * 4 + row];
    }
    /**
     * Creates a Quaternion from a 4x4 matrix.
     * @param m The matrix to extract the quaternion from
     * @return A quaternion created from the matrix
     */
    public static Quaternion getQuaternionFromMatrix(float[] m) {
        float w,x,y,z;
        // The diagonal sum picks the branch: with a positive trace the w term is largest and
        // dividing by s stays well conditioned.
        float trace = getFieldFromMatrix(m, 0, 0) + getFieldFromMatrix(m, 1, 1) + getFieldFromMatrix(m, 2, 2);
        if (trace > 0) {
            float s = (float) (Math.sqrt(trace + 1.0) * 2.0);
            w = (float) (s * 0.25);
            x = (getFieldFromMatrix(m, 2, 1) - getFieldFromMatrix(m, 1, 2)) / s;
            y = (getFieldFromMatrix(m, 0, 2) - getFieldFromMatrix(m, 2, 0)) / s;
            z = (getFieldFromMatrix(m, 1, 0) - getFieldFromMatrix(m, 0, 1)) / s;
        } else {
            // Otherwise the largest diagonal entry selects which component is derived from the
            // square root, keeping s away from zero to avoid dividing by a tiny value.
            if (getFieldFromMatrix(m, 0, 0) > getFieldFromMatrix(m, 1, 1) && getFieldFromMatrix(m, 0, 0) > getFieldFromMatrix(m, 2, 2)) {
                float s = (float) (Math.sqrt(getFieldFromMatrix(m, 0, 0) + 1.0 - getFieldFromMatrix(m, 1, 1) - getFieldFromMatrix(m, 2, 2)) * 2.0);
                w = (getFieldFromMatrix(m, 2, 1) - getFieldFromMatrix(m, 1, 2)) / s;
                x = (float) (s * 0.25);
                y = (getFieldFromMatrix(m, 0, 1) + getFieldFromMatrix(m, 1, 0)) / s;
                z = (getFieldFromMatrix(m, 0, 2) + getFieldFromMatrix(m, 2, 0)) / s;
            } else if (getFieldFromMatrix(m, 1, 1) > getFieldFromMatrix(m, 2, 2)) {
                float s = (float) (Math.sqrt(getFieldFromMatrix(m, 1, 1) + 1.0 - getFieldFromMatrix(m, 0, 0) - getFieldFromMatrix(m, 2, 2)) * 2.0);
                w = (getFieldFromMatrix(m, 0, 2) - getFieldFromMatrix(m, 2, 0)) / s;
                x = (getFieldFromMatrix(m, 0, 1) + getFieldFromMatrix(m, 1, 0)) / s;
                y = (float) (s * 0.25);
                z = (getFieldFromMatrix(m, 1, 2) + getFieldFromMatrix(m, 2, 1)) / s;
            } else {
                float s = (float) (Math.sqrt(getFieldFromMatrix(m, 2, 2) + 1.0 - getFieldFromMatrix(m, 0, 0) - getFieldFromMatrix(m, 1, 1)) * 2.0);
                w = (getFieldFromMatrix(m, 1, 0) - getFieldFromMatrix(m, 0, 1)) / s;
                x = (getFieldFromMatrix(m, 0, 2) + getFieldFromMatrix(m, 2, 0)) / s;
                y = (getFieldFromMatrix(m, 1, 2) + getFieldFromMatrix(m, 2, 1)) / s;
                z = (float) (s * 0.25);
            }
        }
        // The w component is negated on return, so the result is not the plain textbook
        // conversion; code relying on the sign of w must account for this.
        return new Quaternion(-w, x,y,z);
    }

    /**
     * Returns true of all components of this quaternion lie within a certain epsilon range of each other
     *
     * @param other The other quaternion to compare with
     * @return True if the absolute difference between all components is less than 0.0075. False otherwise.
     */
    public boolean almostEqual(Quaternion other) {
        if (other == null) {
            return false;
        }

        // Each component is compared separately, so q and -q, which describe the same rotation,
        // are not treated as equal.
        double epsilson = 0.0075;
        if (  Math.abs(this.w - other.w) < epsilson
                &&  Math.abs(this.x - other.x) < epsilson
                &&  Math.abs(this.y - other.y) < epsilson
                &&  Math.abs(this.z - other.z) < epsilson
        ) {
            return true;
        }
        return false;
    }

    /**
     * Returns a quaternion with the real part equal to this, but the imaginary vector negated
     *
     * @return The conjugated quaternion (w,-x,-y,-z)
     */
    public Quaternion conjugate() {
        return new Quaternion(this.w, -this.x, -this.y, -this.z);
    }

    /**
     * Returns a copy of this quaternion
     *
     * @return A copy
     */
    public Quaternion copy() {
        return new Quaternion(this.w, this.x, this.y, this.z);
    }

    /**
     * Returns the Core.Quaternion representation of this Quaternion
     *
     * @return The Core.Quaternion equivalent of this Quaternion
     */
    public Core.Quaternion.Builder getAsCoreQuaternion() {
        Core.Quaternion.Builder builder = Core.Quaternion.newBuilder();
        builder.setW(this.w);
        builder.setX(this.x);
        builder.setY(this.y);
        builder.setZ(this.z);
        return builder;
    }

    /**
     * Returns the equivalent ZYX Euler angle representation of this Quaternion in radian.
     *
     * @return A Vector3 holding the three Euler angles in radian
     */
    public Vector3 getAsEulerZYX() {
        double theta1;
        double theta2;
        double theta3;
        // The terms use the negated x and z, matching the sign convention of fromEulerZYX, so the
        // two methods invert each other.
        double sinr_cosp =  2f * (this.w * -this.z + this.y * -this.x);
        double cosr_cosp =  1f - 2f * ( -this.x *  -this.x +  -this.z * -this.z);
        theta1 = Math.atan2(sinr_cosp, cosr_cosp);

        double sinp =  2f * (this.w *  -this.x -this.y *  -this.z);
        // Rounding can push sinp slightly past ±1, where asin would return NaN; clamping to ±90
        // degrees avoids that.
        if (Math.abs(sinp) >= 1f) {
            theta2 = Math.copySign(Math.PI / 2f, sinp); // use 90 degrees if out of range
        }else {
            theta2 = Math.asin(sinp);
        }

        double siny_cosp =  2f * (this.w * this.y +  -this.z * -this.x);
        double cosy_cosp =  1f - 2f * (this.y * this.y +  -this.x * -this.x);
        theta3 = Math.atan2(siny_cosp, cosy_cosp);

        // The vector is ordered (yaw, pitch, roll), matching the argument order of fromEulerZYX.
        return new Vector3(theta3, theta2, theta1);
    }

    /**
     * Returns the equivalent ZYX Euler angle representation of this Quaternion in degree.
     *
     * @return A Vector3 holding the three Euler angles in degrees
     */
    public Vector3 getAsEulerZYXInDegree() {
        Vector3 out = this.getAsEulerZYX();
        out.x = Math.toDegrees(out.x);
        out.y = Math.toDegrees(out.y);
        out.z = Math.toDegrees(out.z);
        return out;
    }

    /**
     * Return a quaternion representing the extrinsic pitch from this quaternion.
     *
     * @return A quaternion containing only the pitch of this quaternion
     */
    public Quaternion getExtrinsicPitchQuaternion() {
        // p={z*y - w*x, sqrt(1- (z*y - w*x)^2 ), 0.0, 0.0}
        Quaternion P = new Quaternion(
           this.z * 2f *  this.y -  2f * this.w * this.x,
           Math.sqrt(1f - (this.z*this.y - this.w*this.x)*(4f * (this.z*this.y - this.w*this.x)))
            ,0f, 0f
        );


        // Adding 1 to w and normalizing halves the angle of the rotation encoded by P, giving the
        // quaternion for that twist.
        Quaternion twistQuaternionFull = new Quaternion (P.w + 1f, P.x, P.y,P.z);
        // The quaternion has to be normalized to make it valid
        twistQuaternionFull.normalize();
        return twistQuaternionFull;

    }

    /**
     * Return a quaternion representing the extrinsic roll from this quaternion.
     *
     * @return A quaternion containing only the roll of this quaternion
     */
    public Quaternion getExtrinsicRollQuaternion() {
        // r={w*w + y*y - x*x - z*z, 0.0, 0.0, 2*w*z + 2*x*y}
        Quaternion R = new Quaternion(
                this.w*this.w + (this.y*this.y - this.x*this.x - this.z*this.z),
                0f,
                0f,
                this.w * 2f * this.z + this.x * 2f * this.y
        );
        Quaternion twistQuaternionFull = new Quaternion (R.w + 1f, R.x, R.y,R.z);
        // The quaternion has to be normalized to make it valid
        twistQuaternionFull.normalize();
        return twistQuaternionFull;
    }

    /**
     * Return a quaternion representing the extrinsic yaw from this quaternion.
     *
     * @return A quaternion containing only the yaw of this quaternion
     */
    public Quaternion getExtrinsicYawQuaternion() {
        // y={w*w + z*z - y*y - x*x, 0.0, 2*w*y + 2*z*x, 0.0}
        Quaternion Y = new Quaternion(
                this.w*this.w + this.z*this.z - this.y*this.y - this.x*this.x,
                0.0,
                this.w * 2f * this.y + this.z * 2f * this.x,
                0f
        );
        Quaternion twistQuaternionFull = new Quaternion (Y.w + 1f, Y.x, Y.y,Y.z);
        // The quaternion has to be normalized to make it valid
        twistQuaternionFull.normalize();
        return twistQuaternionFull;
    }

    /**
     * Return a quaternion representing the pitch from this quaternion.
     *
     * @return A quaternion containing only the pitch of this quaternion
     */
    public Quaternion getPitchQuaternion() {
        // p={z*y + w*x, sqrt(1- (z*y + w*x)^2 ), 0.0, 0.0}
        Quaternion P = new Quaternion(
            2f * this.z * this.y +  this.w * 2f * this.x,
            Math.sqrt(1f - (this.z*this.y + this.w*this.x)*(4f * (this.z*this.y + this.w*this.x)))
            ,0f, 0f
        );
        Quaternion twistQuaternionFull = new Quaternion (P.w + 1f, P.x, P.y,P.z);
        // The quaternion has to be normalized to make it valid
        twistQuaternionFull.normalize();
        return twistQuaternionFull;
    }

    /**
     * Return a quaternion representing the roll from this quaternion.
     *
     * @return A quaternion containing only the roll of this quaternion
     */
    public Quaternion getRollQuaternion() {
        // r={z*z + w*w - x*x - y*y, 0.0, 0.0, 2*w*y - 2*z*x}
        Quaternion R = new Quaternion(
            this.z*this.z + this.w*this.w - this.x*this.x - this.y*this.y,
            0f,
            0f,
            -(this.z * 2f * this.x  -  this.w * 2f * this.y )
    );
        Quaternion twistQuaternionFull = new Quaternion (R.w + 1f, R.x, R.y,R.z);
        // The quaternion has to be normalized to make it valid
        twistQuaternionFull.normalize();
        return twistQuaternionFull;
    }

    /**
     * Return a quaternion representing the yaw from this quaternion.
     *
     * @return A quaternion containing only the yaw of this quaternion
     */
    public Quaternion getYawQuaternion() {
        // y={y*y + w*w - z*z - x*x, 0.0, 2*w*z - 2*x*y, 0.0}
        Quaternion Y = new Quaternion(
          this.y*this.y + (this.w*this.w - this.z*this.z - this.x*this.x),
          0.0,
          -(this.x * 2f * this.y -  this.w * 2f * this.z ),
          0f
        );
        Quaternion twistQuaternionFull = new Quaternion (Y.w + 1f, Y.x, Y.y,Y.z);
        // The quaternion has to be normalized to make it valid
        twistQuaternionFull.normalize();
        return twistQuaternionFull;
    }

    /**
     * Returns the product of this * other
     *
     * @param other The other quaternion
     * @return This quaternion multiplied by the other quaternion
     */
    public Quaternion multiplyLeftHanded(Quaternion other) {
        double w1 = this.w;
        double x1 = this.x;
        double y1 = this.y;
        double z1 = this.z;

        double w2 = other.w;
        double x2 = other.x;
        double y2 = other.y;
        double z2 = other.z;

        return new Quaternion(
                w1 * w2 - x1 * x2 - y1 * y2 - z1 * z2,  // new w
                w1 * x2 + x1 * w2 - y1 * z2 + z1 * y2,  // new x
                w1 * y2 + y1 * w2 - z1 * x2 + x1 * z2,  // new y
                z1 * w2 + w1 * z2 - x1 * y2 + y1 * x2); // new z
    }

    /**
     * Returns the product of this * other
     *
     * @param other The other quaternion
     * @return This quaternion multiplied by the other quaternion
     */
    public Quaternion multiplyRightHanded(Quaternion other) {
        double w1 = this.w;
        double x1 = this.x;
        double y1 = this.y;
        double z1 = this.z;

        double w2 = other.w;
        double x2 = other.x;
        double y2 = other.y;
        double z2 = other.z;

        return new Quaternion(
                w1 * w2 - x1 * x2 - y1 * y2 - z1 * z2,  // new w
                w1 * x2 + x1 * w2 + y1 * z2 - z1 * y2,  // new x
                w1 * y2 + y1 * w2 + z1 * x2 - x1 * z2,  // new y
                w1 * z2 + z1 * w2 + x1 * y2 - y1 * x2); // new z
    }

    /**
     * Get the norm of a quaternion
     *
     * @return The norm
     */
    public double norm() {
        return Math.sqrt(this.w * this.w + this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Normalizes the quaternion. Modifies the quaternion in-place. Does nothing if the norm is zero.
     */
    public void normalize() {
        double norm = this.norm();
        // A zero quaternion stays zero instead of turning into NaN from division by zero.
        if (norm != 0f) {
            this.w /= norm;
            this.x /= norm;
            this.y /= norm;
            this.z /= norm;
        }
    }

    /**
     * Rotates the given vector by this quaternion.
     * Normalizes the quaternion in-place first.
     *
     * @param vector The vector
     * @return The rotated vector
     */
    public Vector3 rotate(Vector3 vector) {
        // This mutates the receiver; the conjugate only equals the inverse when the norm is 1.
        this.normalize();
        Quaternion ret = this.multiplyRightHanded(new Quaternion(0, vector.x, vector.y, vector.z).multiplyRightHanded(this.conjugate()));
        return new Vector3(ret.x, ret.y, ret.z);
    }

    /**
     * Creates a 4x4 Matrix representing the rotation from this quaternion
     *
     * @return The matrix representing the rotation
     */
    public float[] toMatrix() {
        float w = (float) this.w;
        float x = (float) this.x;
        float y = (float) this.y;
        float z = (float) this.z;
        float m[] = new float[16];

        float xx = x * x;
        float xy = x * y;
        float xz = x * z;
        float xw = x * w;

        float yy = y * y;
        float yz = y * z;
        float yw = y * w;

        float zz = z * z;
        float zw = z * w;

        // The layout matches getFieldFromMatrix, so m[1] is row 1, col 0.
        m[0]  = 1.0f - 2.0f * (yy + zz);
        m[1]  =        2.0f * (xy - zw);
        m[2]  =        2.0f * (xz + yw);
        m[3]  = 0.0f;

        m[4]  =        2.0f * (xy + zw);
        m[5]  = 1.0f - 2.0f * (xx + zz);
        m[6]  =        2.0f * (yz - xw);
        m[7]  = 0.0f;

        m[8]  =        2.0f * (xz - yw);
        m[9]  =        2.0f * (yz + xw);
        m[10] = 1.0f - 2.0f * (xx + yy);
        m[11] = 0.0f;

        m[12] = 0.0f;
        m[13] = 0.0f;
        m[14] = 0.0f;
        m[15] = 1.0f;

        return m;
    }

    /**
     * Returns a string representation of the quaternion
     *
     * @return A string representing the quaternion
     */
    @Override
    public String toString() {
        return String.format("(w: %f, x: %f, y: %f, z: %f)", this.w, this.x, this.y, this.z);
    }

    /**
     * Returns a string representation of the quaternion with a variable amount of decimals
     *
     * @return A string representing the quaternion
     * @param nDecimals The number of decimals that the string should contain
     */
    public String toString(int nDecimals) {
        // nDecimals is placed directly into the format string, so a negative value produces an
        // invalid format.
        return String.format("(w:%.0"+nDecimals+"f,%.0"+nDecimals+"f,%.0"+nDecimals+"f,%.0"+nDecimals+"f)", this.w, this.x, this.y, this.z);
    }

}
