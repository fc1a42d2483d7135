/*
 * Binds the item_video_large layout to typed references, so callers reach its title, subtitle,
 * image, live badge, play-resume bar, metadata block and four guidelines without doing their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and fills the holder through the private constructor. A
 * missing required child stops bind with a NullPointerException that names its id, while the one
 * optional view is stored as null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.composer.views.PlayResumeBar;
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

public final class ItemVideoLargeBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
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
  public final ImageView image;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  /**
   * Holds a nested binding for the included metadata block rather than the raw view, so that
   * block's children are reached through this object.
   */
  @NonNull
  public final VideoCardMetadataBinding metadata;

  /**
   * Null whenever the inflated layout lacks this view, so callers must check it before use.
   */
  @Nullable
  public final View mobileTitleAndSubtitleBottom;

  @NonNull
  public final PlayResumeBar playHead;

  @NonNull
  public final ImageView seriesIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemVideoLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd, @NonNull Guideline anchorContentStart,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @NonNull ImageView image, @NonNull VideoCardLiveBadge liveBadge,
      @NonNull VideoCardMetadataBinding metadata, @Nullable View mobileTitleAndSubtitleBottom,
      @NonNull PlayResumeBar playHead, @NonNull ImageView seriesIndicator,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.image = image;
    this.liveBadge = liveBadge;
    this.metadata = metadata;
    this.mobileTitleAndSubtitleBottom = mobileTitleAndSubtitleBottom;
    this.playHead = playHead;
    this.seriesIndicator = seriesIndicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container LayoutParams are made for the root until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ItemVideoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ItemVideoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams for that parent
    // type, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_video_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as a recycled item view; each call
   * creates a new holder but no new views.
   */
  @NonNull
  public static ItemVideoLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id, and a null result breaks to the throw after
    // this block, so the message names the first missing view in this order; if both image and
    // title were absent, image is reported.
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

      id = R.id.metadata;
      View metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }
      // The metadata child is found as a plain View and then wrapped by
      // VideoCardMetadataBinding.bind.
      VideoCardMetadataBinding binding_metadata = VideoCardMetadataBinding.bind(metadata);

      // Optional view: may be absent in some layout variants
      View mobileTitleAndSubtitleBottom = ViewBindings.findChildViewById(rootView,
          R.id.mobile_title_and_subtitle_bottom);

      // id is set again here, and the optional lookup above never touches id, so a failure from
      // here on still reports the right view.
      id = R.id.play_head;
      PlayResumeBar playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
        break missingId;
      }

      id = R.id.series_indicator;
      ImageView seriesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemVideoLargeBinding((ConstraintLayout) rootView, anchorContentEnd,
          anchorContentStart, anchorImageEnd, anchorImageStart, image, liveBadge, binding_metadata,
          mobileTitleAndSubtitleBottom, playHead, seriesIndicator, subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
