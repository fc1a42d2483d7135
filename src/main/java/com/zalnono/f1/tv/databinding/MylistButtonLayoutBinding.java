/*
 * Binds the mylist_button_layout, giving typed access to two text views and an image view inside a
 * ConstraintLayout root. bind looks them up in a fixed order and either returns a binding with all
 * three set or throws an exception naming the first one missing. The inflate overloads only create
 * the view tree and hand it to bind.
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

public final class MylistButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonMyList;

  @NonNull
  public final ImageView buttonSymbol;

  @NonNull
  public final TextView myListButtonContainer;

  private MylistButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonMyList, @NonNull ImageView buttonSymbol,
      @NonNull TextView myListButtonContainer) {
    this.rootView = rootView;
    this.buttonMyList = buttonMyList;
    this.buttonSymbol = buttonSymbol;
    this.myListButtonContainer = myListButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylistButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylistButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false makes inflate return the new root instead of the parent, which
    // is the view bind needs; addView then attaches it only when requested, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mylist_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylistButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_my_list;
      TextView buttonMyList = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyList == null) {
        break missingId;
      }

      id = R.id.button_symbol;
      ImageView buttonSymbol = ViewBindings.findChildViewById(rootView, id);
      if (buttonSymbol == null) {
        break missingId;
      }

      // This view is looked up as a TextView to match the field type; the generic
      // findChildViewById result is cast to the declared variable type, so a view of another class
      // with this id would fail with ClassCastException.
      id = R.id.myListButtonContainer;
      TextView myListButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (myListButtonContainer == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // ahead of a wrong root type.
      return new MylistButtonLayoutBinding((ConstraintLayout) rootView, buttonMyList, buttonSymbol,
          myListButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
