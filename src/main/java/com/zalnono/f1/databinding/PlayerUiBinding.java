/*
 * View binding for the player controls layout: inflate() loads player_ui, and bind() casts the
 * root and looks up the duration and position labels, the fullscreen and playback buttons and the
 * seek bar by ID. A missing child aborts binding with a NullPointerException that names it, so a
 * layout edit that drops one of these IDs fails at bind time rather than later.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PlayerUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final ImageButton playbackButton;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seekbar;

  private PlayerUiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout controls,
      @NonNull TextView duration, @NonNull ImageButton fullscreenButton,
      @NonNull ImageButton playbackButton, @NonNull TextView position, @NonNull SeekBar seekbar) {
    this.rootView = rootView;
    this.controls = controls;
    this.duration = duration;
    this.fullscreenButton = fullscreenButton;
    this.playbackButton = playbackButton;
    this.position = position;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // controls is the root LinearLayout itself, not a looked-up child, so controls and rootView
      // are the same object. This cast runs before any id is set, so a wrong root type fails with
      // ClassCastException rather than through the missing-ID path.
      LinearLayout controls = (LinearLayout) rootView;

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.playback_button;
      ImageButton playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      return new PlayerUiBinding((LinearLayout) rootView, controls, duration, fullscreenButton,
          playbackButton, position, seekbar);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
