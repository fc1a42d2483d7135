/*
 * Binds the schedule button layout, rooted in a ConstraintLayout, to its title text and its
 * calendar, chevron and live-nudge icons. inflate builds the tree and hands it to bind. bind looks
 * up all four children in order and builds the wrapper only if none is missing, so every field is
 * non-null once constructed.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class InteractiveScheduleButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chevronButtonTitle;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ImageView icLiveNudge;

  private InteractiveScheduleButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chevronButtonTitle, @NonNull ImageView icCalendar,
      @NonNull ImageView icChevron, @NonNull ImageView icLiveNudge) {
    this.rootView = rootView;
    this.chevronButtonTitle = chevronButtonTitle;
    this.icCalendar = icCalendar;
    this.icChevron = icChevron;
    this.icLiveNudge = icLiveNudge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveScheduleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveScheduleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent only lends layout parameters, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.interactive_schedule_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveScheduleButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the first one in this order
      // is reported; with both ic_chevron and ic_live_nudge missing, the message names ic_chevron.
      id = R.id.chevron_button_title;
      TextView chevronButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (chevronButtonTitle == null) {
        break missingId;
      }

      id = R.id.ic_calendar;
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.ic_live_nudge;
      ImageView icLiveNudge = ViewBindings.findChildViewById(rootView, id);
      if (icLiveNudge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new InteractiveScheduleButtonLayoutBinding((ConstraintLayout) rootView,
          chevronButtonTitle, icCalendar, icChevron, icLiveNudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
