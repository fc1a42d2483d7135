/*
 * Holds typed references to the fifteen child views of the item_video_live_large layout and its
 * ConstraintLayout root. One of these views is a HatchView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind resolves every child by ID, in alphabetical order of ID
 * name, before calling the private constructor, so no field of a returned binding is null. If any
 * view is missing, bind throws with that view's resource name, and no partial binding is ever
 * produced. Callers then read and update the public final fields directly.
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
import com.zalnono.f1.ui.HatchView;

public final class ItemVideoLiveLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null in any instance, because the constructor is reached only after
   * all fifteen lookups succeed.
   */
  @NonNull
  public final ImageView actionSymbolImage;

  /**
   * Declared with the HatchView type, so the lookup in bind fails with ClassCastException if the
   * view with this ID is of a different class.
   */
  @NonNull
  public final HatchView backgroundFrame;

  @NonNull
  public final RelativeLayout bottomIndicatorsLayout;

  @NonNull
  public final RelativeLayout contentInfoLayout;

  /**
   * Typed as plain View, so the lookup accepts any view class for this ID. The same holds for
   * f1SeriesLine and f1TvProLine.
   */
  @NonNull
  public final View contentLayoutInfoLine;

  @NonNull
  public final View f1SeriesLine;

  @NonNull
  public final TextView f1SeriesText;

  @NonNull
  public final ImageView f1TvProIcon;

  @NonNull
  public final View f1TvProLine;

  @NonNull
  public final ImageView liveLockImage;

  @NonNull
  public final ImageView onBoardCameraIcon;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView videoDescText;

  @NonNull
  public final TextView videoSubtypeText;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Private; bind is the only caller, and it passes the views in field order.
   */
  private ItemVideoLiveLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSymbolImage, @NonNull HatchView backgroundFrame,
      @NonNull RelativeLayout bottomIndicatorsLayout, @NonNull RelativeLayout contentInfoLayout,
      @NonNull View contentLayoutInfoLine, @NonNull View f1SeriesLine,
      @NonNull TextView f1SeriesText, @NonNull ImageView f1TvProIcon, @NonNull View f1TvProLine,
      @NonNull ImageView liveLockImage, @NonNull ImageView onBoardCameraIcon,
      @NonNull ImageView posterImage, @NonNull TextView videoDescText,
      @NonNull TextView videoSubtypeText, @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.actionSymbolImage = actionSymbolImage;
    this.backgroundFrame = backgroundFrame;
    this.bottomIndicatorsLayout = bottomIndicatorsLayout;
    this.contentInfoLayout = contentInfoLayout;
    this.contentLayoutInfoLine = contentLayoutInfoLine;
    this.f1SeriesLine = f1SeriesLine;
    this.f1SeriesText = f1SeriesText;
    this.f1TvProIcon = f1TvProIcon;
    this.f1TvProLine = f1TvProLine;
    this.liveLockImage = liveLockImage;
    this.onBoardCameraIcon = onBoardCameraIcon;
    this.posterImage = posterImage;
    this.videoDescText = videoDescText;
    this.videoSubtypeText = videoSubtypeText;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLiveLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container layout params and
    // remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLiveLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than the parent, which
    // bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_video_live_large, parent, false);
    // Attaching after inflation keeps root as the layout root. Passing true requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLiveLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Fifteen lookups run alphabetically by ID name. If background_frame and video_desc_text
      // were both absent, the exception would name background_frame, since it is checked second.
      id = R.id.action_symbol_image;
      ImageView actionSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (actionSymbolImage == null) {
        break missingId;
      }

      id = R.id.background_frame;
      // The generic lookup is cast on assignment, so a view with this ID that is not a HatchView
      // throws ClassCastException here rather than breaking to the missing-view message.
      HatchView backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.bottom_indicators_layout;
      RelativeLayout bottomIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicatorsLayout == null) {
        break missingId;
      }

      id = R.id.content_info_layout;
      RelativeLayout contentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_info_line;
      // Typed as View, so only a missing view, not its class, can fail this lookup.
      View contentLayoutInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutInfoLine == null) {
        break missingId;
      }

      id = R.id.f1_series_line;
      View f1SeriesLine = ViewBindings.findChildViewById(rootView, id);
      if (f1SeriesLine == null) {
        break missingId;
      }

      id = R.id.f1_series_text;
      TextView f1SeriesText = ViewBindings.findChildViewById(rootView, id);
      if (f1SeriesText == null) {
        break missingId;
      }

      id = R.id.f1_tv_pro_icon;
      ImageView f1TvProIcon = ViewBindings.findChildViewById(rootView, id);
      if (f1TvProIcon == null) {
        break missingId;
      }

      id = R.id.f1_tv_pro_line;
      View f1TvProLine = ViewBindings.findChildViewById(rootView, id);
      if (f1TvProLine == null) {
        break missingId;
      }

      id = R.id.live_lock_image;
      ImageView liveLockImage = ViewBindings.findChildViewById(rootView, id);
      if (liveLockImage == null) {
        break missingId;
      }

      id = R.id.on_board_camera_icon;
      ImageView onBoardCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (onBoardCameraIcon == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.video_desc_text;
      TextView videoDescText = ViewBindings.findChildViewById(rootView, id);
      if (videoDescText == null) {
        break missingId;
      }

      id = R.id.video_subtype_text;
      TextView videoSubtypeText = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtypeText == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // even after every child has been found.
      return new ItemVideoLiveLargeBinding((ConstraintLayout) rootView, actionSymbolImage,
          backgroundFrame, bottomIndicatorsLayout, contentInfoLayout, contentLayoutInfoLine,
          f1SeriesLine, f1SeriesText, f1TvProIcon, f1TvProLine, liveLockImage, onBoardCameraIcon,
          posterImage, videoDescText, videoSubtypeText, videoTitleText);
    }
    // id holds the ID of the first lookup that returned null. getResourceName formats it as
    // package:id/name, for example package:id/f1_series_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
