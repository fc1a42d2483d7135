/*
 * Binds the drawer_menu_item_main layout, holding an arrow image and a label text view under a
 * ConstraintLayout root. Callers inflate a new tree or bind an existing one, and both paths end in
 * bind, which returns the holder only when each child is found.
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

public final class DrawerMenuItemMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as an ImageView, so the layout must declare tv_drawer_group_arrow with an ImageView
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvDrawerGroupArrow;

  @NonNull
  public final TextView tvDrawerGroupLabel;

  private DrawerMenuItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvDrawerGroupArrow, @NonNull TextView tvDrawerGroupLabel) {
    this.rootView = rootView;
    this.tvDrawerGroupArrow = tvDrawerGroupArrow;
    this.tvDrawerGroupLabel = tvDrawerGroupLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are separate steps; the second runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_menu_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_drawer_group_arrow;
      ImageView tvDrawerGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerGroupArrow == null) {
        break missingId;
      }

      id = R.id.tv_drawer_group_label;
      TextView tvDrawerGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerGroupLabel == null) {
        break missingId;
      }

      return new DrawerMenuItemMainBinding((ConstraintLayout) rootView, tvDrawerGroupArrow,
          tvDrawerGroupLabel);
    }
    // Runs only after a break, and id names the failed lookup, so a missing arrow yields a message
    // ending in id/tv_drawer_group_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
