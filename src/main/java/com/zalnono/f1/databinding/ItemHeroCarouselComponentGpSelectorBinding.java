/*
 * Binds the GP selector item of the hero carousel, holding its poster, flag, country name, round
 * number, meeting period, title, separator lines and a guideline. inflate inflates the layout and
 * passes its root to bind, and bind can also wrap a view inflated elsewhere. All ten child views
 * are required. bind looks them up in a fixed order, and the first one missing stops construction
 * with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemHeroCarouselComponentGpSelectorBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind obtains it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomIndicatorsLayout;

  @NonNull
  public final View countryLine;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  /**
   * Required here, unlike in the standard carousel item, where the guideline may be null.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final View meetingPeriodLine;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView roundNumber;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Private so that instances come only from bind after every view has been null-checked.
   */
  private ItemHeroCarouselComponentGpSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomIndicatorsLayout, @NonNull View countryLine,
      @NonNull TextView countryName, @NonNull ImageView flagImage, @NonNull Guideline guideline,
      @NonNull TextView meetingPeriod, @NonNull View meetingPeriodLine,
      @NonNull ImageView posterImage, @NonNull TextView roundNumber,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.bottomIndicatorsLayout = bottomIndicatorsLayout;
    this.countryLine = countryLine;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.guideline = guideline;
    this.meetingPeriod = meetingPeriod;
    this.meetingPeriodLine = meetingPeriodLine;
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
  public static ItemHeroCarouselComponentGpSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroCarouselComponentGpSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params. Leaving attach false keeps the
    // returned view the layout's own root.
    View root = inflater.inflate(R.layout.item_hero_carousel_component_gp_selector, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroCarouselComponentGpSelectorBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the missing view. For
      // example, with no flag_image, id equals R.id.flag_image at the break, and the four views
      // found before it are dropped.
      id = R.id.bottom_indicators_layout;
      RelativeLayout bottomIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicatorsLayout == null) {
        break missingId;
      }

      id = R.id.country_line;
      View countryLine = ViewBindings.findChildViewById(rootView, id);
      if (countryLine == null) {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.meeting_period;
      TextView meetingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (meetingPeriod == null) {
        break missingId;
      }

      id = R.id.meeting_period_line;
      View meetingPeriodLine = ViewBindings.findChildViewById(rootView, id);
      if (meetingPeriodLine == null) {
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

      // Reached only when all ten views exist. The cast requires the root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ItemHeroCarouselComponentGpSelectorBinding((ConstraintLayout) rootView,
          bottomIndicatorsLayout, countryLine, countryName, flagImage, guideline, meetingPeriod,
          meetingPeriodLine, posterImage, roundNumber, videoTitleText);
    }
    // Converts the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
