/*
 * Wraps the hero_pager_layout layout, whose root is itself a LeanbackViewPager. bind looks up no
 * children: it casts the root once and stores it both as the root and as pager, so both fields
 * refer to the same object.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.tab.LeanbackViewPager;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.tv.R;

public final class HeroPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LeanbackViewPager rootView;

  @NonNull
  public final LeanbackViewPager pager;

  private HeroPagerLayoutBinding(@NonNull LeanbackViewPager rootView,
      @NonNull LeanbackViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LeanbackViewPager getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the pager gets no LayoutParams until the caller adds it to a
   * container.
   */
  @NonNull
  public static HeroPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated pager, not the parent, is returned and bound;
    // attaching follows only on request.
    View root = inflater.inflate(R.layout.hero_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroPagerLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since neither cast below would fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pager is the root view, not a child, so there is no id lookup and no missing-view path;
    // a root of another class throws ClassCastException.
    LeanbackViewPager pager = (LeanbackViewPager) rootView;

    return new HeroPagerLayoutBinding((LeanbackViewPager) rootView, pager);
  }
}
