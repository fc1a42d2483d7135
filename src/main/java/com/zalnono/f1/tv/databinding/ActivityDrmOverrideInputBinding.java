/*
 * View binding for the activity_drm_override_input layout: it holds the root ConstraintLayout plus
 * two labels and an auto-complete text field. Callers either inflate the layout, which ends in
 * bind, or pass an already inflated root to bind. bind looks up each view by id once and keeps it
 * in a final field, so later access needs no lookups.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ActivityDrmOverrideInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentDrmLabel;

  @NonNull
  public final TextView drmLabel;

  @NonNull
  public final AutoCompleteTextView editTextStreamHeader;

  private ActivityDrmOverrideInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentDrmLabel, @NonNull TextView drmLabel,
      @NonNull AutoCompleteTextView editTextStreamHeader) {
    this.rootView = rootView;
    this.currentDrmLabel = currentDrmLabel;
    this.drmLabel = drmLabel;
    this.editTextStreamHeader = editTextStreamHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrmOverrideInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrmOverrideInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; with attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_drm_override_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrmOverrideInputBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Views are looked up in a fixed order, so the error names the first missing one among
      // current_drm_label, drm_label and editText_streamHeader.
      id = R.id.current_drm_label;
      TextView currentDrmLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentDrmLabel == null) {
        break missingId;
      }

      id = R.id.drm_label;
      TextView drmLabel = ViewBindings.findChildViewById(rootView, id);
      if (drmLabel == null) {
        break missingId;
      }

      id = R.id.editText_streamHeader;
      AutoCompleteTextView editTextStreamHeader = ViewBindings.findChildViewById(rootView, id);
      if (editTextStreamHeader == null) {
        break missingId;
      }

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
      return new ActivityDrmOverrideInputBinding((ConstraintLayout) rootView, currentDrmLabel,
          drmLabel, editTextStreamHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
