/*
 * An image button that mirrors the player's state and drives playback when clicked. A listener
 * registered through setEvnonoPlayer posts icon changes: paused shows play, playing shows pause,
 * finished shows replay and sets a flag. performClick reads that flag and the player's paused
 * state to choose between seeking to the start, unpausing and pausing, then calls any externally
 * set click listener. The player is held weakly, and the listener is removed when a new player is
 * set or the view is detached.
 */
package com.evnono.clearvrview.TMUserInterface.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.SeekConfig;
import com.evnono.clearvrplayer.PlayerFailureEvent;
import com.evnono.clearvrplayer.PlayerRequestHandler;
import com.evnono.clearvrplayer.StateChangedEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoPlayerEventListener;
import com.evnono.clearvrview.TMUserInterface.PlayerDependentUIComponentInterface;
import com.evnono.clearvrview.TMUserInterface.TVDetector;
import com.evnono.tiledmediasdk.R;

import java.lang.ref.WeakReference;

/**
 * A play/pause button that listens to the player state to display the correct icon.
 */
public class PlayPauseButton extends AppCompatImageButton implements PlayerDependentUIComponentInterface {

    /**
     * Tagged with the class name and this instance's hashCode, so log lines from several buttons
     * can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(PlayPauseButton.class.getSimpleName(), this.hashCode(), LogComponent.SDK);


    private Drawable pauseIcon;
    private Drawable playIcon;
    private Drawable replayIcon;
    private View.OnClickListener externalClickListener;
    private WeakReference<EvnonoPlayer> playerReference;
    /**
     * True only after a FINISHED state event has been applied. It makes the next click seek to
     * content time 0 instead of pausing or unpausing. Any other state event and the replay click
     * itself clear it.
     */
    private Boolean isContentFinished = false;

    /**
     * Each branch uses post(), so the flag and icon changes run on the view's UI thread, in the
     * order the events arrived.
     */
    private final EvnonoPlayerEventListener playerEventListener = new EvnonoPlayerEventListener() {
        @Override
        public void onStateChanged(StateChangedEvent event, EvnonoPlayer evnonoPlayer) {
            switch (event.getState()) {
                case PAUSED:
                    post(() -> {
                        isContentFinished = false;
                        setIcon(playIcon);
                    });
                    break;
                case PLAYING:
                    post(() -> {
                        isContentFinished = false;
                        setIcon(pauseIcon);
                    });
                    break;
                case FINISHED:
                    post(() -> {
                        isContentFinished = true;
                        setIcon(replayIcon);
                    });
                    break;
                // Other states only clear the flag and leave the icon alone, so the button keeps
                // showing the last play, pause or replay icon.
                default:
                    post(() -> {
                        isContentFinished = false;
                    });
                    break;
            }
        }
    };

