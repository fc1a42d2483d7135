package com.evnono.clearvrview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrenums.NRPTextureBlitModes;
import com.evnono.clearvrenums.VideoRange;
import com.evnono.clearvrenums.ViewRenderMode;
import com.evnono.clearvrplayer.ProjectionType;

import java.util.Locale;
import java.util.Objects;

/**
 * A class used to manage the configurations of a view renderer
 */
class ViewRendererConfig {

    /**
     * Immutable value object: every field is final and set once, so a changed configuration is
     * always a new instance that callers compare against the previous one.
     */
    private final ViewRenderMode viewRenderMode;
    private final NRPTextureBlitModes nrpTextureBlitMode;
    private final boolean isSecureTextureRequired;
    private final MeshTextureModes meshTextureMode;
    private final int bitDepth;
    private final VideoRange videoRange;
    private final int decoderID;
    private final ProjectionType projectionType;
    private final int bitstreamWidth;
    private final int bitstreamHeight;
    private final ViewReconfigureReason viewReconfigureReason;
    private final float framerate;

    /**
     * Constructs a new renderer config.
     */
    public ViewRendererConfig(@NonNull ViewRenderMode viewRenderMode,
                              @NonNull NRPTextureBlitModes nrpTextureBlitMode,
                              @NonNull ProjectionType projectionType,
                              @NonNull MeshTextureModes meshTextureMode,
                              boolean isSecureTextureRequired,
                              @NonNull VideoRange videoRange,
                              int decoderID,
                              int bitDepth,
                              int bitstreamWidth,
                              int bitstreamHeight,
                              @NonNull ViewReconfigureReason viewReconfigureReason,
                              float framerate) {
        this.viewRenderMode = viewRenderMode;
        this.nrpTextureBlitMode = nrpTextureBlitMode;
        this.isSecureTextureRequired = isSecureTextureRequired;
        this.meshTextureMode = meshTextureMode;
        this.bitDepth = bitDepth;
        this.videoRange = videoRange;
        this.decoderID = decoderID;
        this.projectionType = projectionType;
        this.bitstreamWidth = bitstreamWidth;
        this.bitstreamHeight = bitstreamHeight;
        this.viewReconfigureReason = viewReconfigureReason;
        this.framerate = framerate;
    }

    /**
     * @return Returns a view config with default unset values
     */
    public static ViewRendererConfig getDefaultUnset(@NonNull ViewReconfigureReason viewReconfigureReason) {
        // An UNSET render mode is what isUnset checks for. Bit depth 8, SDR range and 60 fps stand
        // in until real stream values are known.
        return new ViewRendererConfig(
                ViewRenderMode.UNSET,
                NRPTextureBlitModes.Unknown,
                ProjectionType.UNKNOWN,
                MeshTextureModes.Unknown,
                false,
                VideoRange.VideoRangeSDR,
                0,
                8,
                0,
                0,
                viewReconfigureReason,
                60.0F
        );
    }

    /**
     * Checks whether this class is equal to the given object when the framerate is left out of the comparison.
     */
    public boolean didOnlyFramerateChange(@Nullable ViewRendererConfig that) {

        // Despite the name, this returns true as well when nothing changed at all, and it never
        // compares framerate. Callers must check equals first to learn whether the framerate
        // really differs.
        if (that == null) {
            return false;
        }
        if (this.getClass() != that.getClass()) {
            return false;
        }

        if (this.isSecureTextureRequired != that.isSecureTextureRequired) {
            return false;
        }
        // Projection type, decoder ID and bitstream dimensions are not compared in any of the
        // equality methods, so a change in only those fields counts as "unchanged".
        if (this.viewRenderMode != that.viewRenderMode) {
            return false;
        }
        if (this.nrpTextureBlitMode != that.nrpTextureBlitMode) {
            return false;
        }
        if (this.videoRange != that.videoRange) {
            return false;
        }
        if (this.bitDepth != that.bitDepth) {
            return false;
        }
        if (this.meshTextureMode != that.meshTextureMode) {
            return false;
        }
        // Unlike equalsButIgnoreViewReconfigureReason, the reason is compared here, so a new
        // reason makes this return false even when the rendering fields match.
        if (this.viewReconfigureReason != that.viewReconfigureReason) {
            return false;
        }
        return true;
    }

