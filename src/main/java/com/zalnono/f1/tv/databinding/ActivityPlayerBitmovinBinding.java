/*
 * View binding for the activity_player_bitmovin layout, giving the player screen's views without
 * repeated lookups. bind finds eleven children of the root by id in a fixed order: four TextViews,
 * a ChannelsList, a progress bar, two Bitmovin PlayerViews, an up-next end screen and two views
 * wrapped in their own bindings. The first id that cannot be found stops the lookup and becomes
 * the NullPointerException message. Otherwise all views and nested bindings go into the final
 * fields of a new instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.player.ChannelsList;
import com.zalnono.f1.ui.upnext.TvUpNextEndScreenView;
import com.bitmovin.player.PlayerView;

public final class ActivityPlayerBitmovinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioStreamType;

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
  public final TextView streamType;

  @NonNull
  public final TextView subtitleSource;

  @NonNull
  public final TvUpNextEndScreenView upNextEndScreen;

  private ActivityPlayerBitmovinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioStreamType, @NonNull ChannelsList channels,
      @NonNull PlayerTvUiBinding customUi, @NonNull DebugTimeLayoutBinding debuggingInfo,
      @NonNull TextView firstWatchToast, @NonNull PlayerView playerView1,
      @NonNull PlayerView playerView2, @NonNull ProgressBar progressBar,
      @NonNull TextView streamType, @NonNull TextView subtitleSource,
      @NonNull TvUpNextEndScreenView upNextEndScreen) {
    this.rootView = rootView;
    this.audioStreamType = audioStreamType;
    this.channels = channels;
    this.customUi = customUi;
    this.debuggingInfo = debuggingInfo;
    this.firstWatchToast = firstWatchToast;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.progressBar = progressBar;
    this.streamType = streamType;
    this.subtitleSource = subtitleSource;
    this.upNextEndScreen = upNextEndScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBitmovinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBitmovinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the root is added by addView only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_player_bitmovin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBitmovinBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The id variable is reassigned before each lookup so that, on a break, it names exactly the
      // view that was missing.
      id = R.id.audio_stream_type;
      TextView audioStreamType = ViewBindings.findChildViewById(rootView, id);
      if (audioStreamType == null) {
        break missingId;
      }

      id = R.id.channels;
      ChannelsList channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.custom_ui;
      // custom_ui is found as a plain View and handed to PlayerTvUiBinding.bind, so callers reach
      // its children through the nested binding rather than through the View.
      View customUi = ViewBindings.findChildViewById(rootView, id);
      if (customUi == null) {
        break missingId;
      }
      PlayerTvUiBinding binding_customUi = PlayerTvUiBinding.bind(customUi);

      id = R.id.debugging_info;
      View debuggingInfo = ViewBindings.findChildViewById(rootView, id);
      if (debuggingInfo == null) {
        break missingId;
      }
      // debugging_info follows the same two-step pattern and ends up as a DebugTimeLayoutBinding.
      DebugTimeLayoutBinding binding_debuggingInfo = DebugTimeLayoutBinding.bind(debuggingInfo);

      id = R.id.first_watch_toast;
      TextView firstWatchToast = ViewBindings.findChildViewById(rootView, id);
      if (firstWatchToast == null) {
        break missingId;
      }

      id = R.id.player_view_1;
      // Two separate PlayerViews are required; both must be present, or binding fails at
      // player_view_1 or player_view_2.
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

      id = R.id.stream_type;
      TextView streamType = ViewBindings.findChildViewById(rootView, id);
      if (streamType == null) {
        break missingId;
      }

      id = R.id.subtitle_source;
      TextView subtitleSource = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSource == null) {
        break missingId;
      }

      id = R.id.up_next_end_screen;
      TvUpNextEndScreenView upNextEndScreen = ViewBindings.findChildViewById(rootView, id);
      if (upNextEndScreen == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here even when every child was found.
      return new ActivityPlayerBitmovinBinding((ConstraintLayout) rootView, audioStreamType,
          channels, binding_customUi, binding_debuggingInfo, firstWatchToast, playerView1,
          playerView2, progressBar, streamType, subtitleSource, upNextEndScreen);
    }
    // getResourceName turns the numeric id into its resource name, which is what the error message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
