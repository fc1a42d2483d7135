/*
 * Inflates or binds the side menu layout and holds typed references to its root ConstraintLayout,
 * two menu RecyclerViews, a submenu container and title, an about-app container with environment
 * and version text, an icon and a border line. Either inflate overload feeds the tree to bind,
 * which resolves nine children in a fixed order and throws naming the first absent id. The root
 * view is exposed twice, through getRoot and through fragmentMenuRoot, and both point at the same
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class FragmentSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the about-app container found by its own id, a different view from the root even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout aboutAppContainer;

  @NonNull
  public final TextView currentEnvironment;

  @NonNull
  public final ImageView f1tvIcon;

  /**
   * Same object as rootView, filled in from the root itself rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentMenuRoot;

  /**
   * Main list; adapter and layout manager are left for the owner of this binding to attach.
   */
  @NonNull
  public final RecyclerView mainMenuList;

  @NonNull
  public final View menuBorderLine;

  @NonNull
  public final ConstraintLayout subMenuContainer;

  /**
   * Submenu list, looked up separately from mainMenuList so the two lists can be driven
   * independently.
   */
  @NonNull
  public final RecyclerView subMenuItemRw;

  @NonNull
  public final TextView subMenuTitle;

  @NonNull
  public final TextView versionAndDeviceSupport;

  private FragmentSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutAppContainer, @NonNull TextView currentEnvironment,
      @NonNull ImageView f1tvIcon, @NonNull ConstraintLayout fragmentMenuRoot,
      @NonNull RecyclerView mainMenuList, @NonNull View menuBorderLine,
      @NonNull ConstraintLayout subMenuContainer, @NonNull RecyclerView subMenuItemRw,
      @NonNull TextView subMenuTitle, @NonNull TextView versionAndDeviceSupport) {
    this.rootView = rootView;
    this.aboutAppContainer = aboutAppContainer;
    this.currentEnvironment = currentEnvironment;
    this.f1tvIcon = f1tvIcon;
    this.fragmentMenuRoot = fragmentMenuRoot;
    this.mainMenuList = mainMenuList;
    this.menuBorderLine = menuBorderLine;
    this.subMenuContainer = subMenuContainer;
    this.subMenuItemRw = subMenuItemRw;
    this.subMenuTitle = subMenuTitle;
    this.versionAndDeviceSupport = versionAndDeviceSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params, and must be non-null when
    // attachToParent is true so the addView below can run.
    View root = inflater.inflate(R.layout.fragment_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the missing view; with
    // current_environment absent the message names it and the seven later lookups never run.
    missingId: {
      id = R.id.about_app_container;
      ConstraintLayout aboutAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppContainer == null) {
        break missingId;
      }

      id = R.id.current_environment;
      TextView currentEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (currentEnvironment == null) {
        break missingId;
      }

      id = R.id.f1tv_icon;
      ImageView f1tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (f1tvIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is cast
      // directly instead of being looked up; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException before the six remaining lookups.
      ConstraintLayout fragmentMenuRoot = (ConstraintLayout) rootView;

      id = R.id.main_menu_list;
      RecyclerView mainMenuList = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuList == null) {
        break missingId;
      }

      id = R.id.menu_border_line;
      View menuBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (menuBorderLine == null) {
        break missingId;
      }

      id = R.id.sub_menu_container;
      ConstraintLayout subMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (subMenuContainer == null) {
        break missingId;
      }

      id = R.id.sub_menu_item_rw;
      RecyclerView subMenuItemRw = ViewBindings.findChildViewById(rootView, id);
      if (subMenuItemRw == null) {
        break missingId;
      }

      id = R.id.sub_menu_title;
      TextView subMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTitle == null) {
        break missingId;
      }

      id = R.id.version_and_device_support;
      TextView versionAndDeviceSupport = ViewBindings.findChildViewById(rootView, id);
      if (versionAndDeviceSupport == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as fragmentMenuRoot; the second cast
      // repeats the one above and cannot fail once that one succeeded.
      return new FragmentSideMenuBinding((ConstraintLayout) rootView, aboutAppContainer,
          currentEnvironment, f1tvIcon, fragmentMenuRoot, mainMenuList, menuBorderLine,
          subMenuContainer, subMenuItemRw, subMenuTitle, versionAndDeviceSupport);
    }
    // Reached only through a break, with id on the failed lookup; getResourceName expands it to
    // package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
