/*
 * Holds one display object's descriptor as plain fields that native code fills in, and exposes
 * them through getters, bit tests and debug strings. Three pairs of counters track change: the
 * nrpWriteCounter fields are advanced outside this class, and updateReadState copies them into the
 * _readCounter fields. Through these pairs, didDisplayObjectDescriptorChanged and
 * getWriteDynamicReadCounterDifference report what arrived since the previous read. Callers check
 * for change, consume the values, then call updateReadState. The alpha remap and corner-radius
 * values are the only ones with setters, and setting them never moves a counter. Flag integers are
 * decoded by fixed bit masks or, for the string forms, by reflecting over the public fields of the
 * two flag classes.
 */
package com.evnono.clearvrnativerendererplugin;

import com.evnono.clearvrnativerendererplugin.enums.DisplayObjectDescriptorFlags;
import com.evnono.clearvrnativerendererplugin.enums.StaticDisplayObjectDescriptorFlags;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 This class wraps access to a C++ DisplayObjectDescriptor instance.

 In addition to the NRP/C++ provided metadata, this class contains various setter methods that 
 modify the internal state once the C++ counterpart has converted all values into this object.

 The following properties can be set:
 - alphaBlackRemap
 - alphaWhiteRemap
 - roundedCornerRadiusPercentage
 */
@SuppressWarnings({ "unused", "RedundantSuppression" })
public class DisplayObjectDescriptorWrapper {

    // Advanced outside this class and compared against _readCounterDynamic to detect dynamic
    // changes. It starts at 0 like its read counter, so only _firstRead makes the very first check
    // report a change.
    private int nrpWriteCounterDynamic = 0;
    // Value of nrpWriteCounterDynamic at the last call to updateReadState
    @SuppressWarnings({ "unused", "RedundantSuppression" })
    private int _readCounterDynamic;
    // The debug and static pairs work like the dynamic pair: the nrpWrite value is compared with
    // the _read value, and only updateReadState makes the two equal again.
    private int nrpWriteCounterDebug;
    private int _readCounterDebug;
    private int nrpWriteCounterStatic;
    private int _readCounterStatic;

    /**
     Returns the displayObjectDescriptorFlags from NRP
     */
    private int _getDisplayObjectDescriptorFlags() { return displayObjectDescriptorFlags; }

    /**
     Returns the staticDisplayObjectDescriptorFlags from NRP
     */
    private int _getStaticDisplayObjectDescriptorFlags() { return staticDisplayObjectDescriptorFlags; }

    // Note that these fields are populated by the native code
    private int displayObjectDescriptorFlags = 0;
    // The has...Flag methods test single bits of displayObjectDescriptorFlags. This static bit
    // field is read by getIs10Bit, getIsHDR10 and getIsHLG, and listed by
    // getStaticDisplayObjectDescriptorFlagsAsString.
    private int staticDisplayObjectDescriptorFlags = 0;
    private long textureIDPlane0 = 0;
    private long textureIDPlane1 = 0;
    private long textureIDPlane2 = 0;
    private int vertexCount = 0;
    private int indexCount = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;
    private int meshSignature = 0;
    private int displayObjectID = 0;
    private int feedID = 0;
    private float boundX = 0;
    private float boundY = 0;
    private float boundZ = 0;
    private int meshType = 0;
    private boolean hasRightEye = false;
    private float sensorDensity = 0;
    private float focalLength = 0;
    private float circularRadiusInRadians = 0;
    private float verticalHalfExtentInRadians = 0;
    private int fishEyeLensType = 0;
    private float fishEyeCenterU = 0;
    private float fishEyeCenterV = 0;
    private float fishEyeAffineParameterC = 0;
    private float fishEyeAffineParameterD = 0;
    private float fishEyeAffineParameterE = 0;
    private int fishEyeReferenceWidth = 0;
    private int fishEyeReferenceHeight = 0;
    // Sixteen zeros until filled. The getter returns this array itself, so a caller that writes
    // into it alters this descriptor.
    private float[] fishEyeSphereToPlanPolynome = new float[16];
    // Starts as the 4x4 identity, which makes the crop string report the full frame. The crop
    // calculation reads only elements 0, 1, 3, 4, 5 and 7, and the getter returns the array
    // itself.
    private float[] textureTransformMatrix = new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    private long rts = 0;
    private int vsyncCounter = 0;
    private boolean isActive = false;
    private long sceneSwapchainID = 0;
    private long latchedFrameSceneSwapchainID = 0;
    private int latchedFrameProjectionType = 0;
    private int projectionType = 0;
    // Starts at -1 rather than 0, unlike the other numeric fields.
    private int contentStateCounter = -1;

