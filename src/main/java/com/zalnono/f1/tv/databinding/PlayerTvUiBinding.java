/*
 * Wraps the views of the player_tv_ui layout in one object whose public final fields point at
 * them, so callers reach each child without their own lookups. Callers start at an inflate
 * overload, which inflates the layout and passes its root to bind, or call bind directly on a root
 * inflated elsewhere. bind finds each required child by id in a fixed order and builds nested
 * bindings for the two children that carry their own binding classes. It then either returns a
 * filled instance or throws a NullPointerException naming the first id it could not find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.player.PlayerControlButton;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.bitmovin.player.SubtitleView;

public final class PlayerTvUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioSettings;

  @NonNull
  public final ConstraintLayout controlsViewContainer;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView liveShiftTimeView;

  /**
   * Not a plain view: holds the binding built from the child with id more_videos_button, so that
   * child's own views are reached through this binding.
   */
  @NonNull
  public final ViewMoreVideosButtonBinding moreVideosButton;

  @NonNull
  public final PlayerControlButton play;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final FrameLayout settingsContainer;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final ImageView subtitlesSettings;

  /**
   * Like moreVideosButton, this holds a nested binding built from the child with id
   * tv_live_now_layout rather than the view itself.
   */
  @NonNull
  public final TvLiveNowLayoutBinding tvLiveNowLayout;

  @NonNull
  public final UpNextContentTray upNextTray;

  @NonNull
  public final ImageView videoSettings;

  /**
   * Private so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private PlayerTvUiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioSettings,
      @NonNull ConstraintLayout controlsViewContainer, @NonNull TextView durationView,
      @NonNull TextView liveShiftTimeView, @NonNull ViewMoreVideosButtonBinding moreVideosButton,
      @NonNull PlayerControlButton play, @NonNull TextView positionView, @NonNull SeekBar seekbar,
      @NonNull FrameLayout settingsContainer, @NonNull SubtitleView subtitleView,
      @NonNull ImageView subtitlesSettings, @NonNull TvLiveNowLayoutBinding tvLiveNowLayout,
      @NonNull UpNextContentTray upNextTray, @NonNull ImageView videoSettings) {
    this.rootView = rootView;
    this.audioSettings = audioSettings;
    this.controlsViewContainer = controlsViewContainer;
    this.durationView = durationView;
    this.liveShiftTimeView = liveShiftTimeView;
    this.moreVideosButton = moreVideosButton;
    this.play = play;
    this.positionView = positionView;
    this.seekbar = seekbar;
    this.settingsContainer = settingsContainer;
    this.subtitleView = subtitleView;
    this.subtitlesSettings = subtitlesSettings;
    this.tvLiveNowLayout = tvLiveNowLayout;
    this.upNextTray = upNextTray;
    this.videoSettings = videoSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTvUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is not attached anywhere and gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTvUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.player_tv_ui, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTvUiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id set to the first child that was missing, in the order listed here.
    missingId: {
      id = R.id.audio_settings;
      ImageView audioSettings = ViewBindings.findChildViewById(rootView, id);
      if (audioSettings == null) {
        break missingId;
      }

      id = R.id.controlsViewContainer;
      ConstraintLayout controlsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsViewContainer == null) {
        break missingId;
      }

      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.liveShiftTimeView;
      TextView liveShiftTimeView = ViewBindings.findChildViewById(rootView, id);
      if (liveShiftTimeView == null) {
        break missingId;
      }

      id = R.id.more_videos_button;
      View moreVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosButton == null) {
        break missingId;
      }
      // Binding the child here means any exception from ViewMoreVideosButtonBinding.bind
      // propagates before play and the later ids are checked.
      ViewMoreVideosButtonBinding binding_moreVideosButton = ViewMoreVideosButtonBinding.bind(moreVideosButton);

      id = R.id.play;
      PlayerControlButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.positionView;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.settings_container;
      FrameLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.subtitles_settings;
      ImageView subtitlesSettings = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesSettings == null) {
        break missingId;
      }

      id = R.id.tv_live_now_layout;
      View tvLiveNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNowLayout == null) {
        break missingId;
      }
      // As with moreVideosButton, the nested bind runs immediately, so anything it throws stops
      // the remaining lookups for up_next_tray and video_settings.
      TvLiveNowLayoutBinding binding_tvLiveNowLayout = TvLiveNowLayoutBinding.bind(tvLiveNowLayout);

      id = R.id.up_next_tray;
      UpNextContentTray upNextTray = ViewBindings.findChildViewById(rootView, id);
      if (upNextTray == null) {
        break missingId;
      }

      id = R.id.video_settings;
      ImageView videoSettings = ViewBindings.findChildViewById(rootView, id);
      if (videoSettings == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-id error.
      return new PlayerTvUiBinding((ConstraintLayout) rootView, audioSettings, controlsViewContainer,
          durationView, liveShiftTimeView, binding_moreVideosButton, play, positionView, seekbar,
          settingsContainer, subtitleView, subtitlesSettings, binding_tvLiveNowLayout, upNextTray,
          videoSettings);
    }
    // Turns the numeric id into its resource name, for example one ending in id/seekbar if the
    // seekbar lookup returned null, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
