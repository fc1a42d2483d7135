package com.evnono.clearvrplayer;

import android.util.Log;

import com.evnono.clearvrenums.InternalProjectionType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.enums.MeshTypes;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents the different projection/mesh types supported by the SDK.
 * The ProjectionType indicates to the renderer what mesh to use for rasterization.
 */
public enum ProjectionType implements Serializable {

    /**
     * The projection type is unknown, e.g. because the manifest does not contain a ProjectionType attribute.
     */
    UNKNOWN("unknown"),

    /**
     * Applicable to content containing a mono 180 equirectangular mesh (ERP180).
     */
    ERP_MONO_180("180-erp-mono"),

    /**
     * Applicable to content containing a mono 360 equirectangular mesh (ERP360).
     */
    ERP_MONO_360("360-erp-mono"),

    /**
     * Applicable to content containing a stereoscopic, side by side 180 degree equirectangular mesh (ERP180).
     */
    ERP_STEREO_SIDE_BY_SIDE_180("180-erp-stereo-sbs"),

    /**
     * Applicable to content containing a stereoscopic, top / bottom 360 degree equirectangular mesh (ERP360).
     */
    ERP_STEREO_TOP_BOTTOM_360("360-erp-stereo-tb", "360-erp-stereo-top-bottom"),

    /**
     * Applicable to content containing a single mesh that needs to be mapped as a 2D view onto a VR canvas.
     */
    PLANAR("planar"),

    /**
     * Applicable to content containing a rectilinear mesh. Think of this as a completely "normal" view.
     */
    RECTILINEAR("rectilinear"),

    /**
     * Applicable to content containing a stereoscopic, top / bottom rectilinear mesh.
     */
    RECTILINEAR_STEREO_TOP_BOTTOM("rectilinear-stereo-tb"),

    /**
     * Applicable to content containing a stereoscopic, side-by-side rectilinear mesh.
     */
    RECTILINEAR_STEREO_SIDE_BY_SIDE("rectilinear-stereo-sbs"),

    /**
     * Applicable to content containing a monoscopic fish-eye mesh.
     */
    FISHEYE_MONO("fish-eye-mono"),

    /**
     * Applicable to content containing a stereoscopic, side-by-side fish-eye mesh.
     */
    FISHEYE_STEREO_SIDE_BY_SIDE("fish-eye-stereo-sbs"),

    /**
     * Applicable to content containing a monoscopic omnidirectional (cubemap) mesh.
     */
    OMNIDIRECTIONAL_MONO("omnidirectional-mono", "360-cubemap-mono", "180-cubemap-mono"),

    /**
     * Applicable to content containing a stereoscopic, omnidirectional (cubemap) mesh.
     */
    OMNIDIRECTIONAL_STEREO("omnidirectional-stereo", "360-cubemap-stereo", "180-cubemap-stereo"),

    /**
     * Applicable to content containing a mono 180 equirectangular mesh (ERP180) with packed alpha at the bottom.
     */
    ERP_MONO_180_ALPHA_BOTTOM("180-erp-mono-alpha-bottom"),

    /**
     * Applicable to content containing a stereoscopic, side by side 180 degree equirectangular mesh (ERP180) with packed alpha at the bottom.
     */
    ERP_STEREO_SIDE_BY_SIDE_180_ALPHA_BOTTOM("180-erp-stereo-sbs-alpha-bottom"),

    /**
     * Applicable to content containing a rectilinear mesh with packed alpha at the bottom.
     */
    RECTILINEAR_ALPHA_BOTTOM("rectilinear-alpha-bottom"),

    /**
     * Applicable to content containing a stereoscopic, rectilinear mesh that contains per-eye alpha info (alpha right).
     */
    RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT("rectilinear-stereo-top-bottom-alpha-right"),

    /**
     * Applicable to content containing a stereoscopic, rectilinear mesh that contains per-eye alpha info (alpha bottom).
     */
    RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM("rectilinear-stereo-sbs-alpha-bottom");

    /**
     * Shared by the static lookup helpers, which have no instance to log against.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("ProjectionType", LogComponent.SDK);
    /**
     * The accepted string spellings for this type; the first entry is its primary name and any
     * further entries are aliases matched by fromString.
     */
    final String[] values;

    /**
     * Takes one or more spellings, so aliases can be added without changing the lookup code.
     */
    ProjectionType(String... values) {
        this.values = values;
    }

    /**
     * Returns the corresponding ProjectionType value for the provided internalProjectionType argument.
     */
    public static ProjectionType fromInternalProjectionTypeInt(final int internalProjectionType) {
        // Unrecognised integers fall back to RECTILINEAR, not UNKNOWN, so the caller still gets a
        // renderable mesh; a stack trace is logged to find the caller.
        final InternalProjectionType cType = InternalProjectionType.fromInt(internalProjectionType);
        if (cType == null) {
            TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Unable to convert internal projection type int '%d' to enum equivalent. Returning 'RECTILINEAR' instead! Call trace: %s", internalProjectionType, Log.getStackTraceString(new Throwable()));
            return RECTILINEAR;
        } else {
            return ProjectionType.fromInternalType(cType);
        }
    }

