/*
 * Binds the interactive_schedule_button_layout, a ConstraintLayout-rooted button made of a title
 * text and three icons: calendar, chevron and live nudge. inflate builds the tree and calls bind.
 * bind finds the four children in declaration order and throws naming the first missing ID, so a
 * constructed binding always has all four references set.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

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
    // Attachment is not delegated to the inflater; a non-null parent only sets the root's layout
    // parameters, and the root itself goes to bind.
    View root = inflater.inflate(R.layout.interactive_schedule_button_layout, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveScheduleButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the single failure path after the block can name whichever
    // view was absent.
    missingId: {
      id = R.id.chevron_button_title;
      TextView chevronButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (chevronButtonTitle == null) {
        break missingId;
      }

      id = R.id.ic_calendar;
      // The generic lookup casts at this assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException instead of reporting a missing ID.
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      // The live nudge icon is checked last, so it is reported only when the title and both other
      // icons are present.
      id = R.id.ic_live_nudge;
      ImageView icLiveNudge = ViewBindings.findChildViewById(rootView, id);
      if (icLiveNudge == null) {
        break missingId;
      }

      // At this point all four views exist, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new InteractiveScheduleButtonLayoutBinding((ConstraintLayout) rootView,
          chevronButtonTitle, icCalendar, icChevron, icLiveNudge);
    }
    // For example, a layout without ic_chevron passes the first two checks and reports a name
    // ending in id/ic_chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
