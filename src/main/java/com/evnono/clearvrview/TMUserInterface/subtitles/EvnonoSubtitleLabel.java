/*
 * Shows the subtitles of an attached player as styled text. setEvnonoPlayer moves the event
 * listener from the previous player to the new one, and onDetachedFromWindow removes it and drops
 * the player. On each subtitle event the text and styling are read at once, then posted to the
 * view's thread. There they become a SpannableString with a background colour or a shadow, and a
 * pixel font size, before the view's text colour and alignment are set.
 */
package com.evnono.clearvrview.TMUserInterface.subtitles;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evnono.clearvrdecoder.util.Subtitle;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.SubtitleEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import com.evnono.clearvrplayer.EvnonoPlayerEventListener;
import com.evnono.clearvrview.TMUserInterface.PlayerDependentUIComponentInterface;

import java.lang.ref.WeakReference;

/**
 * Text view that shows the subtitles of the attached EvnonoPlayer.
 */
public class EvnonoSubtitleLabel extends AppCompatTextView implements PlayerDependentUIComponentInterface {

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent( "EvnonoSubtitleLabel", this.hashCode(), LogComponent.SDK);
    /**
     * A weak reference, so this label does not keep a player alive; it is null while no player is
     * attached.
     */
    private @Nullable WeakReference<EvnonoPlayer> playerReference;

    @Override
    public void onDetachedFromWindow()
    {
        EvnonoPlayer previousPlayer = null;
        if( playerReference != null )
        {
            previousPlayer = playerReference.get();
        }
        // get() returns null if the player has already been collected, and then there is no
        // listener to remove.
        if( previousPlayer != null )
        {
            previousPlayer.removeEventListener(playerEventListener);
        }
        // After detaching, no subtitle events reach this label until setEvnonoPlayer is called
        // again.
        this.playerReference = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void setEvnonoPlayer(@Nullable EvnonoPlayer player)
    {
        EvnonoPlayer previousPlayer = null;
        if( playerReference != null )
        {
            previousPlayer = playerReference.get();
        }
        // The listener is removed from the old player first, so that switching players never
        // leaves this label subscribed to two of them. Passing null only detaches.
        if( previousPlayer != null )
        {
            previousPlayer.removeEventListener(playerEventListener);
        }
        this.playerReference = player == null ? null : new WeakReference<>(player);
        if( player != null )
        {
            player.addEventListener(playerEventListener);
        }
    }

    private final @NonNull EvnonoPlayerEventListener playerEventListener = new EvnonoPlayerEventListener() {
        @Override
        public void onSubtitleEvent(@NonNull SubtitleEvent subtitleEvent, @NonNull EvnonoPlayer player) {
            Subtitle subtitle = subtitleEvent.getSubtitle();
            Subtitle.SubtitleStyling styling = subtitle.getStyling();
            String text = subtitle.getText();

            // post runs the update on the thread that owns this view, where setText and the other
            // view calls must run.
            post(() -> {
                SpannableString ss = new SpannableString(text);
                int backgroundColor = styling.getBackgroundColor();
                int backgroundOpacityInPercentage = styling.getBackgroundOpacity();
                // Converts a percentage to an alpha of 0 to 255, for example 50 gives 127.5, which
                // rounds to 128, and 100 gives 255.
                int backgroundOpacityInUnitRange = Math.round(backgroundOpacityInPercentage / 100.0F * 255.0F);
                int newBackGroundColor = Color.argb(backgroundOpacityInUnitRange,Color.red(backgroundColor),Color.green(backgroundColor),Color.blue(backgroundColor));
                // At zero opacity no background span is added, and a black shadow of radius 4 is
                // drawn behind the text instead; otherwise the shadow is cleared, because an
                // earlier subtitle may have set it.
                if( backgroundOpacityInPercentage == 0 ) {
                    setShadowLayer(4, 0, 0, Color.BLACK);
                } else {
                    setShadowLayer(0, 0, 0, 0);
                    ss.setSpan(new BackgroundColorSpan(newBackGroundColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                int fontSize = styling.getFontSize();
                /*
                 For high DPI devices we scale the font size by the density.
                 Without this scaling, the font size would be too small.
                 */
                if( EvnonoSubtitleLabel.this.isHighDpiDevice() )
                {
                    // For example, a font size of 16 on a screen with density 3.0 becomes 48.
                    fontSize = Math.round(fontSize * getResources().getDisplayMetrics().density);
                }
                // AbsoluteSizeSpan(int) is in pixels, so below 400 dpi the styling value is used
                // as raw pixels.
                ss.setSpan(new AbsoluteSizeSpan(fontSize), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(ss);
                setTextColor(styling.getTextColor());
                // The view background is kept transparent, so only the span paints a background
                // behind the text.
                setBackgroundColor(Color.TRANSPARENT);
                // The value is passed to setTextAlignment as it is, so it must be one of the View
                // text alignment constants.
                setTextAlignment(styling.getAlignment());
            });
        }
    };

    private boolean isHighDpiDevice() {
        // The threshold is inclusive: 400 dpi and above are scaled, while 320 dpi is not.
        return this.getContext().getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_400;
    }

    public EvnonoSubtitleLabel(Context context) {
        super(context);
    }

    public EvnonoSubtitleLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvnonoSubtitleLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
