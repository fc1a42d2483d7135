/*
 * Binds the touch layer layout of the rail carousel, which has one required child, pageContainer.
 * inflate loads the layout detached, optionally adds it to parent, then calls bind. bind finds
 * page_container under the root and throws a NullPointerException naming it when it is absent.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ViewRailCarouselTouchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root and typed as a plain View, unlike the item bindings where
   * pageContainer is the root itself.
   */
  @NonNull
  public final View pageContainer;

  private ViewRailCarouselTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pageContainer) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so bind gets the layout root. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_rail_carousel_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselTouchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_container;
      View pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewRailCarouselTouchBinding((ConstraintLayout) rootView, pageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
