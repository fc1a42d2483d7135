/*
 * Binds the launcher page of the rail carousel: an action button, an optional button container,
 * two guidelines, a bounds view and a title. inflate loads the layout without attaching it, adds
 * it to parent only when asked, and then calls bind. bind checks the required ids in a fixed order
 * and breaks out on the first that is missing, so the exception names that id.
 * actionButtonContainer is the only field allowed to be null. pageContainer is the root itself,
 * not a looked-up child.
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

public final class ViewRailCarouselLauncherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  /**
   * Null when the layout has no such container, so guard every use.
   */
  @Nullable
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final Guideline anchorEnd;

  @NonNull
  public final Guideline anchorStart;

  @NonNull
  public final View bounds;

  /**
   * Same instance as rootView, set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final WordEllipsisTextView title;

  private ViewRailCarouselLauncherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton actionButton, @Nullable LinearLayout actionButtonContainer,
      @NonNull Guideline anchorEnd, @NonNull Guideline anchorStart, @NonNull View bounds,
      @NonNull ConstraintLayout pageContainer, @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.anchorEnd = anchorEnd;
    this.anchorStart = anchorStart;
    this.bounds = bounds;
    this.pageContainer = pageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselLauncherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselLauncherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind receives the layout root rather than the parent. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_rail_carousel_launcher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselLauncherItemBinding bind(@NonNull View rootView) {
    int id;
    // Any required lookup returning null breaks out here, and id then names that lookup for the
    // message below.
    missingId: {
      id = R.id.action_button;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.action_button_container;
      // No null check follows, so a missing container reaches the constructor as null instead of
      // ending the bind.
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);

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

      // Set from the root without a lookup, so it can never be the missing id. A failure on title
      // afterwards still reports title.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, after all
      // lookups passed.
      return new ViewRailCarouselLauncherItemBinding((ConstraintLayout) rootView, actionButton,
          actionButtonContainer, anchorEnd, anchorStart, bounds, pageContainer, title);
    }
    // Reports the first required id that was missing in check order: action_button, anchor_end,
    // anchor_start, bounds, then title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