    /**
     Returns true if there are differences in the dynamic, static and/or debug data since the last read action.
     Note: the first read is always true.
     */
    public boolean didDisplayObjectDescriptorChanged() {
        // Example: dynamic write 7 and read 7, static write 3 and read 2 gives true. _firstRead
        // forces true before any updateReadState, when all counters still match at 0.
        return (_firstRead
                || this.nrpWriteCounterDynamic != this._readCounterDynamic
                || this.nrpWriteCounterStatic != this._readCounterStatic
                || this.nrpWriteCounterDebug != this._readCounterDebug);
    }

    // The defaults 0 and 1 hold until the setters change them. These values are plain Java state
    // and sit outside the change counters.
    private float alphaBlackRemap = 0;
    private float alphaWhiteRemap = 1;
    private float roundedCornerRadiusPercentage = 0.0f;
    public float getAlphaBlackRemap() {
        return alphaBlackRemap;
    }
    public float getAlphaWhiteRemap() {
        return alphaWhiteRemap;
    }
    public float getBoundX() {
        return boundX;
    }
    public float getBoundY() {
        return boundY;
    }
    public float getBoundZ() {
        return boundZ;
    }
    public float getCircularRadiusInRadians() {
        return circularRadiusInRadians;
    }
    public int getContentStateCounter() {
        return contentStateCounter;
    }
    private long contentTimeNS = 0;
    public long getContentTimeNS() {
        return contentTimeNS;
    }

