/*
 * Gives typed access to a diagnostics dropdown selector layout: a label, an editable input and a
 * dropdown button image under a ConstraintLayout root. inflate builds the tree, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up the three children in a fixed
 * order and either returns the filled holder or throws at the first one that is absent.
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

public final class ViewDiagnosticsDropdownSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dropdownButton;

  /**
   * Declared as EditText, so the view with this ID in the layout must be an EditText or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  private ViewDiagnosticsDropdownSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dropdownButton, @NonNull EditText input, @NonNull TextView label) {
    this.rootView = rootView;
    this.dropdownButton = dropdownButton;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsDropdownSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params from it without being
    // attached. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diagnostics_dropdown_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsDropdownSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for errors: if both dropdown_button and label are missing, only
      // dropdown_button is reported, because id is reassigned just before each lookup.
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

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ViewDiagnosticsDropdownSelectorBinding((ConstraintLayout) rootView, dropdownButton,
          input, label);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    // getResourceName converts that ID to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
