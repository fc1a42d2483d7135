/*
 * Binds the settings_item_sign_in layout to typed fields: inflate builds the view tree and passes
 * its root to bind. bind finds the icon and title children by id and wraps them, with the root, in
 * one holder.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout;

public final class SettingsItemSignInBinding implements ViewBinding {
  @NonNull
  private final AdaptiveOpacityConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AdaptiveOpacityConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after both children were found, so no field is null; rootView and
   * mainLayout receive the same object.
   */
  private SettingsItemSignInBinding(@NonNull AdaptiveOpacityConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull AdaptiveOpacityConstraintLayout mainLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public AdaptiveOpacityConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent still lends layout parameters to the inflated root.
    // Adding happens below, and asking to attach with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.settings_item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break keeps the id that failed. For example, a missing
    // title leaves id equal to R.id.title, and the message below names that resource.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself serves as mainLayout; a root of another class throws ClassCastException
      // here rather than the missing-view error.
      AdaptiveOpacityConstraintLayout mainLayout = (AdaptiveOpacityConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsItemSignInBinding((AdaptiveOpacityConstraintLayout) rootView, icon,
          mainLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
