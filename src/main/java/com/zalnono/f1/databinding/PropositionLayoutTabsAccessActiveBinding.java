/*
 * Binds a two-tab header layout to typed final fields: left and right tabs, each with a container,
 * an image, a title and a title container, plus a line view. The inflate overloads create the
 * layout detached and delegate to bind, which checks nine children in a fixed order and then
 * builds the binding. The first absent child stops the checks and raises NullPointerException with
 * its resource name. Unlike the pro-active variant, this one requires a line view and no
 * tab_left_tv_title.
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

public final class PropositionLayoutTabsAccessActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself. bind assigns it by cast, not by id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout tabLeft;

  @NonNull
  public final ImageView tabLeftImage;

  @NonNull
  public final TextView tabLeftTitle;

  /**
   * This is a LinearLayoutCompat found under the root. If the view with this id has another class,
   * bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayoutCompat tabLeftTitleContainer;

  @NonNull
  public final ConstraintLayout tabRight;

  @NonNull
  public final ImageView tabRightImage;

  @NonNull
  public final TextView tabRightTitle;

  @NonNull
  public final LinearLayoutCompat tabRightTitleContainer;

  private PropositionLayoutTabsAccessActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_2, @NonNull View line, @NonNull ConstraintLayout tabLeft,
      @NonNull ImageView tabLeftImage, @NonNull TextView tabLeftTitle,
      @NonNull LinearLayoutCompat tabLeftTitleContainer, @NonNull ConstraintLayout tabRight,
      @NonNull ImageView tabRightImage, @NonNull TextView tabRightTitle,
      @NonNull LinearLayoutCompat tabRightTitleContainer) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.line = line;
    this.tabLeft = tabLeft;
    this.tabLeftImage = tabLeftImage;
    this.tabLeftTitle = tabLeftTitle;
    this.tabLeftTitleContainer = tabLeftTitleContainer;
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
  public static PropositionLayoutTabsAccessActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabsAccessActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater generate layout params for the root
    // without adding it. addView below then attaches it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.proposition_layout_tabs_access_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabsAccessActiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // This runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-view message.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      // Checks start with line. Reordering these blocks changes which id is reported for a layout
      // missing several views.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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
      LinearLayoutCompat tabRightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabRightTitleContainer == null) {
        break missingId;
      }

      return new PropositionLayoutTabsAccessActiveBinding((ConstraintLayout) rootView, layout_2,
          line, tabLeft, tabLeftImage, tabLeftTitle, tabLeftTitleContainer, tabRight, tabRightImage,
          tabRightTitle, tabRightTitleContainer);
    }
    // Only a break lands here, with id set to the failed lookup. For example, id is tab_left_image
    // when line and tab_left were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
