/*
 * Binds the wall_page_title_view layout, whose root is itself a CustomTitleView and the only view
 * exposed. Unlike the other bindings, bind performs no child lookup: it casts the root and uses
 * that one object for both getRoot and browseTitleGroup.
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

public final class WallPageTitleViewBinding implements ViewBinding {
  @NonNull
  private final CustomTitleView rootView;

  @NonNull
  public final CustomTitleView browseTitleGroup;

  private WallPageTitleViewBinding(@NonNull CustomTitleView rootView,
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
  public static WallPageTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallPageTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. The returned view is the CustomTitleView root that bind
    // casts.
    View root = inflater.inflate(R.layout.wall_page_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallPageTitleViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this check throws with
    // the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomTitleView fails this cast. The result is the same object stored
    // as rootView.
    CustomTitleView browseTitleGroup = (CustomTitleView) rootView;

    return new WallPageTitleViewBinding((CustomTitleView) rootView, browseTitleGroup);
  }
}
