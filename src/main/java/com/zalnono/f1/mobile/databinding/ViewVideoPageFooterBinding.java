/*
 * Binds the video page footer layout, which exposes no child views. The binding only wraps the
 * root ConstraintLayout inflated from R.layout.view_video_page_footer.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.mobile.R;

public final class ViewVideoPageFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewVideoPageFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewVideoPageFooterBinding.bind(root);
  }

  @NonNull
  public static ViewVideoPageFooterBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, a null root is caught explicitly and reported by the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewVideoPageFooterBinding((ConstraintLayout) rootView);
  }
}
