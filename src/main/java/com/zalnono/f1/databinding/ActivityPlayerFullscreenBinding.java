/*
 * Collects typed references to the views of the activity_player_fullscreen layout, including two
 * PlayerView instances, a RecyclerView and a nested binding for the additional_channels view.
 * inflate builds the layout and passes its root to bind, and bind may also be called on an
 * existing root. bind checks every required ID and throws a NullPointerException naming the first
 * missing one, so a returned instance never carries a null view.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;
import com.bitmovin.player.PlayerView;

public final class ActivityPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdditionalChannelsLayoutBinding additionalChannels;

  @NonNull
  public final RecyclerView driversList;

  @NonNull
  public final View playerBackIcon;

  @NonNull
  public final TextView playerTextViewGenre;

  @NonNull
  public final TextView playerTextViewTitle;

  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final PlayerView playerView2;

  @NonNull
  public final RelativeLayout switchersLayout;

  private ActivityPlayerFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdditionalChannelsLayoutBinding additionalChannels,
      @NonNull RecyclerView driversList, @NonNull View playerBackIcon,
      @NonNull TextView playerTextViewGenre, @NonNull TextView playerTextViewTitle,
      @NonNull PlayerView playerView1, @NonNull PlayerView playerView2,
      @NonNull RelativeLayout switchersLayout) {
    this.rootView = rootView;
    this.additionalChannels = additionalChannels;
    this.driversList = driversList;
    this.playerBackIcon = playerBackIcon;
    this.playerTextViewGenre = playerTextViewGenre;
    this.playerTextViewTitle = playerTextViewTitle;
    this.playerView1 = playerView1;
    this.playerView2 = playerView2;
    this.switchersLayout = switchersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs, rather than
    // parent; when attachToParent is true the root is then added to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID in the order below; for example, if drivers_list is absent, id equals
    // R.id.drivers_list when the throw runs.
    missingId: {
      View additionalChannels;
      id = R.id.additional_channels;
      additionalChannels = rootView.findViewById(id);
      if (additionalChannels == null) {
        break missingId;
      }
      // Delegates to the nested binding, which casts this view to ConstraintLayout and checks its
      // own six child IDs, so it may throw with one of those IDs before drivers_list is checked.
      AdditionalChannelsLayoutBinding binding_additionalChannels = AdditionalChannelsLayoutBinding.bind(additionalChannels);

      id = R.id.drivers_list;
      RecyclerView driversList = rootView.findViewById(id);
      if (driversList == null) {
        break missingId;
      }

      id = R.id.playerBackIcon;
      View playerBackIcon = rootView.findViewById(id);
      if (playerBackIcon == null) {
        break missingId;
      }

      id = R.id.playerTextViewGenre;
      TextView playerTextViewGenre = rootView.findViewById(id);
      if (playerTextViewGenre == null) {
        break missingId;
      }

      id = R.id.playerTextViewTitle;
      TextView playerTextViewTitle = rootView.findViewById(id);
      if (playerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.player_view_1;
      PlayerView playerView1 = rootView.findViewById(id);
      if (playerView1 == null) {
        break missingId;
      }

      id = R.id.player_view_2;
      PlayerView playerView2 = rootView.findViewById(id);
      if (playerView2 == null) {
        break missingId;
      }

      id = R.id.switchers_layout;
      RelativeLayout switchersLayout = rootView.findViewById(id);
      if (switchersLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is only reached after every lookup succeeds; a root of another
      // type throws ClassCastException here.
      return new ActivityPlayerFullscreenBinding((ConstraintLayout) rootView,
          binding_additionalChannels, driversList, playerBackIcon, playerTextViewGenre,
          playerTextViewTitle, playerView1, playerView2, switchersLayout);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
