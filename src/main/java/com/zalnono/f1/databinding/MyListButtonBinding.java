/*
 * Binds the my_list_button layout to typed references for its tick icon, spacer and title, plus
 * the root container. inflate builds the tree and passes its root to bind. bind looks up the
 * children by id and takes the container straight from the root, then returns a holder whose
 * rootView and myListContainer are the same object. A missing child makes bind throw a
 * NullPointerException naming it.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class MyListButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addTickIcon;

  /**
   * The same object as rootView, so a change made through either field affects the other.
   */
  @NonNull
  public final ConstraintLayout myListContainer;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView title;

  private MyListButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addTickIcon, @NonNull ConstraintLayout myListContainer,
      @NonNull View spacer, @NonNull TextView title) {
    this.rootView = rootView;
    this.addTickIcon = addTickIcon;
    this.myListContainer = myListContainer;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives LayoutParams for that parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.my_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListButtonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failing view's id, which the throw below
    // then names.
    missingId: {
      id = R.id.add_tick_icon;
      AppCompatTextView addTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (addTickIcon == null) {
        break missingId;
      }

      // The root layout itself is the container
      ConstraintLayout myListContainer = (ConstraintLayout) rootView;

      // The cast above runs before this check, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when spacer or title is also missing.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after add_tick_icon, spacer and title were all found; rootView is passed
      // twice, once for the root and once for the container.
      return new MyListButtonBinding((ConstraintLayout) rootView, addTickIcon, myListContainer,
          spacer, title);
    }
    // getResourceName gives the readable name of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
