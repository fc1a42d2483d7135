/*
 * Binds the navigation drawer layout, whose root is itself a DrawerLayout, to typed fields. The
 * inflate methods build R.layout.activity_navigation_drawer and pass its root to bind. bind
 * collects each required child by id, wraps the main_container view in a
 * LayoutToolbarAndContainerBinding, and only then constructs the instance. A missing child ends
 * bind with a NullPointerException naming its resource.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerAppLayout;

  @NonNull
  public final RelativeLayout layoutDrawerMenu;

  /**
   * Held as a nested binding object rather than a raw View, built in bind from the view found
   * under main_container.
   */
  @NonNull
  public final LayoutToolbarAndContainerBinding mainContainer;

  @NonNull
  public final RecyclerView navigationMenu;

  @NonNull
  public final View navigationMenuTopSpacer;

  @NonNull
  public final LinearLayout userButtonContainer;

  private ActivityNavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerAppLayout, @NonNull RelativeLayout layoutDrawerMenu,
      @NonNull LayoutToolbarAndContainerBinding mainContainer,
      @NonNull RecyclerView navigationMenu, @NonNull View navigationMenuTopSpacer,
      @NonNull LinearLayout userButtonContainer) {
    this.rootView = rootView;
    this.drawerAppLayout = drawerAppLayout;
    this.layoutDrawerMenu = layoutDrawerMenu;
    this.mainContainer = mainContainer;
    this.navigationMenu = navigationMenu;
    this.navigationMenuTopSpacer = navigationMenuTopSpacer;
    this.userButtonContainer = userButtonContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives the
    // inflated root and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // drawerAppLayout is the root itself, not a looked-up child, so it and rootView are the same
      // object. The cast throws ClassCastException before any lookup if the root is not a
      // DrawerLayout.
      DrawerLayout drawerAppLayout = (DrawerLayout) rootView;

      id = R.id.layout_drawer_menu;
      RelativeLayout layoutDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerMenu == null) {
        break missingId;
      }

      id = R.id.main_container;
      View mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; it comes
      // before the lookups that follow it.
      LayoutToolbarAndContainerBinding binding_mainContainer = LayoutToolbarAndContainerBinding.bind(mainContainer);

      id = R.id.navigation_menu;
      RecyclerView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigation_menu_top_spacer;
      View navigationMenuTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuTopSpacer == null) {
        break missingId;
      }

      id = R.id.user_button_container;
      LinearLayout userButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (userButtonContainer == null) {
        break missingId;
      }

      // Both the root and drawerAppLayout are passed, so getRoot and the drawerAppLayout field
      // return the same view.
      return new ActivityNavigationDrawerBinding((DrawerLayout) rootView, drawerAppLayout,
          layoutDrawerMenu, binding_mainContainer, navigationMenu, navigationMenuTopSpacer,
          userButtonContainer);
    }
    // id holds the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
