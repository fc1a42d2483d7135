/*
 * Listens to a player's state changes and maps each state to a single TRIGGER_STATE flag. That
 * flag is tested against the configured mask to decide whether to start or stop animating.
 * setEvnonoPlayer moves the listener from one player to another, and the player is held weakly so
 * this view does not keep it alive. Here startAnimating and stopAnimating only flip isAnimating.
 */
package com.evnono.clearvrview.TMUserInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoPlayerEventListener;
import com.evnono.clearvrplayer.PlayerState;
import com.evnono.clearvrplayer.StateChangedEvent;

import java.lang.ref.WeakReference;

/**
 * Base class of loading indicators. It animates while the player is in one of its trigger states
 * and stops in any other state; subclasses draw the animation.
 */
public class LoadingView extends View implements PlayerDependentUIComponentInterface {

    /**
     * Each flag is its own bit (1, 2 and 4), so any set of them can be ORed into one mask.
     */
    public static final int TRIGGER_STATE_LOADING = 1;
    public static final int TRIGGER_STATE_BUFFERING = 1 << 1;
    public static final int TRIGGER_STATE_SEEKING = 1 << 2;

    /**
     * Defaults to 7, so all three states show the indicator; a mask of 0 never animates.
     */
    private int triggerStates = TRIGGER_STATE_LOADING | TRIGGER_STATE_BUFFERING | TRIGGER_STATE_SEEKING;
    private boolean isAnimating = false;
    private WeakReference<EvnonoPlayer> playerReference;

    /**
     * Player events may arrive off the UI thread, so the change is posted to the view.
     */
    private final EvnonoPlayerEventListener playerEventListener = new EvnonoPlayerEventListener() {
        @Override
        public void onStateChanged(StateChangedEvent event, EvnonoPlayer evnonoPlayer) {
            // Worked here on the listener's thread. Example: BUFFERING maps to 2, and with a mask
            // of LOADING|SEEKING (5), 2 & 5 is 0, so animation stops.
            final boolean triggered = (toTriggerState(event.getState()) & triggerStates) != 0;
            post(() -> {
                // Checking isAnimating makes repeated states do nothing, so start and stop run
                // only on a change.
                if (triggered && !isAnimating) {
                    startAnimating();
                } else if (!triggered && isAnimating) {
                    stopAnimating();
                }
            });
        }
    };

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param triggerStates the TRIGGER_STATE_* flags of the player states that show the indicator.
     */
    public void setTriggerStates(int triggerStates) {
        this.triggerStates = triggerStates;
    }

    public int getTriggerStates() {
        return triggerStates;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void startAnimating() {
        isAnimating = true;
    }

    public void stopAnimating() {
        isAnimating = false;
    }

    @Override
    public void setEvnonoPlayer(EvnonoPlayer player) {
        // Detaching from the old player first stops it from posting to this view after a switch;
        // if that player was already collected, there is nothing to remove.
        EvnonoPlayer oldPlayer = playerReference != null ? playerReference.get() : null;
        if (oldPlayer != null) {
            oldPlayer.removeEventListener(playerEventListener);
        }

        // Passing null detaches the view from any player.
        playerReference = player != null ? new WeakReference<>(player) : null;
        if (player != null) {
            player.addEventListener(playerEventListener);
        }
    }

    private static int toTriggerState(PlayerState state) {
        switch (state) {
            case LOADING:
                return TRIGGER_STATE_LOADING;
            case BUFFERING:
                return TRIGGER_STATE_BUFFERING;
            case SEEKING:
                return TRIGGER_STATE_SEEKING;
            // Any other state, such as playing, maps to 0, which matches no mask and so stops the
            // animation.
            default:
                return 0;
        }
    }
}
