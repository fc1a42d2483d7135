/*
 * Binds the activity_player_bitmovin layout to nineteen typed views under a ColumnConstraintLayout
 * root. Among them are two Bitmovin PlayerView instances, the playback buttons, the channel and
 * driver lists, and the up-next tray and end screen. inflate creates the tree and passes the root
 * to bind, which looks each view up by id in a fixed order and stops at the first one absent. Only
 * when every lookup succeeds does bind cast the root and call the private constructor, so a
 * returned binding holds non-null references to all nineteen views.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.PlayerLiveNowView;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.player.UpNextTouchOverlay;
import com.zalnono.f1.ui.upnext.UpNextEndScreenView;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;
import com.bitmovin.player.PlayerView;

public final class ActivityPlayerBitmovinBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind requires the inflated root to be a
   * ColumnConstraintLayout.
   */
  @NonNull
  private final ColumnConstraintLayout rootView;

  @NonNull
  public final RecyclerView additionalChannels;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only checks that it is
   * present; the same holds for scrubBarArea.
   */
  @NonNull
  public final View backIconAnchor;

  @NonNull
  public final RecyclerView driversList;

  @NonNull
  public final TextView helpText;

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

  @NonNull
  public final UpNextTouchOverlay playerTouchOverlay;

  /**
   * playerView1 and playerView2 have the same type and are told apart only by their ids,
   * player_view_1 and player_view_2; both must be present.
   */
  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final PlayerView playerView2;

  @NonNull
  public final View scrubBarArea;

  @NonNull
  public final ConstraintLayout switchersLayout;

  @NonNull
  public final UpNextEndScreenView upNextEndScreen;

  @NonNull
  public final UpNextContentTray upNextTray;

  /**
   * Parameters are positional and several share a type (five ImageViews, two PlayerViews, two
   * RecyclerViews, two TextViews, two ConstraintLayouts and two plain Views). Swapping two
   * arguments of the same type still compiles but wires each field to the other view.
   */
  private ActivityPlayerBitmovinBinding(@NonNull ColumnConstraintLayout rootView,
      @NonNull RecyclerView additionalChannels, @NonNull View backIconAnchor,
      @NonNull RecyclerView driversList, @NonNull TextView helpText,
      @NonNull PlayerLiveNowView liveNow, @NonNull ConstraintLayout mainPlayerContainer,
      @NonNull TextView moreVideosButton, @NonNull ImageView moreVideosIcon,
      @NonNull ImageView playerBackIcon, @NonNull ImageView playerForwardButton,
      @NonNull ImageView playerPlayButton, @NonNull ImageView playerRewindButton,
      @NonNull UpNextTouchOverlay playerTouchOverlay, @NonNull PlayerView playerView1,
      @NonNull PlayerView playerView2, @NonNull View scrubBarArea,
      @NonNull ConstraintLayout switchersLayout, @NonNull UpNextEndScreenView upNextEndScreen,
      @NonNull UpNextContentTray upNextTray) {
    this.rootView = rootView;
    this.additionalChannels = additionalChannels;
    this.backIconAnchor = backIconAnchor;
    this.driversList = driversList;
    this.helpText = helpText;
    this.liveNow = liveNow;
    this.mainPlayerContainer = mainPlayerContainer;
    this.moreVideosButton = moreVideosButton;
    this.moreVideosIcon = moreVideosIcon;
    this.playerBackIcon = playerBackIcon;
    this.playerForwardButton = playerForwardButton;
    this.playerPlayButton = playerPlayButton;
    this.playerRewindButton = playerRewindButton;
    this.playerTouchOverlay = playerTouchOverlay;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.scrubBarArea = scrubBarArea;
    this.switchersLayout = switchersLayout;
    this.upNextEndScreen = upNextEndScreen;
    this.upNextTray = upNextTray;
  }

  @Override
  @NonNull
  public ColumnConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBitmovinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params have nothing to resolve against and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBitmovinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is added by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_player_bitmovin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBitmovinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. A failure on additional_channels skips all the rest, so the
      // exception reports only the first missing id, never the full list.
      id = R.id.additional_channels;
      RecyclerView additionalChannels = ViewBindings.findChildViewById(rootView, id);
      if (additionalChannels == null) {
        break missingId;
      }

      id = R.id.back_icon_anchor;
      View backIconAnchor = ViewBindings.findChildViewById(rootView, id);
      if (backIconAnchor == null) {
        break missingId;
      }

      id = R.id.drivers_list;
      RecyclerView driversList = ViewBindings.findChildViewById(rootView, id);
      if (driversList == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.live_now;
      // findChildViewById is generic, so assigning its result to this local type adds a cast. A
      // view with this id but another class therefore fails here with ClassCastException, not with
      // the NullPointerException below.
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

      id = R.id.scrub_bar_area;
      View scrubBarArea = ViewBindings.findChildViewById(rootView, id);
      if (scrubBarArea == null) {
        break missingId;
      }

      id = R.id.switchers_layout;
      ConstraintLayout switchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchersLayout == null) {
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
      // root that is not a ColumnConstraintLayout could raise ClassCastException.
      return new ActivityPlayerBitmovinBinding((ColumnConstraintLayout) rootView, additionalChannels,
          backIconAnchor, driversList, helpText, liveNow, mainPlayerContainer, moreVideosButton,
          moreVideosIcon, playerBackIcon, playerForwardButton, playerPlayButton, playerRewindButton,
          playerTouchOverlay, playerView1, playerView2, scrubBarArea, switchersLayout,
          upNextEndScreen, upNextTray);
    }
    // getResourceName returns the package-qualified name, so the message ends with the package,
    // the id type and the entry name, for example a name ending in id/up_next_tray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
