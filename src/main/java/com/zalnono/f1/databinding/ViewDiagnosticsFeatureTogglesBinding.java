/*
 * Binds a diagnostics layout whose LinearLayout root holds two DiagnosticsFeatureToggleView
 * children, with the IDs grid_overlay_toggle and maintenance_mode_forced_toggle, and exposes them
 * as typed fields. inflate hands the new root to bind. bind looks up each child, throws with the
 * first ID not found, and otherwise returns the holder.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.diagnostics.DiagnosticsFeatureToggleView;

public final class ViewDiagnosticsFeatureTogglesBinding implements ViewBinding {
  /**
   * A LinearLayout rather than a ConstraintLayout, so getRoot returns that type and the cast in
   * bind requires it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiagnosticsFeatureToggleView gridOverlayToggle;

  @NonNull
  public final DiagnosticsFeatureToggleView maintenanceModeForcedToggle;

  private ViewDiagnosticsFeatureTogglesBinding(@NonNull LinearLayout rootView,
      @NonNull DiagnosticsFeatureToggleView gridOverlayToggle,
      @NonNull DiagnosticsFeatureToggleView maintenanceModeForcedToggle) {
    this.rootView = rootView;
    this.gridOverlayToggle = gridOverlayToggle;
    this.maintenanceModeForcedToggle = maintenanceModeForcedToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsFeatureTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsFeatureTogglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_diagnostics_feature_toggles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsFeatureTogglesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.grid_overlay_toggle;
      // The layout must declare this view as DiagnosticsFeatureToggleView or a subclass. Another
      // type makes this assignment throw ClassCastException instead of reaching the missing-view
      // branch.
      DiagnosticsFeatureToggleView gridOverlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlayToggle == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so the message after the block names this view when
      // only it is absent.
      id = R.id.maintenance_mode_forced_toggle;
      DiagnosticsFeatureToggleView maintenanceModeForcedToggle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeForcedToggle == null) {
        break missingId;
      }

      return new ViewDiagnosticsFeatureTogglesBinding((LinearLayout) rootView, gridOverlayToggle,
          maintenanceModeForcedToggle);
    }
    // Example: if grid_overlay_toggle exists but maintenance_mode_forced_toggle does not, id still
    // equals R.id.maintenance_mode_forced_toggle here, and the message ends with that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
