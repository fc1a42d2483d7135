/*
 * Binds the up-next content tray layout, giving typed access to its background, close button,
 * now-playing texts, tray RecyclerView and touch overlay. inflate builds
 * R.layout.view_up_next_content_tray, optionally adds it to a parent, and hands it to bind. bind
 * resolves the six children in a fixed order and builds the binding through the private
 * constructor. All six are required, so a complete instance never holds a null view, and the first
 * missing one aborts with a NullPointerException naming its resource.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class ViewUpNextContentTrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WordEllipsisTextView nowPlaying;

  @NonNull
  public final TextView nowPlayingTitle;

  @NonNull
  public final RecyclerView tray;

  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the view under
   * tray_touch_overlay is some other class.
   */
  @NonNull
  public final FrameLayout trayTouchOverlay;

  private ViewUpNextContentTrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView closeButton,
      @NonNull WordEllipsisTextView nowPlaying, @NonNull TextView nowPlayingTitle,
      @NonNull RecyclerView tray, @NonNull FrameLayout trayTouchOverlay) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.nowPlaying = nowPlaying;
    this.nowPlayingTitle = nowPlayingTitle;
    this.tray = tray;
    this.trayTouchOverlay = trayTouchOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpNextContentTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpNextContentTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the
    // root. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_up_next_content_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewUpNextContentTrayBinding.bind(root);
  }

  @NonNull
  public static ViewUpNextContentTrayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Checks run in field order, and on the first null the block is left with id still set to that
    // lookup. For example, a layout lacking now_playing stops there and never searches for
    // now_playing_title, tray or tray_touch_overlay.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.now_playing;
      WordEllipsisTextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.now_playing_title;
      TextView nowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.tray;
      RecyclerView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      id = R.id.tray_touch_overlay;
      FrameLayout trayTouchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (trayTouchOverlay == null) {
        break missingId;
      }

      return new ViewUpNextContentTrayBinding((ConstraintLayout) rootView, background, closeButton,
          nowPlaying, nowPlayingTitle, tray, trayTouchOverlay);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
