/*
 * Static helpers; getIsOnAndroidTV() is true only when the UI mode service reports a television
 * mode type, and false for a null context or a missing service.
 */
package com.evnono.clearvrplayer;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Small helpers of the player.
 */
public class Utils {
    private Utils() {
    }

    public static boolean getIsOnAndroidTV(Context context) {
        if (context == null) {
            return false;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
