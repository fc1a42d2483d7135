/*
 * Gives typed access to the poster image and title inside the item_non_video_launcher_small
 * layout, so callers don't look views up by ID. Both inflate overloads create the layout and pass
 * its root to bind. bind resolves the two children and is the only caller of the private
 * constructor. Code that already holds an inflated view can call bind directly.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemNonVideoLauncherSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both public views are non-null in every instance, because bind reaches the constructor only
   * after each lookup has returned a view.
   */
  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView title;

  private ItemNonVideoLauncherSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView posterImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonVideoLauncherSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonVideoLauncherSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than the
    // parent, which is what bind needs. The parent, when given, still supplies layout params.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_non_video_launcher_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonVideoLauncherSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemNonVideoLauncherSmallBinding((ConstraintLayout) rootView, posterImage, title);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a name such as
    // package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
