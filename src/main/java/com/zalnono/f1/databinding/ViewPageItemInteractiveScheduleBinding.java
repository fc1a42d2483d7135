/*
 * Binds the interactive schedule item layout, which nests three included sub-layouts, each wrapped
 * in its own binding, alongside a list, a title text and containers. Inflate builds the tree and
 * passes the root to bind, which looks up the children by id in declaration order. For an included
 * layout, bind first finds the include's root view by id, then hands that view to the sub-layout's
 * bind and stores the result instead of the raw view. Bind either returns the full binding or
 * throws, naming the first of this layout's ids that was not found.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

public final class ViewPageItemInteractiveScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineGradient;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a nested binding, not a view. The included layout's views are reached through that
   * object's own fields.
   */
  @NonNull
  public final InteractiveScheduleMeetingInfoLayoutBinding meetingInfoLayout;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final InteractiveScheduleButtonLayoutBinding scheduleButtonLayout;

  @NonNull
  public final ConstraintLayout scheduleLayout;

  @NonNull
  public final InteractiveScheduleTabsLayoutBinding tabsLayout;

  @NonNull
  public final FrameLayout titleContainer;

  private ViewPageItemInteractiveScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineGradient, @NonNull RecyclerView list,
      @NonNull InteractiveScheduleMeetingInfoLayoutBinding meetingInfoLayout,
      @NonNull TextView meetingTitle,
      @NonNull InteractiveScheduleButtonLayoutBinding scheduleButtonLayout,
      @NonNull ConstraintLayout scheduleLayout,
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
    // Inflates with no parent and no attach, so the root comes back detached without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageItemInteractiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives this layout's root rather than the
    // parent, then attached by hand. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_page_item_interactive_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageItemInteractiveScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line_gradient;
      View bottomLineGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineGradient == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.meeting_info_layout;
      View meetingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoLayout == null) {
        break missingId;
      }
      // The sub-binding runs as soon as its root is found, before later ids are checked. No
      // exception it throws is caught here, so a failure inside the included layout surfaces
      // before any missing id further down this list.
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
      // Follows the same two steps as the meeting info layout: the found view is the included
      // layout's root and is passed whole to that layout's bind.
      InteractiveScheduleButtonLayoutBinding binding_scheduleButtonLayout = InteractiveScheduleButtonLayoutBinding.bind(scheduleButtonLayout);

      id = R.id.schedule_layout;
      ConstraintLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      View tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }
      InteractiveScheduleTabsLayoutBinding binding_tabsLayout = InteractiveScheduleTabsLayoutBinding.bind(tabsLayout);

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Passes the three nested bindings, not the raw include views found above, so the fields
      // expose the sub-layouts through their own bindings.
      return new ViewPageItemInteractiveScheduleBinding((ConstraintLayout) rootView,
          bottomLineGradient, list, binding_meetingInfoLayout, meetingTitle,
          binding_scheduleButtonLayout, scheduleLayout, binding_tabsLayout, titleContainer);
    }
    // id refers only to this layout's lookups; the nested bind calls do not update it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
