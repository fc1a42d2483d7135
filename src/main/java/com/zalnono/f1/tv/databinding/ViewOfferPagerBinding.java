/*
 * Gives typed access to the view_offer_pager layout: a ConstraintLayout root holding a
 * DotsPageIndicator and a ViewPager2. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id and builds the binding only when all are found;
 * otherwise it throws. The private constructor sets the final fields once, so a binding keeps
 * pointing at the views found during bind.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widget.DotsPageIndicator;

public final class ViewOfferPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsPageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  private ViewOfferPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsPageIndicator pageIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams, and inflate returns the
    // layout's own root rather than the parent, which is what bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_offer_pager, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.page_indicator;
      DotsPageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ViewOfferPagerBinding((ConstraintLayout) rootView, pageIndicator, pager);
    }
    // id holds the last id tried, so a missing pager yields a resource name ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
