/*
 * Binds the standard hero carousel item, holding its poster, title, action symbol, series, time,
 * subtype and on-board camera indicators. inflate inflates the layout and passes its root to bind,
 * and bind can also wrap a view inflated elsewhere. bind checks each required view in a fixed
 * order and throws a NullPointerException naming the first missing one. The guideline and the
 * on-board camera text are optional and are stored as null when absent.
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

/**
 * Instances are immutable: every view reference is final and is set once from the views bind
 * found.
 */
public final class ItemHeroCarouselComponentStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSymbolImage;

  @NonNull
  public final RelativeLayout bottomIndicatorsLayout;

  @NonNull
  public final View f1SeriesLine;

  @NonNull
  public final TextView f1SeriesText;

  @NonNull
  public final ImageView f1TvProIcon;

  /**
   * Optional: may be null when the layout in use has no guideline, unlike the GP selector and
   * non-video items, where it is required.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView onBoardCameraImage;

  @NonNull
  public final View onBoardCameraLine;

  /**
   * Optional: may be null, so callers must check it before setting text.
   */
  @Nullable
  public final TextView onBoardCameraText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView timeIconImage;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View videoSubtypeLine;

  @NonNull
  public final TextView videoSubtypeText;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Private so that instances come only from bind, after the required views have been
   * null-checked.
   */
  private ItemHeroCarouselComponentStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSymbolImage, @NonNull RelativeLayout bottomIndicatorsLayout,
      @NonNull View f1SeriesLine, @NonNull TextView f1SeriesText, @NonNull ImageView f1TvProIcon,
      @Nullable Guideline guideline, @NonNull ImageView onBoardCameraImage,
      @NonNull View onBoardCameraLine, @Nullable TextView onBoardCameraText,
      @NonNull ImageView posterImage, @NonNull ImageView timeIconImage, @NonNull View timeLine,
      @NonNull TextView timeText, @NonNull View videoSubtypeLine,
      @NonNull TextView videoSubtypeText, @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.actionSymbolImage = actionSymbolImage;
    this.bottomIndicatorsLayout = bottomIndicatorsLayout;
    this.f1SeriesLine = f1SeriesLine;
    this.f1SeriesText = f1SeriesText;
    this.f1TvProIcon = f1TvProIcon;
    this.guideline = guideline;
    this.onBoardCameraImage = onBoardCameraImage;
    this.onBoardCameraLine = onBoardCameraLine;
    this.onBoardCameraText = onBoardCameraText;
    this.posterImage = posterImage;
    this.timeIconImage = timeIconImage;
    this.timeLine = timeLine;
    this.timeText = timeText;
    this.videoSubtypeLine = videoSubtypeLine;
    this.videoSubtypeText = videoSubtypeText;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroCarouselComponentStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroCarouselComponentStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Leaving attach false keeps the returned view the
    // layout's root for bind.
    View root = inflater.inflate(R.layout.item_hero_carousel_component_standard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroCarouselComponentStandardBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was not found. For
      // example, with no time_text, id equals R.id.time_text, and the message reports that view.
      id = R.id.action_symbol_image;
      ImageView actionSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (actionSymbolImage == null) {
        break missingId;
      }

      id = R.id.bottom_indicators_layout;
      RelativeLayout bottomIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicatorsLayout == null) {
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

      id = R.id.guideline;
      // No null check, because the guideline is optional. Overwriting id is harmless, since the
      // next lookup resets it before any break.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.on_board_camera_image;
      ImageView onBoardCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardCameraImage == null) {
        break missingId;
      }

      id = R.id.on_board_camera_line;
      View onBoardCameraLine = ViewBindings.findChildViewById(rootView, id);
      if (onBoardCameraLine == null) {
        break missingId;
      }

      id = R.id.on_board_camera_text;
      // Optional view, passed on as null when absent.
      TextView onBoardCameraText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.time_icon_image;
      ImageView timeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (timeIconImage == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.video_subtype_line;
      View videoSubtypeLine = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtypeLine == null) {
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

      // Reached only when every required view was found. The cast requires the root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ItemHeroCarouselComponentStandardBinding((ConstraintLayout) rootView,
          actionSymbolImage, bottomIndicatorsLayout, f1SeriesLine, f1SeriesText, f1TvProIcon,
          guideline, onBoardCameraImage, onBoardCameraLine, onBoardCameraText, posterImage,
          timeIconImage, timeLine, timeText, videoSubtypeLine, videoSubtypeText, videoTitleText);
    }
    // Resolves the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
