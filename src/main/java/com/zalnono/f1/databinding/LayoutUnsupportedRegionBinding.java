/*
 * Wraps the unsupported-region layout, a ConstraintLayout holding a title TextView and a
 * description TextView. bind finds both by id and throws a NullPointerException naming the first
 * one that is missing. LayoutToolbarAndContainerBinding calls bind on its included view, and
 * inflate offers a standalone path that inflates the resource first.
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

public final class LayoutUnsupportedRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fullpageErrorDescription;

  @NonNull
  public final TextView fullpageErrorTitle;

  private LayoutUnsupportedRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullpageErrorDescription, @NonNull TextView fullpageErrorTitle) {
    this.rootView = rootView;
    this.fullpageErrorDescription = fullpageErrorDescription;
    this.fullpageErrorTitle = fullpageErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnsupportedRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnsupportedRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_unsupported_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnsupportedRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The description is looked up before the title. If only fullpage_error_title is missing, the
    // description resolves, id holds R.id.fullpage_error_title, and the exception names it.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutUnsupportedRegionBinding((ConstraintLayout) rootView,
          fullpageErrorDescription, fullpageErrorTitle);
    }
    // id holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
