/*
 * Binds the fragment_error_fullpage layout, a full-screen error view with a title, a description,
 * an error code, an action view, an app toolbar and a toolbar logo. inflate creates the tree and
 * bind resolves the six children in declaration order. bind throws on the first one missing,
 * naming its resource ID. Once constructed, every public field refers to a live view inside the
 * ConstraintLayout root.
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

public final class FragmentErrorFullpageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a TextView, so click handling is set on it as a view rather than through a
   * Button API.
   */
  @NonNull
  public final TextView fullpageErrorButton;

  @NonNull
  public final TextView fullpageErrorCode;

  @NonNull
  public final TextView fullpageErrorDescription;

  @NonNull
  public final TextView fullpageErrorTitle;

  /**
   * This uses the AppCompat Toolbar class, so the layout's view with this ID must be that type or
   * the assignment in bind throws.
   */
  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  private FragmentErrorFullpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullpageErrorButton, @NonNull TextView fullpageErrorCode,
      @NonNull TextView fullpageErrorDescription, @NonNull TextView fullpageErrorTitle,
      @NonNull Toolbar toolbarApp, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.fullpageErrorButton = fullpageErrorButton;
    this.fullpageErrorCode = fullpageErrorCode;
    this.fullpageErrorDescription = fullpageErrorDescription;
    this.fullpageErrorTitle = fullpageErrorTitle;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorFullpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorFullpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; when parent is given, it only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_error_fullpage, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorFullpageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup, with id recording which
    // one failed.
    missingId: {
      id = R.id.fullpage_error_button;
      TextView fullpageErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorButton == null) {
        break missingId;
      }

      id = R.id.fullpage_error_code;
      TextView fullpageErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorCode == null) {
        break missingId;
      }

      id = R.id.fullpage_error_description;
      TextView fullpageErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorDescription == null) {
        break missingId;
      }

      id = R.id.fullpage_error_title;
      TextView fullpageErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullpageErrorTitle == null) {
        break missingId;
      }

      // The toolbar is checked only after all four error texts are found, so with several views
      // missing the message names the earliest one in this order.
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

      // The constructor only stores references, so the binding shares the views with the inflated
      // tree.
      return new FragmentErrorFullpageBinding((ConstraintLayout) rootView, fullpageErrorButton,
          fullpageErrorCode, fullpageErrorDescription, fullpageErrorTitle, toolbarApp, toolbarLogo);
    }
    // The resource name is resolved through the root's Resources, so it reflects the ID as
    // declared in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
