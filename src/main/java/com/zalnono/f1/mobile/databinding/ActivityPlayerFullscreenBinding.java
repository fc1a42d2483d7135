/*
 * Connects the fullscreen player layout to typed fields so that callers can use its child views
 * without looking them up. inflate loads the layout and attaches it to a parent only when asked,
 * then hands the root to bind. bind finds each required child by id and wraps the nested live-now
 * layout in its own binding. It then either returns a binding that holds every view or throws with
 * the name of the first id it could not find. The constructor is private and every field is final,
 * so a binding can only come from inflate or bind, and its views are fixed once bound.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.player.UpNextTouchOverlay;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;
import com.bitmovin.player.PlayerView;

public final class ActivityPlayerFullscreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which returns it with the concrete
   * ColumnConstraintLayout type rather than a plain View.
   */
  private final ColumnConstraintLayout rootView;

  public final RecyclerView additionalChannels;

  public final RecyclerView driversList;

  public final TextView helpText;

  /**
   * A nested binding rather than a view, built by LiveNowLayoutBinding.bind from the included
   * layout's root.
   */
  public final LiveNowLayoutBinding liveNowLayout;

  public final TextView moreVideosButton;

  public final ImageView moreVideosIcon;

  public final ImageView playerBackIcon;

  public final ImageView playerForwardButton;

  public final ImageView playerPlayButton;

  public final ImageView playerRewindButton;

  public final UpNextTouchOverlay playerTouchOverlay;

  public final PlayerView playerView1;

  public final PlayerView playerView2;

  public final View scrubBarArea;

  public final ConstraintLayout switchersLayout;

  public final Guideline titleGuideline;

  public final FragmentContainerView upNextContainerFragment;

  public final UpNextContentTray upNextTray;

  private ActivityPlayerFullscreenBinding(ColumnConstraintLayout rootView,
      RecyclerView additionalChannels, RecyclerView driversList,
      TextView helpText, LiveNowLayoutBinding liveNowLayout,
      TextView moreVideosButton, ImageView moreVideosIcon,
      ImageView playerBackIcon, ImageView playerForwardButton,
      ImageView playerPlayButton, ImageView playerRewindButton,
      UpNextTouchOverlay playerTouchOverlay, PlayerView playerView1,
      PlayerView playerView2, View scrubBarArea,
      ConstraintLayout switchersLayout, Guideline titleGuideline,
      FragmentContainerView upNextContainerFragment,
      UpNextContentTray upNextTray) {
    this.rootView = rootView;
    this.additionalChannels = additionalChannels;
    this.driversList = driversList;
    this.helpText = helpText;
    this.liveNowLayout = liveNowLayout;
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
    this.titleGuideline = titleGuideline;
    this.upNextContainerFragment = upNextContainerFragment;
    this.upNextTray = upNextTray;
  }

  @Override
  public ColumnConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached and no parent layout
   * parameters are applied.
   */
  public static ActivityPlayerFullscreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayerFullscreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand. So when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerFullscreenBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves the block through break with id still holding the failing id. The
    // block ends in a return, so the code after it runs only after a break.
    missingId: {
      // The lookups run in a fixed order, so if several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.additional_channels;
      RecyclerView additionalChannels = ViewBindings.findChildViewById(rootView, id);
      if (additionalChannels == null) {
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

      id = R.id.live_now_layout;
      // Looked up as a plain View because only its root is needed here. LiveNowLayoutBinding.bind
      // then resolves its own children.
      View liveNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveNowLayout == null) {
        break missingId;
      }
      LiveNowLayoutBinding binding_liveNowLayout = LiveNowLayoutBinding.bind(liveNowLayout);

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

      id = R.id.title_guideline;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.up_next_container_fragment;
      FragmentContainerView upNextContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (upNextContainerFragment == null) {
        break missingId;
      }

      id = R.id.up_next_tray;
      UpNextContentTray upNextTray = ViewBindings.findChildViewById(rootView, id);
      if (upNextTray == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ColumnConstraintLayout. Any other root type
      // fails here with a ClassCastException, even after every child was found.
      return new ActivityPlayerFullscreenBinding((ColumnConstraintLayout) rootView,
          additionalChannels, driversList, helpText, binding_liveNowLayout, moreVideosButton,
          moreVideosIcon, playerBackIcon, playerForwardButton, playerPlayButton, playerRewindButton,
          playerTouchOverlay, playerView1, playerView2, scrubBarArea, switchersLayout,
          titleGuideline, upNextContainerFragment, upNextTray);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // additional_channels is found but drivers_list is not, id is R.id.drivers_list and the
    // message ends with the package name followed by ":id/drivers_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
