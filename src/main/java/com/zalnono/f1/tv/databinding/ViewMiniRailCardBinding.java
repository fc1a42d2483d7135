/*
 * Binds a mini rail card layout with a focus frame, picture, live badge, lock icon and title, held
 * as public final fields under a ConstraintLayout root. Both inflate overloads pass the view to
 * bind. bind looks up the five children in order and either returns a full binding or throws for
 * the first missing id. The binding holds only these view references and no other state.
 */
package com.zalnono.f1.tv.databinding;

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

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;

/**
 * View binding of view_mini_rail_card: a card of the super hero's mini rail.
 */
public final class ViewMiniRailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View focusFrame;

  @NonNull
  public final ImageView image;

  /**
   * The view with id live_badge must be a LiveBadgeTv, or bind fails with ClassCastException
   * instead of the missing-id message.
   */
  @NonNull
  public final LiveBadgeTv liveBadge;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView title;

  private ViewMiniRailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View focusFrame,
      @NonNull ImageView image,
      @NonNull LiveBadgeTv liveBadge,
      @NonNull ImageView lockIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.focusFrame = focusFrame;
    this.image = image;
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
  public static ViewMiniRailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniRailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from parent when one is given. Attaching happens separately below, so the
    // flag alone decides it.
    View root = inflater.inflate(R.layout.view_mini_rail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniRailCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order focus_frame, image, live_badge, lock_icon, title. The first null
    // leaves the block with id set to that view for the message.
    missingId: {
      id = R.id.focus_frame;
      View focusFrame = ViewBindings.findChildViewById(rootView, id);
      if (focusFrame == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_badge;
      LiveBadgeTv liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root cast needs a ConstraintLayout
      // root.
      return new ViewMiniRailCardBinding((ConstraintLayout) rootView, focusFrame, image, liveBadge, lockIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
