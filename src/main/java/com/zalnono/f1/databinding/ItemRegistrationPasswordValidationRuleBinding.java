/*
 * Wraps a layout that is a single TextView with no children, so the root and passwordRuleText are
 * the same object. inflate inflates the resource and calls bind, which only casts the root and
 * never searches by id.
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

public final class ItemRegistrationPasswordValidationRuleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView passwordRuleText;

  private ItemRegistrationPasswordValidationRuleBinding(@NonNull TextView rootView,
      @NonNull TextView passwordRuleText) {
    this.rootView = rootView;
    this.passwordRuleText = passwordRuleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistrationPasswordValidationRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistrationPasswordValidationRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_registration_password_validation_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistrationPasswordValidationRuleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what turns a
    // null root into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView, or it throws ClassCastException. That same view
    // is then stored as both rootView and passwordRuleText.
    TextView passwordRuleText = (TextView) rootView;

    return new ItemRegistrationPasswordValidationRuleBinding((TextView) rootView,
        passwordRuleText);
  }
}
