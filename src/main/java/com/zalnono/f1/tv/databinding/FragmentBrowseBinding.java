/*
 * Binds fragment_browse, a ConstraintLayout root with a content container of the app's
 * ColumnFrameLayoutLayout type, a progress bar and a side-menu FrameLayout. inflate produces the
 * root and passes it to bind, which finds the three children in order and builds the object, or
 * throws naming the first missing id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.widget.ColumnFrameLayoutLayout;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColumnFrameLayoutLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout sideMenuContainer;

  private FragmentBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColumnFrameLayoutLayout contentContainer, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout sideMenuContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.sideMenuContainer = sideMenuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_container;
      // The found view is cast to ColumnFrameLayoutLayout on assignment, so a view with this id of
      // another type throws ClassCastException rather than being reported as missing.
      ColumnFrameLayoutLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.progress_Bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.side_menu_container;
      FrameLayout sideMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuContainer == null) {
        break missingId;
      }

      // All three lookups passed; the root cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new FragmentBrowseBinding((ConstraintLayout) rootView, contentContainer, progressBar,
          sideMenuContainer);
    }
    // id still holds the lookup that broke out, e.g. side_menu_container when only the side menu
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
