/*
 * Binds the meeting-info layout, whose root is a ConstraintLayout, to the round number, country,
 * period, flag and divider views. bind checks six children in order and throws a
 * NullPointerException naming the first one that is missing. Two children, line and
 * meetingDetailsContainer, are looked up but allowed to be absent, so they are the only nullable
 * fields. meetingDetailsLayout is the root view itself and is never searched for.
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
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class InteractiveScheduleMeetingInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flagImage;

  /**
   * Nullable because bind stores the lookup result without a check; callers must test for null
   * before touching it.
   */
  @Nullable
  public final View line;

  @NonNull
  public final WordEllipsisTextView meetingCountry;

  /**
   * Same rule as line: null when the inflated tree holds no meeting_details_container view.
   */
  @Nullable
  public final ConstraintLayout meetingDetailsContainer;

  /**
   * Same object as getRoot(), since bind fills it by casting the root rather than by an id lookup.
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
    View root = inflater.inflate(R.layout.interactive_schedule_meeting_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractiveScheduleMeetingInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so it can be named in the exception.
    int id;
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

      // No id assignment and no break, so a missing line leaves id at flag_image, which a later
      // failure then overwrites before reporting.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);

      id = R.id.meeting_country;
      WordEllipsisTextView meetingCountry = ViewBindings.findChildViewById(rootView, id);
      if (meetingCountry == null) {
        break missingId;
      }

      ConstraintLayout meetingDetailsContainer = ViewBindings.findChildViewById(rootView, R.id.meeting_details_container);

      // Taken from the root instead of a child search, so this view needs no separate check; the
      // cast fails the same way as the one in the constructor call if the root is not a
      // ConstraintLayout.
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

      // All required lookups succeeded to get here, so only line and meetingDetailsContainer can
      // be null in this call.
      return new InteractiveScheduleMeetingInfoLayoutBinding((ConstraintLayout) rootView, divider,
          flagImage, line, meetingCountry, meetingDetailsContainer, meetingDetailsLayout,
          meetingPeriod, roundNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
