/*
 * Binds the rail carousel view: a ConstraintLayout root with three AdjustableViewPager children
 * and a RailCarouselIndicator. inflate inflates and may attach the layout, then bind looks up all
 * four children in order, returning a binding only when each exists and otherwise throwing a
 * NullPointerException with the first missing id's resource name. The binding holds references
 * only; any coordination among the pagers is left to code that uses it.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdjustableViewPager;
import com.zalnono.f1.ui.widget.RailCarouselIndicator;

public final class ViewRailCarouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * backgroundPager, contentPager and touchPager share one type, so swapping their ids in the
     * layout would still bind without error.
     */
    @NonNull
    public final AdjustableViewPager backgroundPager;

    @NonNull
    public final AdjustableViewPager contentPager;

    @NonNull
    public final RailCarouselIndicator indicator;

    @NonNull
    public final AdjustableViewPager touchPager;

    private ViewRailCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdjustableViewPager backgroundPager, @NonNull AdjustableViewPager contentPager,
            @NonNull RailCarouselIndicator indicator, @NonNull AdjustableViewPager touchPager) {
        this.rootView = rootView;
        this.backgroundPager = backgroundPager;
        this.contentPager = contentPager;
        this.indicator = indicator;
        this.touchPager = touchPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflated root, not parent, is returned and later
        // cast by bind.
        View root = inflater.inflate(R.layout.view_rail_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Checked in field order; with background_pager present and content_pager missing, the
            // break leaves id at R.id.content_pager.
            id = R.id.background_pager;
            AdjustableViewPager backgroundPager = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPager == null) {
                break missingId;
            }

            id = R.id.content_pager;
            AdjustableViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) {
                break missingId;
            }

            id = R.id.indicator;
            RailCarouselIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.touch_pager;
            AdjustableViewPager touchPager = ViewBindings.findChildViewById(rootView, id);
            if (touchPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ViewRailCarouselBinding((ConstraintLayout) rootView, backgroundPager,
                    contentPager, indicator, touchPager);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
