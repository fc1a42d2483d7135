/*
 * Binds the rail carousel video item layout to typed fields. inflate builds the view tree from
 * R.layout.view_rail_carousel_video_item and hands its root to bind. bind looks up each child by
 * id in a fixed order and passes them to the private constructor. The first required child that is
 * absent stops binding with a NullPointerException naming its id. actionButtonContainer is the
 * only child that may be absent, and it is then stored as null. The root must be a
 * ConstraintLayout, and it is kept both as rootView and as pageContainer.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.composer.views.ActionButton;
import com.zalnono.f1.ui.composer.views.VideoCardLiveBadge;

public final class ViewRailCarouselVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  /**
   * Null when the inflated tree has no view with id action_button_container, because bind stores
   * the lookup result without checking it; callers must test it before use.
   */
  @Nullable
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final Guideline anchorEnd;

  @NonNull
  public final Guideline anchorStart;

  @NonNull
  public final View bounds;

  @NonNull
  public final VideoCardLiveBadge liveBadge;

  /**
   * Same object as rootView, not a child: bind fills it by casting the root, so it is non-null
   * whenever binding succeeds.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final View seriesIndicator;

  @NonNull
  public final WordEllipsisTextView subtitle;

  @NonNull
  public final WordEllipsisTextView summary;

  @NonNull
  public final WordEllipsisTextView title;

  /**
   * Private, so instances come only from bind, and only after every required view has been found.
   */
  private ViewRailCarouselVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @Nullable LinearLayout actionButtonContainer,
      @NonNull Guideline anchorEnd, @NonNull Guideline anchorStart, @NonNull View bounds,
      @NonNull VideoCardLiveBadge liveBadge, @NonNull ConstraintLayout pageContainer,
      @NonNull View seriesIndicator, @NonNull WordEllipsisTextView subtitle,
      @NonNull WordEllipsisTextView summary, @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.anchorEnd = anchorEnd;
    this.anchorStart = anchorStart;
    this.bounds = bounds;
    this.liveBadge = liveBadge;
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
  public static ViewRailCarouselVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_rail_carousel_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view, with its id in "id".
    int id;
    // Example: if anchor_start is absent while action_button and anchor_end are found, id holds
    // R.id.anchor_start at the break. The remaining lookups and the constructor are skipped, and
    // the code after the block reports that id.
    missingId: {
      id = R.id.action_button;
      // findChildViewById takes its result type from the assignment, so a view with this id but of
      // another class throws ClassCastException rather than yielding null.
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, R.id.action_button_container);

      id = R.id.anchor_end;
      Guideline anchorEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorEnd == null) {
        break missingId;
      }

      id = R.id.anchor_start;
      Guideline anchorStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorStart == null) {
        break missingId;
      }

      id = R.id.bounds;
      View bounds = ViewBindings.findChildViewById(rootView, id);
      if (bounds == null) {
        break missingId;
      }

      id = R.id.live_badge;
      VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is taken by cast. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      id = R.id.series_indicator;
      View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seriesIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      WordEllipsisTextView subtitle = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewRailCarouselVideoItemBinding((ConstraintLayout) rootView, actionButton,
          actionButtonContainer, anchorEnd, anchorStart, bounds, liveBadge, pageContainer,
          seriesIndicator, subtitle, summary, title);
    }
    // getResourceName returns the full package:type/entry name, so a missing title is reported
    // with its whole resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
