/*
 * Gives typed access to the view_rail_carousel_tv layout: a ConstraintLayout root holding two
 * SlowMoViewPagers, a FrameLayout for each of them with a _clip id, and a RailCarouselIndicator.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves the five
 * children by id in order and builds the binding only when all are present. The first child not
 * found ends the search with a NullPointerException naming its id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widget.RailCarouselIndicator;
import com.zalnono.f1.ui.widgets.SlowMoViewPager;

public final class ViewRailCarouselTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlowMoViewPager contentPager;

  @NonNull
  public final FrameLayout contentPagerClip;

  @NonNull
  public final SlowMoViewPager imagePager;

  @NonNull
  public final FrameLayout imagePagerClip;

  @NonNull
  public final RailCarouselIndicator pageIndicator;

  private ViewRailCarouselTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlowMoViewPager contentPager, @NonNull FrameLayout contentPagerClip,
      @NonNull SlowMoViewPager imagePager, @NonNull FrameLayout imagePagerClip,
      @NonNull RailCarouselIndicator pageIndicator) {
    this.rootView = rootView;
    this.contentPager = contentPager;
    this.contentPagerClip = contentPagerClip;
    this.imagePager = imagePager;
    this.imagePagerClip = imagePagerClip;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root of this layout is returned even when a parent is passed;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.view_rail_carousel_tv, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one in it, e.g.
      // content_pager before image_pager.
      id = R.id.content_pager;
      SlowMoViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.content_pager_clip;
      FrameLayout contentPagerClip = ViewBindings.findChildViewById(rootView, id);
      if (contentPagerClip == null) {
        break missingId;
      }

      id = R.id.image_pager;
      SlowMoViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_pager_clip;
      FrameLayout imagePagerClip = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerClip == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      RailCarouselIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root is cast only after the five lookups succeed; a root of another type throws
      // ClassCastException.
      return new ViewRailCarouselTvBinding((ConstraintLayout) rootView, contentPager,
          contentPagerClip, imagePager, imagePagerClip, pageIndicator);
    }
    // getResourceName maps the last id tried back to its resource name, e.g. one ending in
    // id/page_indicator when only the indicator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
