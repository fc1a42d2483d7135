/*
 * Binds the view_proposition_card_category layout, whose root is a single TextView with no
 * children. bind performs no id lookup: it casts the root and uses it both as the root and as
 * category.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.tv.R;

public final class ViewPropositionCardCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView category;

  private ViewPropositionCardCategoryBinding(@NonNull TextView rootView,
      @NonNull TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropositionCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropositionCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_proposition_card_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropositionCardCategoryBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException carrying the parameter name, instead of
    // failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // category is the root itself, so getRoot and category return the same TextView; a root of
    // another type throws ClassCastException.
    TextView category = (TextView) rootView;

    return new ViewPropositionCardCategoryBinding((TextView) rootView, category);
  }
}
