/*
 * Binds a device promotion block: a title, a description, a DevicePromoIconRow of devices and a
 * view named for constraining content width. bind resolves all four by ID in field order and
 * throws on the first one absent, and both inflate overloads end in bind. A returned binding
 * therefore holds every reference, fixed for its lifetime, and getRoot returns the bound
 * ConstraintLayout.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.proposition.viewholders.DevicePromoIconRow;

public final class PropositionAtomDevicePromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View contentWidthConstraint;

  @NonNull
  public final TextView description;

  /**
   * The view with this ID must be a DevicePromoIconRow; another type fails with a
   * ClassCastException at the assignment in bind, not the missing-view error.
   */
  @NonNull
  public final DevicePromoIconRow devicesList;

  @NonNull
  public final TextView title;

  private PropositionAtomDevicePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentWidthConstraint, @NonNull TextView description,
      @NonNull DevicePromoIconRow devicesList, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentWidthConstraint = contentWidthConstraint;
    this.description = description;
    this.devicesList = devicesList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomDevicePromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionAtomDevicePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.proposition_atom_device_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionAtomDevicePromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled break leaves id at the first ID whose lookup returned null, so the exception
    // names that view rather than the last one tried.
    missingId: {
      id = R.id.content_width_constraint;
      View contentWidthConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contentWidthConstraint == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.devices_list;
      DevicePromoIconRow devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new PropositionAtomDevicePromoBinding((ConstraintLayout) rootView,
          contentWidthConstraint, description, devicesList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
