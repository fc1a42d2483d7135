/*
 * View binding for the signed-out account menu layout, which holds login and settings rows with
 * icons and titles alongside the subscribe button. inflate() creates the tree from the layout
 * resource, and bind() collects seven required children plus the root, throwing as soon as one is
 * missing.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class LayoutMenuAccountSignedOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountIcon;

  @NonNull
  public final ConstraintLayout buttonLogin;

  @NonNull
  public final ConstraintLayout buttonSettings;

  @NonNull
  public final TextView buttonSubscribe;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final TextView settingsTitle;

  private LayoutMenuAccountSignedOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountIcon, @NonNull ConstraintLayout buttonLogin,
      @NonNull ConstraintLayout buttonSettings, @NonNull TextView buttonSubscribe,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView loginTitle,
      @NonNull AppCompatImageView settingsIcon, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.buttonLogin = buttonLogin;
    this.buttonSettings = buttonSettings;
    this.buttonSubscribe = buttonSubscribe;
    this.rootLayout = rootLayout;
    this.loginTitle = loginTitle;
    this.settingsIcon = settingsIcon;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was passed to bind(), whether it came from inflate() or from an
    // existing view.
    return rootView;
  }

  @NonNull
  public static LayoutMenuAccountSignedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuAccountSignedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_account_signed_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuAccountSignedOutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, with id updated before each one. Breaking out of the
    // labelled block skips the constructor and leaves id naming the first child not found. For
    // example, if button_login is absent the error cites it, even when later views are also
    // missing.
    missingId: {
      id = R.id.account_icon;
      AppCompatImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.button_login;
      ConstraintLayout buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_settings;
      ConstraintLayout buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      TextView buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      // rootLayout is the root view cast rather than a child lookup, so no id check guards it; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootLayout refer to the
      // same object.
      return new LayoutMenuAccountSignedOutBinding((ConstraintLayout) rootView, accountIcon,
          buttonLogin, buttonSettings, buttonSubscribe, rootLayout, loginTitle, settingsIcon,
          settingsTitle);
    }
    // Resolving the id to its resource name makes the NullPointerException message identify the
    // absent view by name instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
