/*
 * Wraps an inflated super-hero layout and gives callers typed references to its child views, so
 * they need no per-view lookups. Either inflate overload builds the view tree from
 * R.layout.view_super_hero and passes the root to bind. bind finds each child by id, checks the
 * required ones, and calls the private constructor once with all of them. Views marked @Nullable
 * are kept exactly as found and may be absent from a given inflation, while a missing @NonNull
 * view makes bind throw. The root layout doubles as pageContainer, so both fields refer to one
 * object.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.browse.views.VideoCardLiveBadge;
import com.zalnono.f1.ui.widget.ActionButton;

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
  public final View background;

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
   * Holds the same ConstraintLayout as rootView, because bind assigns the cast root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final View seriesIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final WordEllipsisTextView summary;

  @NonNull
  public final WordEllipsisTextView title;

  /**
   * Private, so bind is the only way to build an instance. It just stores each argument, and the
   * long parameter list must stay aligned with the order bind passes them.
   */
  private ViewSuperHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @NonNull Guideline anchorEnd,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @Nullable Guideline anchorLeftGradientEnd, @Nullable View anchorMiniRailChevron,
      @NonNull Guideline anchorStart, @Nullable View background,
      @Nullable View contentPaddingBottom, @Nullable View contentPaddingTop,
      @NonNull View gradientBottom, @Nullable View gradientLeft, @Nullable View gradientLeftTablet,
      @NonNull ImageView image, @NonNull VideoCardLiveBadge liveBadge,
      @NonNull RecyclerView miniRail, @Nullable ImageView miniRailChevron,
      @Nullable FrameLayout miniRailFixedContainer, @Nullable View miniRailGradientEnd,
      @Nullable View miniRailGradientStart, @NonNull ConstraintLayout pageContainer,
      @NonNull View seriesIndicator, @NonNull TextView subtitle,
      @NonNull WordEllipsisTextView summary, @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anchorEnd = anchorEnd;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.anchorLeftGradientEnd = anchorLeftGradientEnd;
    this.anchorMiniRailChevron = anchorMiniRailChevron;
    this.anchorStart = anchorStart;
    this.background = background;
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
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the inflated root rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_super_hero, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewSuperHeroBinding.bind(root);
  }

  @NonNull
  public static ViewSuperHeroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each required lookup sets id before its check, so a break leaves id naming the view that was
    // not found. Optional lookups also overwrite id, but the next required check always reassigns
    // it before it can break. For example, if action_button exists but anchor_end does not, the
    // block exits with id equal to R.id.anchor_end and nothing after it is searched.
    missingId: {
      id = R.id.action_button;
      // ViewBindings.findChildViewById searches the root's children, not the root itself. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // would fail with a ClassCastException.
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

      id = R.id.anchor_left_gradient_end;
      // First optional view: no check follows, so if it is absent anchorLeftGradientEnd is left
      // null instead of aborting the bind.
      Guideline anchorLeftGradientEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.anchor_mini_rail_chevron;
      View anchorMiniRailChevron = ViewBindings.findChildViewById(rootView, id);

      id = R.id.anchor_start;
      Guideline anchorStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorStart == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_padding_bottom;
      View contentPaddingBottom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content_padding_top;
      View contentPaddingTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradient_left;
      View gradientLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gradient_left_tablet;
      View gradientLeftTablet = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.mini_rail_chevron;
      ImageView miniRailChevron = ViewBindings.findChildViewById(rootView, id);

      id = R.id.mini_rail_fixed_container;
      FrameLayout miniRailFixedContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.mini_rail_gradient_end;
      View miniRailGradientEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.mini_rail_gradient_start;
      View miniRailGradientStart = ViewBindings.findChildViewById(rootView, id);

      // The root is not searched for by id but cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all earlier lookups have succeeded.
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

      // Only reached when every required view was found. The root is cast again for the rootView
      // argument and passed a second time as pageContainer.
      return new ViewSuperHeroBinding((ConstraintLayout) rootView, actionButton, anchorEnd,
          anchorImageEnd, anchorImageStart, anchorLeftGradientEnd, anchorMiniRailChevron,
          anchorStart, background, contentPaddingBottom, contentPaddingTop, gradientBottom,
          gradientLeft, gradientLeftTablet, image, liveBadge, miniRail, miniRailChevron,
          miniRailFixedContainer, miniRailGradientEnd, miniRailGradientStart, pageContainer,
          seriesIndicator, subtitle, summary, title);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing subtitle
    // yields a message ending in id/subtitle. If the id has no name, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
