/*
 * Binds the interactive schedule page item, whose ConstraintLayout root holds plain views plus
 * three included sub-layouts that are wrapped in their own binding classes. inflate inflates and
 * may attach the layout before calling bind. bind finds each required child in a fixed order; for
 * an included layout it first finds the include's root and then hands it to that sub-layout's
 * bind, so the returned object exposes a tree of bindings. The first missing id aborts with a
 * NullPointerException naming it.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.BackgroundBlendConstraintLayout;
import com.zalnono.f1.ui.widget.BackgroundBlendView;

public final class ViewPageItemInteractiveScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackgroundBlendView bottomLineGradient;

    /**
     * Typed RecyclerView, so the view under R.id.list must be one; the generic lookup casts on
     * assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Holds the binding built from the view found under meeting_info_layout, not that view itself.
     */
    @NonNull
    public final InteractiveScheduleMeetingInfoLayoutBinding meetingInfoLayout;

    @NonNull
    public final TextView meetingTitle;

    @NonNull
    public final InteractiveScheduleButtonLayoutBinding scheduleButtonLayout;

    @NonNull
    public final BackgroundBlendConstraintLayout scheduleLayout;

    @NonNull
    public final InteractiveScheduleTabsLayoutBinding tabsLayout;

    @NonNull
    public final FrameLayout titleContainer;

    private ViewPageItemInteractiveScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull BackgroundBlendView bottomLineGradient, @NonNull RecyclerView list,
            @NonNull InteractiveScheduleMeetingInfoLayoutBinding meetingInfoLayout,
            @NonNull TextView meetingTitle,
            @NonNull InteractiveScheduleButtonLayoutBinding scheduleButtonLayout,
            @NonNull BackgroundBlendConstraintLayout scheduleLayout,
            @NonNull InteractiveScheduleTabsLayoutBinding tabsLayout,
            @NonNull FrameLayout titleContainer) {
        this.rootView = rootView;
        this.bottomLineGradient = bottomLineGradient;
        this.list = list;
        this.meetingInfoLayout = meetingInfoLayout;
        this.meetingTitle = meetingTitle;
        this.scheduleButtonLayout = scheduleButtonLayout;
        this.scheduleLayout = scheduleLayout;
        this.tabsLayout = tabsLayout;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageItemInteractiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageItemInteractiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by hand so the call returns
        // the inflated root.
        View root = inflater.inflate(R.layout.view_page_item_interactive_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageItemInteractiveScheduleBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.bottom_line_gradient;
            BackgroundBlendView bottomLineGradient = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineGradient == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.meeting_info_layout;
            // Found as a plain View because only its presence is checked here; its typed children
            // are resolved by the nested bind below.
            View meetingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingInfoLayout == null) {
                break missingId;
            }
            // Any exception raised by the nested bind propagates straight out of this method
            // rather than through the break path below.
            InteractiveScheduleMeetingInfoLayoutBinding binding_meetingInfoLayout = InteractiveScheduleMeetingInfoLayoutBinding.bind(meetingInfoLayout);

            id = R.id.meeting_title;
            TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingTitle == null) {
                break missingId;
            }

            id = R.id.schedule_button_layout;
            View scheduleButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleButtonLayout == null) {
                break missingId;
            }
            InteractiveScheduleButtonLayoutBinding binding_scheduleButtonLayout = InteractiveScheduleButtonLayoutBinding.bind(scheduleButtonLayout);

            id = R.id.schedule_layout;
            BackgroundBlendConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLayout == null) {
                break missingId;
            }

            id = R.id.tabs_layout;
            View tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }
            // Binding each sub-layout right after its lookup means a failure there stops the scan
            // before title_container is checked.
            InteractiveScheduleTabsLayoutBinding binding_tabsLayout = InteractiveScheduleTabsLayoutBinding.bind(tabsLayout);

            id = R.id.title_container;
            FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The nested bindings, not the raw include views, are passed in, matching the field
            // types.
            return new ViewPageItemInteractiveScheduleBinding((ConstraintLayout) rootView, bottomLineGradient, list,
                    binding_meetingInfoLayout, meetingTitle, binding_scheduleButtonLayout, scheduleLayout, binding_tabsLayout,
                    titleContainer);
        }
        // id still holds the last id assigned before the break, e.g. R.id.list when the
        // RecyclerView is absent and only the bottom gradient was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
