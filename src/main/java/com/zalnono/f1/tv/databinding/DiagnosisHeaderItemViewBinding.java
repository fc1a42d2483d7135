/*
 * Binds diagnosis_header_item_view, a ConstraintLayout root holding a key TextView, a value
 * TextView and a LinearLayout, to an object with a field for each. Both inflate overloads inflate
 * the layout and hand the root to bind, which finds the three children in order and builds the
 * object or throws naming the first id it could not find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class DiagnosisHeaderItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView valueView;

  private DiagnosisHeaderItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyView, @NonNull LinearLayout linearLayout,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.keyView = keyView;
    this.linearLayout = linearLayout;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for the root's LayoutParams and attaches by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.diagnosis_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisHeaderItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // key_view is checked before linearLayout and value_view, so a tree missing both text views
    // reports key_view.
    missingId: {
      id = R.id.key_view;
      TextView keyView = ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after all three lookups have passed.
      return new DiagnosisHeaderItemViewBinding((ConstraintLayout) rootView, keyView, linearLayout,
          valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
