/*
 * Wraps the inflated content detail header layout and keeps typed references to its child views,
 * so callers can fill them without repeated id lookups. An instance is made either by inflate,
 * which inflates the layout and passes its root to bind, or by calling bind directly on a view
 * inflated elsewhere; the private constructor only stores what bind found. bind fails fast with a
 * NullPointerException naming the first required view that is absent. The description text and the
 * on-board camera text are optional and may be null.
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
import com.zalnono.f1.ui.widget.PlayResumeBar;

public final class ContentDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it is
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSymbolImage;

  @NonNull
  public final RelativeLayout bottomIndicatorsLayout;

  /**
   * Optional: bind looks this view up without a null check, so it is null when the layout in use
   * has no such view, and callers must test it before use.
   */
  @Nullable
  public final TextView contentDetailDescription;

  @NonNull
  public final TextView contentDetailTitle;

  @NonNull
  public final ImageView contentImage;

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

  /**
   * Optional like contentDetailDescription: it may be null when the layout has no view with this
   * id.
   */
  @Nullable
  public final TextView onBoardCameraText;

  @NonNull
  public final PlayResumeBar playResumeBar;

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
   * Private so that instances come only from bind, which has already null-checked every view
   * marked NonNull.
   */
  private ContentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSymbolImage, @NonNull RelativeLayout bottomIndicatorsLayout,
      @Nullable TextView contentDetailDescription, @NonNull TextView contentDetailTitle,
      @NonNull ImageView contentImage, @NonNull View f1SeriesLine, @NonNull TextView f1SeriesText,
      @NonNull ImageView f1TvProIcon, @NonNull ImageView onBoardCameraImage,
      @NonNull View onBoardCameraLine, @Nullable TextView onBoardCameraText,
      @NonNull PlayResumeBar playResumeBar, @NonNull ImageView timeIconImage, @NonNull View timeLine,
      @NonNull TextView timeText, @NonNull View videoSubtypeLine, @NonNull TextView videoSubtypeText) {
    this.rootView = rootView;
    this.actionSymbolImage = actionSymbolImage;
    this.bottomIndicatorsLayout = bottomIndicatorsLayout;
    this.contentDetailDescription = contentDetailDescription;
    this.contentDetailTitle = contentDetailTitle;
    this.contentImage = contentImage;
    this.f1SeriesLine = f1SeriesLine;
    this.f1SeriesText = f1SeriesText;
    this.f1TvProIcon = f1TvProIcon;
    this.onBoardCameraImage = onBoardCameraImage;
    this.onBoardCameraLine = onBoardCameraLine;
    this.onBoardCameraText = onBoardCameraText;
    this.playResumeBar = playResumeBar;
    this.timeIconImage = timeIconImage;
    this.timeLine = timeLine;
    this.timeText = timeText;
    this.videoSubtypeLine = videoSubtypeLine;
    this.videoSubtypeText = videoSubtypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so that inflate returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.content_detail_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailHeaderBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id of the view that
      // was not found. For example, a header without time_line leaves id equal to R.id.time_line,
      // and the views found before it are discarded.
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

      id = R.id.content_detail_description;
      // No null check here because the description is optional and is passed on as null when
      // absent. Reassigning id is harmless, since the next lookup overwrites it before any break.
      TextView contentDetailDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_detail_title;
      TextView contentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailTitle == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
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
      // Optional view, passed on as null when absent; no break follows.
      TextView onBoardCameraText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.play_resume_bar;
      PlayResumeBar playResumeBar = ViewBindings.findChildViewById(rootView, id);
      if (playResumeBar == null) {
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

      // Reached only when every required view was found. The cast requires the given root to be a
      // ConstraintLayout; any other root type throws ClassCastException.
      return new ContentDetailHeaderBinding((ConstraintLayout) rootView, actionSymbolImage,
          bottomIndicatorsLayout, contentDetailDescription, contentDetailTitle, contentImage,
          f1SeriesLine, f1SeriesText, f1TvProIcon, onBoardCameraImage, onBoardCameraLine,
          onBoardCameraText, playResumeBar, timeIconImage, timeLine, timeText, videoSubtypeLine,
          videoSubtypeText);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
