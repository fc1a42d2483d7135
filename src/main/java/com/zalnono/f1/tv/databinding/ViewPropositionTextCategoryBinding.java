/*
 * Wraps the view_proposition_text_category layout, whose root is a single TextView with no child
 * views to look up, so binding only stores that root.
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

public final class ViewPropositionTextCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewPropositionTextCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropositionTextCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropositionTextCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView itself rather than parent;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_proposition_text_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropositionTextCategoryBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root throws with
    // the message rootView instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ViewPropositionTextCategoryBinding((TextView) rootView);
  }
}
