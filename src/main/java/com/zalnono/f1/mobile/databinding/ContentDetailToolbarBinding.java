/*
 * Binds the content_detail_toolbar layout: a RelativeLayout that is itself the toolbar layout and
 * contains a required toolbar_logo image. bind casts the root, looks up the logo, and either
 * builds the binding or throws with the missing id's resource name.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ContentDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed publicly under a second name while rootView stays
   * private.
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
    // This cast comes before the lookup, so a root that is not a RelativeLayout fails with a
    // ClassCastException before a missing logo could be reported.
    RelativeLayout toolbarLayout = (RelativeLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, toolbar_logo is the only id that can reach the error message.
    missingId: {
      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      return new ContentDetailToolbarBinding((RelativeLayout) rootView, toolbarLayout, toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