    /**
     Returns a list of DisplayObjectDescriptor properties as defined in DisplayObjectDescriptorFlags
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String getDisplayObjectDescriptorFlagsAsString() {
        // The opening bracket keeps the buffer non-empty, so the trim step below always has a
        // character to drop.
        final StringBuilder result = new StringBuilder("[");
        final Field[] fields = DisplayObjectDescriptorFlags.class.getFields();
        for (final Field field : fields) {
            try {
                // A name is added when its field's int value shares any bit with the flags. A
                // field whose value is 0 is therefore never listed, and a multi-bit value matches
                // on any overlap.
                if ((this.displayObjectDescriptorFlags & field.getInt(this.displayObjectDescriptorFlags)) != 0) {
                    result.append(field.getName()).append(",");
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped after its stack trace is printed, and the
                // string is still built.
                e.printStackTrace();
            }
        }
        // Zero flags yields "[None " here. The trim below removes the space, giving "[None]".
        if (this.displayObjectDescriptorFlags == 0) {
            result.append("None ");
        }
        // Remove trailing comma
        if (result.length() > 0) {
            // Drops the last character, which is normally the comma after the last name: "[A,B,"
            // becomes "[A,B" and then "[A,B]".
            result.setLength(result.length() - 1);
        }
        return result.append("]").toString();
    }
    public int getDisplayObjectID() {
        return displayObjectID;
    }

    public int getFeedID() {
        return feedID;
    }

    public float getFishEyeAffineParameterC() {
        return fishEyeAffineParameterC;
    }

    public float getFishEyeAffineParameterD() {
        return fishEyeAffineParameterD;
    }

    public float getFishEyeAffineParameterE() {
        return fishEyeAffineParameterE;
    }

    public float getFishEyeCenterU() {
        return fishEyeCenterU;
    }

    public float getFishEyeCenterV() {
        return fishEyeCenterV;
    }

    public int getFishEyeLensType() {
        return fishEyeLensType;
    }

    public int getFishEyeReferenceHeight() {
        return fishEyeReferenceHeight;
    }

    public int getFishEyeReferenceWidth() {
        return fishEyeReferenceWidth;
    }

    public float[] getFishEyeSphereToPlanPolynome() {
        return fishEyeSphereToPlanPolynome;
    }

    public float getFocalLength() {
        return focalLength;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getIndexCount() {
        return indexCount;
    }
    public int getInternalLatchedFrameProjectionTypeInt() {
        return latchedFrameProjectionType;
    }

    public int getInternalProjectionTypeInt() {
        return projectionType;
    }

    
    // Tests bit 1 of the static flags, and getIsHDR10 and getIsHLG test bits 2 and 4 the same way.
    // For example, static flags 5 give 10-bit and HLG but not HDR10.
    public boolean getIs10Bit() {
        return (this._getStaticDisplayObjectDescriptorFlags() & 1) != 0;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsHDR10() {
        return (this._getStaticDisplayObjectDescriptorFlags() & 2) != 0;
    }

    public boolean getIsHLG() {
        return (this._getStaticDisplayObjectDescriptorFlags() & 4) != 0;
    }
    public long getLatchedFrameSceneSwapchainID() {
        return latchedFrameSceneSwapchainID;
    }
    public int getMeshSignature() {
        return meshSignature;
    }
    public int getMeshType() {
        return meshType;
    }
    public float getRoundedCornerRadiusPercentage() {
        return roundedCornerRadiusPercentage;
    }
    public long getRts() {
        return rts;
    }

    public long getSceneSwapchainID() {
        return sceneSwapchainID;
    }
    public float getSensorDensity() {
        return sensorDensity;
    }

    /**
     Returns a list of StaticDisplayObjectDescriptor properties as defined in StaticDisplayObjectDescriptorFlags
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String getStaticDisplayObjectDescriptorFlagsAsString() {
        final StringBuilder result = new StringBuilder("[");
        final Field[] fields = StaticDisplayObjectDescriptorFlags.class.getFields();
        for (final Field field : fields) {
            try {
                // Same scheme as getDisplayObjectDescriptorFlagsAsString, applied to the static
                // flags and the fields of StaticDisplayObjectDescriptorFlags.
                if ((this.staticDisplayObjectDescriptorFlags & field.getInt(this.staticDisplayObjectDescriptorFlags)) != 0) {
                    result.append(field.getName()).append(",");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (this.staticDisplayObjectDescriptorFlags == 0) {
            result.append("None ");
        }
        // Remove trailing comma
        if (result.length() > 0) {
            result.setLength(result.length() - 1);
        }
        return result.append("]").toString();
    }
    public long getTextureIDPlane0() {
        return textureIDPlane0;
    }
    public long getTextureIDPlane1() {
        return textureIDPlane1;
    }
    public long getTextureIDPlane2() {
        return textureIDPlane2;
    }
    public float[] getTextureTransformMatrix() {
        return textureTransformMatrix;
    }

    /**
     Returns a string containing the cropped pixel dimensions extracted from the texture transform matrix. Other potential transformations are ignored.
     */
    public String getTextureTransformMatrixAsCropRectString() {
        // Find extreme coordinate values in texture unit space
        float minU = Float.MAX_VALUE;
        // Starting at opposite extremes lets the first corner set both the min and the max of each
        // axis.
        float maxU = -Float.MAX_VALUE;
        float minV = Float.MAX_VALUE;
        float maxV = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            // Coordinates in which the texture matrix has to be applied: left top (0, 0), right top (1, 0), left bottom (0, 1), right bottom (1, 1).
            final float x = i & 1, y = i >> 1;
            // Maps the corner through the matrix. Elements 0 and 1 weight x and y and element 3
            // offsets u; elements 4, 5 and 7 do the same for v, and all other elements are
            // ignored.
            final float u = textureTransformMatrix[0] * x + textureTransformMatrix[1] * y + textureTransformMatrix[3];
            final float v = textureTransformMatrix[4] * x + textureTransformMatrix[5] * y + textureTransformMatrix[7];
            minU = Math.min(minU, u);
            maxU = Math.max(maxU, u);
            minV = Math.min(minV, v);
            maxV = Math.max(maxV, v);
        }
        // For the listed stereo projection types one axis is halved, which turns a span measured
        // over the full frame into one eye's share.
        final float eyeHScale = getEyeHScale(this.projectionType);
        final float eyeVScale = getEyeVScale(this.projectionType);
        // Take stereoscopic eye fraction into account - for the texture matrix this means that the dimensions of the full frame are assumed.
        final float croppedWidthFraction = (maxU - minU) * eyeHScale;
        final float croppedHeightFraction = (maxV - minV) * eyeVScale;
        // Pixel sizes appear only when both frame dimensions are positive. %.0f rounds the result,
        // so a width fraction of 0.5 of 3840 prints 1920.
        final String croppedDimensions = this.frameWidth > 0 && this.frameHeight > 0 ? String.format(" (%.0fx%.0f px%s of %dx%d)", this.frameWidth * croppedWidthFraction, this.frameHeight * croppedHeightFraction, eyeHScale != 1 || eyeVScale != 1 ? "/eye" : "", this.frameWidth, this.frameHeight) : "";
        if (eyeHScale != 1 || eyeVScale != 1) {
            // Takes the left eye from the low end of each range and the right eye from the high
            // end. Example: identity matrix, projection type 5 and frame 3840x1920 give L u
            // [0.000..0.500], R u [0.500..1.000], v [0.000..1.000] for both eyes, and " (1920x1920
            // px/eye of 3840x1920)".
            return String.format("L: u: [%.3f..%.3f], v: [%.3f..%.3f], R: u: [%.3f..%.3f], v: [%.3f..%.3f]%s", minU, minU + croppedWidthFraction, minV, minV + croppedHeightFraction, maxU - croppedWidthFraction, maxU, maxV - croppedHeightFraction, maxV, croppedDimensions);
        }
        // This check comes after the stereo branch, so a stereo frame with an identity matrix
        // still prints per-eye ranges rather than the full-frame text.
        if (minU == 0 && minV == 0 && maxU == 1 && maxV == 1) {
            return "none (full frame)";
        }
        // Mono example: element 0 at 0.5 and element 3 at 0.25, the rest identity, with frame
        // 1920x1080. This gives u [0.250..0.750], v [0.000..1.000] and " (960x1080 px of
        // 1920x1080)".
        return String.format("u: [%.3f..%.3f], v: [%.3f..%.3f]%s", minU, maxU, minV, maxV, croppedDimensions);
    }
    public float getTiltInRadian() {
        return tiltInRadian;
    }
    public int getVertexCount() {
        return vertexCount;
    }
    public float getVerticalHalfExtentInRadians() {
        return verticalHalfExtentInRadians;
    }
    public int getVsyncCounter() {
        return vsyncCounter;
    }

    private long wallclockTimeUnix = 0;
    public long getWallclockTimeUnix() {
        return wallclockTimeUnix;
    }

    public int getWriteDynamicReadCounterDifference() {
        // Number of dynamic writes since the last updateReadState; write 12 and read 9 gives 3.
        // Java int subtraction wraps, so a small gap stays correct across a counter overflow.
        return (nrpWriteCounterDynamic - _readCounterDynamic);
    }
    
    public boolean hasActiveChangedFlag() {
        // Each has...Flag method tests one bit, and several can be true at once. For example,
        // flags 0x60 set both the active and the texture change flags.
        return ((this._getDisplayObjectDescriptorFlags() & 0x40) != 0);
    }

    public boolean hasFeedIndexChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 0x80) != 0);
    }


    public boolean hasIs10BitChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 0x2000) != 0);
    }


    public boolean hasIsHDR10ChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 0x4000) != 0);
    }

    public boolean hasIsHLGChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 0x8000) != 0);
    }

    public boolean hasIsTiltChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 0x40000) != 0);
    }

    public boolean hasMeshChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 4) != 0);
    }

    public boolean hasShaderParametersChangedFlag() {
        // Reads the field directly instead of through _getDisplayObjectDescriptorFlags, which
        // returns the same value.
        return ((this.displayObjectDescriptorFlags & 0x200) != 0);
    }

    public boolean hasTextureChangedFlag() {
        return ((this._getDisplayObjectDescriptorFlags() & 0x20) != 0);
    }

    /**
     Returns true if no specific change flag is set.
     */
    public boolean hasUnknownFlagOnly() {
        // True only when the flags equal 0. Any set bit makes it false, even one that no
        // has...Flag method tests.
        return (this._getDisplayObjectDescriptorFlags() == 0);
    }

    public boolean isHasRightEye() {
        return hasRightEye;
    }
    public boolean isStereoscopicModeActive() {
        return isStereoscopicModeActive;
    }

    // Stored as given, with no range check and no counter update; setAlphaWhiteRemap behaves the
    // same.
    public void setAlphaBlackRemap(float newVal) {
        this.alphaBlackRemap = newVal;
    }
    public void setAlphaWhiteRemap(float newVal) {
        this.alphaWhiteRemap = newVal;
    }
    public void setRoundedCornerRadiusPercentage(float newVal) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0. NaN passes through unchanged
        // because Math.min and Math.max return NaN for it.
        this.roundedCornerRadiusPercentage = Math.max(0.0f, Math.min(100.0f, newVal));
    }


    private float tiltInRadian = 0;
    private boolean isStereoscopicModeActive = false;
    private boolean _firstRead = true;

    @Override
    public String toString() {
        // Builds debug text: %% prints a literal percent sign and the two flag strings come from
        // the reflection helpers. Tilt is shown both in radians and in degrees through
        // Math.toDegrees.
        return String.format("Mesh type: %s, displayObjectID: %d, feedID: %d, meshSignature: %d, nrpWriteCounter: %d, " +
                "dynamic read/write counter: %d / %d, static read/write counter: %d / %d, debug read/write counter: %d / %d, textureID: %d/%d/%d, " +
                "frame dimensions: %dx%d, " +
                "rts: %d, sensor density: %f. Bounds: (%f, %f, %f). active: %s, isStereoscopicModeActive: %s, projectionType: %s, latchedFrameProjectionType: %s, vsyncCounter: %d, contentStateCounter: %d\n" +
                "displayObjectDescriptorFlags: %s\n" +
                ": staticDisplayObjectDescriptorFlags: %s, alpha black/white remap: %.03f/%.03f, rounded corner radius percentage: %.03f%%, contentTimeNS: %d, wallclockTimeUnix: %d, " +
                "tiltInRadian: %.03f rad (%.03f deg), fishEyeLensType: %d, fishEyeReferenceSize: %dx%d, centerU: %.04f, centerV: %.04f, affineC: %.04f, affineD: %.04f, affineE: %.04f, sphereToPlanPolynome: %s",
                meshType, displayObjectID, feedID,  meshSignature, nrpWriteCounterDynamic,
                _readCounterDynamic, nrpWriteCounterDynamic,
                _readCounterStatic, nrpWriteCounterStatic,
                _readCounterDebug, nrpWriteCounterDebug, textureIDPlane0, textureIDPlane1, textureIDPlane2,
                frameWidth, frameHeight,
                rts, sensorDensity, boundX, boundY, boundZ, isActive, isStereoscopicModeActive, projectionType, latchedFrameProjectionType, vsyncCounter, contentStateCounter,
                getDisplayObjectDescriptorFlagsAsString(), getStaticDisplayObjectDescriptorFlagsAsString(), alphaBlackRemap, alphaWhiteRemap, roundedCornerRadiusPercentage, contentTimeNS, wallclockTimeUnix,
                tiltInRadian, Math.toDegrees(tiltInRadian), fishEyeLensType, fishEyeReferenceWidth, fishEyeReferenceHeight,
                fishEyeCenterU, fishEyeCenterV, fishEyeAffineParameterC, fishEyeAffineParameterD, fishEyeAffineParameterE, Arrays.toString(fishEyeSphereToPlanPolynome));
    }
    // Call after consuming a change. Copying all three write counters and clearing _firstRead
    // makes didDisplayObjectDescriptorChanged return false until some write counter moves again.
    public void updateReadState() {
        this._readCounterDynamic = nrpWriteCounterDynamic;
        this._readCounterDebug = nrpWriteCounterDebug;
        this._readCounterStatic = nrpWriteCounterStatic;
        _firstRead = false;
    }
    // Projection types whose frame holds each eye in one horizontal half
    private static float getEyeHScale(int projectionType) {
        // Any value not listed, including 0, leaves the horizontal scale at 1.
        switch (projectionType) {
            case 5:
            case 10:
            case 22:
            case 24:
            case 7:
            case 8:
                return 0.5f;
        }
        return 1;
    }
    // Projection types whose frame holds each eye in one vertical half
    private static float getEyeVScale(int projectionType) {
        // Types 1, 3 and 21 halve the vertical axis. No type appears in both lists, so at most one
        // axis is ever halved.
        switch (projectionType) {
            case 1:
            case 3:
            case 21:
                return 0.5f;
        }
        return 1;
    }

}
