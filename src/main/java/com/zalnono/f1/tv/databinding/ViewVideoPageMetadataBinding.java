/*
 * Binds the seven metadata views of view_video_page_metadata, plus its ConstraintLayout root.
 * These are the duration and series texts, the pro and onboard camera icons, and a divider view
 * paired by name with each icon and with the series text. Instances come only from inflate or
 * bind. bind resolves the children in declaration order and hands them, with the root, to the
 * private constructor. All seven are required, so even a missing divider stops binding with an
 * exception that names it.
 */
package com.zalnono.f1.tv.databinding;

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

import com.zalnono.f1.tv.R;

public final class ViewVideoPageMetadataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView f1TvProIcon;

  /**
   * A plain View, so any view type in the layout under this id is accepted. The binding sets no
   * visibility and keeps no link to the icon.
   */
  @NonNull
  public final View f1TvProIconDivider;

  @NonNull
  public final ImageView onboardCameraIcon;

  @NonNull
  public final View onboardCameraIconDivider;

  @NonNull
  public final TextView videoSeries;

  @NonNull
  public final View videoSeriesDivider;

  private ViewVideoPageMetadataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull ImageView f1TvProIcon,
      @NonNull View f1TvProIconDivider, @NonNull ImageView onboardCameraIcon,
      @NonNull View onboardCameraIconDivider, @NonNull TextView videoSeries,
      @NonNull View videoSeriesDivider) {
    this.rootView = rootView;
    this.duration = duration;
    this.f1TvProIcon = f1TvProIcon;
    this.f1TvProIconDivider = f1TvProIconDivider;
    this.onboardCameraIcon = onboardCameraIcon;
    this.onboardCameraIconDivider = onboardCameraIconDivider;
    this.videoSeries = videoSeries;
    this.videoSeriesDivider = videoSeriesDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPageMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPageMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the metadata root,
    // which bind expects.
    View root = inflater.inflate(R.layout.view_video_page_metadata, parent, false);
    // attachToParent true with a null parent is not supported, because addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPageMetadataBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The order is duration, f1_tv_pro_icon and its divider, onboard_camera_icon and its divider,
    // video_series, then its divider. For example, if both camera views are missing, only
    // onboard_camera_icon is reported, because it comes first.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.f1_tv_pro_icon;
      ImageView f1TvProIcon = ViewBindings.findChildViewById(rootView, id);
      if (f1TvProIcon == null) {
        break missingId;
      }

      id = R.id.f1_tv_pro_icon_divider;
      View f1TvProIconDivider = ViewBindings.findChildViewById(rootView, id);
      if (f1TvProIconDivider == null) {
        break missingId;
      }

      id = R.id.onboard_camera_icon;
      ImageView onboardCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (onboardCameraIcon == null) {
        break missingId;
      }

      id = R.id.onboard_camera_icon_divider;
      View onboardCameraIconDivider = ViewBindings.findChildViewById(rootView, id);
      if (onboardCameraIconDivider == null) {
        break missingId;
      }

      id = R.id.video_series;
      TextView videoSeries = ViewBindings.findChildViewById(rootView, id);
      if (videoSeries == null) {
        break missingId;
      }

      id = R.id.video_series_divider;
      View videoSeriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoSeriesDivider == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a ConstraintLayout.
      return new ViewVideoPageMetadataBinding((ConstraintLayout) rootView, duration, f1TvProIcon,
          f1TvProIconDivider, onboardCameraIcon, onboardCameraIconDivider, videoSeries,
          videoSeriesDivider);
    }
    // id holds the child that broke out, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
