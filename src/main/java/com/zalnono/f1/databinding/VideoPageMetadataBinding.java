/*
 * Binds the video page metadata row: a duration text, a series text and two icons, each paired
 * with a divider view. Inflate produces the tree from its layout resource and passes the root to
 * bind, which looks up all seven children by id in declaration order. The binding is built only
 * when every child is found. The first absent child stops the search and is reported by resource
 * name in a NullPointerException.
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

public final class VideoPageMetadataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView f1TvProIcon;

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

  private VideoPageMetadataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull ImageView f1TvProIcon, @NonNull View f1TvProIconDivider,
      @NonNull ImageView onboardCameraIcon, @NonNull View onboardCameraIconDivider,
      @NonNull TextView videoSeries, @NonNull View videoSeriesDivider) {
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
  public static VideoPageMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attach, so the root element's layout attributes are
    // not turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPageMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind always works on the layout
    // root, not the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.video_page_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPageMetadataBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a row. If, say, the first three are found and onboard_camera_icon is
    // not, id holds that id at the break and the remaining three are never searched.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new VideoPageMetadataBinding((ConstraintLayout) rootView, duration, f1TvProIcon,
          f1TvProIconDivider, onboardCameraIcon, onboardCameraIconDivider, videoSeries,
          videoSeriesDivider);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
