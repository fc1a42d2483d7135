/*
 * Binds the up-next content tray layout to typed fields: a background view, a close button, two
 * now-playing text views, the tray RecyclerView and a FrameLayout with id tray_touch_overlay.
 * inflate builds R.layout.view_up_next_content_tray and passes the root to bind. bind requires all
 * six children and returns a binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first missing id in lookup order. The root must be a
 * ConstraintLayout.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

public final class ViewUpNextContentTrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final TextView nowPlayingTitle;

  /**
   * bind only finds this RecyclerView and configures nothing on it, such as an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView tray;

  @NonNull
  public final FrameLayout trayTouchOverlay;

  private ViewUpNextContentTrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView closeButton, @NonNull TextView nowPlaying,
      @NonNull TextView nowPlayingTitle, @NonNull RecyclerView tray,
      @NonNull FrameLayout trayTouchOverlay) {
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
    // parent is used for layout params only. Adding happens after inflation when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_up_next_content_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpNextContentTrayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with its id in "id".
    int id;
    // Example: if now_playing_title is missing while background, close_button and now_playing are
    // found, id holds R.id.now_playing_title at the break, and tray is never looked up.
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
      TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.now_playing_title;
      TextView nowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      id = R.id.tray;
      // A view with id tray of a class that is not a RecyclerView throws ClassCastException here
      // rather than breaking out of the block.
      RecyclerView tray = ViewBindings.findChildViewById(rootView, id);
      if (tray == null) {
        break missingId;
      }

      id = R.id.tray_touch_overlay;
      FrameLayout trayTouchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (trayTouchOverlay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only its
      // children. A root of another class throws ClassCastException.
      return new ViewUpNextContentTrayBinding((ConstraintLayout) rootView, background, closeButton,
          nowPlaying, nowPlayingTitle, tray, trayTouchOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
