/*
 * View binding for the diagnostics DRM header override row, holding its label, dropdown button and
 * text input. bind() resolves the three children in order and only then casts the root, throwing a
 * NullPointerException that names the first absent ID.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ViewDiagnosticsDrmHeaderOverrideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drmHeaderOverrideLabel;

  @NonNull
  public final ImageView dropdownButton;

  @NonNull
  public final EditText input;

  private ViewDiagnosticsDrmHeaderOverrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drmHeaderOverrideLabel, @NonNull ImageView dropdownButton,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.drmHeaderOverrideLabel = drmHeaderOverrideLabel;
    this.dropdownButton = dropdownButton;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsDrmHeaderOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsDrmHeaderOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_diagnostics_drm_header_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsDrmHeaderOverrideBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings here, no child reuses the root. id is overwritten before each
    // lookup, so after a break it names the view that was not found; for example, a layout without
    // R.id.input reports that ID after the label and dropdown were found.
    missingId: {
      id = R.id.drm_header_override_label;
      TextView drmHeaderOverrideLabel = ViewBindings.findChildViewById(rootView, id);
      if (drmHeaderOverrideLabel == null) {
        break missingId;
      }

      id = R.id.dropdown_button;
      ImageView dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root cast only happens once all three children exist, so a root of the wrong type
      // surfaces as ClassCastException only after the lookups succeed.
      return new ViewDiagnosticsDrmHeaderOverrideBinding((ConstraintLayout) rootView,
          drmHeaderOverrideLabel, dropdownButton, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
