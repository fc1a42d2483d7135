/*
 * Binds the schedule tab strip, a ConstraintLayout root holding six tab views that are each
 * wrapped in their own series tab binding. bind looks up tab_1 to tab_6 in order and hands each
 * found view to InteractiveScheduleSeriesTabLayoutBinding.bind, so the result exposes every tab's
 * line and name as tab1.seriesName and so on. An absent tab, or an absent child inside a tab,
 * stops binding with an exception, and nothing is returned half-built.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class InteractiveScheduleTabsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the tab_1 view, and tab2 to tab6 follow the same pattern for tab_2 to tab_6.
     */
    @NonNull
    public final InteractiveScheduleSeriesTabLayoutBinding tab1;

    @NonNull
    public final InteractiveScheduleSeriesTabLayoutBinding tab2;

    @NonNull
    public final InteractiveScheduleSeriesTabLayoutBinding tab3;

    @NonNull
    public final InteractiveScheduleSeriesTabLayoutBinding tab4;

    @NonNull
    public final InteractiveScheduleSeriesTabLayoutBinding tab5;

    @NonNull
    public final InteractiveScheduleSeriesTabLayoutBinding tab6;

    private InteractiveScheduleTabsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull InteractiveScheduleSeriesTabLayoutBinding tab1,
            @NonNull InteractiveScheduleSeriesTabLayoutBinding tab2,
            @NonNull InteractiveScheduleSeriesTabLayoutBinding tab3,
            @NonNull InteractiveScheduleSeriesTabLayoutBinding tab4,
            @NonNull InteractiveScheduleSeriesTabLayoutBinding tab5,
            @NonNull InteractiveScheduleSeriesTabLayoutBinding tab6) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveScheduleTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InteractiveScheduleTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is done by hand below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.interactive_schedule_tabs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InteractiveScheduleTabsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Checks start with tab_1, so when several tabs are absent only the lowest-numbered one is
        // reported; id is overwritten before each lookup to keep the message in step.
        missingId: {
            id = R.id.tab_1;
            View tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }
            // The nested bind throws its own exception if the tab lacks series_indication_line or
            // series_name, and that exception names the inner id. It fails with ClassCastException
            // if the tab root is not an AdaptiveOpacityConstraintLayout, and in either case
            // control never comes back to this block.
            InteractiveScheduleSeriesTabLayoutBinding binding_tab1 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab1);

            id = R.id.tab_2;
            View tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }
            InteractiveScheduleSeriesTabLayoutBinding binding_tab2 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab2);

            id = R.id.tab_3;
            View tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }
            InteractiveScheduleSeriesTabLayoutBinding binding_tab3 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab3);

            id = R.id.tab_4;
            View tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }
            InteractiveScheduleSeriesTabLayoutBinding binding_tab4 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab4);

            id = R.id.tab_5;
            View tab5 = ViewBindings.findChildViewById(rootView, id);
            if (tab5 == null) {
                break missingId;
            }
            InteractiveScheduleSeriesTabLayoutBinding binding_tab5 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab5);

            id = R.id.tab_6;
            View tab6 = ViewBindings.findChildViewById(rootView, id);
            if (tab6 == null) {
                break missingId;
            }
            InteractiveScheduleSeriesTabLayoutBinding binding_tab6 = InteractiveScheduleSeriesTabLayoutBinding.bind(tab6);

            // All six nested bindings exist at this point, and the cast fails with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new InteractiveScheduleTabsLayoutBinding((ConstraintLayout) rootView, binding_tab1, binding_tab2,
                    binding_tab3, binding_tab4, binding_tab5, binding_tab6);
        }
        // This is reached only through a break, when the view for id was not found, and
        // getResourceName turns the int into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