    /**
     * Maps the core's projection enum onto the public one. Both box variants map to the cubemap
     * types, and any case without its own branch is logged and returned as UNKNOWN.
     */
    public static ProjectionType fromInternalType(InternalProjectionType projectionType) {
        // A null argument throws here, because switching on a null enum raises a
        // NullPointerException.
        switch (projectionType) {

            case MESH_BOX_MONO:
                return OMNIDIRECTIONAL_MONO;
            case MESH_BOX_STEREO:
                return OMNIDIRECTIONAL_STEREO;

            case RECTILINEAR_MONO:
                return RECTILINEAR;
            case RECTILINEAR_STEREO_TOP_BOTTOM:
                return RECTILINEAR_STEREO_TOP_BOTTOM;
            case RECTILINEAR_STEREO_SIDE_BY_SIDE:
                return RECTILINEAR_STEREO_SIDE_BY_SIDE;

            case ERP360_MONO:
                return ERP_MONO_360;
            case ERP360_STEREO_TOP_BOTTOM:
                return ERP_STEREO_TOP_BOTTOM_360;

            case ERP180_MONO:
                return ERP_MONO_180;
            case ERP180_STEREO_SIDE_BY_SIDE:
                return ERP_STEREO_SIDE_BY_SIDE_180;
            case FISHEYE_MONO:
                return FISHEYE_MONO;
            case FISHEYE_STEREO_SIDE_BY_SIDE:
                return FISHEYE_STEREO_SIDE_BY_SIDE;
            case RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM:
                return ProjectionType.RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM;
            case RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT:
                return ProjectionType.RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT;
            case ERP180_MONO_ALPHA_BOTTOM:
                return ProjectionType.ERP_MONO_180_ALPHA_BOTTOM;
            case RECTILINEAR_MONO_ALPHA_BOTTOM:
                return ProjectionType.RECTILINEAR_ALPHA_BOTTOM;
            case ERP180_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM:
                return ProjectionType.ERP_STEREO_SIDE_BY_SIDE_180_ALPHA_BOTTOM;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to convert %s into a valid content format. Assuming default value: Unknown.", projectionType);
                return UNKNOWN;
        }
    }

    /**
     * Returns the corresponding ProjectionType value for the provided valueStr argument.
     *
     * @return ProjectionType or ProjectionType.UNKNOWN if there is no match
     */
    public static ProjectionType fromString(final String valueStr) {
        // Scans the constants in declaration order and returns the first match, so a spelling
        // listed under two constants would always resolve to the earlier one.
        for (ProjectionType state : ProjectionType.values()) {
            if (state.compare(valueStr)) {
                return state;
            }
        }
        // For example, "360-erp-stereo-top-bottom" matches ERP_STEREO_TOP_BOTTOM_360 through its
        // alias, while an unlisted string such as "cube" ends up here.
        TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Unable to convert Projection Type string '%s' to enum equivalent. Returning 'UNKNOWN' instead!", valueStr);
        return UNKNOWN;
    }

