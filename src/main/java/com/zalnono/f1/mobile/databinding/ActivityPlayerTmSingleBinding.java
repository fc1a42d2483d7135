/*
 * Binds the views of the activity_player_tm_single layout to typed fields, so callers can reach
 * each player control without doing their own lookups. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind finds fourteen required child views by id and
 * hands them, with the root, to the private constructor. A binding exists only when every one of
 * those views was found; otherwise bind throws before any object is made. All fields are final and
 * set once, so a binding stays tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.PlayerLiveNowView;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.player.UpNextTouchOverlay;
import com.zalnono.f1.ui.upnext.UpNextEndScreenView;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;
import com.evnono.clearvrview.EvnonoUI;

public final class ActivityPlayerTmSingleBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it is given to this type, so a root of any
   * other class fails with a ClassCastException.
   */
  @NonNull
  private final ColumnConstraintLayout rootView;

  @NonNull
  public final View backIconAnchor;

  @NonNull
  public final PlayerLiveNowView liveNow;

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

  @NonNull
  public final View scrubBarArea;

  @NonNull
  public final FrameLayout tiledPlayerViewContainer;

  @NonNull
  public final EvnonoUI tiledPlayerWebUi;

  @NonNull
  public final UpNextEndScreenView upNextEndScreen;

  @NonNull
  public final UpNextContentTray upNextTray;

  private ActivityPlayerTmSingleBinding(@NonNull ColumnConstraintLayout rootView,
      @NonNull View backIconAnchor, @NonNull PlayerLiveNowView liveNow,
      @NonNull TextView moreVideosButton, @NonNull ImageView moreVideosIcon,
      @NonNull ImageView playerBackIcon, @NonNull ImageView playerForwardButton,
      @NonNull ImageView playerPlayButton, @NonNull ImageView playerRewindButton,
      @NonNull UpNextTouchOverlay playerTouchOverlay, @NonNull View scrubBarArea,
      @NonNull FrameLayout tiledPlayerViewContainer, @NonNull EvnonoUI tiledPlayerWebUi,
      @NonNull UpNextEndScreenView upNextEndScreen, @NonNull UpNextContentTray upNextTray) {
    this.rootView = rootView;
    this.backIconAnchor = backIconAnchor;
    this.liveNow = liveNow;
    this.moreVideosButton = moreVideosButton;
    this.moreVideosIcon = moreVideosIcon;
    this.playerBackIcon = playerBackIcon;
    this.playerForwardButton = playerForwardButton;
    this.playerPlayButton = playerPlayButton;
    this.playerRewindButton = playerRewindButton;
    this.playerTouchOverlay = playerTouchOverlay;
    this.scrubBarArea = scrubBarArea;
    this.tiledPlayerViewContainer = tiledPlayerViewContainer;
    this.tiledPlayerWebUi = tiledPlayerWebUi;
    this.upNextEndScreen = upNextEndScreen;
    this.upNextTray = upNextTray;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root as a ColumnConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ColumnConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPlayerTmSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so parent only supplies layout params
    // here. Attaching is done by hand below so that bind always receives the layout's own root; an
    // inflater asked to attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_player_tm_single, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerTmSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found. The lookup order decides which id is reported when several are absent; for
    // example, with both more_videos_button and up_next_tray missing, the error names
    // more_videos_button.
    missingId: {
      id = R.id.back_icon_anchor;
      // findChildViewById searches beneath rootView and returns null when the id is absent; that
      // null is the only case that breaks out of the block.
      View backIconAnchor = ViewBindings.findChildViewById(rootView, id);
      if (backIconAnchor == null) {
        break missingId;
      }

      id = R.id.live_now;
      // The result is typed by the variable it is assigned to, so a view with this id but another
      // class throws a ClassCastException here rather than being reported as missing.
      PlayerLiveNowView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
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

      id = R.id.scrub_bar_area;
      View scrubBarArea = ViewBindings.findChildViewById(rootView, id);
      if (scrubBarArea == null) {
        break missingId;
      }

      id = R.id.tiled_player_view_container;
      FrameLayout tiledPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tiledPlayerViewContainer == null) {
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

      // Reached only when all fourteen lookups returned non-null; rootView is cast only now, after
      // every child check has passed.
      return new ActivityPlayerTmSingleBinding((ColumnConstraintLayout) rootView, backIconAnchor,
          liveNow, moreVideosButton, moreVideosIcon, playerBackIcon, playerForwardButton,
          playerPlayButton, playerRewindButton, playerTouchOverlay, scrubBarArea,
          tiledPlayerViewContainer, tiledPlayerWebUi, upNextEndScreen, upNextTray);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
