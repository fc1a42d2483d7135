/*
 * Holds typed references to the settings-panel layout's root ConstraintLayout and its required
 * children: a back label, a back button container, close and reset controls, a chevron icon and a
 * RecyclerView. Both inflate overloads build R.layout.view_player_settings and pass the root to
 * bind. bind resolves each child in order, throws on the first one it cannot find, and alone
 * builds instances, so every field of a returned binding is non-null.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;

public final class ViewPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backLabel;

  /**
   * The back button is a ConstraintLayout container, not an ImageView, and the label and chevron
   * are separate children.
   */
  @NonNull
  public final ConstraintLayout buttonBack;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final ImageView icChevronLeft;

  /**
   * Only the RecyclerView itself is bound; its adapter and items are not set here.
   */
  @NonNull
  public final RecyclerView settingsList;

  /**
   * Private; bind has already checked each argument for null before calling it.
   */
  private ViewPlayerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backLabel, @NonNull ConstraintLayout buttonBack,
      @NonNull ImageView buttonClose, @NonNull TextView buttonReset,
      @NonNull ImageView icChevronLeft, @NonNull RecyclerView settingsList) {
    this.rootView = rootView;
    this.backLabel = backLabel;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonReset = buttonReset;
    this.icChevronLeft = icChevronLeft;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root, and the view stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout rather than parent; parent still shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_player_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after every
   * child was found.
   */
  @NonNull
  public static ViewPlayerSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On a break, id still holds the failed lookup; for example, a missing settings_list yields a
    // message ending in id/settings_list.
    missingId: {
      id = R.id.back_label;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.button_back;
      ConstraintLayout buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.ic_chevron_left;
      ImageView icChevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (icChevronLeft == null) {
        break missingId;
      }

      id = R.id.settings_list;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      return new ViewPlayerSettingsBinding((ConstraintLayout) rootView, backLabel, buttonBack,
          buttonClose, buttonReset, icChevronLeft, settingsList);
    }
    // Turns the int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
