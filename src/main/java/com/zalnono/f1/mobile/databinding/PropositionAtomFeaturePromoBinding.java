/*
 * Wraps the feature promo layout in an object that holds typed references to its views, so callers
 * look each view up once instead of by id at every use. Both inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind collects the child views under that
 * root and builds the instance through the private constructor. Every path to an instance goes
 * through bind, so a binding exists only after its checked views have been found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdjustableViewPager;

/**
 * Implements ViewBinding, whose getRoot gives the top of the bound tree to code that handles any
 * binding type.
 */
public final class PropositionAtomFeaturePromoBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to ConstraintLayout in bind; outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final View contentWidthConstraint;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listIcons;

  /**
   * Declared with the custom AdjustableViewPager type, so the view under id pager must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdjustableViewPager pager;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes views it has already looked up under
   * the root.
   */
  private PropositionAtomFeaturePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView button, @NonNull View contentWidthConstraint,
      @NonNull TextView description, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull TextView itemDescription, @NonNull TextView itemTitle, @NonNull View line,
      @NonNull RecyclerView listIcons, @NonNull AdjustableViewPager pager, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.contentWidthConstraint = contentWidthConstraint;
    this.description = description;
    this.guideline = guideline;
    this.image = image;
    this.itemDescription = itemDescription;
    this.itemTitle = itemTitle;
    this.line = line;
    this.listIcons = listIcons;
    this.pager = pager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater builds no layout
   * params from the root's layout_ attributes, so they only take effect once the caller adds the
   * view somewhere.
   */
  @NonNull
  public static PropositionAtomFeaturePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params of that parent's type, while
   * attach is always false there; the root is then added by hand when attachToParent is true,
   * which needs a non-null parent or addView throws.
   */
  @NonNull
  public static PropositionAtomFeaturePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_atom_feature_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view by id under rootView and throws if a checked one is absent; rootView
   * must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static PropositionAtomFeaturePromoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves it naming the view that was
    // not found. For example, with button found but image absent, the break at the image check
    // leaves id equal to R.id.image. Only normal completion returns; the code after the block runs
    // only after a break.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content_width_constraint;
      View contentWidthConstraint = ViewBindings.findChildViewById(rootView, id);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_icons;
      RecyclerView listIcons = ViewBindings.findChildViewById(rootView, id);
      if (listIcons == null) {
        break missingId;
      }

      id = R.id.pager;
      AdjustableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PropositionAtomFeaturePromoBinding((ConstraintLayout) rootView, button,
          contentWidthConstraint, description, guideline, image, itemDescription, itemTitle, line,
          listIcons, pager, title);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
