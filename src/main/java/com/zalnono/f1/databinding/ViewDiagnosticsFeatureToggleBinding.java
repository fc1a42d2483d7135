/*
 * Binds a feature toggle row layout, exposing a checkbox image and a description text under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind requires both children, reports
 * the first one absent by resource name, and otherwise builds the holder.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ViewDiagnosticsFeatureToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView has no checked state of its own, so any on or off look must come from the image
   * set on it.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView description;

  private ViewDiagnosticsFeatureToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView description) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsFeatureToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout width and height attributes are not applied
    // until a parent sets layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsFeatureToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always receives the inflated root. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.view_diagnostics_feature_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsFeatureToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so when both children are missing the exception names checkbox, not
      // description.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootView is cast only here, after both lookups succeed. A non-ConstraintLayout root
      // therefore throws ClassCastException at this point.
      return new ViewDiagnosticsFeatureToggleBinding((ConstraintLayout) rootView, checkbox,
          description);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
