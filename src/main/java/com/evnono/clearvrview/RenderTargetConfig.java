/*
 * An immutable set of six requirement flags that a render target must meet: secure, depth buffer,
 * alpha buffer, 10-bit, 2020PQ and HLG. Whether the flags are supported is delegated, by render
 * API type, to the EGL or Vulkan render target check. getDefault asks for none of them. Value
 * equality over all six flags lets configs be compared or used as keys.
 */
package com.evnono.clearvrview;

import android.content.Context;

import com.evnono.clearvrenums.RenderAPIType;

import java.util.Objects;

public class RenderTargetConfig {
    private final boolean _requireSecure;
    private final boolean _requireDepthBuffer;
    private final boolean _requireAlphaBuffer;
    private final boolean _require10Bit;
    private final boolean _require2020PQ;
    private final boolean _requireHLG;

    public RenderTargetConfig(boolean requireSecure, boolean requireDepthBuffer, boolean requireAlphaBuffer, boolean require10Bit, boolean require2020PQ, boolean requireHLG){
        this._requireSecure = requireSecure;
        this._requireDepthBuffer = requireDepthBuffer;
        this._requireAlphaBuffer = requireAlphaBuffer;
        this._require10Bit = require10Bit;
        this._require2020PQ= require2020PQ;
        this._requireHLG = requireHLG;
    }

    public static RenderTargetConfig getDefault(){
        // Every flag is false. toString on this gives "Require: 10Bit: NO, secure: NO, depth
        // buffer: NO, alpha buffer: NO, 2020PQ: NO, HLG: NO.".
        return new RenderTargetConfig(false, false, false, false,false,false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        var that = (RenderTargetConfig) o;
        return _require10Bit == that._require10Bit && _require2020PQ == that._require2020PQ && _requireHLG == that._requireHLG && _requireSecure == that._requireSecure && _requireDepthBuffer == that._requireDepthBuffer && _requireAlphaBuffer == that._requireAlphaBuffer;
    }

    @Override
    public int hashCode() {
        // Hashes the same six flags that equals compares.
        return Objects.hash(_require10Bit, _require2020PQ, _requireHLG, _requireSecure, _requireDepthBuffer, _requireAlphaBuffer);
    }

    public boolean isSupportedByRenderAPI(Context context, RenderAPIType renderAPIType){
        // OPEN_GLES_30 and OPEN_GLES_20 share the EGL check. Any type not listed, such as
        // AUTO_DETECT_OPEN_GLES_ONLY, falls through and returns false. A null type throws, because
        // switching on a null enum does.
        switch (renderAPIType){
            case OPEN_GLES_30:
            case OPEN_GLES_20: return EGLRenderTarget.isSupported(context, this);
            case VULKAN: return VulkanRenderTarget.isSupported(context, this);
        }
        return false;
    }

    public boolean require10Bit() {
        return this._require10Bit;
    }

    public boolean require2020PQ() {
        return this._require2020PQ;
    }

    public boolean requireAlphaBuffer() {
        return this._requireAlphaBuffer;
    }

    public boolean requireDepthBuffer() {
        return this._requireDepthBuffer;
    }

    public boolean requireHLG() {
        return this._requireHLG;
    }

    public boolean requireSecure() {
        return this._requireSecure;
    }

    @Override
    public String toString() {
        // The flags are printed in a different order from the constructor's parameters. The HLG
        // check is written the other way round but gives the same YES/NO result as the others.
        return "Require: 10Bit: " + (this._require10Bit ? "YES" : "NO")
                + ", secure: " + (this._requireSecure ? "YES" : "NO")
                + ", depth buffer: " + (this._requireDepthBuffer ? "YES" : "NO")
                + ", alpha buffer: " + (this._requireAlphaBuffer ? "YES" : "NO")
                + ", 2020PQ: " + (this._require2020PQ ? "YES" : "NO")
                + ", HLG: " + (!this._requireHLG ? "NO" : "YES")
                + ".";
    }
}
