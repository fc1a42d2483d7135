/*
 * Binds a tablet tab layout's image, subtitle and title, found under a ConstraintLayout root, to
 * typed final fields. It looks up the same three ids as the access tab binding but inflates its
 * own layout resource. inflate hands the detached root to bind, which either returns a fully
 * populated binding or throws.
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

public final class PropositionLayoutTabletTabProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an alias of rootView, set by casting the root and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabSubtitle;

  @NonNull
  public final TextView tabTitle;

  private PropositionLayoutTabletTabProBinding(@NonNull ConstraintLayout rootView,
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
  public static PropositionLayoutTabletTabProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabletTabProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the parent only shapes
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.proposition_layout_tablet_tab_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabletTabProBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException and
      // never reaches the missing-view error.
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

      return new PropositionLayoutTabletTabProBinding((ConstraintLayout) rootView, layout_2,
          tabImage, tabSubtitle, tabTitle);
    }
    // Lookups stop at the first null, so only one missing id is reported even when several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
