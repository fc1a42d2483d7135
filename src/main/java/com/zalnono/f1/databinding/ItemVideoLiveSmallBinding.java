/*
 * Inflates or wraps the small live-video item layout and exposes its ten child views as final
 * fields, so callers read them without repeated lookups. Both inflate overloads end in bind, which
 * looks up every required child in a fixed order. It then either builds the binding or throws
 * naming the first missing id. The private constructor is reached only from bind, so any instance
 * holds non-null references in every field.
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

public final class ItemVideoLiveSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSymbolImage;

  @NonNull
  public final RelativeLayout bottomIndicatorsLayout;

  @NonNull
  public final RelativeLayout contentInfoLayout;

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
  public final TextView videoSubtypeText;

  @NonNull
  public final TextView videoTitleText;

  /**
   * Only stores views that bind has already checked; it does no lookups or null checks of its own.
   */
  private ItemVideoLiveSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSymbolImage, @NonNull RelativeLayout bottomIndicatorsLayout,
      @NonNull RelativeLayout contentInfoLayout, @NonNull ImageView f1TvProIcon,
      @NonNull View f1TvProLine, @NonNull ImageView liveLockImage,
      @NonNull ImageView onBoardCameraIcon, @NonNull ImageView posterImage,
      @NonNull TextView videoSubtypeText, @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.actionSymbolImage = actionSymbolImage;
    this.bottomIndicatorsLayout = bottomIndicatorsLayout;
    this.contentInfoLayout = contentInfoLayout;
    this.f1TvProIcon = f1TvProIcon;
    this.f1TvProLine = f1TvProLine;
    this.liveLockImage = liveLockImage;
    this.onBoardCameraIcon = onBoardCameraIcon;
    this.posterImage = posterImage;
    this.videoSubtypeText = videoSubtypeText;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static ItemVideoLiveSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLiveSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the layout itself is returned as the root while
    // parent can still supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_video_live_small, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already inflated view, so it can also wrap a layout inflated elsewhere; the
   * lookups run in declaration order and stop at the first absent id.
   */
  @NonNull
  public static ItemVideoLiveSmallBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id;
    // e.g. if poster_image is absent, the seven earlier lookups succeed, id is left as
    // R.id.poster_image, and the two text views are never searched.
    missingId: {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemVideoLiveSmallBinding((ConstraintLayout) rootView, actionSymbolImage,
          bottomIndicatorsLayout, contentInfoLayout, f1TvProIcon, f1TvProLine, liveLockImage,
          onBoardCameraIcon, posterImage, videoSubtypeText, videoTitleText);
    }
    // Turns the numeric id into its resource name so the exception message names the view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
