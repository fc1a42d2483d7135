package com.evnono.clearvrparameters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.util.Resolution;
import com.evnono.clearvrenums.DisplayObjectSurfaceBindingCapabilityFlag;
import com.evnono.clearvrview.VideoSelection;

import java.util.Locale;

/**
 * Defines which video selection should be mapped to a display object and what capabilities the
 * Surface (direct or indirect) has. Display objects are also known as views.
 */
public class DisplayObjectMapping {
    public static final int DEFAULT_PRIORITY = 100;

    @NonNull
    private final Core.DisplayObjectMapping.Builder coreDisplayObjectMappingBuilder;
    @NonNull
    private final Core.DisplayObjectMapping.SurfaceBindingCapability.Builder
            surfaceBindingCapabilityBuilder;

    /**
     * Resolution value that means no preferred resolution is set for a displayobject.
     */
    public static final Resolution NO_PREFERED_RESOLUTION = new Resolution(0, 0);

    /**
     * Track index value that disables forcing a specific video track.
     */
    public static final int DISABLE_FORCE_TRACK_INDEX = -1;

    /**
     * This constructor requires surface capabilities for both direct and indirect binding to a
     * display object.
     *
     * @param displayObjectID           The unique identifier for a displayobject to be forwarded
     *                                  to
     *                                  corecomponent
     * @param videoSelection            The video we want mapped to the displayobject
     * @param directBindCapabilities    The capabilities of the surface when using encoded video
     *                                  data pipeline
     * @param indirectBindCapabilities  The capabilities of the surface when using pixel data
     * @param forcedViewResolutionInPix The forced displayobject resolution
     */
    public DisplayObjectMapping(final int displayObjectID,
                                @NonNull final VideoSelection videoSelection,
                                @NonNull SurfaceCapabilities directBindCapabilities,
                                @NonNull SurfaceCapabilities indirectBindCapabilities,
                                @Nullable Resolution forcedViewResolutionInPix) {
        //Setup default values for builders
        this.coreDisplayObjectMappingBuilder = Core.DisplayObjectMapping.newBuilder();
        // The ID is sent on to the core, so it should be unique among the mappings handed over
        // together.
        this.coreDisplayObjectMappingBuilder.setDisplayObjectId(displayObjectID);
        // The selection is turned into its core form here, so later changes to the VideoSelection
        // object are not seen unless setVideoSelection is called again.
        this.coreDisplayObjectMappingBuilder.setVideoSelection(
                videoSelection.prepareVideoSelection());
        // Capabilities live in their own builder and are copied into the mapping only when
        // getAsCoreDisplayObjectMapping runs, so changes made through this builder before that
        // call are still picked up.
        this.surfaceBindingCapabilityBuilder =
                Core.DisplayObjectMapping.SurfaceBindingCapability.newBuilder();

        // OVR and spatial binding are always disabled
        this.surfaceBindingCapabilityBuilder.setOVR(false);
        // These two flags are never set anywhere else in this class, so every mapping built by
        // this constructor reports OVR and spatial binding as unsupported.
        this.surfaceBindingCapabilityBuilder.setSpatial(false);

        // Each SurfaceCapabilities object is reduced to one bitmask of
        // DisplayObjectSurfaceBindingCapabilityFlag values; the direct mask is for the encoded
        // video data path.
        this.surfaceBindingCapabilityBuilder.setDirect(directBindCapabilities.getCapabilities());
        // The indirect mask is for the pixel data path and is kept apart from the direct mask, so
        // a surface can allow, say, PROTECTED on one path and not the other.
        this.surfaceBindingCapabilityBuilder.setIndirect(indirectBindCapabilities.getCapabilities());
        // A 0x0 preferred resolution is always written here, so the field is never left unset, and
        // 0x0 is the value that means no preference.
        this.setPreferredResolution(NO_PREFERED_RESOLUTION);
        // A null forced resolution leaves the field absent rather than zero, and
        // getForcedViewResolutionAsString then reports it as "not set".
        if (forcedViewResolutionInPix != null) {
            this.coreDisplayObjectMappingBuilder.setForcedViewResolution(
                    forcedViewResolutionInPix.getAsCoreProtobuf());
        }

        // Default priority
        this.setPriority(DEFAULT_PRIORITY);
    }

    /**
     * This method is used to readable return the existence of force view resolution.
     *
     * @return A string containing the force view resolution.
     */
    private String getForcedViewResolutionAsString() {
        // Checks presence, not value, so a forced resolution of 0x0 still prints as "0x0".
        if (this.coreDisplayObjectMappingBuilder.hasForcedViewResolution()) {
            Core.Resolution res = this.coreDisplayObjectMappingBuilder.getForcedViewResolution();
            return String.format(Locale.getDefault(), "%dx%d", res.getWidth(), res.getHeight());
        } else {
            return "not set";
        }
    }

