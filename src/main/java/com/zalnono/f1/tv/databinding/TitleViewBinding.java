/*
 * Wraps the title_view layout, whose root is itself a CustomTitleView and the only view this
 * binding exposes.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.wallpage.CustomTitleView;

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final CustomTitleView rootView;

  /**
   * Refers to the same object as rootView, since bind makes no child lookup.
   */
  @NonNull
  public final CustomTitleView browseTitleGroup;

  private TitleViewBinding(@NonNull CustomTitleView rootView,
      @NonNull CustomTitleView browseTitleGroup) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
  }

  @Override
  @NonNull
  public CustomTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root rather than searching it: a root of any other type throws ClassCastException
    // here.
    CustomTitleView browseTitleGroup = (CustomTitleView) rootView;

    return new TitleViewBinding((CustomTitleView) rootView, browseTitleGroup);
  }
}