    /**
     * @return Returns <code>true</code> if the render mode is <code>OMNIDIRECTIONAL</code>, <code>RECTILINEAR</code> or <code>DIRECT</code>
     * and the mesh texture mode is neither a spatial blit pass nor a direct scene swap-chain, <code>false</code> if not.
     */
    public boolean doesRequireASurface() {
        // Spatial blit pass and direct scene swap-chain modes render without a view surface, so
        // they are excluded even for the surface-backed render modes. SLATE and UNSET never need
        // one.
        return
                (
                        viewRenderMode == ViewRenderMode.OMNIDIRECTIONAL ||
                        viewRenderMode == ViewRenderMode.RECTILINEAR ||
                        viewRenderMode == ViewRenderMode.DIRECT
                ) &&
                !isSpatialBlitPassMeshTextureMode() &&
                !this.isDirectSceneSwapchainMeshTextureMode();
    }

    /**
     * Checks whether this class is equal to the given object, including the {@link ViewReconfigureReason} and the framerate.
     * @param that Object to test for equality.
     * @return Returns <code>true</code> if this class is equal to the given object, <code>false</code> if not.
     */
    @Override
    public boolean equals(@Nullable Object that) {

        if (that == null) {
            return false;
        }
        if (this.getClass() != that.getClass()) {
            return false;
        }

        ViewRendererConfig realThat = (ViewRendererConfig)that;

        // Framerate is compared inside this call, so two configs that differ only in framerate are
        // not equal.
        if (!this.equalsButIgnoreViewReconfigureReason(realThat)) {
            return false;
        }
        // View reconfigure reason must also be the same
        if (this.viewReconfigureReason != realThat.viewReconfigureReason) {
            return false;
        }

        return true;
    }

    /**
     * Checks whether this class is equal to the given object, but where the view reconfigure reason is ignored.
     */
    public boolean equalsButIgnoreViewReconfigureReason(@Nullable ViewRendererConfig that) {

        if (that == null) {
            return false;
        }
        if (this.getClass() != that.getClass()) {
            return false;
        }

        if (this.isSecureTextureRequired != that.isSecureTextureRequired) {
            return false;
        }
        if (this.viewRenderMode != that.viewRenderMode) {
            return false;
        }
        if (this.nrpTextureBlitMode != that.nrpTextureBlitMode) {
            return false;
        }
        if (this.videoRange != that.videoRange) {
            return false;
        }
        if (this.bitDepth != that.bitDepth) {
            return false;
        }
        if (this.meshTextureMode != that.meshTextureMode) {
            return false;
        }
        // Framerate is compared with exact float inequality, so 59.94F and 59.940002F count as
        // different configs.
        if (this.framerate != that.framerate) {
            return false;
        }

        return true;
    }

    /**
     * @return Returns the bit depth for this view.
     */
    public int getBitDepth() {
        return bitDepth;
    }

    /**
     * @return Returns the height in pixels of the bitstream this view is rendering.
     */
    public int getBitstreamHeight() {
        return bitstreamHeight;
    }

    /**
     * @return Returns the width in pixels of the bitstream this view is rendering.
     */
    public int getBitstreamWidth() {
        return bitstreamWidth;
    }

    /**
     * @return Returns the decoder ID this view is currently rendering.
     */
    public int getDecoderID() {
        return decoderID;
    }

    /**
     * @return Returns the framerate.
     */
    public float getFramerate() {
        return framerate;
    }

    /**
     * @return Returns the texture mode for this view.
     */
    public MeshTextureModes getMeshTextureMode() {
        return meshTextureMode;
    }

    /**
     * @return Returns the NRP texture blit mode to use for this view.
     */
    public NRPTextureBlitModes getNRPTextureBlitMode() {
        return nrpTextureBlitMode;
    }

