/*
 * Binds the item_video_small layout to typed references for its image, title, series icon, live
 * badge, play-resume bar, metadata block, a bottom barrier and four guidelines. inflate builds the
 * tree and passes its root to bind. bind resolves every child by id in a fixed order before it
 * calls the private constructor. Every view here is required, so if any one is absent bind throws
 * a NullPointerException naming it and returns no holder.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.composer.views.PlayResumeBar;
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

public final class ItemVideoSmallBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so the layout must use
   * one at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final Guideline anchorImageEnd;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  /**
   * A nested binding wraps the included metadata block, so its inner views are reached through
   * this object and not through this class.
   */
  @NonNull
  public final VideoCardMetadataBinding metadata;

  @NonNull
  public final PlayResumeBar playHead;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final TextView title;

  private ItemVideoSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd, @NonNull Guideline anchorContentStart,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @NonNull Barrier bottomBarrier, @NonNull ImageView image,
      @NonNull VideoCardLiveBadge liveBadge, @NonNull VideoCardMetadataBinding metadata,
      @NonNull PlayResumeBar playHead, @NonNull ImageView seriesIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.bottomBarrier = bottomBarrier;
    this.image = image;
    this.liveBadge = liveBadge;
    this.metadata = metadata;
    this.playHead = playHead;
    this.seriesIcon = seriesIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container LayoutParams until the caller adds it to a
   * ViewGroup.
   */
  @NonNull
  public static ItemVideoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams suited to that parent, while
    // the attaching itself is left to the addView call below.
    View root = inflater.inflate(R.layout.item_video_small, parent, false);
    // If this is true, parent must not be null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a recycled view from this layout; each call creates a new holder over the
   * same views.
   */
  @NonNull
  public static ItemVideoSmallBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup first writes its id to id, and a null result breaks to the code after
    // this block; e.g. if bottom_barrier were missing, id still holds bottom_barrier's id and the
    // exception names it.
    missingId: {
      id = R.id.anchor_content_end;
      Guideline anchorContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentEnd == null) {
        break missingId;
      }

      id = R.id.anchor_content_start;
      Guideline anchorContentStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentStart == null) {
        break missingId;
      }

      id = R.id.anchor_image_end;
      Guideline anchorImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageEnd == null) {
        break missingId;
      }

      id = R.id.anchor_image_start;
      Guideline anchorImageStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageStart == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_badge;
      VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      // The included metadata root is fetched as a plain View, checked, and then wrapped by
      // VideoCardMetadataBinding.bind.
      id = R.id.metadata;
      View metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }
      VideoCardMetadataBinding binding_metadata = VideoCardMetadataBinding.bind(metadata);

      id = R.id.play_head;
      PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
        break missingId;
      }

      id = R.id.series_icon;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemVideoSmallBinding((ConstraintLayout) rootView, anchorContentEnd,
          anchorContentStart, anchorImageEnd, anchorImageStart, bottomBarrier, image, liveBadge,
          binding_metadata, playHead, seriesIcon, title);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