    /**
     * This will create a DisplayObjectMapping for the core coreComponent.
     *
     * @return The core version of {@link DisplayObjectMapping}
     */
    @NonNull
    public Core.DisplayObjectMapping getAsCoreDisplayObjectMapping() {
        // Capabilities must be copied in before build, because the mapping builder holds only the
        // value copied at the last call; skipping this would send whatever was there before.
        this.coreDisplayObjectMappingBuilder.setSurfaceBindingCapabilities(
                this.surfaceBindingCapabilityBuilder.build());
        // Each call builds a new immutable message, so later setter calls do not change one that
        // was already returned.
        return this.coreDisplayObjectMappingBuilder.build();
    }

    /**
     * This method is used to return the ID of the DisplayObjectMapping set up.
     *
     * @return The unique identifier of the displayobject
     */
    public int getDisplayObjectID() {
        return this.coreDisplayObjectMappingBuilder.getDisplayObjectId();
    }

    /**
     * This method is used to set an ID to the DisplayObjectMapping.
     *
     * @param displayObjectID The unique identifier of the displayobject
     */
    public void setDisplayObjectID(final int displayObjectID) {
        this.coreDisplayObjectMappingBuilder.setDisplayObjectId(displayObjectID);
    }

    /**
     * Sets the preferred resolution of the view this mapping refers to. Use
     * 'Resolution.NO_PREFERED_RESOLUTION' to reset it to no preferred resolution.
     *
     * @param res The preferred resolution of the view
     */
    public void setPreferredResolution(@NonNull Resolution res) {
        this.coreDisplayObjectMappingBuilder.setPreferredResolution(res.getAsCoreProtobuf());
    }

    /**
     * The priority represents how important this view is. Lower values means higher importance.
     * By default the priority is set to 100 if not modified by this method.
     *
     * @param priority The priority of the DisplayObjectMapping
     */
    public void setPriority(int priority) {
        this.coreDisplayObjectMappingBuilder.setPriority(priority);
    }

    /**
     * Sets the video selection that is mapped to the display object.
     *
     * @param videoSelection Which video should be renderer
     */
    public void setVideoSelection(@NonNull VideoSelection videoSelection) {
        this.coreDisplayObjectMappingBuilder.setVideoSelection(
                videoSelection.prepareVideoSelection());
    }


    /**
     * Convenience method that produces a text representation of this Display Object Mapping.
     *
     * @return String representation of this Display Object Mapping
     */
    @NonNull
    @Override
    public String toString() {
        // Both capability builders are built here only to read their masks, and the mapping
        // builder is left as it was.
        return String.format("DisplayObjectID: %d, forced view resolution: %s, " +
                "SurfaceBindingCapabilities: direct: [ %s ], indirect: [ %s ]",
                this.getDisplayObjectID(), this.getForcedViewResolutionAsString(),
                SurfaceCapabilities.getCapabilitiesAsString(
                        this.surfaceBindingCapabilityBuilder.build().getDirect()),
                SurfaceCapabilities.getCapabilitiesAsString(
                        this.surfaceBindingCapabilityBuilder.build().getIndirect()));
    }

    /// Constructor to create a DisplayObject from the CoreComponent given its coreInfo class.
    public DisplayObjectMapping(@NonNull Core.DisplayObjectMapping coreInfo) {
        // Both builders start from the same core message, so the capability builder holds the
        // received masks and OVR and spatial flags unchanged, not the defaults the other
        // constructor sets.
        this.surfaceBindingCapabilityBuilder = coreInfo.getSurfaceBindingCapabilities().toBuilder();
        // Priority, preferred resolution and video selection are kept exactly as the core sent
        // them; the defaults of the other constructor are not applied.
        this.coreDisplayObjectMappingBuilder = coreInfo.toBuilder();
    }

    /**
     * Utility class that contains a number of flags. Which impact on a high level on the
     * capbilities of a Surface.
     */
    public static class SurfaceCapabilities {
        private final boolean supportsNonProtectedSurface;
        /**
         * Not part of the bitmask from getCapabilities; it can be read only through isSecuredView.
         */
        private final boolean isSecuredView;
        private final boolean canHaveSecuredSurface;
        private final boolean supportsHDR_BT2020PQ;
        private final boolean supportsHDRHlg;
        private final boolean isMeshTextureModeSpatialBlitPassAllowed;
        private final boolean supportsAllProjectionTypes;
        private final boolean isDirectToSceneSwapchainAllowed;

