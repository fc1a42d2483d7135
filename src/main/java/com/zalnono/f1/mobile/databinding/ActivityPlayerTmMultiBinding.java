/*
 * Binds the activity_player_tm_multi layout to nineteen typed views under a ColumnConstraintLayout
 * root. These include the playback buttons, a LinearLayout channel list, a ScrollView, the
 * EvnonoView and EvnonoUI pair, and the up-next tray and end screen. inflate builds the tree and
 * hands the root to bind, which resolves each id in a fixed order and throws on the first one
 * absent. It shares many id constants with the Bitmovin player binding, such as live_now and
 * player_touch_overlay, but uses switchers_container instead of switchers_layout and holds no
 * PlayerView.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.PlayerLiveNowView;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.player.UpNextTouchOverlay;
import com.zalnono.f1.ui.upnext.UpNextEndScreenView;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;
import com.evnono.clearvrview.EvnonoUI;
import com.evnono.clearvrview.EvnonoView;

public final class ActivityPlayerTmMultiBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires the inflated root to be a
   * ColumnConstraintLayout.
   */
  @NonNull
  private final ColumnConstraintLayout rootView;

  @NonNull
  public final View backIconAnchor;

  /**
   * A LinearLayout rather than a RecyclerView, so its children are the views placed in it
   * directly, with no adapter involved.
   */
  @NonNull
  public final LinearLayout channelsList;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final PlayerLiveNowView liveNow;

  @NonNull
  public final ConstraintLayout mainPlayerContainer;

  @NonNull
  public final TextView moreVideosButton;

  @NonNull
  public final ImageView moreVideosIcon;

  @NonNull
  public final ImageView playerBackIcon;

  @NonNull
  public final ImageView playerForwardButton;

  @NonNull
  public final ImageView playerPlayButton;

  @NonNull
  public final ImageView playerRewindButton;

  /**
   * Bound through player_touch_overlay, the same app-wide R.id constant the Bitmovin binding uses
   * for its overlay.
   */
  @NonNull
  public final UpNextTouchOverlay playerTouchOverlay;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View scrubBarArea;

  /**
   * Bound from switchers_container. A layout that uses the switchers_layout id instead, as the
   * Bitmovin player layout does, fails bind at this lookup.
   */
  @NonNull
  public final ConstraintLayout switchersContainer;

  /**
   * tiledPlayerView and tiledPlayerWebUi are separate views with distinct ids, a EvnonoView
   * and a EvnonoUI. Both are required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final EvnonoView tiledPlayerView;

  @NonNull
  public final EvnonoUI tiledPlayerWebUi;

  @NonNull
  public final UpNextEndScreenView upNextEndScreen;

  @NonNull
  public final UpNextContentTray upNextTray;

  /**
   * Parameters are positional and several share a type (six ImageViews, two ConstraintLayouts and
   * two plain Views). Swapping two arguments of the same type still compiles but wires each field
   * to the wrong view.
   */
  private ActivityPlayerTmMultiBinding(@NonNull ColumnConstraintLayout rootView,
      @NonNull View backIconAnchor, @NonNull LinearLayout channelsList, @NonNull ImageView icChevron,
      @NonNull PlayerLiveNowView liveNow, @NonNull ConstraintLayout mainPlayerContainer,
      @NonNull TextView moreVideosButton, @NonNull ImageView moreVideosIcon,
      @NonNull ImageView playerBackIcon, @NonNull ImageView playerForwardButton,
      @NonNull ImageView playerPlayButton, @NonNull ImageView playerRewindButton,
      @NonNull UpNextTouchOverlay playerTouchOverlay, @NonNull ScrollView scrollContainer,
      @NonNull View scrubBarArea, @NonNull ConstraintLayout switchersContainer,
      @NonNull EvnonoView tiledPlayerView, @NonNull EvnonoUI tiledPlayerWebUi,
      @NonNull UpNextEndScreenView upNextEndScreen, @NonNull UpNextContentTray upNextTray) {
    this.rootView = rootView;
    this.backIconAnchor = backIconAnchor;
    this.channelsList = channelsList;
    this.icChevron = icChevron;
    this.liveNow = liveNow;
    this.mainPlayerContainer = mainPlayerContainer;
    this.moreVideosButton = moreVideosButton;
    this.moreVideosIcon = moreVideosIcon;
    this.playerBackIcon = playerBackIcon;
    this.playerForwardButton = playerForwardButton;
    this.playerPlayButton = playerPlayButton;
    this.playerRewindButton = playerRewindButton;
    this.playerTouchOverlay = playerTouchOverlay;
    this.scrollContainer = scrollContainer;
    this.scrubBarArea = scrubBarArea;
    this.switchersContainer = switchersContainer;
    this.tiledPlayerView = tiledPlayerView;
    this.tiledPlayerWebUi = tiledPlayerWebUi;
    this.upNextEndScreen = upNextEndScreen;
    this.upNextTray = upNextTray;
  }

  @Override
  @NonNull
  public ColumnConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerTmMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params have nothing to resolve against and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTmMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is added by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_player_tm_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerTmMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, starting with back_icon_anchor. The first null ends the block,
      // so only the earliest missing id reaches the exception message.
      id = R.id.back_icon_anchor;
      View backIconAnchor = ViewBindings.findChildViewById(rootView, id);
      if (backIconAnchor == null) {
        break missingId;
      }

      id = R.id.channels_list;
      LinearLayout channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.live_now;
      PlayerLiveNowView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.main_player_container;
      ConstraintLayout mainPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainPlayerContainer == null) {
        break missingId;
      }

      id = R.id.more_videos_button;
      TextView moreVideosButton = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosButton == null) {
        break missingId;
      }

      id = R.id.more_videos_icon;
      ImageView moreVideosIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosIcon == null) {
        break missingId;
      }

      // This id is camel case, R.id.playerBackIcon, unlike the snake-case ids around it; the
      // lookup uses the name exactly as declared in the resources.
      id = R.id.playerBackIcon;
      ImageView playerBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerBackIcon == null) {
        break missingId;
      }

      id = R.id.player_forward_button;
      ImageView playerForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (playerForwardButton == null) {
        break missingId;
      }

      id = R.id.player_play_button;
      ImageView playerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayButton == null) {
        break missingId;
      }

      id = R.id.player_rewind_button;
      ImageView playerRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (playerRewindButton == null) {
        break missingId;
      }

      id = R.id.player_touch_overlay;
      UpNextTouchOverlay playerTouchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerTouchOverlay == null) {
        break missingId;
      }

      // The assignment casts the generic result, so a view with id scroll_container that is not a
      // ScrollView throws ClassCastException here instead of reaching the missing-id message.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrub_bar_area;
      View scrubBarArea = ViewBindings.findChildViewById(rootView, id);
      if (scrubBarArea == null) {
        break missingId;
      }

      id = R.id.switchers_container;
      ConstraintLayout switchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchersContainer == null) {
        break missingId;
      }

      // tiled_player_view is looked up before tiled_player_web_ui, so if both are missing the
      // message names tiled_player_view.
      id = R.id.tiled_player_view;
      EvnonoView tiledPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (tiledPlayerView == null) {
        break missingId;
      }

      id = R.id.tiled_player_web_ui;
      EvnonoUI tiledPlayerWebUi = ViewBindings.findChildViewById(rootView, id);
      if (tiledPlayerWebUi == null) {
        break missingId;
      }

      id = R.id.up_next_end_screen;
      UpNextEndScreenView upNextEndScreen = ViewBindings.findChildViewById(rootView, id);
      if (upNextEndScreen == null) {
        break missingId;
      }

      id = R.id.up_next_tray;
      UpNextContentTray upNextTray = ViewBindings.findChildViewById(rootView, id);
      if (upNextTray == null) {
        break missingId;
      }

      // The cast happens only after all nineteen lookups, so a missing view is reported before a
      // root of another type could raise ClassCastException.
      return new ActivityPlayerTmMultiBinding((ColumnConstraintLayout) rootView, backIconAnchor,
          channelsList, icChevron, liveNow, mainPlayerContainer, moreVideosButton, moreVideosIcon,
          playerBackIcon, playerForwardButton, playerPlayButton, playerRewindButton,
          playerTouchOverlay, scrollContainer, scrubBarArea, switchersContainer, tiledPlayerView,
          tiledPlayerWebUi, upNextEndScreen, upNextTray);
    }
    // getResourceName returns the package-qualified name, so the message ends with the package,
    // the id type and the entry name, for example a name ending in id/tiled_player_web_ui.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
