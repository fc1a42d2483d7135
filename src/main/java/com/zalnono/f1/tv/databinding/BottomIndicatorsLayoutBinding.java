/*
 * Binds a RelativeLayout strip of indicators: a series text and line, an on-board camera image and
 * line, a time icon, text and line, a video subtype text and line, and a pro icon image. The root
 * itself is exposed twice, as the container field and through getRoot. Callers either inflate the
 * layout or bind an existing view. bind resolves the ten children in a fixed order and throws for
 * the first missing one; otherwise it builds a holder whose fields never change.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class BottomIndicatorsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View f1SeriesLine;

  @NonNull
  public final TextView f1SeriesText;

  @NonNull
  public final ImageView f1TvProIcon;

  @NonNull
  public final ImageView onBoardCameraImage;

  @NonNull
  public final View onBoardCameraLine;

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

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as container.
   */
  private BottomIndicatorsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View f1SeriesLine, @NonNull TextView f1SeriesText,
      @NonNull ImageView f1TvProIcon, @NonNull ImageView onBoardCameraImage,
      @NonNull View onBoardCameraLine, @NonNull ImageView timeIconImage, @NonNull View timeLine,
      @NonNull TextView timeText, @NonNull View videoSubtypeLine,
      @NonNull TextView videoSubtypeText) {
    this.rootView = rootView;
    this.container = container;
    this.f1SeriesLine = f1SeriesLine;
    this.f1SeriesText = f1SeriesText;
    this.f1TvProIcon = f1TvProIcon;
    this.onBoardCameraImage = onBoardCameraImage;
    this.onBoardCameraLine = onBoardCameraLine;
    this.timeIconImage = timeIconImage;
    this.timeLine = timeLine;
    this.timeText = timeText;
    this.videoSubtypeLine = videoSubtypeLine;
    this.videoSubtypeText = videoSubtypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomIndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomIndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes layout parameters; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.bottom_indicators_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomIndicatorsLayoutBinding bind(@NonNull View rootView) {
    // No initial value is needed: every break in the block follows an assignment to id, so it is
    // always set when the error path reads it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in field order and stop at the first miss. Example: if the first five views
      // exist but time_icon_image does not, the sixth check breaks with id equal to
      // R.id.time_icon_image, and time_line and the rest are never searched.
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

      // The same RelativeLayout is passed as both rootView and container.
      return new BottomIndicatorsLayoutBinding((RelativeLayout) rootView, container, f1SeriesLine,
          f1SeriesText, f1TvProIcon, onBoardCameraImage, onBoardCameraLine, timeIconImage, timeLine,
          timeText, videoSubtypeLine, videoSubtypeText);
    }
    // Only reached through a break, so id is the first ID whose view was missing; the name is
    // placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
