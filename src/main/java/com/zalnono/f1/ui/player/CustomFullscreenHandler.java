/*
 * Implements the player library's FullscreenHandler. A request records the new state, posts the
 * matching system UI flags to the window's decor view and runs the layout change on the main
 * thread. The layout change hides or shows the toolbar and every child of the player view's parent
 * except the player itself. isFullscreen is the only state kept: isFullScreen reports it, and
 * onResume uses it to reapply the flags.
 */
package com.zalnono.f1.ui.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.ui.FullscreenHandler;
import com.bitmovin.player.ui.FullscreenUtil;

/**
 * Switches the player between fullscreen and normal layout by hiding the toolbar and every sibling
 * of the player view.
 */
public class CustomFullscreenHandler implements FullscreenHandler {
    /**
     * Set before any view work, so isFullScreen reports the requested state while the posted
     * changes are still pending.
     */
    private boolean isFullscreen;

    private Activity activity;
    private PlayerView playerView;
    private Toolbar toolbar;
    private View decorView;

    public CustomFullscreenHandler(Activity activity, PlayerView playerView, Toolbar toolbar) {
        this.activity = activity;
        this.playerView = playerView;
        this.toolbar = toolbar;
        // Looked up once, so every later call posts to the same decor view.
        this.decorView = activity.getWindow().getDecorView();
    }

    private void handleFullscreen(boolean fullscreen) {
        this.isFullscreen = fullscreen;

        // On the main thread the layout change below runs before these posted flags are applied.
        doSystemUiVisibility(fullscreen);
        doLayoutChanges(fullscreen);
    }

    private void doSystemUiVisibility(final boolean fullScreen) {
        // Posted to the decor view so the flags are applied on its thread after pending layout
        // work.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                int systemUiVisibilityFlags = FullscreenUtil.getSystemUiVisibilityFlags(fullScreen, true);
                decorView.setSystemUiVisibility(systemUiVisibilityFlags);
            }
        });
    }

    private void doLayoutChanges(final boolean fullscreen) {
        Looper handlerLooper = Looper.getMainLooper();
        // Layout changes must touch views on the main thread; run at once when already there,
        // otherwise post to it.
        boolean runLocally = Looper.myLooper() == handlerLooper;
        // The activity must be an AppCompatActivity, or this cast throws ClassCastException.
        Runnable updateLayout = new UpdateLayoutRunnable((AppCompatActivity)activity, fullscreen);

        if (runLocally) {
            updateLayout.run();
        } else {
            Handler handler = new Handler(handlerLooper);
            handler.post(updateLayout);
        }
    }

    // FullscreenHandler implementation:

    @Override
    public void onFullscreenRequested() {
        handleFullscreen(true);
    }

    @Override
    public void onFullscreenExitRequested() {
        handleFullscreen(false);
    }

    /**
     * Reapplies the fullscreen flags on resume, since the system may restore its bars while
     * paused.
     */
    @Override
    public void onResume() {
        // When not fullscreen nothing is posted, leaving the bars as the system restored them.
        if (isFullscreen) {
            doSystemUiVisibility(isFullscreen);
        }
    }

    @Override
    public void onPause() { }
    @Override
    public void onDestroy() { }

    @Override
    public boolean isFullScreen() { return isFullscreen; }

    // Runnable for executing layout changes:
    private class UpdateLayoutRunnable implements Runnable {
        private AppCompatActivity activity;
        private boolean fullscreen;

        private UpdateLayoutRunnable(AppCompatActivity activity, boolean fullscreen) {
            this.activity = activity;
            this.fullscreen = fullscreen;
        }

        @Override
        public void run() {
            // A null toolbar is allowed, and then only the siblings change.
            if (toolbar != null) {
                if (fullscreen)
                    toolbar.setVisibility(View.GONE);
                else
                    toolbar.setVisibility(View.VISIBLE);
            }

            // Only siblings inside the same parent are hidden; views elsewhere in the hierarchy
            // stay as they are.
            if (playerView.getParent() instanceof ViewGroup) {
                ViewGroup parentLayout = (ViewGroup) playerView.getParent();
                for (int i = 0; i < parentLayout.getChildCount(); i++) {
                    View view = parentLayout.getChildAt(i);
                    // Compared by reference, so only the player view instance itself is skipped.
                    if (view != playerView) {
                        // Exiting sets every sibling to VISIBLE, whatever its visibility was
                        // before fullscreen began.
                        int visibility = fullscreen ? View.GONE : View.VISIBLE;
                        view.setVisibility(visibility);
                    }
                }
            }
        }
    }
}
