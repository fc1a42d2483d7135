/*
 * Binds the pro-active form of a two-tab header layout to typed final fields. The left and right
 * tabs each have a container, an image, a title and a title container, and the left tab has an
 * extra title text view. Inflation always goes through bind, which checks nine children in order
 * and returns a binding only when all of them exist. Otherwise it throws NullPointerException
 * naming the first one missing. Compared with the access-active variant, no line view is required.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutTabsProActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, reached by cast, so getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout tabLeft;

  @NonNull
  public final ImageView tabLeftImage;

  @NonNull
  public final TextView tabLeftTitle;

  @NonNull
  public final LinearLayoutCompat tabLeftTitleContainer;

  /**
   * Exists only in this variant. A layout with tab_left_title but no tab_left_tv_title still fails
   * to bind.
   */
  @NonNull
  public final TextView tabLeftTvTitle;

  @NonNull
  public final ConstraintLayout tabRight;

  @NonNull
  public final ImageView tabRightImage;

  @NonNull
  public final TextView tabRightTitle;

  @NonNull
  public final LinearLayoutCompat tabRightTitleContainer;

  private PropositionLayoutTabsProActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull ConstraintLayout tabLeft,
      @NonNull ImageView tabLeftImage, @NonNull TextView tabLeftTitle,
      @NonNull LinearLayoutCompat tabLeftTitleContainer, @NonNull TextView tabLeftTvTitle,
      @NonNull ConstraintLayout tabRight, @NonNull ImageView tabRightImage,
      @NonNull TextView tabRightTitle, @NonNull LinearLayoutCompat tabRightTitleContainer) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.tabLeft = tabLeft;
    this.tabLeftImage = tabLeftImage;
    this.tabLeftTitle = tabLeftTitle;
    this.tabLeftTitleContainer = tabLeftTitleContainer;
    this.tabLeftTvTitle = tabLeftTvTitle;
    this.tabRight = tabRight;
    this.tabRightImage = tabRightImage;
    this.tabRightTitle = tabRightTitle;
    this.tabRightTitleContainer = tabRightTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutTabsProActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabsProActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching, if asked for, is a separate addView on parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.proposition_layout_tabs_pro_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabsProActiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // A root of any other type makes this cast throw ClassCastException before the id checks
      // run.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.tab_left;
      ConstraintLayout tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_left_image;
      ImageView tabLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftImage == null) {
        break missingId;
      }

      id = R.id.tab_left_title;
      TextView tabLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftTitle == null) {
        break missingId;
      }

      id = R.id.tab_left_title_container;
      LinearLayoutCompat tabLeftTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftTitleContainer == null) {
        break missingId;
      }

      // Checked after the left title container and before tab_right. If both tab_left_tv_title and
      // tab_right are absent, the error names tab_left_tv_title.
      id = R.id.tab_left_tv_title;
      TextView tabLeftTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftTvTitle == null) {
        break missingId;
      }

      id = R.id.tab_right;
      ConstraintLayout tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.tab_right_image;
      ImageView tabRightImage = ViewBindings.findChildViewById(rootView, id);
      if (tabRightImage == null) {
        break missingId;
      }

      id = R.id.tab_right_title;
      TextView tabRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabRightTitle == null) {
        break missingId;
      }

      id = R.id.tab_right_title_container;
      // Typed lookup: the found view must be a LinearLayoutCompat, or this assignment throws
      // ClassCastException.
      LinearLayoutCompat tabRightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabRightTitleContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field of the new binding is
      // non-null.
      return new PropositionLayoutTabsProActiveBinding((ConstraintLayout) rootView, layout_2,
          tabLeft, tabLeftImage, tabLeftTitle, tabLeftTitleContainer, tabLeftTvTitle, tabRight,
          tabRightImage, tabRightTitle, tabRightTitleContainer);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
