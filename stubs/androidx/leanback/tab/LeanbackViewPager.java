// Stand-in for leanback-tab's LeanbackViewPager (no registry serves leanback-tab): a ViewPager
// that does not page on touch, and pages on D-pad keys only once key events are enabled, so on TV
// the pages change with the focused tab rather than with the keys pressed inside a page.
package androidx.leanback.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class LeanbackViewPager extends ViewPager {
    private boolean keyEventsEnabled = false;

    public LeanbackViewPager(Context context) {
        super(context);
    }

    public LeanbackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyEventsEnabled(boolean enableKeyEvent) {
        keyEventsEnabled = enableKeyEvent;
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return keyEventsEnabled && super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
