// Stand-in for leanback-preference's LeanbackSettingsRootView (no registry serves
// leanback-preference): the frame at the root of a leanback settings screen.
package androidx.leanback.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the three FrameLayout constructors are here. The leanback-preference class also takes a
 * back-key listener and, in dispatchKeyEvent, hands it the Back key's release first. This stub has
 * neither, so Back goes through FrameLayout alone.
 */
public class LeanbackSettingsRootView extends FrameLayout {
    public LeanbackSettingsRootView(Context context) {
        super(context);
    }

    public LeanbackSettingsRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanbackSettingsRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
