/*
 * Gives typed access to the proposition_layout_terms_item layout, whose root is a single TextView
 * with no child views to look up. Both inflate overloads end in bind, which only checks the root
 * for null and casts it.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class PropositionLayoutTermsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PropositionLayoutTermsItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTermsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment stays false, so the inflated root is
    // what reaches bind. A true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.proposition_layout_terms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTermsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new PropositionLayoutTermsItemBinding((TextView) rootView);
  }
}
