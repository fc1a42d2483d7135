/*
 * Binds the view_costumer_care_link layout, giving typed access to its title and url text views
 * and its ConstraintLayout root. inflate creates the tree and delegates to bind, which resolves
 * both children by id and throws if either is absent.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ViewCostumerCareLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  private ViewCostumerCareLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCostumerCareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCostumerCareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than handed to the
    // inflater.
    View root = inflater.inflate(R.layout.view_costumer_care_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCostumerCareLinkBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing child view can be reported by name.
    int id;
    // Two lookups: if title is missing the method stops before searching for url, so only the
    // first absent view is ever reported.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // Both children were found; the root is cast to match the ConstraintLayout type of the
      // rootView field.
      return new ViewCostumerCareLinkBinding((ConstraintLayout) rootView, title, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