    /**
     * @return Returns the projection type to use for this view.
     */
    public ProjectionType getProjectionType() {
        return projectionType;
    }

    /**
     * @return Returns the video range for this view.
     */
    public VideoRange getVideoRange() {
        return videoRange;
    }

    /**
     * Gets the reason why this view might need to be reconfigured.
     * @return Returns one of the {@link ViewReconfigureReason} enums.
     */
    public ViewReconfigureReason getViewReconfigureReason() {
        return viewReconfigureReason;
    }

    /**
     * @return Returns the view render mode for this view.
     */
    public ViewRenderMode getViewRenderMode() {
        return viewRenderMode;
    }

    /**
     * @return Returns a hash code for this class.
     */
    @Override
    public int hashCode() {
        // Framerate, the reconfigure reason, decoder ID and bitstream size are left out, so two
        // configs that differ only in those hash the same. That is consistent with equals, because
        // equal configs still share every hashed field.
        return Objects.hash(
                viewRenderMode,
                projectionType,
                meshTextureMode,
                nrpTextureBlitMode,
                isSecureTextureRequired,
                videoRange,
                bitDepth
        );
    }

    /**
     * @return Returns whether the mesh texture mode is a direct scene swap-chain.
     */
    public boolean isDirectSceneSwapchainMeshTextureMode() {
        return meshTextureMode == MeshTextureModes.DirectSceneSwapchain;
    }

    /**
     * @return Returns <code>true</code> if the render mode is direct to view or the mesh texture mode is a direct scene swap-chain, <code>false</code> if not.
     */
    public boolean isDirectToViewOrDirectToSceneSwapchainRenderMode() {
        return isDirectToViewRenderMode() || isDirectSceneSwapchainMeshTextureMode();
    }

    /**
     * @return Returns whether the view render mode is {@link ViewRenderMode#DIRECT}.
     */
    public boolean isDirectToViewRenderMode() {
        return viewRenderMode == ViewRenderMode.DIRECT;
    }

    /**
     * @return Returns <code>true</code> if the renderer is an omnidirectional render mode, <code>false</code> if not.
     * This is true for renderer mode {@link ViewRenderMode#OMNIDIRECTIONAL}.
     */
    public boolean isOmnidirectionViewRenderMode() {
        return viewRenderMode == ViewRenderMode.OMNIDIRECTIONAL;
    }

    /**
     * @return <code>true</code> if Secure Textures should be used, <code>false</code> if not.
     */
    public boolean isSecureTextureRequired() {
        return isSecureTextureRequired;
    }

    /**
     * @return Returns <code>true</code> if the renderer is a slate render mode, <code>false</code> if not.
     * This is true for renderer modes {@link ViewRenderMode#SLATE}
     */
    public boolean isSlateViewRenderMode() {
        return viewRenderMode == ViewRenderMode.SLATE;
    }

    /**
     * @return Returns whether the texture mode is a spatial blit pass.
     */
    public boolean isSpatialBlitPassMeshTextureMode() {
        return meshTextureMode == MeshTextureModes.SpatialBlitPass;
    }

    /**
     * True only for configs built with ViewRenderMode.UNSET, such as the one from getDefaultUnset.
     */
    public boolean isUnset() {
        return viewRenderMode == ViewRenderMode.UNSET;
    }

    /**
     * @return Returns a string representation for this class.
     */
    @NonNull
    @Override
    public String toString() {
        // Uses the device locale, so the decimal separator in the framerate may be a comma, for
        // example "59,940".
        return String.format(
                Locale.getDefault(),
                "ViewRenderMode: %s, ViewReconfigureReason: %s, ProjectionType: %s, MeshTextureMode: %s, NRPTextureBlitModes: %s, isSecureTextureRequired: %b, videoRange: %s, bitDepth: %d, framerate: %.3f",
                viewRenderMode,
                viewReconfigureReason,
                projectionType,
                meshTextureMode,
                nrpTextureBlitMode,
                isSecureTextureRequired,
                videoRange,
                bitDepth,
                framerate
        );
    }
}
