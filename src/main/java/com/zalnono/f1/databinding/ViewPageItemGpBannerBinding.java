/*
 * Binds the banner item layout, exposing its inner banner ConstraintLayout, three images, three
 * texts and a top padding view. Inflate builds the tree from the layout resource and passes the
 * root to bind, which resolves the eight children by id in declaration order. Either all eight are
 * found and wrapped in one binding with final fields, or a NullPointerException names the first id
 * that was missing.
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

public final class ViewPageItemGpBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is looked up by id, unlike rootView, which is simply the view passed to bind and
   * cast.
   */
  @NonNull
  public final ConstraintLayout baseBannerLayout;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView sponsorLogoImage;

  /**
   * A plain View found by id, so only generic View methods are available through this field.
   */
  @NonNull
  public final View topPadding;

  private ViewPageItemGpBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseBannerLayout, @NonNull TextView countryName,
      @NonNull ImageView flagImage, @NonNull TextView meetingPeriod, @NonNull TextView meetingTitle,
      @NonNull ImageView posterImage, @NonNull ImageView sponsorLogoImage,
      @NonNull View topPadding) {
    this.rootView = rootView;
    this.baseBannerLayout = baseBannerLayout;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.meetingPeriod = meetingPeriod;
    this.meetingTitle = meetingTitle;
    this.posterImage = posterImage;
    this.sponsorLogoImage = sponsorLogoImage;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageItemGpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root comes back detached without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageItemGpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's own root, then added to
    // parent by hand. This needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_page_item_gp_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageItemGpBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and then breaks on null, so the exception always names the view
    // that stopped the search. Later views are not searched once one is missing.
    missingId: {
      id = R.id.base_banner_layout;
      ConstraintLayout baseBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseBannerLayout == null) {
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

      id = R.id.meeting_title;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.sponsor_logo_image;
      ImageView sponsorLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogoImage == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewPageItemGpBannerBinding((ConstraintLayout) rootView, baseBannerLayout,
          countryName, flagImage, meetingPeriod, meetingTitle, posterImage, sponsorLogoImage,
          topPadding);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
