/*
 * Gives typed access to the views of the subscription_widget layout: two arrow ImageViews, a
 * DotsPageIndicator, a title TextView and an AdjustableViewPager under a ConstraintLayout root.
 * Both inflate methods create the layout and then hand the root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind resolves every child once, so the final
 * public fields are set before the instance exists and are never null afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.AdjustableViewPager;
import com.zalnono.f1.ui.widget.DotsPageIndicator;

public final class SubscriptionWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final DotsPageIndicator dotsIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final AdjustableViewPager viewpager;

  /**
   * Private, so instances come only from bind after every child has passed its null check.
   */
  private SubscriptionWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull DotsPageIndicator dotsIndicator, @NonNull TextView title,
      @NonNull AdjustableViewPager viewpager) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.dotsIndicator = dotsIndicator;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout parameters
    // either way; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.subscription_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionWidgetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsPageIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      AdjustableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new SubscriptionWidgetBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          dotsIndicator, title, viewpager);
    }
    // Example: if arrow_left is found but arrow_right is not, id still holds R.id.arrow_right at
    // the break, so the message names it and the last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
