/*
 * Gives typed, non-null access to the eleven child views of the item_video_component_live layout
 * and its ConstraintLayout root. Both inflate overloads inflate the layout and call bind. bind
 * looks up every child by ID, in alphabetical order of ID name, and only then calls the private
 * constructor. A missing view stops the lookup chain and raises an exception naming that view's
 * resource ID. After construction the binding holds no further state; callers work on the public
 * final fields directly.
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

public final class ItemVideoComponentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All eleven public fields are non-null for any instance, since bind throws before construction
   * when a lookup fails.
   */
  @NonNull
  public final ImageView actionSymbolImage;

  @NonNull
  public final RelativeLayout bottomIndicatorsLayout;

  @NonNull
  public final RelativeLayout contentInfoLayout;

  @NonNull
  public final ImageView f1TvProIcon;

  /**
   * Typed as plain View, so callers reach only View methods on it and any view class satisfies the
   * lookup.
   */
  @NonNull
  public final View f1TvProLine;

  @NonNull
  public final ImageView liveLockImage;

  @NonNull
  public final ImageView onBoardCameraIcon;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final TextView videoSubtypeText;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Private; bind is the only caller and passes views in the same order as the fields.
   */
  private ItemVideoComponentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSymbolImage, @NonNull RelativeLayout bottomIndicatorsLayout,
      @NonNull RelativeLayout contentInfoLayout, @NonNull ImageView f1TvProIcon,
      @NonNull View f1TvProLine, @NonNull ImageView liveLockImage,
      @NonNull ImageView onBoardCameraIcon, @NonNull ImageView posterImage,
      @NonNull ImageView seriesIcon, @NonNull TextView videoSubtypeText,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.actionSymbolImage = actionSymbolImage;
    this.bottomIndicatorsLayout = bottomIndicatorsLayout;
    this.contentInfoLayout = contentInfoLayout;
    this.f1TvProIcon = f1TvProIcon;
    this.f1TvProLine = f1TvProLine;
    this.liveLockImage = liveLockImage;
    this.onBoardCameraIcon = onBoardCameraIcon;
    this.posterImage = posterImage;
    this.seriesIcon = seriesIcon;
    this.videoSubtypeText = videoSubtypeText;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoComponentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoComponentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, not the parent. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_video_component_live, parent, false);
    // Manual attachment keeps root as the layout root for bind. A true flag requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoComponentLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Eleven lookups run in alphabetical ID order. With live_lock_image and series_icon both
      // absent, the error names live_lock_image.
      id = R.id.action_symbol_image;
      // findChildViewById is generic, so the assignment performs the type cast. A view with this
      // ID but of another class throws ClassCastException here instead of returning null.
      ImageView actionSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (actionSymbolImage == null) {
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

      id = R.id.f1_tv_pro_icon;
      ImageView f1TvProIcon = ViewBindings.findChildViewById(rootView, id);
      if (f1TvProIcon == null) {
        break missingId;
      }

      id = R.id.f1_tv_pro_line;
      // Because the target type is View, any view with this ID is accepted. Only a missing one
      // triggers the break.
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

      id = R.id.series_icon;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemVideoComponentLiveBinding((ConstraintLayout) rootView, actionSymbolImage,
          bottomIndicatorsLayout, contentInfoLayout, f1TvProIcon, f1TvProLine, liveLockImage,
          onBoardCameraIcon, posterImage, seriesIcon, videoSubtypeText, videoTitleText);
    }
    // id still holds the ID of the lookup that broke out. It is turned into a name such as
    // package:id/series_icon for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
