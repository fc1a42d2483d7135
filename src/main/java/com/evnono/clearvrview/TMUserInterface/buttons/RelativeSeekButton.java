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
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrview.TMUserInterface.PlayerDependentUIComponentInterface;
import com.evnono.clearvrview.TMUserInterface.TVDetector;
import com.evnono.tiledmediasdk.R;

import java.lang.ref.WeakReference;

/**
 * A button that seeks forwards or backwards by a fixed amount relative to the current position.
 */
public class RelativeSeekButton extends AppCompatImageButton implements PlayerDependentUIComponentInterface {

    /**
     * Default direction, used both for the field and as the XML attribute fallback.
     */
    private static final Boolean SEEK_FORWARD_DEFAULT_VALUE = true;
    /**
     * Default step passed to SeekConfig.relativeSeek, e.g. 10000 forward and -10000 backward.
     */
    private static final int SEEK_AMOUNT_DEFAULT_VALUE = 10000;

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(RelativeSeekButton.class.getSimpleName(), this.hashCode(), LogComponent.SDK);


    private Drawable seekForwardIcon;
    private Drawable seekBackwardsIcon;

    private Boolean isSeekForward = SEEK_FORWARD_DEFAULT_VALUE;
    private int seekAmount = SEEK_AMOUNT_DEFAULT_VALUE;

    private WeakReference<EvnonoPlayer> playerReference;
    private View.OnClickListener externalClickListener;

    public RelativeSeekButton(Context context) {
        super(context);
        init(null);
    }

    public RelativeSeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RelativeSeekButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Attributes override the defaults; icons the XML leaves unset fall back to the bundled
     * drawables, so neither icon is null after init.
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = null;
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RelativeSeekButton);
            seekForwardIcon = typedArray.getDrawable(R.styleable.RelativeSeekButton_seekForwardIconDrawable);
            seekBackwardsIcon = typedArray.getDrawable(R.styleable.RelativeSeekButton_seekBackwardsIconDrawable);
            isSeekForward = typedArray.getBoolean(R.styleable.RelativeSeekButton_isSeekForwards, SEEK_FORWARD_DEFAULT_VALUE);
            seekAmount = typedArray.getInt(R.styleable.RelativeSeekButton_seekAmount, SEEK_AMOUNT_DEFAULT_VALUE);
            // The TypedArray must be recycled once its values have been read.
            typedArray.recycle();
        }
        if (seekForwardIcon == null) {
            seekForwardIcon = AppCompatResources.getDrawable(getContext(), R.drawable.seek_forward);
        }
        if (seekBackwardsIcon == null) {
            seekBackwardsIcon = AppCompatResources.getDrawable(getContext(), R.drawable.seek_backwards);
        }

        // Must follow the fallbacks so the chosen direction's icon is never null.
        setSeekIcon();
        updateAppearance();
    }

    private void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    private void setSeekIcon() {
        if (isSeekForward) {
            setIcon(seekForwardIcon);
        } else {
            setIcon(seekBackwardsIcon);
        }
    }

    /**
     * On TV a focus background makes the button visible to D-pad navigation; elsewhere the
     * background is transparent.
     */
    private void updateAppearance() {
        if (TVDetector.isRunningOnTV(getContext())) {
            setBackgroundResource(R.drawable.button_focus_background);
        } else {
            setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * No event listener is registered here, so dropping the reference is all the release needed.
     */
    @Override
    public void onDetachedFromWindow() {
        //release the player reference
        playerReference = null;
        super.onDetachedFromWindow();
    }

    /**
     * Without a live player the click only runs the external listener and the base click handling.
     */
    @Override
    public boolean performClick() {

        EvnonoPlayer player = playerReference != null ? playerReference.get() : null;
        if (player != null) {
            // Direction is applied as a sign on one amount, e.g. seekAmount 5000 backward gives
            // -5000.
            int playerSeekAmount =  isSeekForward ? seekAmount : -seekAmount;
            player.seek(SeekConfig.relativeSeek(playerSeekAmount), new PlayerRequestHandler() {
                @Override
                public void onSuccess() {
                    TMLogger.debug(LOG_SUBCOMPONENT, "Seeked in the content using native components");
                }

                @Override
                public void onFailure(PlayerFailureEvent playerFailureEvent) {
                    TMLogger.error(LOG_SUBCOMPONENT, String.format("Seek failed. Failure: %s", playerFailureEvent));
                }

                @Override
                public void onInterrupted() {
                    TMLogger.error(LOG_SUBCOMPONENT, "Relative seek interrupted.");
                }
            });
        }

        if (externalClickListener != null) {
            externalClickListener.onClick(this);
        }

        return super.performClick();
    }

    /**
     * The listener is kept here and not passed to the view, so performClick alone decides when it
     * runs.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        externalClickListener = l;
    }


    /**
     * Public Setters
     */

    /**
     * Set the seek amount.
     */
    public void setSeekAmount(int seekAmount) {
        // The value is used as given; a negative amount reverses the direction picked by
        // isSeekForward.
        this.seekAmount = seekAmount;
    }

    /**
     * Set a custom icon drawable for seeking backwards.
     */
    public void setSeekBackwardsIcon(Drawable seekBackwardsIcon) {
        // The icon shown now is not replaced; it is applied on the next setSeekForward call.
        this.seekBackwardsIcon = seekBackwardsIcon;
    }

    /**
     * Set if this button should seek forward or backwards.
     * @param seekForward If true the button will seek forwards, if false it will seek backwards.
     */
    public void setSeekForward(Boolean seekForward) {
        // Unboxed in setSeekIcon and performClick, so null would throw there.
        isSeekForward = seekForward;
        setSeekIcon();
    }

    /**
     * Set a custom icon drawable for seeking forward.
     */
    public void setSeekForwardIcon(Drawable seekForwardIcon) {
        // The icon shown now is not replaced; it is applied on the next setSeekForward call.
        this.seekForwardIcon = seekForwardIcon;
    }

    /**
     * Held weakly so the button does not keep the player alive; null unbinds it.
     */
    @Override
    public void setEvnonoPlayer(EvnonoPlayer player) {
        //set the new player
        playerReference = player != null ? new WeakReference<>(player) : null;
    }

    /**
     * Public Getters
     */

    /**
     * Get the seek amount.
     * @return The seek amount.
     */
    public int getSeekAmount() { return seekAmount; }

    /**
     * Get the icon drawable for seeking backwards.
     * @return A drawable object for seek backwards.
     */
    public Drawable getSeekBackwardsIcon() {
        return seekBackwardsIcon;
    }

    /**
     * Get whether this button is configured to seek forward or backwards.
     * @return True if this is set to seek forward.
     */
    public Boolean getSeekForward() {
        return isSeekForward;
    }

    /**
     * Get the icon drawable for seeking forwards.
     * @return A drawable object for seek forwards.
     */
    public Drawable getSeekForwardIcon() {
        return seekForwardIcon;
    }

}
