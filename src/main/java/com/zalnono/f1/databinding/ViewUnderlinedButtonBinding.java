/*
 * Wraps the underlined button layout, whose root ConstraintLayout is itself the button and holds
 * one required label. inflate builds R.layout.view_underlined_button and passes the root to bind,
 * which returns the binding or throws if button_label is absent.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ViewUnderlinedButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final TextView buttonLabel;

  private ViewUnderlinedButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button, @NonNull TextView buttonLabel) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLabel = buttonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnderlinedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnderlinedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_underlined_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnderlinedButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its id.
    int id;
    missingId: {
      // No lookup is done here: the root is the button, so button and rootView end up as the same
      // object. A root that is not a ConstraintLayout throws ClassCastException before any id is
      // checked.
      ConstraintLayout button = (ConstraintLayout) rootView;

      id = R.id.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      return new ViewUnderlinedButtonBinding((ConstraintLayout) rootView, button, buttonLabel);
    }
    // Only button_label can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
