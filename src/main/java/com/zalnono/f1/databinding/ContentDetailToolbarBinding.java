/*
 * Binds the content_detail_toolbar layout, whose root is itself the toolbar container. bind reuses
 * the root as toolbarLayout and looks up only the logo, throwing with the resource name if the
 * logo is absent.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ContentDetailToolbarBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  private ContentDetailToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toolbarLayout, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for the container: the root view is cast and reused. A root that is not
      // a RelativeLayout throws ClassCastException here, before any ID is checked.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      id = R.id.toolbar_logo;
      // The search covers views under the root, not the root itself.
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as toolbarLayout.
      return new ContentDetailToolbarBinding((RelativeLayout) rootView, toolbarLayout, toolbarLogo);
    }
    // Only the logo lookup can lead here, so id is always R.id.toolbar_logo at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
