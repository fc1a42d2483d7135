/*
 * Binds the item_video_component_gp_selector_vertical layout to typed fields for its seven child
 * views and its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an existing view to bind. bind checks every
 * child ID before calling the private constructor, so a returned binding never holds a null view.
 * A missing view makes bind throw, naming the first ID it could not find.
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

public final class ItemVideoComponentGpSelectorVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are assigned once in the constructor. They remain non-null because bind
   * only constructs after all seven lookups succeed.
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
   * Reachable only through bind. No other path can create an instance with missing views.
   */
  private ItemVideoComponentGpSelectorVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoComponentGpSelectorVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoComponentGpSelectorVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of the parent, which bind
    // requires. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.item_video_component_gp_selector_vertical, parent, false);
    // Adding the view here rather than inside inflate keeps the return value the layout root.
    // Passing true with a null parent is not supported by this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoComponentGpSelectorVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked alphabetically. If country_name and round_number were both missing, the
      // exception would report country_name.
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

      // Throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ItemVideoComponentGpSelectorVerticalBinding((ConstraintLayout) rootView,
          countryInfoLayout, countryName, flagImage, meetingPeriod, posterImage, roundNumber,
          videoTitleText);
    }
    // Reached only through a break, when id holds the failed lookup's ID. getResourceName yields a
    // name like package:id/meeting_period for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
