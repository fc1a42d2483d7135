/*
 * Binds the review_layout view tree to typed fields. inflate builds the tree from the layout
 * resource, and bind resolves each required child by id into an immutable holder. The product area
 * is itself a nested binding, so binding this layout also binds ReviewLayoutProductBinding and,
 * through it, the intro-price section and an auto-renew section. Lookups stop at the first missing
 * child and throw NullPointerException naming that id, so no partly filled binding is ever
 * returned.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

/**
 * <p>To create a new Binding object, do:
 *
 * <pre>{@code
 * ReviewLayoutBinding binding = ReviewLayoutBinding.inflate(...);
 * }
 * </pre>
 */
@SuppressWarnings({"UnnecessaryInitializer", "unused", "deprecation"})
public final class ReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final View line;

  @NonNull
  public final TextView mainTitle;

  // A nested binding rather than a view; its own getRoot() returns the product_container view
  // found under this root.
  @NonNull
  public final ReviewLayoutProductBinding productContainer;

  // Same object as rootView: bind casts the root instead of searching for a child, so this field
  // and getRoot() return one reference.
  @NonNull
  public final ConstraintLayout propositionLayout;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView terms;

  private ReviewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView greeting,
      @NonNull View line, @NonNull TextView mainTitle,
      @NonNull ReviewLayoutProductBinding productContainer,
      @NonNull ConstraintLayout propositionLayout, @NonNull TextView purchaseButton,
      @NonNull ScrollView scrollContainer, @NonNull TextView subtitle,
      @NonNull AppCompatTextView terms) {
    this.rootView = rootView;
    this.greeting = greeting;
    this.line = line;
    this.mainTitle = mainTitle;
    this.productContainer = productContainer;
    this.propositionLayout = propositionLayout;
    this.purchaseButton = purchaseButton;
    this.scrollContainer = scrollContainer;
    this.subtitle = subtitle;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static ReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static ReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root rather than the parent,
    // which bind needs. The parent still supplies layout params, and attachment happens below. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView The view to which an instance of this class is to be bound.
   * @return A new instance of this class.
   */
  @NonNull
  public static ReviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id is set before each lookup so that on break it holds the id that failed. For example, if
    // greeting and line are found but main_title is not, the thrown message ends with main_title's
    // full resource name.
    missingId: {
      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.product_container;
      View productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }
      // This call is outside the break path. A child missing inside the product layout throws from
      // ReviewLayoutProductBinding.bind with that child's id, not with product_container.
      ReviewLayoutProductBinding binding_productContainer = ReviewLayoutProductBinding.bind(productContainer);

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      ConstraintLayout propositionLayout = (ConstraintLayout) rootView;

      id = R.id.purchase_button;
      TextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.terms;
      // findChildViewById is generic, so the assignment casts. A view with this id but of another
      // type throws ClassCastException instead of taking the break.
      AppCompatTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      return new ReviewLayoutBinding((ConstraintLayout) rootView, greeting, line, mainTitle,
          binding_productContainer, propositionLayout, purchaseButton, scrollContainer, subtitle,
          terms);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