        /**
         * Creates a set of surface capabilities.
         *
         * @param surfaceSupportsNonProtectedContent                 True or false. Surface can be
         *                                                           non-protected.
         * @param isSecuredView                                      True or false. Whether the
         *                                                           view is secured.
         * @param surfaceCanBeProtected                              True or false. Enable or
         *                                                           disable Surface's ability to
         *                                                           have protected (i.e. DRM
         *                                                           content) buffer.
         * @param surfaceSupportsHDR2020PQ                           True or false. Enables or
         *                                                           disables Surface's ability to
         *                                                           support HDR BT2020 PQ.
         * @param surfaceSupportsHDRHLG                              True or false. Enables or
         *                                                           disables Surface's ability to
         *                                                           support HLG HDR mode.
         * @param meshTextureModeSpatialBlitPassAllowed              True or false. Blitting pass
         *                                                           is allowed or not in mesh
         *                                                           texture mode.
         * @param surfaceLocationSupportsAllDisplayObjectProjections True or false. Indicates if
         *                                                           the Surface is able to display
         *                                                           all possible view projection
         *                                                           types.
         * @param surfaceSupportsDirectToSceneSwapchain              True or false. Whether the
         *                                                           surface supports direct
         *                                                           rendering to the scene
         *                                                           swapchain.
         */
        public SurfaceCapabilities(final boolean surfaceSupportsNonProtectedContent,
                                   final boolean isSecuredView,
                                   final boolean surfaceCanBeProtected,
                                   final boolean surfaceSupportsHDR2020PQ,
                                   final boolean surfaceSupportsHDRHLG,
                                   final boolean meshTextureModeSpatialBlitPassAllowed,
                                   final boolean surfaceLocationSupportsAllDisplayObjectProjections,
                                   final boolean surfaceSupportsDirectToSceneSwapchain) {
            this.supportsNonProtectedSurface = surfaceSupportsNonProtectedContent;
            this.isSecuredView = isSecuredView;
            this.canHaveSecuredSurface = surfaceCanBeProtected;
            this.supportsHDR_BT2020PQ = surfaceSupportsHDR2020PQ;
            this.supportsHDRHlg = surfaceSupportsHDRHLG;
            this.isMeshTextureModeSpatialBlitPassAllowed = meshTextureModeSpatialBlitPassAllowed;
            this.supportsAllProjectionTypes =
                    surfaceLocationSupportsAllDisplayObjectProjections;
            this.isDirectToSceneSwapchainAllowed = surfaceSupportsDirectToSceneSwapchain;
        }

        /**
         * This method is used to readable return the existence of (one or more) surface
         * capability(ies) given a surface capabilities builder.
         *
         * @param capabilities The capability(ies) to be used to get its readable string
         *                     representation. Bitwise values of surface capabilities.
         * @return A string containing the now readable surface capability(ies).
         */
        @NonNull
        public static String getCapabilitiesAsString(int capabilities) {
            StringBuilder resultStr = new StringBuilder();
            for (DisplayObjectSurfaceBindingCapabilityFlag f :
                    DisplayObjectSurfaceBindingCapabilityFlag.values()) {
                // A flag is listed when any of its bits overlap the mask; flags are listed in enum
                // declaration order.
                if ((f.getValue() & capabilities) != 0) {
                    resultStr.append(f.name());
                    resultStr.append(", ");
                }
            }
            // After trim removes the trailing space, this drops the last ", " comma; for a zero
            // mask the string is empty and stays empty.
            return resultStr.toString().trim().replaceFirst(".$", "");
        }

        /**
         * Method used to get the surface capabilities of the DisplayObjectMapping.
         *
         * @return The capabilities of the DisplayObjectMapping
         */
        public int getCapabilities() {
            // Starts at zero, so a surface with every flag false yields mask 0, which prints as an
            // empty string.
            int result = 0;
            if (this.supportsNonProtectedSurface) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag.NOT_PROTECTED.getValue();
            }
            if (this.supportsHDR_BT2020PQ) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag.HDR_BT2020PQ.getValue();
            }
            if (this.supportsHDRHlg) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag.HDR_HLG.getValue();
            }
            // canHaveSecuredSurface maps to PROTECTED, and supportsNonProtectedSurface to
            // NOT_PROTECTED; both can be set at once.
            if (this.canHaveSecuredSurface) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag.PROTECTED.getValue();
            }
            if (this.isMeshTextureModeSpatialBlitPassAllowed) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag
                        .MESH_TEXTURE_MODE_SPATIAL_BLIT_PASS_ALLOWED.getValue();
            }
            if (this.supportsAllProjectionTypes) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag
                        .SUPPORTS_ALL_PROJECTION_TYPES.getValue();
            }
            if (this.isDirectToSceneSwapchainAllowed) {
                result |= DisplayObjectSurfaceBindingCapabilityFlag
                        .DIRECT_TO_SCENE_SWAPCHAIN
                        .getValue();
            }
            return result;
        }

        /**
         * Whether the view is secured.
         *
         * @return Whether the view is secured or not.
         */
        public boolean isSecuredView() {
            return this.isSecuredView;
        }

        /**
         * Convenience method that produces a text representation of this Surface Capabilities
         * object.
         *
         * @return String representation of this Surface Capabilities
         */
        @NonNull
        @Override
        public String toString() {
            return getCapabilitiesAsString(this.getCapabilities());
        }
    }

}
