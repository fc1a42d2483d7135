/*
 * Binds the interactive_schedule_meeting_info_layout, which holds round, country, period, flag and
 * divider views. It is the only binding here with optional members. bind looks up six required
 * views, and the first one missing triggers the NullPointerException path. line and
 * meetingDetailsContainer are fetched without touching id and may stay null. meetingDetailsLayout
 * is the root itself, not a child.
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
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class InteractiveScheduleMeetingInfoLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flagImage;

  /**
   * This is null when the inflated layout variant has no line view, so callers must check it
   * before use.
   */
  @Nullable
  public final View line;

  /**
   * This is typed as the custom WordEllipsisTextView, so a view with this ID of another type
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final WordEllipsisTextView meetingCountry;

  /**
   * This is null when the layout variant has no meeting_details_container, unlike the required
   * fields.
   */
  @Nullable
  public final ConstraintLayout meetingDetailsContainer;

  /**
   * This refers to the same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout meetingDetailsLayout;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final TextView roundNumber;

  private InteractiveScheduleMeetingInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView flagImage, @Nullable View line,
      @NonNull WordEllipsisTextView meetingCountry,
      @Nullable ConstraintLayout meetingDetailsContainer,
      @NonNull ConstraintLayout meetingDetailsLayout, @NonNull TextView meetingPeriod,
      @NonNull TextView roundNumber) {
    this.rootView = rootView;
    this.divider = divider;
    this.flagImage = flagImage;
    this.line = line;
    this.meetingCountry = meetingCountry;
    this.meetingDetailsContainer = meetingDetailsContainer;
    this.meetingDetailsLayout = meetingDetailsLayout;
    this.meetingPeriod = meetingPeriod;
    this.roundNumber = roundNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveScheduleMeetingInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractiveScheduleMeetingInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.interactive_schedule_meeting_info_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveScheduleMeetingInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only required lookups assign id, so the error path can never report the two optional IDs.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants
      View line = ViewBindings.findChildViewById(rootView, R.id.line);

      // When line is absent there is no break, and id is simply overwritten here.
      id = R.id.meeting_country;
      WordEllipsisTextView meetingCountry = ViewBindings.findChildViewById(rootView, id);
      if (meetingCountry == null) {
        break missingId;
      }

      // Optional: may be absent in some layout variants
      ConstraintLayout meetingDetailsContainer = ViewBindings.findChildViewById(rootView,
          R.id.meeting_details_container);

      // No search is made for this view: the root is cast and reused. A root that is not a
      // ConstraintLayout throws ClassCastException here, before meeting_period is checked.
      ConstraintLayout meetingDetailsLayout = (ConstraintLayout) rootView;

      id = R.id.meeting_period;
      TextView meetingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (meetingPeriod == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      // line and meetingDetailsContainer are passed through as they are, possibly null, while the
      // other arguments are guaranteed non-null by the checks above.
      return new InteractiveScheduleMeetingInfoLayoutBinding((ConstraintLayout) rootView, divider,
          flagImage, line, meetingCountry, meetingDetailsContainer, meetingDetailsLayout,
          meetingPeriod, roundNumber);
    }
    // For example, if round_number is the only required view missing, every earlier check passes
    // and the message ends in id/round_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
