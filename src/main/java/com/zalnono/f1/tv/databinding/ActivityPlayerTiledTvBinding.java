/*
 * Holds typed references to the views of the tiled TV player layout, so callers reach them without
 * repeated lookups. The static inflate methods build the tree from
 * R.layout.activity_player_tiled_tv and hand its root to bind. bind looks up each required id in a
 * fixed order, wraps the included live-now layout in its own binding, and passes everything to the
 * private constructor. bind either returns a fully populated instance or throws naming the first
 * id it could not find, so every public field is non-null once an instance exists.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ChannelSwitcherTv;
import com.zalnono.f1.ui.tiledmediaplayer.gridselector.GridSelectorViewTV;
import com.zalnono.f1.ui.tiledmediaplayer.gridview.PlayerGridViewTv;
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.PlayerLoadingAnimationView;
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.TiledPlayerPlaybackControls;
import com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher.NonScrollableVerticalGridView;
import com.zalnono.f1.ui.upnext.TvUpNextEndScreenView;
import com.evnono.clearvrview.TMUserInterface.subtitles.EvnonoSubtitleLabel;

/**
 * All fields are final and set once by the private constructor, so an instance cannot be pointed
 * at a different view tree; binding another tree means calling bind again.
 */
public final class ActivityPlayerTiledTvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View audioMenuBackground;

  @NonNull
  public final ConstraintLayout audioMenuContainer;

  @NonNull
  public final TextView audioStreamType;

  @NonNull
  public final View centerControlView;

  @NonNull
  public final ChannelSwitcherTv channelSwitcher;

  @NonNull
  public final Guideline channelSwitcherSplit;

  @NonNull
  public final View controlsGradient;

  @NonNull
  public final TiledPlayerPlaybackControls controlsView;

  @NonNull
  public final TextView firstWatchToast;

  @NonNull
  public final GridSelectorViewTV gridModeSelector;

  /**
   * The four grid-view anchors are ConstraintLayout Guidelines: they draw nothing and only give
   * positions for constraints, so moving one shifts whatever views are constrained to it.
   */
  @NonNull
  public final Guideline gridViewBottomAnchor;

  @NonNull
  public final Guideline gridViewEndAnchor;

  @NonNull
  public final Guideline gridViewStartAnchor;

  @NonNull
  public final Guideline gridViewTopAnchor;

  @NonNull
  public final PlayerLoadingAnimationView loadingIndicator;

  @NonNull
  public final ImageView openSwitcherButton;

  @NonNull
  public final NonScrollableVerticalGridView playbackMenuList;

  @NonNull
  public final Guideline playbackMenuSplit;

  @NonNull
  public final PlayerGridViewTv playerGridView;

  @NonNull
  public final TextView streamType;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final TextView subtitleSource;

  @NonNull
  public final EvnonoSubtitleLabel subtitleView;

  @NonNull
  public final View switcherBackground;

  /**
   * Unlike the other fields, this is a nested binding for the included live-now layout rather than
   * a view, so the views inside it are reached through this object.
   */
  @NonNull
  public final TvLiveNowLayoutBinding tiledLiveNowLayout;

  @NonNull
  public final TvUpNextEndScreenView upNextEndScreen;

  @NonNull
  public final UpNextContentTray upNextTray;

  /**
   * Only bind calls this constructor. The parameter order must match the argument order in bind's
   * return, because many parameters share a type (View, Guideline, TextView), and a swap would
   * still compile.
   */
  private ActivityPlayerTiledTvBinding(@NonNull ConstraintLayout rootView, @NonNull View audioMenuBackground,
      @NonNull ConstraintLayout audioMenuContainer, @NonNull TextView audioStreamType,
      @NonNull View centerControlView, @NonNull ChannelSwitcherTv channelSwitcher,
      @NonNull Guideline channelSwitcherSplit, @NonNull View controlsGradient,
      @NonNull TiledPlayerPlaybackControls controlsView, @NonNull TextView firstWatchToast,
      @NonNull GridSelectorViewTV gridModeSelector, @NonNull Guideline gridViewBottomAnchor,
      @NonNull Guideline gridViewEndAnchor, @NonNull Guideline gridViewStartAnchor,
      @NonNull Guideline gridViewTopAnchor, @NonNull PlayerLoadingAnimationView loadingIndicator,
      @NonNull ImageView openSwitcherButton, @NonNull NonScrollableVerticalGridView playbackMenuList,
      @NonNull Guideline playbackMenuSplit, @NonNull PlayerGridViewTv playerGridView,
      @NonNull TextView streamType, @NonNull LinearLayout subtitleContainer,
      @NonNull TextView subtitleSource, @NonNull EvnonoSubtitleLabel subtitleView,
      @NonNull View switcherBackground, @NonNull TvLiveNowLayoutBinding tiledLiveNowLayout,
      @NonNull TvUpNextEndScreenView upNextEndScreen, @NonNull UpNextContentTray upNextTray) {
    this.rootView = rootView;
    this.audioMenuBackground = audioMenuBackground;
    this.audioMenuContainer = audioMenuContainer;
    this.audioStreamType = audioStreamType;
    this.centerControlView = centerControlView;
    this.channelSwitcher = channelSwitcher;
    this.channelSwitcherSplit = channelSwitcherSplit;
    this.controlsGradient = controlsGradient;
    this.controlsView = controlsView;
    this.firstWatchToast = firstWatchToast;
    this.gridModeSelector = gridModeSelector;
    this.gridViewBottomAnchor = gridViewBottomAnchor;
    this.gridViewEndAnchor = gridViewEndAnchor;
    this.gridViewStartAnchor = gridViewStartAnchor;
    this.gridViewTopAnchor = gridViewTopAnchor;
    this.loadingIndicator = loadingIndicator;
    this.openSwitcherButton = openSwitcherButton;
    this.playbackMenuList = playbackMenuList;
    this.playbackMenuSplit = playbackMenuSplit;
    this.playerGridView = playerGridView;
    this.streamType = streamType;
    this.subtitleContainer = subtitleContainer;
    this.subtitleSource = subtitleSource;
    this.subtitleView = subtitleView;
    this.switcherBackground = switcherBackground;
    this.tiledLiveNowLayout = tiledLiveNowLayout;
    this.upNextEndScreen = upNextEndScreen;
    this.upNextTray = upNextTray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied and the root is left
   * detached; the caller must attach it.
   */
  @NonNull
  public static ActivityPlayerTiledTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTiledTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent's type without adding it. The add is then done explicitly below, which
    // keeps the layout root itself as bind's input.
    View root = inflater.inflate(R.layout.activity_player_tiled_tv, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException. Lookups use ViewBindings.findChildViewById and run in alphabetical order
   * of id name. That order decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityPlayerTiledTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break still holds the id that failed. Moving
      // the assignment after the check would report the previous view instead.
      id = R.id.audio_menu_background;
      View audioMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (audioMenuBackground == null) {
        break missingId;
      }

      // Example: if audio_menu_background is found but audio_menu_container is not, id is
      // R.id.audio_menu_container at the break. No later lookup runs, and the exception names that
      // id.
      id = R.id.audio_menu_container;
      ConstraintLayout audioMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioMenuContainer == null) {
        break missingId;
      }

      id = R.id.audio_stream_type;
      TextView audioStreamType = ViewBindings.findChildViewById(rootView, id);
      if (audioStreamType == null) {
        break missingId;
      }

      id = R.id.center_control_view;
      View centerControlView = ViewBindings.findChildViewById(rootView, id);
      if (centerControlView == null) {
        break missingId;
      }

      id = R.id.channel_switcher;
      ChannelSwitcherTv channelSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitcher == null) {
        break missingId;
      }

      id = R.id.channel_switcher_split;
      Guideline channelSwitcherSplit = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitcherSplit == null) {
        break missingId;
      }

      id = R.id.controls_gradient;
      View controlsGradient = ViewBindings.findChildViewById(rootView, id);
      if (controlsGradient == null) {
        break missingId;
      }

      id = R.id.controls_view;
      TiledPlayerPlaybackControls controlsView = ViewBindings.findChildViewById(rootView, id);
      if (controlsView == null) {
        break missingId;
      }

      id = R.id.first_watch_toast;
      TextView firstWatchToast = ViewBindings.findChildViewById(rootView, id);
      if (firstWatchToast == null) {
        break missingId;
      }

      id = R.id.grid_mode_selector;
      GridSelectorViewTV gridModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (gridModeSelector == null) {
        break missingId;
      }

      id = R.id.grid_view_bottom_anchor;
      Guideline gridViewBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (gridViewBottomAnchor == null) {
        break missingId;
      }

      id = R.id.grid_view_end_anchor;
      Guideline gridViewEndAnchor = ViewBindings.findChildViewById(rootView, id);
      if (gridViewEndAnchor == null) {
        break missingId;
      }

      id = R.id.grid_view_start_anchor;
      Guideline gridViewStartAnchor = ViewBindings.findChildViewById(rootView, id);
      if (gridViewStartAnchor == null) {
        break missingId;
      }

      id = R.id.grid_view_top_anchor;
      Guideline gridViewTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (gridViewTopAnchor == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      PlayerLoadingAnimationView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.open_switcher_button;
      ImageView openSwitcherButton = ViewBindings.findChildViewById(rootView, id);
      if (openSwitcherButton == null) {
        break missingId;
      }

      id = R.id.playback_menu_list;
      NonScrollableVerticalGridView playbackMenuList = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenuList == null) {
        break missingId;
      }

      id = R.id.playback_menu_split;
      Guideline playbackMenuSplit = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenuSplit == null) {
        break missingId;
      }

      id = R.id.player_grid_view;
      PlayerGridViewTv playerGridView = ViewBindings.findChildViewById(rootView, id);
      if (playerGridView == null) {
        break missingId;
      }

      id = R.id.stream_type;
      TextView streamType = ViewBindings.findChildViewById(rootView, id);
      if (streamType == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_source;
      TextView subtitleSource = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSource == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      EvnonoSubtitleLabel subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.switcher_background;
      View switcherBackground = ViewBindings.findChildViewById(rootView, id);
      if (switcherBackground == null) {
        break missingId;
      }

      // This id marks an included layout; here the found view is only checked for presence and
      // then passed to TvLiveNowLayoutBinding.bind.
      id = R.id.tiled_live_now_layout;
      View tiledLiveNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiledLiveNowLayout == null) {
        break missingId;
      }
      // Binding the include at this point means any failure in the nested bind propagates from
      // here, before up_next_end_screen and up_next_tray are checked.
      TvLiveNowLayoutBinding binding_tiledLiveNowLayout = TvLiveNowLayoutBinding.bind(tiledLiveNowLayout);

      id = R.id.up_next_end_screen;
      TvUpNextEndScreenView upNextEndScreen = ViewBindings.findChildViewById(rootView, id);
      if (upNextEndScreen == null) {
        break missingId;
      }

      id = R.id.up_next_tray;
      UpNextContentTray upNextTray = ViewBindings.findChildViewById(rootView, id);
      if (upNextTray == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The nested binding, not the raw included view,
      // is passed for tiledLiveNowLayout.
      return new ActivityPlayerTiledTvBinding((ConstraintLayout) rootView, audioMenuBackground,
          audioMenuContainer, audioStreamType, centerControlView, channelSwitcher,
          channelSwitcherSplit, controlsGradient, controlsView, firstWatchToast, gridModeSelector,
          gridViewBottomAnchor, gridViewEndAnchor, gridViewStartAnchor, gridViewTopAnchor,
          loadingIndicator, openSwitcherButton, playbackMenuList, playbackMenuSplit, playerGridView,
          streamType, subtitleContainer, subtitleSource, subtitleView, switcherBackground,
          binding_tiledLiveNowLayout, upNextEndScreen, upNextTray);
    }
    // getResourceName turns the numeric id back into its full resource name (package, type and
    // entry) so the message is readable. It runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so code that wants to
    // handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
