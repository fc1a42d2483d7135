/*
 * Binds the super hero layout to typed fields: an image with gradients and guidelines, title,
 * subtitle and summary text, a live badge, an action button and a mini rail RecyclerView. inflate
 * builds the tree from R.layout.view_super_hero and passes the root to bind, which looks up every
 * child by id in a fixed order before calling the private constructor. Fields marked @Nullable are
 * looked up without a check and stay null when the inflated tree lacks them. Each @NonNull child
 * that is absent stops binding with a NullPointerException naming its id. The root must be a
 * ConstraintLayout and doubles as pageContainer.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.composer.views.ActionButton;
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

public final class ViewSuperHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final Guideline anchorEnd;

  @NonNull
  public final Guideline anchorImageEnd;

  @NonNull
  public final Guideline anchorImageStart;

  @Nullable
  public final Guideline anchorLeftGradientEnd;

  @Nullable
  public final View anchorMiniRailChevron;

  @NonNull
  public final Guideline anchorStart;

  @Nullable
  public final View contentPaddingBottom;

  @Nullable
  public final View contentPaddingTop;

  @NonNull
  public final View gradientBottom;

  @Nullable
  public final View gradientLeft;

  @Nullable
  public final View gradientLeftTablet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  /**
   * Required RecyclerView; bind only finds it and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView miniRail;

  @Nullable
  public final ImageView miniRailChevron;

  @Nullable
  public final FrameLayout miniRailFixedContainer;

  @Nullable
  public final View miniRailGradientEnd;

  @Nullable
  public final View miniRailGradientStart;

  /**
   * The root itself, cast in bind, so it is the same object getRoot returns and never a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final View seriesIndicator;

  /**
   * Typed as TextView, unlike summary and title. The view with this id must be assignable to
   * TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final WordEllipsisTextView summary;

  @NonNull
  public final WordEllipsisTextView title;

  /**
   * Arguments are positional and several share a type: anchorEnd, anchorStart, anchorImageEnd and
   * anchorImageStart are all Guidelines, as are many of the plain Views. Swapping two of them
   * still compiles but binds the wrong views.
   */
  private ViewSuperHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @NonNull Guideline anchorEnd,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @Nullable Guideline anchorLeftGradientEnd, @Nullable View anchorMiniRailChevron,
      @NonNull Guideline anchorStart, @Nullable View contentPaddingBottom,
      @Nullable View contentPaddingTop, @NonNull View gradientBottom, @Nullable View gradientLeft,
      @Nullable View gradientLeftTablet, @NonNull ImageView image,
      @NonNull VideoCardLiveBadge liveBadge, @NonNull RecyclerView miniRail,
      @Nullable ImageView miniRailChevron, @Nullable FrameLayout miniRailFixedContainer,
      @Nullable View miniRailGradientEnd, @Nullable View miniRailGradientStart,
      @NonNull ConstraintLayout pageContainer, @NonNull View seriesIndicator,
      @NonNull TextView subtitle, @NonNull WordEllipsisTextView summary,
      @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anchorEnd = anchorEnd;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.anchorLeftGradientEnd = anchorLeftGradientEnd;
    this.anchorMiniRailChevron = anchorMiniRailChevron;
    this.anchorStart = anchorStart;
    this.contentPaddingBottom = contentPaddingBottom;
    this.contentPaddingTop = contentPaddingTop;
    this.gradientBottom = gradientBottom;
    this.gradientLeft = gradientLeft;
    this.gradientLeftTablet = gradientLeftTablet;
    this.image = image;
    this.liveBadge = liveBadge;
    this.miniRail = miniRail;
    this.miniRailChevron = miniRailChevron;
    this.miniRailFixedContainer = miniRailFixedContainer;
    this.miniRailGradientEnd = miniRailGradientEnd;
    this.miniRailGradientStart = miniRailGradientStart;
    this.pageContainer = pageContainer;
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
  public static ViewSuperHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params, since attachToRoot is false. The
    // view is added by hand afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_super_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperHeroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with its id in "id".
    int id;
    // Example: if image is missing but every earlier required view is found, id still holds
    // R.id.image when the break lands below. The later lookups, including mini_rail, are never
    // made, and the message names image.
    missingId: {
      id = R.id.action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.anchor_end;
      Guideline anchorEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorEnd == null) {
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

      // Optional lookups pass the id directly and leave id unchanged, so they can never be the
      // view named in the missing-view error.
      Guideline anchorLeftGradientEnd = ViewBindings.findChildViewById(rootView, R.id.anchor_left_gradient_end);

      View anchorMiniRailChevron = ViewBindings.findChildViewById(rootView, R.id.anchor_mini_rail_chevron);

      id = R.id.anchor_start;
      Guideline anchorStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorStart == null) {
        break missingId;
      }

      View contentPaddingBottom = ViewBindings.findChildViewById(rootView, R.id.content_padding_bottom);

      View contentPaddingTop = ViewBindings.findChildViewById(rootView, R.id.content_padding_top);

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      View gradientLeft = ViewBindings.findChildViewById(rootView, R.id.gradient_left);

      View gradientLeftTablet = ViewBindings.findChildViewById(rootView, R.id.gradient_left_tablet);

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

      id = R.id.mini_rail;
      RecyclerView miniRail = ViewBindings.findChildViewById(rootView, id);
      if (miniRail == null) {
        break missingId;
      }

      ImageView miniRailChevron = ViewBindings.findChildViewById(rootView, R.id.mini_rail_chevron);

      FrameLayout miniRailFixedContainer = ViewBindings.findChildViewById(rootView, R.id.mini_rail_fixed_container);

      View miniRailGradientEnd = ViewBindings.findChildViewById(rootView, R.id.mini_rail_gradient_end);

      View miniRailGradientStart = ViewBindings.findChildViewById(rootView, R.id.mini_rail_gradient_start);

      // findChildViewById does not match the root, so pageContainer comes from a cast. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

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
      WordEllipsisTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. pageContainer and the cast rootView
      // are the same object.
      return new ViewSuperHeroBinding((ConstraintLayout) rootView, actionButton, anchorEnd,
          anchorImageEnd, anchorImageStart, anchorLeftGradientEnd, anchorMiniRailChevron,
          anchorStart, contentPaddingBottom, contentPaddingTop, gradientBottom, gradientLeft,
          gradientLeftTablet, image, liveBadge, miniRail, miniRailChevron, miniRailFixedContainer,
          miniRailGradientEnd, miniRailGradientStart, pageContainer, seriesIndicator, subtitle,
          summary, title);
    }
    // Reached only through a break, with id set to the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
