/*
 * Adapts an Android TextureView to the single-display-object view model by forwarding the surface
 * texture lifecycle to the base class. The constructor installs a listener that turns
 * availability, resize and destruction of the SurfaceTexture into onSurfaceCreated,
 * onSurfaceChanged and onSurfaceDestroyed calls; per-frame updates are ignored. The view is held
 * weakly so the model does not keep it alive, and finalize removes the listener if the view still
 * exists.
 */
package com.evnono.clearvrview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.evnono.clearvrhelpers.TMLogger;

import java.lang.ref.WeakReference;

class ClearVRTextureViewModel extends TMSingleDisplayObjectViewModel {

    private final WeakReference<ClearVRTextureView> clearVRTextureView;

    public ClearVRTextureViewModel(EvnonoView evnonoView, ClearVRTextureView clearVRTextureView) {
        super(evnonoView, "ClearVRTextureViewModel");
        final ClearVRTextureViewModel clearVRViewModelBase = this;
        this.clearVRTextureView = new WeakReference<>(clearVRTextureView);
        TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                clearVRViewModelBase.onSurfaceCreated(surfaceTexture, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                clearVRViewModelBase.onSurfaceChanged(surfaceTexture, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // When the base class accepts the destruction, the texture is released here and
                // true tells TextureView it is finished; false leaves the SurfaceTexture alive,
                // and under the Android contract it must then be released by this code later.
                if (clearVRViewModelBase.onSurfaceDestroyed(surfaceTexture)) {
                    surfaceTexture.release();
                    return true;
                }
                else {
                    return false;
                }

            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        };

        ClearVRTextureView clearVRTextureViewLocal = this.clearVRTextureView.get();
        if (null != clearVRTextureViewLocal) {
            clearVRTextureViewLocal.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public View getNativeView() {
        // Null once the view has been garbage collected.
        return (this.clearVRTextureView != null) ? this.clearVRTextureView.get() : null;
    }

    @Override
    protected EvnonoView.ViewType getViewType() {
        return EvnonoView.ViewType.TextureView;
    }

    @Override
    protected void finalize() throws Throwable {
        TMLogger.info(LOG_SUBCOMPONENT, "Finalizing ClearVRTextureViewModel: %s...", new Object[]{toString()});
        ClearVRTextureView clearVRTextureViewLocal = this.clearVRTextureView.get();

        if (null != clearVRTextureViewLocal) {
            // Detaching the listener stops callbacks from reaching a model that is being
            // finalized.
            clearVRTextureViewLocal.setSurfaceTextureListener(null);
        }
        super.finalize();
        TMLogger.info(LOG_SUBCOMPONENT, "Finalized ClearVRTextureViewModel: %s", new Object[]{toString()});
    }
}
