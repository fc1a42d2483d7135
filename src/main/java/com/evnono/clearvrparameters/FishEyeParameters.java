package com.evnono.clearvrparameters;

import androidx.annotation.NonNull;

import com.evnono.clearvrenums.FisheyeLensType;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;

/*
 *
 * Fish Eye parameters definitions
 *
 */
public class FishEyeParameters {

    /// Maximum number of coeffiecients for the spherical to flat polynomial model.
    public static final int MAX_POLYNOMIAL_COEFFICIENTS = 16;
    /**
     * All fields are copied once from the descriptor, so later changes to the descriptor are not
     * seen here.
     */
    private final FisheyeLensType fishEyeLensType;
    private final float circularRadiusInRadians;
    private final float sensorDensity;
    private final float focalLength;
    private final int referenceWidth;
    private final int referenceHeight;
    private final float centerU;
    private final float centerV;
    private final float affineParameterC;
    private final float affineParameterD;
    private final float affineParameterE;
    @NonNull
    private final float[] sphereToPlanPolynome;

    public FishEyeParameters(@NonNull DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper) {
        this.fishEyeLensType = FisheyeLensType.getFishEyeLensType(displayObjectDescriptorWrapper.getFishEyeLensType());
        this.circularRadiusInRadians = displayObjectDescriptorWrapper.getCircularRadiusInRadians();
        this.sensorDensity = displayObjectDescriptorWrapper.getSensorDensity();
        this.focalLength = displayObjectDescriptorWrapper.getFocalLength();
        this.referenceWidth = displayObjectDescriptorWrapper.getFishEyeReferenceWidth();
        this.referenceHeight = displayObjectDescriptorWrapper.getFishEyeReferenceHeight();
        this.centerU = displayObjectDescriptorWrapper.getFishEyeCenterU();
        this.centerV = displayObjectDescriptorWrapper.getFishEyeCenterV();
        this.affineParameterC = displayObjectDescriptorWrapper.getFishEyeAffineParameterC();
        this.affineParameterD = displayObjectDescriptorWrapper.getFishEyeAffineParameterD();
        this.affineParameterE = displayObjectDescriptorWrapper.getFishEyeAffineParameterE();
        // Copy sphereToPlanPolynome
        float[] stpPoly = displayObjectDescriptorWrapper.getFishEyeSphereToPlanPolynome();
        // Make a copy so that it isn't pointing to internal data but a new array that is owned by the user of the class
        if (stpPoly != null && stpPoly.length == FishEyeParameters.MAX_POLYNOMIAL_COEFFICIENTS) {
            // Copied so that the caller and this object never share the array; a null array or one
            // of the wrong length is replaced by 16 zeros, so length is always 16.
            this.sphereToPlanPolynome = stpPoly.clone();
        } else {
            // Fill in an empty array
            this.sphereToPlanPolynome = new float[FishEyeParameters.MAX_POLYNOMIAL_COEFFICIENTS];
        }
    }

    /**
     * Affine parameter C of the fisheye parameters.
     *
     * @return A float containing the value assigned for the affine parameter C.
     */
    public float getAffineParameterC() {
        return this.affineParameterC;
    }

    /**
     * Affine parameter D of the fisheye parameters.
     *
     * @return A float containing the value assigned for the affine parameter D.
     */
    public float getAffineParameterD() {
        return this.affineParameterD;
    }

    /**
     * Affine parameter E of the fisheye parameters.
     *
     * @return A float containing the value assigned for the affine parameter E.
     */
    public float getAffineParameterE() {
        return this.affineParameterE;
    }

    /**
     * Fisheye camera center X (i.e. u-value).
     *
     * @return A float containing the value assigned for camera center X.
     */
    public float getCenterU() {
        return this.centerU;
    }

    /**
     * Fisheye camera center Y (i.e. v-value).
     *
     * @return A float containing the value assigned for camera center Y.
     */
    public float getCenterV() {
        return this.centerV;
    }

