/*
 * Wraps the item_menu_rounded_white layout so callers get typed references to its root, icon and
 * title without calling findViewById themselves. Both inflate overloads end in bind, which checks
 * that every required child exists before it builds the binding, so a returned instance never
 * holds a null view.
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

public final class ItemMenuRoundedWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemTitle;

  private ItemMenuRoundedWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView menuItemIcon,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.menuItemIcon = menuItemIcon;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuRoundedWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRoundedWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false makes inflate return the layout's own root instead of the
    // parent, and that root is what bind needs; the parent still supplies layout params, and
    // addView below attaches the view only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_rounded_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRoundedWhiteBinding bind(@NonNull View rootView) {
    // The root itself doubles as itemContainer, so a root that is not a ConstraintLayout fails
    // here with ClassCastException before any child is looked up.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // error below names that exact view; e.g. if the icon is found but the title is not, id is
    // R.id.menu_item_title.
    missingId: {
      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new ItemMenuRoundedWhiteBinding((ConstraintLayout) rootView, itemContainer,
          menuItemIcon, menuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
