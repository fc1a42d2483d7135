/*
 * Reads the named asset into bytes and builds a RiveAnimationView set to autoplay and auto-bind.
 * The renderer becomes ready once a view model instance can be found, checked each time the view
 * attaches to a window. Becoming ready creates the root data target and runs the ready listener; a
 * listener set after that runs at once. A paused flag is kept apart from the view, so a pause
 * survives autoplay on attach and blocks ensurePlaying. With a null fileName no view is built and
 * the renderer never becomes ready.
 */
package com.evnono.clearvrview;

import android.content.Context;

import app.rive.runtime.kotlin.RiveAnimationView;
import app.rive.runtime.kotlin.core.Direction;
import app.rive.runtime.kotlin.core.FileAsset;
import app.rive.runtime.kotlin.core.FileAssetLoader;
import app.rive.runtime.kotlin.core.Loop;
import app.rive.runtime.kotlin.core.RendererType;
import app.rive.runtime.kotlin.core.Rive;
import app.rive.runtime.kotlin.core.StateMachineInstance;
import app.rive.runtime.kotlin.core.ViewModelInstance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/*
 * Renders a Rive file from the app's assets, using Rive's Canvas renderer.
 */
final class RiveDataRenderer implements EvnonoDataRenderer {

    /**
     * Supplies asset bytes to Rive, asking the resolver by asset name before using the bytes
     * embedded in the file.
     */
    public static final class ResolverAssetLoader extends FileAssetLoader {
        private final EvnonoDataAssetResolver resolver;

        public ResolverAssetLoader(EvnonoDataAssetResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public boolean loadContents(FileAsset asset, byte[] inBandBytes) {
            // Resolver bytes win whenever they are non-null. Otherwise the in-band bytes are
            // decoded, and empty in-band bytes return false without decoding.
            byte[] resolvedBytes = this.resolver.resolveAsset(asset.getName());
            if (resolvedBytes != null) {
                return asset.decode(resolvedBytes);
            }
            return inBandBytes.length > 0 && asset.decode(inBandBytes);
        }
    }

    private final Context context;
    private final String fileName;
    private final EvnonoDataAssetResolver assetResolver;
    private RiveAnimationView riveAnimationView;
    private RiveDataTarget rootTarget;
    private boolean isReady = false;
    private boolean playbackPaused = false;
    private Runnable onReadyListener;

    public RiveDataRenderer(Context context, String fileName, EvnonoDataAssetResolver assetResolver) {
        this.context = context;
        this.fileName = fileName;
        this.assetResolver = assetResolver;
        // Initialisation runs inside the constructor, so the asset is read synchronously here and
        // a read failure makes construction throw.
        this.initRive();
    }

    private RiveAnimationView createRiveAnimationView(String fileName) {
        byte[] riveFileBytes;
        try {
            riveFileBytes = this.readAssetBytes(fileName);
        } catch (IOException e) {
            // The checked IOException is wrapped as unchecked, so a missing asset fails
            // construction.
            throw new RuntimeException("Failed to read Rive asset: " + fileName, e);
        }

        RiveAnimationView.Builder builder = new RiveAnimationView.Builder(this.context)
                .setResource(riveFileBytes)
                .setAutoplay(true)
                .setAutoBind(true);

        // With a resolver, CDN loading is turned off, so assets come only from the resolver or
        // from the file's in-band bytes.
        if (this.assetResolver != null) {
            builder.setShouldLoadCDNAssets(false);
            builder.setAssetLoader(new ResolverAssetLoader(this.assetResolver));
        }

        return builder.build();
    }

    private ViewModelInstance discoverViewModelInstance() {
        if (this.riveAnimationView == null) {
            return null;
        }
        List<StateMachineInstance> stateMachineInstances = this.riveAnimationView.getStateMachines();
        // The first state machine's view model instance is preferred. The active artboard is the
        // fallback, and any exception along that chain yields null instead of propagating.
        if (!stateMachineInstances.isEmpty()) {
            ViewModelInstance viewModelInstance = stateMachineInstances.get(0).getViewModelInstance();
            if (viewModelInstance != null) {
                return viewModelInstance;
            }
        }
        try {
            ViewModelInstance viewModelInstance = this.riveAnimationView.getController()
                    .getActiveArtboard()
                    .getViewModelInstance();
            if (viewModelInstance != null) {
                return viewModelInstance;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private void initRive() {
        // Rive is initialised with the Canvas renderer before any view is built, each time a
        // renderer is constructed.
        Rive.INSTANCE.init(this.context, RendererType.Canvas);
        if (this.fileName != null) {
            this.riveAnimationView = this.createRiveAnimationView(this.fileName);
            this.resolveReadyOnAttach(this.riveAnimationView);
        }
    }

    private byte[] readAssetBytes(String fileName) throws IOException {
        try (InputStream inputStream = this.context.getAssets().open(fileName);
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            // Reads in 8192-byte chunks until read returns -1. For example, a 20000-byte asset
            // arrives as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, readBytes);
            }
            return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Autoplay can restart playback when the view attaches, so a pause the caller requested
     * earlier is applied again.
     */
    private void reassertPauseAfterAutoplay() {
        if (this.playbackPaused && this.riveAnimationView != null) {
            this.riveAnimationView.pause();
        }
    }

    private void resolveReady() {
        // This guard makes the root target and the listener fire at most once. If no instance is
        // found, isReady stays false and the next attach tries again.
        if (this.isReady) {
            return;
        }
        ViewModelInstance viewModelInstance = this.discoverViewModelInstance();
        if (viewModelInstance != null) {
            this.rootTarget = new RiveDataTarget(viewModelInstance);
            this.isReady = true;
            if (this.onReadyListener != null) {
                this.onReadyListener.run();
            }
        }
    }

    private void resolveReadyOnAttach(RiveAnimationView riveAnimationView) {
        riveAnimationView.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View view) {
                resolveReady();
                reassertPauseAfterAutoplay();
                // The listener is removed only after readiness, so every re-attach retries until a
                // view model instance appears.
                if (isReady) {
                    view.removeOnAttachStateChangeListener(this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View view) {
            }
        });
    }

    @Override
    public void ensurePlaying() {
        // Does nothing while the caller has paused, when no view exists, or when the view is
        // already playing.
        if (this.playbackPaused || this.riveAnimationView == null || this.riveAnimationView.isPlaying()) {
            return;
        }
        this.riveAnimationView.play(Loop.AUTO, Direction.AUTO, true);
    }

    @Override
    public android.view.View getContentView() {
        return this.riveAnimationView;
    }

    @Override
    public EvnonoDataTarget getRootTarget() {
        return this.rootTarget;
    }

    @Override
    public boolean isReady() {
        return this.isReady;
    }

    @Override
    public void setOnReadyListener(Runnable listener) {
        // Any earlier listener is replaced. If already ready, the new listener runs immediately,
        // because resolveReady will not fire again.
        this.onReadyListener = listener;
        if (this.isReady && listener != null) {
            listener.run();
        }
    }

    @Override
    public void setPlaybackPaused(boolean paused) {
        // The flag is stored even when no view exists, so ensurePlaying and the attach handler
        // still honour it.
        this.playbackPaused = paused;
        if (this.riveAnimationView == null) {
            return;
        }
        if (paused) {
            this.riveAnimationView.pause();
        } else {
            this.riveAnimationView.play(Loop.AUTO, Direction.AUTO, true);
        }
    }
}
