/*
 * Holds typed references to the player-controls layout's root ConstraintLayout and to each
 * required child view in it, so callers can reach them without repeated id lookups. Both inflate
 * overloads build the layout from R.layout.view_player_controls and pass its root to bind. bind is
 * the only place that resolves children and calls the private constructor. It checks the children
 * in a fixed order and throws on the first id it cannot find, so a returned binding never holds a
 * null field. All fields are final and set once, so later changes to the view tree do not affect
 * which objects a binding points to.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerScrubBar;
import com.zalnono.f1.ui.tiledmediaplayer.settings.TiledPlayerSettingsView;

/**
 * The ViewBinding contract needs only getRoot; the public final fields and static factories are
 * what callers actually use.
 */
public final class ViewPlayerControlsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bigControlsBackground;

  @NonNull
  public final ImageView buttonBackward;

  @NonNull
  public final ImageView buttonBackwardSmall;

  @NonNull
  public final ImageView buttonChannelSwitcher;

  @NonNull
  public final ImageView buttonForward;

  @NonNull
  public final ImageView buttonForwardSmall;

  /**
   * The lookup in bind is a generic call, so the assignment to this MediaRouteButton type is a
   * checked cast; a different view class under button_media_route throws ClassCastException in
   * bind.
   */
  @NonNull
  public final MediaRouteButton buttonMediaRoute;

  @NonNull
  public final ImageView buttonPlayPause;

  @NonNull
  public final ImageView buttonPlayPauseSmall;

  @NonNull
  public final ImageView buttonSettings;

  @NonNull
  public final ImageView buttonVolume;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final ConstraintLayout mainControlsContainer;

  @NonNull
  public final TiledPlayerSettingsView playerSettings;

  @NonNull
  public final TiledPlayerScrubBar scrubBar;

  @NonNull
  public final ConstraintLayout smallControls;

  @NonNull
  public final TextView subtitles;

  @NonNull
  public final TextView subtitlesExample;

  @NonNull
  public final ImageView videoQualityButton;

  /**
   * Private so instances come only from bind, which has already rejected every null argument; it
   * just stores the references.
   */
  private ViewPlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bigControlsBackground, @NonNull ImageView buttonBackward,
      @NonNull ImageView buttonBackwardSmall, @NonNull ImageView buttonChannelSwitcher,
      @NonNull ImageView buttonForward, @NonNull ImageView buttonForwardSmall,
      @NonNull MediaRouteButton buttonMediaRoute, @NonNull ImageView buttonPlayPause,
      @NonNull ImageView buttonPlayPauseSmall, @NonNull ImageView buttonSettings,
      @NonNull ImageView buttonVolume, @NonNull View gradientBottom, @NonNull View gradientTop,
      @NonNull ConstraintLayout mainControlsContainer,
      @NonNull TiledPlayerSettingsView playerSettings, @NonNull TiledPlayerScrubBar scrubBar,
      @NonNull ConstraintLayout smallControls, @NonNull TextView subtitles,
      @NonNull TextView subtitlesExample, @NonNull ImageView videoQualityButton) {
    this.rootView = rootView;
    this.bigControlsBackground = bigControlsBackground;
    this.buttonBackward = buttonBackward;
    this.buttonBackwardSmall = buttonBackwardSmall;
    this.buttonChannelSwitcher = buttonChannelSwitcher;
    this.buttonForward = buttonForward;
    this.buttonForwardSmall = buttonForwardSmall;
    this.buttonMediaRoute = buttonMediaRoute;
    this.buttonPlayPause = buttonPlayPause;
    this.buttonPlayPauseSmall = buttonPlayPauseSmall;
    this.buttonSettings = buttonSettings;
    this.buttonVolume = buttonVolume;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.mainControlsContainer = mainControlsContainer;
    this.playerSettings = playerSettings;
    this.scrubBar = scrubBar;
    this.smallControls = smallControls;
    this.subtitles = subtitles;
    this.subtitlesExample = subtitlesExample;
    this.videoQualityButton = videoQualityButton;
  }

  /**
   * Returns the inflated layout root, not the parent that may have been passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
   * detached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root instead of parent,
    // which bind needs. parent is still passed so the root's layout_ attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.view_player_controls, parent, false);
    if (attachToParent) {
      // Adding the view after inflating ends with the same tree as attaching during inflation,
      // while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from this layout, for example through an include.
   * rootView must be a ConstraintLayout, or the cast before construction throws ClassCastException
   * after all children were found.
   */
  @NonNull
  public static ViewPlayerControlsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from this labeled block skips the constructor call and reaches the error path with
    // id still holding the id that just failed, which avoids twenty nested ifs.
    missingId: {
      id = R.id.big_controls_background;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, and returns null when rootView is not a ViewGroup; in that case this first lookup
      // fails.
      View bigControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (bigControlsBackground == null) {
        break missingId;
      }

      id = R.id.button_backward;
      ImageView buttonBackward = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackward == null) {
        break missingId;
      }

      id = R.id.button_backward_small;
      ImageView buttonBackwardSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackwardSmall == null) {
        break missingId;
      }

      id = R.id.button_channel_switcher;
      ImageView buttonChannelSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (buttonChannelSwitcher == null) {
        break missingId;
      }

      id = R.id.button_forward;
      ImageView buttonForward = ViewBindings.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.button_forward_small;
      ImageView buttonForwardSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonForwardSmall == null) {
        break missingId;
      }

      id = R.id.button_media_route;
      MediaRouteButton buttonMediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMediaRoute == null) {
        break missingId;
      }

      id = R.id.button_play_pause;
      ImageView buttonPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPause == null) {
        break missingId;
      }

      id = R.id.button_play_pause_small;
      ImageView buttonPlayPauseSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayPauseSmall == null) {
        break missingId;
      }

      id = R.id.button_settings;
      ImageView buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_volume;
      ImageView buttonVolume = ViewBindings.findChildViewById(rootView, id);
      if (buttonVolume == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradient_top;
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      id = R.id.main_controls_container;
      ConstraintLayout mainControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainControlsContainer == null) {
        break missingId;
      }

      id = R.id.player_settings;
      TiledPlayerSettingsView playerSettings = ViewBindings.findChildViewById(rootView, id);
      if (playerSettings == null) {
        break missingId;
      }

      id = R.id.scrub_bar;
      TiledPlayerScrubBar scrubBar = ViewBindings.findChildViewById(rootView, id);
      if (scrubBar == null) {
        break missingId;
      }

      id = R.id.small_controls;
      ConstraintLayout smallControls = ViewBindings.findChildViewById(rootView, id);
      if (smallControls == null) {
        break missingId;
      }

      id = R.id.subtitles;
      TextView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.subtitles_example;
      TextView subtitlesExample = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesExample == null) {
        break missingId;
      }

      id = R.id.video_quality_button;
      ImageView videoQualityButton = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new ViewPlayerControlsBinding((ConstraintLayout) rootView, bigControlsBackground,
          buttonBackward, buttonBackwardSmall, buttonChannelSwitcher, buttonForward,
          buttonForwardSmall, buttonMediaRoute, buttonPlayPause, buttonPlayPauseSmall,
          buttonSettings, buttonVolume, gradientBottom, gradientTop, mainControlsContainer,
          playerSettings, scrubBar, smallControls, subtitles, subtitlesExample,
          videoQualityButton);
    }
    // getResourceName turns the int id into a name of the form package:type/entry; if
    // button_volume is absent, id equals R.id.button_volume here and the message ends with
    // id/button_volume.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so code reading the fields later needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
