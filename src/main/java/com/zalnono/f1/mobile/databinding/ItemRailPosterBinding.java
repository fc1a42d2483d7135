/*
 * Binds the poster image and title text of the item_rail_poster layout to final fields. inflate
 * creates the layout and delegates to bind. bind finds poster_image, then title, under the root
 * and throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ItemRailPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView title;

  private ItemRailPosterBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRailPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRailPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_rail_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRailPosterBinding bind(@NonNull View rootView) {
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

      // Both lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new ItemRailPosterBinding((ConstraintLayout) rootView, posterImage, title);
    }
    // getResourceName turns the int id into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
