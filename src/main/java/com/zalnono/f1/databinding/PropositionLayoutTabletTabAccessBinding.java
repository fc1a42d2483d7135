/*
 * Binds the views of a tablet tab layout (an image, a subtitle and a title under a
 * ConstraintLayout root) to typed final fields. The inflate overloads inflate the layout detached
 * and pass its root to bind. bind checks the three children in order and throws, naming the first
 * one missing.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

public final class PropositionLayoutTabletTabAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate view. bind fills it with the root itself, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabSubtitle;

  @NonNull
  public final TextView tabTitle;

  private PropositionLayoutTabletTabAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull ImageView tabImage,
      @NonNull TextView tabSubtitle, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tabImage = tabImage;
    this.tabSubtitle = tabSubtitle;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutTabletTabAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabletTabAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the manual addView below performs the attach. That
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.proposition_layout_tablet_tab_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabletTabAccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any lookup runs.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_subtitle;
      TextView tabSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSubtitle == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new PropositionLayoutTabletTabAccessBinding((ConstraintLayout) rootView, layout_2,
          tabImage, tabSubtitle, tabTitle);
    }
    // This is reached only by a break, with id holding the id whose lookup returned null. For
    // example, it is tab_subtitle when the image exists but the subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
