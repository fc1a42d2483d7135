/*
 * Wraps the tv_search_view layout so callers reach its search EditText and two error TextViews
 * through fields instead of repeated lookups. Both inflate overloads lead into bind, which finds
 * each child by id, builds the object through the private constructor and fails with an exception
 * if any view is absent; getRoot returns the layout's top-level ConstraintLayout for placing on a
 * screen.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final TextView errorTitle;

  private TvSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextSearch, @NonNull TextView errorDesc,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.errorDesc = errorDesc;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent, which is the view bind must receive; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.tv_search_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSearchViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.editText_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout, and it runs only after
      // all three children have been found.
      return new TvSearchViewBinding((ConstraintLayout) rootView, editTextSearch, errorDesc,
          errorTitle);
    }
    // Example: if editText_search and error_desc exist but error_title does not, id still holds
    // R.id.error_title here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