    public PlayPauseButton(Context context) {
        super(context);
        init(null);
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Drawables from XML attributes win, and any attribute left unset falls back to the bundled
     * drawable. The initial icon is always play, whatever the player's state; it is corrected by
     * the first state event.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = null;
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PlayPauseButton);
            playIcon = typedArray.getDrawable(R.styleable.PlayPauseButton_playIconDrawable);
            pauseIcon = typedArray.getDrawable(R.styleable.PlayPauseButton_pauseIconDrawable);
            replayIcon = typedArray.getDrawable(R.styleable.PlayPauseButton_replayIconDrawable);
            // The typed array must be recycled only after all three drawables are read.
            typedArray.recycle();
        }
        if (playIcon == null) {
            playIcon = AppCompatResources.getDrawable(getContext(), R.drawable.play);
        }
        if (pauseIcon == null) {
            pauseIcon = AppCompatResources.getDrawable(getContext(), R.drawable.pause);
        }
        if (replayIcon == null) {
            replayIcon = AppCompatResources.getDrawable(getContext(), R.drawable.replay);
        }

        setIcon(playIcon);
        updateAppearance();
    }

    private void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    /**
     * On a TV a focus background drawable is used, and elsewhere the background is transparent.
     */
    private void updateAppearance() {
        if (TVDetector.isRunningOnTV(getContext())) {
            setBackgroundResource(R.drawable.button_focus_background);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        //release the listener by setting the player to null
        EvnonoPlayer player = playerReference != null ? playerReference.get() : null;
        // The weak reference may already be cleared. In that case the listener cannot be removed
        // from a player that is no longer reachable here.
        if (player != null) {
            player.removeEventListener(playerEventListener);
        }
        // With the reference gone, clicks no longer reach any player until setEvnonoPlayer is
        // called again.
        playerReference = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        EvnonoPlayer player = playerReference != null ? playerReference.get() : null;
        if (player != null) {
            // The icon is not changed here. It updates only when the player reports the resulting
            // state through the listener.
            if (isContentFinished) {
                // The flag is cleared before the seek completes. A second click arriving before
                // the next state event therefore takes the paused or pause branch instead of
                // seeking again.
                isContentFinished = false;
                player.seek(SeekConfig.contentTime(0L), new PlayerRequestHandler() {
                    @Override
                    public void onSuccess() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "replayed content using tm native component");
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        TMLogger.error(LOG_SUBCOMPONENT, "replayed content failed. Failure: %s", playerFailureEvent);
                    }

                    @Override
                    public void onInterrupted() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "replayed content interrupted.");
                    }
                });
            } else if (player.isPaused()){
                player.unpause(new PlayerRequestHandler() {
                    @Override
                    public void onSuccess() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Unpaused playback using tm native component");
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        TMLogger.error(LOG_SUBCOMPONENT, "Unpause playback failed. Failure: %s", playerFailureEvent);
                    }

                    @Override
                    public void onInterrupted() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Unpause playback interrupted.");
                    }
                });
            } else {
                player.pause(new PlayerRequestHandler() {
                    @Override
                    public void onSuccess() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Paused playback using tm native component");
                    }

                    @Override
                    public void onFailure(PlayerFailureEvent playerFailureEvent) {
                        TMLogger.error(LOG_SUBCOMPONENT, String.format("Pause playback failed. Failure: %s", playerFailureEvent));
                    }

                    @Override
                    public void onInterrupted() {
                        TMLogger.debug(LOG_SUBCOMPONENT, "Pause playback interrupted.");
                    }
                });
            }
        }

        // The external listener runs after the player request is issued, and also when no player
        // is attached.
        if (externalClickListener != null) {
            externalClickListener.onClick(this);
        }

        // setOnClickListener never passes the listener to the base class, so the base performClick
        // does not call it a second time. The base call still sends the accessibility click event.
        return super.performClick();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is only stored. Unlike the base method, this call does not mark the view
        // clickable.
        externalClickListener = l;
    }

    /**
     * Public Setters
     */

    /**
     * Set a custom icon drawable for the pause state.
     */
    public void setPauseIcon(Drawable pauseIcon) {
        // The new drawable is not displayed until the next state event selects it. The same holds
        // for the other icon setters.
        this.pauseIcon = pauseIcon;
    }

    /**
     * Set a custom icon drawable for the play state.
     */
    public void setPlayIcon(Drawable playIcon) {
        this.playIcon = playIcon;
    }

    /**
     * Set a custom icon drawable for the replay state.
     */
    public void setReplayIcon(Drawable replayIcon) {
        this.replayIcon = replayIcon;
    }

    @Override
    public void setEvnonoPlayer(EvnonoPlayer player) {
        //release the old player
        EvnonoPlayer oldPlayer = playerReference != null ? playerReference.get() : null;
        // The listener is removed from the previous player first, so a replaced player no longer
        // changes this button's icon.
        if (oldPlayer != null) {
            oldPlayer.removeEventListener(playerEventListener);
        }

        //set the new player
        playerReference = player != null ? new WeakReference<>(player) : null;
        if (player != null) {
            player.addEventListener(playerEventListener);
        }
    }

}
