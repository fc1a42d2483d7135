/*
 * Wraps the activity_player_fullscreen layout so callers get typed references to its child views
 * instead of looking them up by id. Either inflate overload builds the view tree and passes its
 * root to bind, or bind is called directly on a tree that already exists. bind finds every
 * required child, wraps the custom_ui and debugging_info subtrees in their own binding objects,
 * and stores everything in final fields. A missing child makes bind throw instead of returning a
 * partly filled object, so any instance that exists has every field set.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.player.ChannelsList;
import com.bitmovin.player.PlayerView;

public final class ActivityPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChannelsList channels;

  @NonNull
  public final PlayerTvUiBinding customUi;

  @NonNull
  public final DebugTimeLayoutBinding debuggingInfo;

  @NonNull
  public final TextView firstWatchToast;

  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final PlayerView playerView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FragmentContainerView upNextTvContainer;

  private ActivityPlayerFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChannelsList channels, @NonNull PlayerTvUiBinding customUi,
      @NonNull DebugTimeLayoutBinding debuggingInfo, @NonNull TextView firstWatchToast,
      @NonNull PlayerView playerView1, @NonNull PlayerView playerView2,
      @NonNull ProgressBar progressBar, @NonNull FragmentContainerView upNextTvContainer) {
    this.rootView = rootView;
    this.channels = channels;
    this.customUi = customUi;
    this.debuggingInfo = debuggingInfo;
    this.firstWatchToast = firstWatchToast;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.progressBar = progressBar;
    this.upNextTvContainer = upNextTvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false gives the root layout params suited to parent and
    // still returns the root itself, which bind needs; attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block at the first missing view, and control falls to the lines
    // after it with id still holding that view's id.
    missingId: {
      id = R.id.channels;
      ChannelsList channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.custom_ui;
      View customUi = ViewBindings.findChildViewById(rootView, id);
      if (customUi == null) {
        break missingId;
      }
      // custom_ui is a nested layout, so its view is handed to PlayerTvUiBinding.bind, and the
      // result becomes the customUi field.
      PlayerTvUiBinding binding_customUi = PlayerTvUiBinding.bind(customUi);

      id = R.id.debugging_info;
      View debuggingInfo = ViewBindings.findChildViewById(rootView, id);
      if (debuggingInfo == null) {
        break missingId;
      }
      DebugTimeLayoutBinding binding_debuggingInfo = DebugTimeLayoutBinding.bind(debuggingInfo);

      id = R.id.first_watch_toast;
      TextView firstWatchToast = ViewBindings.findChildViewById(rootView, id);
      if (firstWatchToast == null) {
        break missingId;
      }

      id = R.id.player_view_1;
      PlayerView playerView1 = ViewBindings.findChildViewById(rootView, id);
      if (playerView1 == null) {
        break missingId;
      }

      id = R.id.player_view_2;
      PlayerView playerView2 = ViewBindings.findChildViewById(rootView, id);
      if (playerView2 == null) {
        break missingId;
      }

      id = R.id.progress_Bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.up_next_tv_container;
      FragmentContainerView upNextTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (upNextTvContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every lookup has passed.
      return new ActivityPlayerFullscreenBinding((ConstraintLayout) rootView, channels,
          binding_customUi, binding_debuggingInfo, firstWatchToast, playerView1, playerView2,
          progressBar, upNextTvContainer);
    }
    // Reached only through a break. The order of checks decides which id is named: if both
    // player_view_1 and player_view_2 are absent, the block stops at player_view_1, so only that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