    /**
     * Case-insensitive match against every spelling of this constant, for example "PLANAR" matches
     * PLANAR. Locale.ROOT keeps the lowercasing independent of the device language. A null
     * argument throws.
     */
    public boolean compare(final String otherValueStr) {
        for (String valueStr : values) {
            if (valueStr.toLowerCase(Locale.ROOT).equals(otherValueStr.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cubemap types and UNKNOWN both map to MeshTypeUnknown, so this result alone cannot tell them
     * apart; use isCubemap for that. The default branch is only reached if a constant is added
     * without a case here.
     */
    public MeshTypes getAsMeshType() {
        switch (this) {
            case FISHEYE_MONO:
            case FISHEYE_STEREO_SIDE_BY_SIDE:
                return MeshTypes.MeshTypeFishEye;
            case ERP_MONO_180:
            case ERP_STEREO_SIDE_BY_SIDE_180:
            case ERP_STEREO_SIDE_BY_SIDE_180_ALPHA_BOTTOM:
            case ERP_MONO_180_ALPHA_BOTTOM:
                return MeshTypes.MeshTypeERP180;
            case ERP_MONO_360:
            case ERP_STEREO_TOP_BOTTOM_360:
                return MeshTypes.MeshTypeERP;
            case RECTILINEAR:
            case RECTILINEAR_STEREO_TOP_BOTTOM:
            case RECTILINEAR_STEREO_SIDE_BY_SIDE:
            case RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM:
            case RECTILINEAR_ALPHA_BOTTOM:
            case RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT:
                return MeshTypes.MeshTypeRectilinear;
            case UNKNOWN:
            case OMNIDIRECTIONAL_MONO:
            case OMNIDIRECTIONAL_STEREO:
                return MeshTypes.MeshTypeUnknown;
            case PLANAR:
                return MeshTypes.MeshTypePlanar;
            default:
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Unable to interpret content format %s as MeshType. Not implemented, assuming Rectilinear. Please report this issue to Evnono.", this);
                return MeshTypes.MeshTypeRectilinear;
        }
    }

    /**
     * Covers both side-by-side and top/bottom layouts, including the alpha-packed stereo variants.
     * A new stereo constant must be added here by hand.
     */
    public boolean getIsStereoscopic() {
        return (this == OMNIDIRECTIONAL_STEREO ||
                this == FISHEYE_STEREO_SIDE_BY_SIDE ||
                this == ERP_STEREO_SIDE_BY_SIDE_180 ||
                this == ERP_STEREO_TOP_BOTTOM_360 ||
                this == RECTILINEAR_STEREO_SIDE_BY_SIDE ||
                this == RECTILINEAR_STEREO_TOP_BOTTOM ||
                this == RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM ||
                this == RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT ||
                this == ERP_STEREO_SIDE_BY_SIDE_180_ALPHA_BOTTOM);
    }

    /**
     * Returns true if this ClearVR Player supports this projection type and false otherwise.
     */
    public boolean getIsSupported() {
        // Only PLANAR gives false here; every other constant, UNKNOWN included, counts as
        // supported, and the packed-alpha types are accepted through hasPackedAlpha.
        return (this == ProjectionType.OMNIDIRECTIONAL_MONO ||
                this == ProjectionType.OMNIDIRECTIONAL_STEREO ||
                this == ProjectionType.UNKNOWN ||
                this == ProjectionType.ERP_MONO_180 ||
                this == ProjectionType.ERP_MONO_360 ||
                this == ProjectionType.ERP_STEREO_SIDE_BY_SIDE_180 ||
                this == ProjectionType.ERP_STEREO_TOP_BOTTOM_360 ||
                this == ProjectionType.FISHEYE_MONO ||
                this == ProjectionType.FISHEYE_STEREO_SIDE_BY_SIDE ||
                this == ProjectionType.RECTILINEAR ||
                this == ProjectionType.RECTILINEAR_STEREO_TOP_BOTTOM ||
                this == ProjectionType.RECTILINEAR_STEREO_SIDE_BY_SIDE ||
                this.hasPackedAlpha());
    }

    /**
     * Returns the possible string values for this projection type.
     */
    public String[] getValues() {
        // Returns the internal array itself, so a caller that writes into it changes what compare
        // accepts.
        return this.values;
    }

    /**
     * All of these are also listed in isStereoscopic, isERP180 or isRectilinear as appropriate, so
     * the alpha variants share their base type's mesh handling.
     */
    public boolean hasPackedAlpha() {
        return (this == ProjectionType.RECTILINEAR_ALPHA_BOTTOM ||
                this == ProjectionType.ERP_MONO_180_ALPHA_BOTTOM ||
                this == ProjectionType.ERP_STEREO_SIDE_BY_SIDE_180_ALPHA_BOTTOM ||
                this == ProjectionType.RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT ||
                this == ProjectionType.RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM);
    }

    public boolean isCubemap() {
        return (this == ProjectionType.OMNIDIRECTIONAL_MONO ||
                this == ProjectionType.OMNIDIRECTIONAL_STEREO);
    }

    public boolean isERP() {
        return this.isERP180() || this.isERP360();
    }

    public boolean isERP180() {
        return (this == ProjectionType.ERP_MONO_180 ||
                this == ProjectionType.ERP_STEREO_SIDE_BY_SIDE_180 ||
                this == ProjectionType.ERP_STEREO_SIDE_BY_SIDE_180_ALPHA_BOTTOM ||
                this == ProjectionType.ERP_MONO_180_ALPHA_BOTTOM);
    }

    public boolean isERP360() {
        return (this == ProjectionType.ERP_MONO_360 || this == ProjectionType.ERP_STEREO_TOP_BOTTOM_360);
    }

    public boolean isFishEye() {
        return (this == ProjectionType.FISHEYE_MONO ||
                this == ProjectionType.FISHEYE_STEREO_SIDE_BY_SIDE);
    }

    /**
     * Defined as the complement of isRectilinear, so UNKNOWN, cubemap, ERP and fish-eye all report
     * true.
     */
    public boolean isOmnidirectional() {
        return !this.isRectilinear();
    }

    /**
     * PLANAR counts as rectilinear here even though getAsMeshType gives it its own mesh type.
     */
    public boolean isRectilinear() {
        return (this == ProjectionType.RECTILINEAR ||
                this == ProjectionType.RECTILINEAR_STEREO_SIDE_BY_SIDE ||
                this == ProjectionType.RECTILINEAR_STEREO_TOP_BOTTOM ||
                this == ProjectionType.PLANAR ||
                this == ProjectionType.RECTILINEAR_STEREO_SIDE_BY_SIDE_ALPHA_BOTTOM ||
                this == ProjectionType.RECTILINEAR_STEREO_TOP_BOTTOM_ALPHA_RIGHT ||
                this == ProjectionType.RECTILINEAR_ALPHA_BOTTOM);
    }
}
