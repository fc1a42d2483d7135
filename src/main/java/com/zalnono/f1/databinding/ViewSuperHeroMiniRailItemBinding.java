/*
 * Binds one mini rail item layout, with an image, a spacer view, a live badge, a lock icon and a
 * title, to typed fields. inflate builds R.layout.view_super_hero_mini_rail_item and hands the
 * root to bind, which finds each child by id in a fixed order. Every field is required, so the
 * first missing child throws a NullPointerException naming its id. The root must be a
 * ConstraintLayout.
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
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

public final class ViewSuperHeroMiniRailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageBottomSpacer;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView title;

  private ViewSuperHeroMiniRailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull View imageBottomSpacer,
      @NonNull VideoCardLiveBadge liveBadge, @NonNull ImageView lockIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageBottomSpacer = imageBottomSpacer;
    this.liveBadge = liveBadge;
    this.lockIcon = lockIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperHeroMiniRailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperHeroMiniRailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_super_hero_mini_rail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperHeroMiniRailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with its id in "id".
    int id;
    // Example: if lock_icon is absent while image, image_bottom_spacer and live_badge are found,
    // id is R.id.lock_icon at the break. title is never looked up, and the error names lock_icon.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bottom_spacer;
      View imageBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSpacer == null) {
        break missingId;
      }

      id = R.id.live_badge;
      VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as plain TextView; a view with this id of an unrelated class throws
      // ClassCastException on assignment.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // children were found.
      return new ViewSuperHeroMiniRailItemBinding((ConstraintLayout) rootView, image,
          imageBottomSpacer, liveBadge, lockIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