    /**
     * Radius of the fish eye circle in the fish eye image.
     *
     * @return A float containing the value assigned for the circular radius in radians.
     */
    public float getCircularRadiusInRadians() {
        return this.circularRadiusInRadians;
    }

    /**
     * This method is used to get the lens type of the fisheye configuration.
     *
     * @return A {@link FisheyeLensType} with the fishEyeLensType.
     */
    public FisheyeLensType getFishEyeLensType() {
        return this.fishEyeLensType;
    }

    /**
     * This method is used to get the 'focal length' of the fisheye ideal model.
     *
     * @return A float containing the value assigned for the focal length.
     */
    public float getFocalLength() {
        return this.focalLength;
    }

    /**
     * Reference height of the fisheye verts.
     *
     * @return An int containing the value assigned for the reference height.
     */
    public int getReferenceHeight() {
        return this.referenceHeight;
    }

    /**
     * Reference width of the fisheye verts.
     *
     * @return An int containing the value assigned for the reference width.
     */
    public int getReferenceWidth() {
        return this.referenceWidth;
    }

    /**
     * This method is used to get the ideal model's sensor density defined in the setup.
     *
     * @return A float value with the value of ideal model's sensor density.
     */
    public float getSensorDensity() {
        return this.sensorDensity;
    }

    /**
     * Get the spherical-to-plan polynome. These are the coefficients a0..a15 of the
     * spherical-to-plan fisheye transform.
     *
     * @return A copy of the float array with 16 coefficients. The values are a0...a15 in the
     * following order:
     * ret[0] -> a0
     * ret[1] -> a1
     * ...
     * ret[15] -> a15
     */
    public float[] getSphereToPlanPolynome() {
        // return a copy so no one can change the data
        return this.sphereToPlanPolynome.clone();
    }

    /**
     * This method is used to return if the fisheye configuration is polynomial.
     *
     * @return A boolean to express the Polynomial lens type.
     */
    public boolean isPolynomial() {
        // Only the Polynomial lens type makes the sphere-to-plan coefficients meaningful.
        return this.fishEyeLensType == FisheyeLensType.Polynomial;
    }

    /**
     * This method is used to return a boolean value to express the existence of fisheye
     * configuration.
     *
     * @return A boolean containing the existence of fisheye.
     * <ul>
     * <li>True - There is fisheye configuration</li>
     * <li>False - There is no fisheye configuration</li>
     * </ul>
     */
    public boolean isSet() {
        // DefaultFisheyeLens means no fisheye configuration; any other lens type counts as set,
        // whatever the numeric fields hold.
        return this.fishEyeLensType != FisheyeLensType.DefaultFisheyeLens;
    }

    /**
     * Convenience method that produces a text representation of this instance.
     *
     * @return String representation of this instance.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder stringRepr = new StringBuilder();

        // Basic header followed by first couple of values
        stringRepr.append(String.format("FishEyeParameters { lensType: %s, circularRadiusInRad: %.4f, ", this.fishEyeLensType.name(), this.circularRadiusInRadians));

        // Additional basic values
        stringRepr.append(String.format("sensorDensity: %.4f, focalLength: %.4f, ", this.sensorDensity, this.focalLength));
        stringRepr.append(String.format("referenceSize: %dx%d, ", this.referenceWidth, this.referenceHeight));

        // Camera center values
        stringRepr.append(String.format("centerU: %.4f, centerV: %.4f, ", this.centerU, this.centerV));

        // Affine parameters
        stringRepr.append(String.format("affineC: %.4f, affineD: %.4f, affineE: %.4f, ", this.affineParameterC, this.affineParameterD, this.affineParameterE));

        // Sphere-to-plan polynomial coefficients
        stringRepr.append("sphereToPlanPolynome: [");
        for (int i = 0; i < this.sphereToPlanPolynome.length; i++) {
            if (i > 0) {
                stringRepr.append(", ");
            }
            // Always prints 16 entries, because the array length is fixed at construction.
            stringRepr.append(String.format("%.6f", this.sphereToPlanPolynome[i]));
        }
        stringRepr.append("] }");

        return stringRepr.toString();
    }
}
