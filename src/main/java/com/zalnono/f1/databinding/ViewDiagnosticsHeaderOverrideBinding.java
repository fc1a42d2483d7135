/*
 * Binds the diagnostics header-override layout by inflating it or taking an already inflated root,
 * then finding the dropdown image, the label and the text input by id and keeping them in final
 * fields. Both inflate overloads end in bind. A layout missing any of the three views therefore
 * fails when the binding is created, with a NullPointerException naming the first missing id,
 * rather than later when a field is used.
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

public final class ViewDiagnosticsHeaderOverrideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownButton;

  @NonNull
  public final TextView headerOverrideLabel;

  @NonNull
  public final EditText input;

  private ViewDiagnosticsHeaderOverrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownButton, @NonNull TextView headerOverrideLabel,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.dropdownButton = dropdownButton;
    this.headerOverrideLabel = headerOverrideLabel;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsHeaderOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsHeaderOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by hand on the next lines, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_diagnostics_header_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsHeaderOverrideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path. id keeps the id of the
    // view last sought, so the message names the first missing one. For example, if the label is
    // absent, id is header_override_label and the input is never sought.
    missingId: {
      id = R.id.dropdown_button;
      ImageView dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.header_override_label;
      TextView headerOverrideLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerOverrideLabel == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewDiagnosticsHeaderOverrideBinding((ConstraintLayout) rootView, dropdownButton,
          headerOverrideLabel, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
