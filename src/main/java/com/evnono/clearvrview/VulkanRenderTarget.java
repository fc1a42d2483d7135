/*
 * Wraps a native Vulkan view-model resource as a render target and passes each frame step to the
 * native renderer plugin through the resource handle. initVulkanRenderTarget must run first: it
 * stores the config, creates the resource for the given surface and fails unless a non-zero handle
 * comes back. release follows the order acquire image, begin recording, clear, end recording,
 * submit and present. It then destroys the resource and sets the handle to -1.
 */
package com.evnono.clearvrview;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.parameters.NRPValue;

/**
 * See: {@link RenderTargetInterface}
 */
public class VulkanRenderTarget implements RenderTargetInterface {

    @NonNull
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent(
            "VulkanRenderTarget",
            this.hashCode(),
            LogComponent.SDK,
            null
    );

    /**
     * Set by initVulkanRenderTarget; null until then.
     */
    @Nullable
    private RenderTargetConfig config;
    // Handle of the native Vulkan view model resource, passed to every native renderer call.
    private long vulkanViewModelResourceId;

    public void acquireNextImage() {
        ClearVRNativeRendererPlugin.acquireNextImage(vulkanViewModelResourceId);
    }

    public void beginRecordCommandBuffer() {
        ClearVRNativeRendererPlugin.beginRecordCommandBuffer(vulkanViewModelResourceId);
    }

    @Override
    public void dimensionChanged(int width, int height) {
        ClearVRNativeRendererPlugin.dimensionChanged(vulkanViewModelResourceId, width, height);
    }

    public void endRecordCommandBuffer() {
        ClearVRNativeRendererPlugin.endRecordCommandBuffer(vulkanViewModelResourceId);
    }

    @Nullable
    @Override
    public RenderTargetConfig getConfig() {
        return this.config;
    }

    @Override
    public long getGraphicContext() {
        return vulkanViewModelResourceId;
    }

    /**
     * The config is stored before native creation, so it stays set even when creation throws.
     */
    public void initVulkanRenderTarget(@NonNull Context context, @Nullable Surface surface, @NonNull RenderTargetConfig config) throws EGLException {
        this.config = config;
        NRPValue<Long> vulkanViewModelResourceIdOutput = ClearVRNativeRendererPlugin.createVulkanViewModelResource(surface, context.getAssets());
        if (vulkanViewModelResourceIdOutput.isValue()) {
            this.vulkanViewModelResourceId = vulkanViewModelResourceIdOutput.getValue();
        } else if (vulkanViewModelResourceIdOutput.getError() != null) {
            throw new EGLException(vulkanViewModelResourceIdOutput.getError().getErrorMessage());
        }
        if (vulkanViewModelResourceId == 0)
            throw new EGLException(String.format("getVulkanViewModelResourceId return default value %d as pointer", vulkanViewModelResourceId));
        TMLogger.debug(SUB_COMPONENT, "Vulkan render target %d initialized.", vulkanViewModelResourceId);
    }

    public void recordRenderPassClear() {
        ClearVRNativeRendererPlugin.recordRenderPassClear(vulkanViewModelResourceId);
    }

    @Override
    public void release(int renderTargetReleaseFlags) {
        // Records, submits and presents one cleared frame before the native resource is destroyed.
        acquireNextImage();
        beginRecordCommandBuffer();
        recordRenderPassClear();
        endRecordCommandBuffer();
        submitCommands();
        swapBuffers();
        ClearVRNativeRendererPlugin.destroyVulkanViewModelResource(vulkanViewModelResourceId);
        TMLogger.debug(SUB_COMPONENT, "Vulkan render target %d released.", vulkanViewModelResourceId);
        // After release the handle reads -1, and toString and getGraphicContext report that value.
        this.vulkanViewModelResourceId = -1;
    }

    /**
     * Reports support for every context and config without inspecting either.
     */
    public static boolean isSupported(@NonNull Context context, @NonNull RenderTargetConfig config) {
        return true;
    }

    public void submitCommands() {
        ClearVRNativeRendererPlugin.commandSubmit(vulkanViewModelResourceId);
    }

    @Override
    public void swapBuffers() {
        ClearVRNativeRendererPlugin.presentToView(vulkanViewModelResourceId);
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("Vulkan Resource ID: %d", vulkanViewModelResourceId);
    }
}
