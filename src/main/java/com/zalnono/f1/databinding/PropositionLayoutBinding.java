/*
 * Binds the top-level proposition screen, whose root is a ScrollView. bind finds five children and
 * takes the root in a fixed order. For the footer and products containers it hands the found view
 * straight to that child binding's own bind, so the screen object exposes nested bindings instead
 * of bare views. Any view missing at this level, or a footer child missing inside the nested
 * layout, ends binding with a NullPointerException naming the id, and no partial binding is
 * returned.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PropositionLayoutFooterBinding bottomInfoContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final PropositionLayoutProductsBinding productsContainer;

  @NonNull
  public final ScrollView propositionLayout;

  @NonNull
  public final FrameLayout widgetContainer;

  private PropositionLayoutBinding(@NonNull ScrollView rootView,
      @NonNull PropositionLayoutFooterBinding bottomInfoContainer, @NonNull View line,
      @NonNull TextView mainTitle, @NonNull PropositionLayoutProductsBinding productsContainer,
      @NonNull ScrollView propositionLayout, @NonNull FrameLayout widgetContainer) {
    this.rootView = rootView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.line = line;
    this.mainTitle = mainTitle;
    this.productsContainer = productsContainer;
    this.propositionLayout = propositionLayout;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; the addView below
    // runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.proposition_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bottom_info_container;
      View bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }
      // The nested bind runs before line is looked up, so a footer missing one of its own children
      // throws with that child's id even if later views here are also missing;
      // PropositionLayoutFooterBinding.bind casts this view to ConstraintLayout, so the view with
      // id bottom_info_container must be one.
      PropositionLayoutFooterBinding binding_bottomInfoContainer = PropositionLayoutFooterBinding.bind(bottomInfoContainer);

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

      id = R.id.products_container;
      View productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }
      PropositionLayoutProductsBinding binding_productsContainer = PropositionLayoutProductsBinding.bind(productsContainer);

      // propositionLayout is the root itself, the same object getRoot() returns; the cast requires
      // the inflated root to be a ScrollView.
      ScrollView propositionLayout = (ScrollView) rootView;

      id = R.id.widget_container;
      FrameLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      return new PropositionLayoutBinding((ScrollView) rootView, binding_bottomInfoContainer, line,
          mainTitle, binding_productsContainer, propositionLayout, widgetContainer);
    }
    // Only the first missing id is reported: if main_title and widget_container are both absent,
    // id holds R.id.main_title when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
