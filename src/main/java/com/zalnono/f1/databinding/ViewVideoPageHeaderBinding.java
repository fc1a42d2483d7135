/*
 * Holds typed references to every view of the video page header layout, looked up once so callers
 * never search the tree again. The inflate overloads build the tree from
 * R.layout.view_video_page_header and pass its root to bind. bind finds each child by ID and
 * builds the binding, or throws naming the first required ID it could not find. The child with ID
 * metadata is wrapped in its own VideoPageMetadataBinding, and the root ConstraintLayout is
 * exposed both through getRoot and as pageContainer.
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
import com.zalnono.f1.ui.composer.views.ActionButton;
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

/**
 * Instances can only come from bind because the constructor is private, and all fields are final,
 * so each reference stays fixed for the life of the binding.
 */
public final class ViewVideoPageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final Guideline anchorCtaEnd;

  @NonNull
  public final Guideline anchorCtaStart;

  @NonNull
  public final Guideline anchorEnd;

  @NonNull
  public final Guideline anchorImageLeftGradientEnd;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final Guideline anchorStart;

  /**
   * The only nullable view: bind stores whatever the lookup returns without checking it, so this
   * is null whenever the inflated layout has no anchor_title_top, and callers must test it before
   * use.
   */
  @Nullable
  public final View anchorTitleTop;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientLeftTablet;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  /**
   * A nested binding over the child with ID metadata, not a plain view, so its own children are
   * reached through it.
   */
  @NonNull
  public final VideoPageMetadataBinding metadata;

  @NonNull
  public final ActionButton myListButton;

  /**
   * The same object as the root returned by getRoot, cast in bind rather than looked up by ID.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final View seriesIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Only stores the references bind has already found and checked; it does no lookups of its own.
   */
  private ViewVideoPageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @NonNull Guideline anchorCtaEnd,
      @NonNull Guideline anchorCtaStart, @NonNull Guideline anchorEnd,
      @NonNull Guideline anchorImageLeftGradientEnd, @NonNull Guideline anchorImageStart,
      @NonNull Guideline anchorStart, @Nullable View anchorTitleTop, @NonNull View gradientBottom,
      @NonNull View gradientLeftTablet, @NonNull VideoCardLiveBadge liveBadge,
      @NonNull VideoPageMetadataBinding metadata, @NonNull ActionButton myListButton,
      @NonNull ConstraintLayout pageContainer, @NonNull ImageView posterImage,
      @NonNull View seriesIndicator, @NonNull TextView subtitle, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anchorCtaEnd = anchorCtaEnd;
    this.anchorCtaStart = anchorCtaStart;
    this.anchorEnd = anchorEnd;
    this.anchorImageLeftGradientEnd = anchorImageLeftGradientEnd;
    this.anchorImageStart = anchorImageStart;
    this.anchorStart = anchorStart;
    this.anchorTitleTop = anchorTitleTop;
    this.gradientBottom = gradientBottom;
    this.gradientLeftTablet = gradientLeftTablet;
    this.liveBadge = liveBadge;
    this.metadata = metadata;
    this.myListButton = myListButton;
    this.pageContainer = pageContainer;
    this.posterImage = posterImage;
    this.seriesIndicator = seriesIndicator;
    this.subtitle = subtitle;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout params here and the view is added by hand below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the binding wraps a view that may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewVideoPageHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup stores its ID in id before searching and breaks out of this block on
    // null, so the code after the block knows which view was missing; for example, if live_badge
    // is absent, id holds R.id.live_badge when the block exits.
    missingId: {
      id = R.id.action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.anchor_cta_end;
      Guideline anchorCtaEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorCtaEnd == null) {
        break missingId;
      }

      id = R.id.anchor_cta_start;
      Guideline anchorCtaStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorCtaStart == null) {
        break missingId;
      }

      id = R.id.anchor_end;
      Guideline anchorEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorEnd == null) {
        break missingId;
      }

      id = R.id.anchor_image_left_gradient_end;
      Guideline anchorImageLeftGradientEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageLeftGradientEnd == null) {
        break missingId;
      }

      id = R.id.anchor_image_start;
      Guideline anchorImageStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageStart == null) {
        break missingId;
      }

      id = R.id.anchor_start;
      Guideline anchorStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorStart == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      View anchorTitleTop = ViewBindings.findChildViewById(rootView, R.id.anchor_title_top);

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradient_left_tablet;
      View gradientLeftTablet = ViewBindings.findChildViewById(rootView, id);
      if (gradientLeftTablet == null) {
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
      // The metadata view is bound only after it has been found, so VideoPageMetadataBinding.bind
      // always gets a non-null view.
      VideoPageMetadataBinding binding_metadata = VideoPageMetadataBinding.bind(metadata);

      id = R.id.my_list_button;
      ActionButton myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other type fails this cast with a
      // ClassCastException.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.series_indicator;
      View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewVideoPageHeaderBinding((ConstraintLayout) rootView, actionButton, anchorCtaEnd,
          anchorCtaStart, anchorEnd, anchorImageLeftGradientEnd, anchorImageStart, anchorStart,
          anchorTitleTop, gradientBottom, gradientLeftTablet, liveBadge, binding_metadata,
          myListButton, pageContainer, posterImage, seriesIndicator, subtitle, summary, title);
    }
    // Turns the numeric ID into its resource name in package:type/name form, so the message names
    // the missing view, such as one ending in id/live_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
