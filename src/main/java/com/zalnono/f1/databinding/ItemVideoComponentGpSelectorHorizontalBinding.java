/*
 * Holds typed references to the seven child views of the
 * item_video_component_gp_selector_horizontal layout, plus its ConstraintLayout root. Either
 * inflate overload builds the layout and passes the root to bind. bind looks up each child by ID
 * and builds the binding through the private constructor only when every view is present.
 * Otherwise it throws. Fields are final and public, so a caller sets text and images on them
 * directly for as long as it keeps the binding.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemVideoComponentGpSelectorHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once constructed, since bind throws before construction if any
   * lookup returns null.
   */
  @NonNull
  public final RelativeLayout countryInfoLayout;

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
  public final TextView videoTitleText;

  /**
   * Private, so instances come only from bind, which guarantees all seven views were found.
   */
  private ItemVideoComponentGpSelectorHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout countryInfoLayout, @NonNull TextView countryName,
      @NonNull ImageView flagImage, @NonNull TextView meetingPeriod,
      @NonNull ImageView posterImage, @NonNull TextView roundNumber,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.countryInfoLayout = countryInfoLayout;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.meetingPeriod = meetingPeriod;
    this.posterImage = posterImage;
    this.roundNumber = roundNumber;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoComponentGpSelectorHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoComponentGpSelectorHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, not the
    // parent. The parent, if present, is still used to create layout params.
    View root = inflater.inflate(R.layout.item_video_component_gp_selector_horizontal, parent, false);
    // Attaching manually afterwards keeps the returned root as the layout root. attachToParent
    // true therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoComponentGpSelectorHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name. If flag_image and poster_image were both
      // absent, the exception would name flag_image, because that check comes first.
      id = R.id.country_info_layout;
      RelativeLayout countryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInfoLayout == null) {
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

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout, or a ClassCastException
      // results.
      return new ItemVideoComponentGpSelectorHorizontalBinding((ConstraintLayout) rootView,
          countryInfoLayout, countryName, flagImage, meetingPeriod, posterImage, roundNumber,
          videoTitleText);
    }
    // id was last set to the failed lookup's ID, so the message names the first view that was not
    // found, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
