/*
 * Binds six child views of the item_up_next_rail layout to final fields, including the custom
 * VideoCardLiveBadge and WordEllipsisTextView types. inflate creates the layout and hands its root
 * to bind. bind resolves the children by id in a fixed order and throws on the first absent one.
 * Each lookup's type comes from the variable it is assigned to, so a view of the wrong class under
 * an expected id fails with a ClassCastException rather than the missing-view error.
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
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.browse.views.VideoCardLiveBadge;

public final class ItemUpNextRailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final View posterBottomSpacer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final WordEllipsisTextView title;

  private ItemUpNextRailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
      @NonNull VideoCardLiveBadge liveBadge, @NonNull ImageView lockIcon,
      @NonNull View posterBottomSpacer, @NonNull ImageView posterImage,
      @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.liveBadge = liveBadge;
    this.lockIcon = lockIcon;
    this.posterBottomSpacer = posterBottomSpacer;
    this.posterImage = posterImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpNextRailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpNextRailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, addView does it, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_up_next_rail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpNextRailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.live_badge;
      // The custom badge type comes from the same generic lookup as plain views, and the declared
      // type decides the cast.
      VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.poster_bottom_spacer;
      View posterBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (posterBottomSpacer == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.title;
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast requires a ConstraintLayout.
      return new ItemUpNextRailBinding((ConstraintLayout) rootView, duration, liveBadge, lockIcon,
          posterBottomSpacer, posterImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; with duration and title both
    // absent, the message names duration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
