// Stand-in for leanback-preference's OutlineOnlyWithChildrenFrameLayout (no registry serves
// leanback-preference): a frame whose outline (and so its elevation shadow) follows its background
// while it holds children and is empty while it holds none.
package androidx.leanback.preference.internal;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class OutlineOnlyWithChildrenFrameLayout extends FrameLayout {
    public OutlineOnlyWithChildrenFrameLayout(Context context) {
        this(context, null);
    }

    public OutlineOnlyWithChildrenFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineOnlyWithChildrenFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (getChildCount() > 0) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                } else {
                    outline.setEmpty();
                }
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        invalidateOutline();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        invalidateOutline();
    }
}
