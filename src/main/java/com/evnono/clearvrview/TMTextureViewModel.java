/*
 * Turns TextureView's SurfaceTexture callbacks into the TMViewModel surface lifecycle and ignores
 * per-frame updates. While the size is frozen, size changes reported by the TextureView are
 * dropped and the buffer stays at the video stream's size. Unfreezing restores the view's current
 * width and height and reports them. The last render tick before release reaches every display
 * object through ViewModelManager.
 */
package com.evnono.clearvrview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;


/**
 * The view model of an {@link EvnonoView} in TEXTURE_VIEW mode: follows the TextureView's SurfaceTexture.
 */
class TMTextureViewModel extends TMViewModel implements TextureView.SurfaceTextureListener {
    private final TMTextureView textureView;
    /**
     * True between freezeViewSize and unfreezeViewSize; it gates onSurfaceTextureSizeChanged.
     */
    private boolean isViewSizeFrozen = false;

    public TMTextureViewModel(EvnonoViewInternalInterface view, TMTextureView textureView, int numberOfColumns, int numberOfRows, float gridPaddingPx, boolean shouldEnableAlphaRendering) {
        super(view, "TMTextureViewModel", numberOfColumns, numberOfRows, gridPaddingPx);
        this.textureView = textureView;
        // An opaque TextureView cannot show alpha, so opacity is the inverse of the alpha flag.
        textureView.setOpaque(!shouldEnableAlphaRendering);
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        onSurfaceCreated(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        // Skipped while frozen, so size changes from layout cannot override the stream-sized
        // buffer set by freezeViewSize.
        if (!isViewSizeFrozen) {
            onSurfaceChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // The result tells TextureView whether it should release the SurfaceTexture itself, and it
        // comes straight from the base model.
        return onSurfaceDestroyed(surface);
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    @Override
    public ViewType getViewType() {
        return ViewType.TEXTURE_VIEW;
    }

    @Override
    public void freezeViewSize(int videoStreamWidth, int videoStreamHeight) {
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // There is no SurfaceTexture before onSurfaceTextureAvailable; in that case nothing is
        // resized now, but the flag below is still set.
        if (surfaceTexture != null) {
            // Example: freezing at 1920x1080 sets the buffer to 1920x1080 whatever the view's size
            // on screen, and the base model is told that size.
            surfaceTexture.setDefaultBufferSize(videoStreamWidth, videoStreamHeight);
            onSurfaceChanged(surfaceTexture, videoStreamWidth, videoStreamHeight);
        }
        isViewSizeFrozen = true;
    }

    @Override
    public void unfreezeViewSize() {
        // Cleared first, so that later size callbacks reach the base model again.
        isViewSizeFrozen = false;
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        if (surfaceTexture != null) {
            // Example: a 1280x720 view frozen at 1920x1080 gets its buffer set back to 1280x720,
            // and that size is reported.
            surfaceTexture.setDefaultBufferSize(textureView.getWidth(), textureView.getHeight());
            onSurfaceChanged(surfaceTexture, textureView.getWidth(), textureView.getHeight());
        }
    }

    @Override
    public void finalRenderThreadTickBeforeNRPRelease() {
        // Each ID gets its own try, so one failing display object does not stop the final tick for
        // the others.
        for (int displayObjectID : displayObjectIDs) {
            try {
                ViewModelManager.instance.finalRenderThreadTickForDisplayObject(displayObjectID);
            } catch (NRPException e) {
                // The renderer is being released anyway.
            }
        }
    }
}
