/*
 * Binds the item_sub_menu layout, exposing its root both through getRoot and as itemContainer,
 * along with a background view and a title text. Instances are created only through inflate or
 * bind, and bind builds the object only when both children are found.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ItemSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView menuItemTitle;

  private ItemSubMenuBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.background = background;
    this.itemContainer = itemContainer;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params even when
    // the view is not attached; when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order, background first and then the title, and the first one that
      // misses jumps past the return with id naming that view.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The root is cast only after the background check passes, so a missing background is
      // reported before a wrong root type could raise ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new ItemSubMenuBinding((ConstraintLayout) rootView, background, itemContainer,
          menuItemTitle);
    }
    // getResourceName turns the id into its full package:type/entry resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
