/*
 * Wraps the carousel page layout, holding its page indicator, its pager and the two views named as
 * left and right foregrounds. Both inflate overloads end in bind, which resolves the four children
 * in order. It then either builds the binding or throws with the name of the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.composer.views.StrokePageIndicator;

public final class ViewPageItemCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokePageIndicator dotsIndicator;

  @NonNull
  public final ViewPager trayViewpager;

  @NonNull
  public final View viewpagerLeftForeground;

  @NonNull
  public final View viewpagerRightForeground;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ViewPageItemCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokePageIndicator dotsIndicator, @NonNull ViewPager trayViewpager,
      @NonNull View viewpagerLeftForeground, @NonNull View viewpagerRightForeground) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.trayViewpager = trayViewpager;
    this.viewpagerLeftForeground = viewpagerLeftForeground;
    this.viewpagerRightForeground = viewpagerRightForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root while parent
    // can still supply layout params; attaching happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_page_item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageItemCarouselBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A missing view breaks out with id still holding its id; e.g. if tray_viewpager is absent,
    // dots_indicator was found, id stays R.id.tray_viewpager, and the two foreground views are
    // never looked up.
    missingId: {
      id = R.id.dots_indicator;
      StrokePageIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tray_viewpager;
      ViewPager trayViewpager = ViewBindings.findChildViewById(rootView, id);
      if (trayViewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_left_foreground;
      View viewpagerLeftForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLeftForeground == null) {
        break missingId;
      }

      id = R.id.viewpager_right_foreground;
      View viewpagerRightForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRightForeground == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewPageItemCarouselBinding((ConstraintLayout) rootView, dotsIndicator,
          trayViewpager, viewpagerLeftForeground, viewpagerRightForeground);
    }
    // Reports the resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
