/*
 * Binds the diagnostics property row layout, holding typed references to an icon, a name text, a
 * value text and the value's container under a ConstraintLayout root. inflate inflates the layout
 * and passes the result to bind; bind looks up the four ids in order and throws a
 * NullPointerException naming the first absent one, so a returned binding always has every field
 * set.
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

public final class ViewDiagnosticsPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView propertyValue;

  @NonNull
  public final ConstraintLayout propertyValueContainer;

  private ViewDiagnosticsPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView propertyName, @NonNull TextView propertyValue,
      @NonNull ConstraintLayout propertyValueContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.propertyName = propertyName;
    this.propertyValue = propertyValue;
    this.propertyValueContainer = propertyValueContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated row rather than parent, which bind requires;
    // attachment, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.view_diagnostics_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsPropertyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Lookup order is icon, property_name, property_value, then property_value_container; if
    // property_name and property_value are both missing, the error names property_name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.property_name;
      TextView propertyName = ViewBindings.findChildViewById(rootView, id);
      if (propertyName == null) {
        break missingId;
      }

      id = R.id.property_value;
      TextView propertyValue = ViewBindings.findChildViewById(rootView, id);
      if (propertyValue == null) {
        break missingId;
      }

      id = R.id.property_value_container;
      ConstraintLayout propertyValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyValueContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new ViewDiagnosticsPropertyBinding((ConstraintLayout) rootView, icon, propertyName,
          propertyValue, propertyValueContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
