/*
 * Binds the tv_item_registration_password_validation_rule layout, whose root is itself a TextView.
 * No child lookup takes place. bind checks the root for null, casts it, and uses that same view as
 * both rootView and passwordRuleText.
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

public final class TvItemRegistrationPasswordValidationRuleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as the root returned by getRoot.
   */
  @NonNull
  public final TextView passwordRuleText;

  private TvItemRegistrationPasswordValidationRuleBinding(@NonNull TextView rootView,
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
  public static TvItemRegistrationPasswordValidationRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemRegistrationPasswordValidationRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_registration_password_validation_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemRegistrationPasswordValidationRuleBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports on its own. With no ids to search, there is no
    // missing-view case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied view is not a TextView.
    TextView passwordRuleText = (TextView) rootView;
    return new TvItemRegistrationPasswordValidationRuleBinding((TextView) rootView, passwordRuleText);
  }
}
