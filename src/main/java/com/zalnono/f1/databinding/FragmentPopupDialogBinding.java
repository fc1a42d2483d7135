/*
 * Wraps the popup dialog layout, whose root is a ConstraintLayout, and holds its close control,
 * primary and secondary ActionButtons, an inner content ConstraintLayout and three TextViews.
 * inflate inflates the layout and passes the result to bind; bind can also be called on a tree
 * that is already inflated. bind resolves all seven children by id, in a fixed order, before it
 * builds the object, so every public field is non-null. The first id that is absent ends the
 * search with a NullPointerException naming that id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.widget.ActionButton;

public final class FragmentPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the close control can be any kind of view in the layout; callers get no
   * button-specific methods from this field.
   */
  @NonNull
  public final View buttonClose;

  @NonNull
  public final ActionButton buttonPrimary;

  @NonNull
  public final ActionButton buttonSecondary;

  /**
   * A nested ConstraintLayout found by id below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only route to an instance is through bind's null checks.
   */
  private FragmentPopupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonClose,
      @NonNull ActionButton buttonPrimary, @NonNull ActionButton buttonSecondary,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView errorCode,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.contentContainer = contentContainer;
    this.errorCode = errorCode;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached; attaching happens only
    // below, when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order close, primary, secondary, container, error code, message, title.
    // If button_primary is missing, button_close resolves, id is left at R.id.button_primary, and
    // the exception names it.
    missingId: {
      id = R.id.button_close;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_primary;
      ActionButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      ActionButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a root of
      // any other type even when every child is found.
      return new FragmentPopupDialogBinding((ConstraintLayout) rootView, buttonClose, buttonPrimary,
          buttonSecondary, contentContainer, errorCode, message, title);
    }
    // Turns the last id tried, which is the missing one, into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
