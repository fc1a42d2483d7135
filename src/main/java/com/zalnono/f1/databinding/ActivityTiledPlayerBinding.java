/*
 * Gives typed access to the two required children of the activity_tiled_player layout: a back
 * button image and a player view of an imported custom view class. Inflating goes through bind,
 * which looks the children up in order and either returns the holder or throws for the first one
 * absent.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.evnono.clearvrview.EvnonoView;

public final class ActivityTiledPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EvnonoView playerView;

  private ActivityTiledPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull EvnonoView playerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiledPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiledPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only when asked; the caller must pass a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tiled_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiledPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The layout must declare this view as a EvnonoView, or the assignment fails with
      // ClassCastException.
      EvnonoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast needs the layout's top view to
      // be a ConstraintLayout.
      return new ActivityTiledPlayerBinding((ConstraintLayout) rootView, backButton, playerView);
    }
    // For a missing player view, id still holds R.id.player_view, so the message ends with that
    // entry's resource name, of the form package:id/player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
