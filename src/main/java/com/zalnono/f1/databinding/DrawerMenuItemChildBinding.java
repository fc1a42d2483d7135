/*
 * Binds the drawer_menu_item_child layout: a selection line view and a label text view under a
 * ConstraintLayout root. inflate creates a fresh view tree from the layout resource, and bind
 * checks that both children exist before returning the holder.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class DrawerMenuItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying selection_line in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View selectionLine;

  @NonNull
  public final TextView tvDrawerGroupLabel;

  private DrawerMenuItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectionLine, @NonNull TextView tvDrawerGroupLabel) {
    this.rootView = rootView;
    this.selectionLine = selectionLine;
    this.tvDrawerGroupLabel = tvDrawerGroupLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true;
    // inflate(inflater) passes null and false, so it never attaches.
    View root = inflater.inflate(R.layout.drawer_menu_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run selection_line, then tv_drawer_group_label; if both are missing, the exception
    // names selection_line because the first break wins.
    missingId: {
      id = R.id.selection_line;
      View selectionLine = ViewBindings.findChildViewById(rootView, id);
      if (selectionLine == null) {
        break missingId;
      }

      id = R.id.tv_drawer_group_label;
      TextView tvDrawerGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerGroupLabel == null) {
        break missingId;
      }

      return new DrawerMenuItemChildBinding((ConstraintLayout) rootView, selectionLine,
          tvDrawerGroupLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
