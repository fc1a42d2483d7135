/*
 * Binds the activity_search layout. Its frame container is not a plain view but an included
 * layout, which gets its own SearchFragmentPageListBinding. bind resolves that nested binding
 * first, then the toolbar and the toolbar logo, and throws naming the first required ID it does
 * not find. Callers reach the included layout's views through frameContainer rather than directly.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivitySearchBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a nested binding for the included layout, not a View. Its own root is the
   * view found under frame_container.
   */
  @NonNull
  public final SearchFragmentPageListBinding frameContainer;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchFragmentPageListBinding frameContainer, @NonNull Toolbar toolbarApp,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_container;
      // The lookup is typed as a plain View because it is only passed on to the nested binding's
      // bind.
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before toolbar_app and
      // toolbar_logo are checked.
      SearchFragmentPageListBinding binding_frameContainer = SearchFragmentPageListBinding.bind(frameContainer);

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

      // The nested binding object is stored, not the raw frame_container view.
      return new ActivitySearchBinding((RelativeLayout) rootView, binding_frameContainer,
          toolbarApp, toolbarLogo);
    }
    // Only the three IDs assigned in this block can end up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
