/*
 * A text view that stores the live config, the VOD config and a reference to the UI view model.
 * Here all three are only stored and returned, and nothing in this class reads them to set its
 * text.
 */
package com.evnono.clearvrview.TMUserInterface.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evnono.clearvrview.TMUserInterface.EvnonoUserInterfaceViewModel;

/**
 * The time label on either side of an {@link EvnonoSlider}: the slider writes the position or duration into it.
 * What it shows for live and VOD content is set with {@link UILiveConfig} and {@link UIVodConfig}.
 */
public class EvnonoSliderLabel extends AppCompatTextView {
    /**
     * The defaults are fresh config objects, so the getters return null only after a setter was
     * given null.
     */
    private UILiveConfig liveConfig = new UILiveConfig();
    private UIVodConfig vodConfig = new UIVodConfig();
    /**
     * Null until setEvnonoUserInterfaceViewmodel is called.
     */
    private EvnonoUserInterfaceViewModel userInterfaceViewModel;

    public EvnonoSliderLabel(Context context) {
        super(context);
    }

    public EvnonoSliderLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvnonoSliderLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UILiveConfig getLiveConfig() {
        return liveConfig;
    }

    public void setLiveConfig(UILiveConfig liveConfig) {
        this.liveConfig = liveConfig;
    }

    public UIVodConfig getVodConfig() {
        return vodConfig;
    }

    public void setVodConfig(UIVodConfig vodConfig) {
        this.vodConfig = vodConfig;
    }

    public void setEvnonoUserInterfaceViewmodel(EvnonoUserInterfaceViewModel userInterfaceViewModel) {
        this.userInterfaceViewModel = userInterfaceViewModel;
    }
}
