/*
 * Holds the three pagers and the indicator that make up the rail carousel. inflate loads the
 * layout detached, attaches it to parent only when asked, and passes the root to bind. bind looks
 * up background_pager, content_pager, indicator and touch_pager in that order. All four are
 * required, so a returned binding never holds a null field, and a missing one ends in a
 * NullPointerException naming its resource.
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
import com.zalnono.f1.ui.AdjustableViewPager;
import com.zalnono.f1.ui.composer.views.RailCarouselIndicator;

public final class ViewRailCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdjustableViewPager backgroundPager;

  @NonNull
  public final AdjustableViewPager contentPager;

  @NonNull
  public final RailCarouselIndicator indicator;

  @NonNull
  public final AdjustableViewPager touchPager;

  private ViewRailCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustableViewPager backgroundPager, @NonNull AdjustableViewPager contentPager,
      @NonNull RailCarouselIndicator indicator, @NonNull AdjustableViewPager touchPager) {
    this.rootView = rootView;
    this.backgroundPager = backgroundPager;
    this.contentPager = contentPager;
    this.indicator = indicator;
    this.touchPager = touchPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. Passing true for attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_rail_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_pager;
      AdjustableViewPager backgroundPager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPager == null) {
        break missingId;
      }

      id = R.id.content_pager;
      AdjustableViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      RailCarouselIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.touch_pager;
      AdjustableViewPager touchPager = ViewBindings.findChildViewById(rootView, id);
      if (touchPager == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, otherwise a ClassCastException follows even
      // though every lookup succeeded.
      return new ViewRailCarouselBinding((ConstraintLayout) rootView, backgroundPager, contentPager,
          indicator, touchPager);
    }
    // For example, with content_pager and indicator both absent, id still holds content_pager when
    // this runs, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
