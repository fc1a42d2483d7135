/*
 * Gives typed access to the view_rail_carousel_launcher_content layout: a ConstraintLayout root
 * holding an ActionButtonTv, three Guidelines and a WordEllipsisTextView title. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up five children by id in a
 * fixed order, takes pageContainer from the root itself, and builds the binding only when every
 * lookup succeeds. A missing child ends the search and throws a NullPointerException naming it.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class ViewRailCarouselLauncherContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonTv actionButton;

  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final Guideline anchorCtaStart;

  /**
   * Same object as rootView; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final WordEllipsisTextView title;

  private ViewRailCarouselLauncherContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonTv actionButton, @NonNull Guideline anchorContentEnd,
      @NonNull Guideline anchorContentStart, @NonNull Guideline anchorCtaStart,
      @NonNull ConstraintLayout pageContainer, @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.anchorCtaStart = anchorCtaStart;
    this.pageContainer = pageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselLauncherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselLauncherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, not the parent, which bind
    // requires; the parent only lends LayoutParams.
    View root = inflater.inflate(R.layout.view_rail_carousel_launcher_content, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselLauncherContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.action_button;
      ActionButtonTv actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      id = R.id.anchor_cta_start;
      Guideline anchorCtaStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorCtaStart == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is cast instead
      // of looked up. This step cannot fail for a missing id, only with ClassCastException.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      // The pageContainer step leaves id at R.id.anchor_cta_start, but this assignment replaces it
      // before the title lookup, so a missing title is reported by its own name.
      id = R.id.title;
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewRailCarouselLauncherContentBinding((ConstraintLayout) rootView, actionButton,
          anchorContentEnd, anchorContentStart, anchorCtaStart, pageContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
