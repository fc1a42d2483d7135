/*
 * Turns SurfaceHolder callbacks into the TMViewModel surface lifecycle: created, changed and
 * destroyed each pass the holder's Surface, and its size where there is one, to the matching base
 * method. Freezing pins the buffer to the video stream's size through setFixedSize, and unfreezing
 * hands sizing back to the layout. At the last render tick before release, every display object it
 * owns gets one final tick from the shared ViewModelManager.
 */
package com.evnono.clearvrview;

import android.view.SurfaceHolder;

import androidx.annotation.NonNull;


/**
 * The view model of an {@link EvnonoView} in SURFACE_VIEW mode: follows the SurfaceView's surface.
 */
class TMSurfaceViewModel extends TMViewModel implements SurfaceHolder.Callback {
    private final TMSurfaceView surfaceView;
    private final boolean shouldEnableAlphaRendering;

    public TMSurfaceViewModel(EvnonoViewInternalInterface view, TMSurfaceView surfaceView, int numberOfColumns, int numberOfRows, float gridPaddingPx, boolean shouldEnableAlphaRendering) {
        super(view, "TMSurfaceViewModel", numberOfColumns, numberOfRows, gridPaddingPx);
        this.surfaceView = surfaceView;
        this.shouldEnableAlphaRendering = shouldEnableAlphaRendering;
        if (shouldEnableAlphaRendering) {
            // A translucent format lets the alpha in rendered frames show what lies behind the
            // view.
            surfaceView.getHolder().setFormat(android.graphics.PixelFormat.TRANSLUCENT);
        }
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // surfaceCreated carries no size, so the width and height are read from the holder's
        // current frame.
        android.graphics.Rect frame = holder.getSurfaceFrame();
        onSurfaceCreated(holder.getSurface(), frame.width(), frame.height());
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        onSurfaceChanged(holder.getSurface(), width, height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        onSurfaceDestroyed(holder.getSurface());
    }

    @Override
    public ViewType getViewType() {
        return ViewType.SURFACE_VIEW;
    }

    @Override
    public void freezeViewSize(int videoStreamWidth, int videoStreamHeight) {
        surfaceView.getHolder().setFixedSize(videoStreamWidth, videoStreamHeight);
    }

    @Override
    public void unfreezeViewSize() {
        surfaceView.getHolder().setSizeFromLayout();
    }

    @Override
    public void finalRenderThreadTickBeforeNRPRelease() {
        // Each ID gets its own try, so an NRPException for one object does not skip the ones after
        // it.
        for (int displayObjectID : displayObjectIDs) {
            try {
                ViewModelManager.instance.finalRenderThreadTickForDisplayObject(displayObjectID);
            } catch (NRPException e) {
                // The renderer is being released anyway.
            }
        }
    }
}
