/*
 * Binds the view_diagnostics_header layout: a RecyclerView plus an included title section that is
 * wrapped in its own WallPageTitleViewBinding. bind first finds both children by id and then binds
 * the included view through that nested binding. A diagnostics header binding is therefore
 * produced only when the title view exists and its own bind call returns.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ViewDiagnosticsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView diagnosticsHeaderRecyclerView;

  /**
   * Nested binding for the included title view rather than a raw View, so its children are reached
   * through headerTitle's own fields.
   */
  @NonNull
  public final WallPageTitleViewBinding headerTitle;

  private ViewDiagnosticsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView diagnosticsHeaderRecyclerView,
      @NonNull WallPageTitleViewBinding headerTitle) {
    this.rootView = rootView;
    this.diagnosticsHeaderRecyclerView = diagnosticsHeaderRecyclerView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_diagnostics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticsHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so the first missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.diagnostics_header_recycler_view;
      RecyclerView diagnosticsHeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsHeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The included view is found here as a plain View and only then handed to
      // WallPageTitleViewBinding.bind; an exception thrown there propagates out of this method
      // instead of reaching the missing-id report below.
      WallPageTitleViewBinding headerTitleBinding = WallPageTitleViewBinding.bind(headerTitle);

      return new ViewDiagnosticsHeaderBinding((ConstraintLayout) rootView,
          diagnosticsHeaderRecyclerView, headerTitleBinding);
    }
    // Reached only from a break, so id names either diagnostics_header_recycler_view or
    // header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
