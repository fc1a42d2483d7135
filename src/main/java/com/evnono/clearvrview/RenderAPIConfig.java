/*
 * Holds the render API type and render thread mode to use, while the color space is always Gamma.
 * The no-argument constructor starts both values at their auto-detect settings, and the
 * one-argument constructor auto-detects only the thread mode. equals and hashCode cover all three
 * fields, so configs with the same type and mode are interchangeable as keys.
 */
package com.evnono.clearvrview;

import com.evnono.clearvrenums.NRPColorSpaces;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrplayer.EvnonoPlayer;

import java.util.Objects;

public class RenderAPIConfig {
    private RenderAPIType renderAPIType;
    /**
     * Expected to hold one of the RenderThreadMode constants, which the int parameters here do not
     * enforce at runtime.
     */
    private int renderThreadMode;
    private final NRPColorSpaces nrpColorSpace = NRPColorSpaces.Gamma;

    public RenderAPIConfig(){
        this.renderAPIType = RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY; // We'll detect
        this.renderThreadMode = RenderThreadMode.AUTO_DETECT;
    }

    public RenderAPIConfig(RenderAPIType renderAPIType){
        this.renderAPIType = renderAPIType;
        this.renderThreadMode = RenderThreadMode.AUTO_DETECT;
    }

    public RenderAPIConfig(RenderAPIType renderAPIType, int renderThreadMode){
        this.renderAPIType = renderAPIType;
        this.renderThreadMode = renderThreadMode;
    }

    /**
     * Clone constructor
     * @param renderAPIConfig config to clone
     */
    public RenderAPIConfig(RenderAPIConfig renderAPIConfig){
        this.renderAPIType = RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY; // We'll detect
        this.renderThreadMode = RenderThreadMode.AUTO_DETECT;
        // Copies from the source config, which must be non-null because its getters are called.
        this.renderAPIType = renderAPIConfig.getRenderAPIType();
        this.renderThreadMode = renderAPIConfig.getRenderThreadMode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        var that = (RenderAPIConfig) o;
        // Because nrpColorSpace is always Gamma, equality in practice depends on the type and the
        // thread mode.
        return nrpColorSpace == that.nrpColorSpace && renderAPIType == that.renderAPIType && renderThreadMode == that.renderThreadMode;
    }

    public NRPColorSpaces getNrpColorSpace() {
        return this.nrpColorSpace;
    }

    public RenderAPIType getRenderAPIType() {
        return this.renderAPIType;
    }

    public int getRenderThreadMode() {
        return this.renderThreadMode;
    }

    public void setRenderAPIType(RenderAPIType renderAPIType) {
        this.renderAPIType = renderAPIType;
    }

    public void setRenderThreadMode(int renderThreadMode) {
        this.renderThreadMode = renderThreadMode;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps equal configs in the same
        // hash bucket.
        return Objects.hash(nrpColorSpace, renderAPIType, renderThreadMode);
    }

    public String toShortString() {
        // The thread mode int is turned into text by EvnonoPlayer's helper rather than printed as
        // a raw number.
        return "API: " + this.renderAPIType + ", TBM: " + EvnonoPlayer.ViewModelRenderThreadModeToString(this.renderThreadMode) + ", CS: " + this.nrpColorSpace;
    }

    @Override
    public String toString() {
        return "Render API Type: '" + this.renderAPIType + "', render thread mode: '" + EvnonoPlayer.ViewModelRenderThreadModeToString(this.renderThreadMode) + "', colorspace: '" + this.nrpColorSpace + "'";
    }
}
