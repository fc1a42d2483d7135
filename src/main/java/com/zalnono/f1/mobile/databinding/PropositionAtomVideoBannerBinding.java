/*
 * Wraps one inflated proposition_atom_video_banner layout and holds typed, non-null references to
 * its five child views, so callers avoid repeated findViewById calls. Both inflate overloads end
 * in bind, which finds every child by id and builds the object. The private constructor is reached
 * only from bind. A caller that already has the root view can call bind directly. The object keeps
 * no state beyond the view references fixed at construction.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnono.f1.mobile.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class PropositionAtomVideoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionPlayImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bannerTitle;

  /**
   * PlayerView is from the Media3 UI library; this binding only exposes it and never attaches a
   * player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView videoThumbnail;

  private PropositionAtomVideoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionPlayImage, @NonNull ImageView backgroundImage, @NonNull TextView bannerTitle, @NonNull PlayerView playerView, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.actionPlayImage = actionPlayImage;
    this.backgroundImage = backgroundImage;
    this.bannerTitle = bannerTitle;
    this.playerView = playerView;
    this.videoThumbnail = videoThumbnail;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, the type bind cast it to, so callers can use
   * ConstraintLayout methods without their own cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static PropositionAtomVideoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionAtomVideoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while the add step is left to the lines below.
    View root = inflater.inflate(R.layout.proposition_atom_video_banner, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionAtomVideoBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // still holds the id that was being looked up.
    missingId: {
      id = R.id.action_play_image;
      ImageView actionPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, so
      // bind must only get this layout's root.
      return new PropositionAtomVideoBannerBinding((ConstraintLayout) rootView, actionPlayImage, backgroundImage, bannerTitle, playerView, videoThumbnail);
    }
    // Example: if the layout lacks banner_title, the first two lookups succeed and the third
    // returns null. id is then R.id.banner_title, so the message names that id's resource name.
    // Only the first missing view in the fixed lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
