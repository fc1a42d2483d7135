/*
 * Wraps the full-page dialog layout, whose root is a ConstraintLayout, and exposes its two
 * ActionButtons, three TextViews, Toolbar and logo ImageView as final fields. An instance comes
 * from one of two paths: inflate, which inflates the layout resource and then hands the new tree
 * to bind, or bind alone on a view tree that already exists. bind looks up every child by id
 * before it calls the constructor, so a finished instance never holds a null field. The first id
 * that cannot be found stops the lookup and throws a NullPointerException that names that
 * resource.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.widget.ActionButton;

public final class FragmentFullPageDialogBinding implements ViewBinding {
  /**
   * getRoot returns this view. Unlike the child views, which are public final so callers read them
   * directly, it is kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton button;

  @NonNull
  public final ActionButton buttonSecondary;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentFullPageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton button, @NonNull ActionButton buttonSecondary,
      @NonNull TextView errorCode, @NonNull TextView message, @NonNull TextView title,
      @NonNull Toolbar toolbarApp, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.button = button;
    this.buttonSecondary = buttonSecondary;
    this.errorCode = errorCode;
    this.message = message;
    this.title = title;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentFullPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater but attaching is always false there, so the root's layout
    // params are built from parent while attaching is done by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_full_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullPageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so after a break, id still names the view
    // that was missing. For example, if error_code is absent, both button lookups succeed, id
    // holds R.id.error_code, and the exception message names error_code.
    missingId: {
      id = R.id.button;
      ActionButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      ActionButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root given to bind to
      // be a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentFullPageDialogBinding((ConstraintLayout) rootView, button,
          buttonSecondary, errorCode, message, title, toolbarApp, toolbarLogo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
