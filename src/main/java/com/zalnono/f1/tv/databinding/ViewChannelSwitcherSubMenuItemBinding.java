/*
 * Binds the view_channel_switcher_sub_menu_item layout, exposing its focus decoration, shadow
 * view, icon and name text as final fields next to the ConstraintLayout root. Callers get an
 * instance through inflate, which inflates and then binds, or through bind on an existing tree.
 * Either way, all four children must be present or construction fails.
 */
package com.zalnono.f1.tv.databinding;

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

import com.zalnono.f1.tv.R;

public final class ViewChannelSwitcherSubMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View focusDecoration;

  @NonNull
  public final View icShadow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ViewChannelSwitcherSubMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View focusDecoration, @NonNull View icShadow, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.focusDecoration = focusDecoration;
    this.icShadow = icShadow;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelSwitcherSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelSwitcherSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request, so a caller passing false
    // decides when it enters the hierarchy.
    View root = inflater.inflate(R.layout.view_channel_switcher_sub_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelSwitcherSubMenuItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing child view can be reported by name.
    int id;
    // Searches for the four children in declaration order. id is overwritten before each search,
    // so after a break it names the child that was not found, such as name when the other three
    // exist.
    missingId: {
      id = R.id.focus_decoration;
      View focusDecoration = ViewBindings.findChildViewById(rootView, id);
      if (focusDecoration == null) {
        break missingId;
      }

      id = R.id.ic_shadow;
      View icShadow = ViewBindings.findChildViewById(rootView, id);
      if (icShadow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ViewChannelSwitcherSubMenuItemBinding((ConstraintLayout) rootView, focusDecoration,
          icShadow, icon, name);
    }
    // Looks up the readable resource name of the missing id to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
