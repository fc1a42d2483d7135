/*
 * Binds the eight child views of the item_video_component_meeting layout to final fields,
 * including a plain anchor view and a divider view alongside text and image views. inflate creates
 * the layout and passes its root to bind. bind resolves each child by id in declaration order and
 * throws on the first one missing, so the constructor only sees non-null views. Fields are final
 * and set once, so a different view tree needs a new binding from bind.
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

public final class ItemVideoComponentMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final View roundNumberDivider;

  @NonNull
  public final TextView videoTitleText;

  private ItemVideoComponentMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull TextView countryName, @NonNull ImageView flagImage,
      @NonNull TextView meetingPeriod, @NonNull ImageView posterImage,
      @NonNull TextView roundNumber, @NonNull View roundNumberDivider,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.meetingPeriod = meetingPeriod;
    this.posterImage = posterImage;
    this.roundNumber = roundNumber;
    this.roundNumberDivider = roundNumberDivider;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the same object the children were looked up
    // under.
    return rootView;
  }

  @NonNull
  public static ItemVideoComponentMeetingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoComponentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but told not to attach; attachment follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_component_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoComponentMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the error path below, skipping the constructor.
    missingId: {
      id = R.id.anchor_view;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.meeting_period;
      TextView meetingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (meetingPeriod == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      id = R.id.round_number_divider;
      View roundNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (roundNumberDivider == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast throws if the root is not a
      // ConstraintLayout.
      return new ItemVideoComponentMeetingBinding((ConstraintLayout) rootView, anchorView,
          countryName, flagImage, meetingPeriod, posterImage, roundNumber, roundNumberDivider,
          videoTitleText);
    }
    // Converts the last attempted id into its resource name; a missing round_number_divider, for
    // example, is reported by that name with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
