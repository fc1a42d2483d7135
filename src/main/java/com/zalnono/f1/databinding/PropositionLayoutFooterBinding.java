/*
 * Binds the footer section: a ConstraintLayout root with a RecyclerView of apps, a platforms
 * title, and a terms block made of a title, description, list and ConstraintLayout. It can be
 * created on its own through inflate, or, as PropositionLayoutBinding does, by calling bind on an
 * existing view whose id is bottom_info_container. bind finds six children in order and exposes
 * the root twice, as getRoot() and bottomInfoContainer. The first absent child ends binding with a
 * NullPointerException naming it.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ConstraintLayout bottomInfoContainer;

  @NonNull
  public final TextView platformsInfoTitle;

  @NonNull
  public final TextView termsDescription;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final TextView termsTitle;

  private PropositionLayoutFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appsList, @NonNull ConstraintLayout bottomInfoContainer,
      @NonNull TextView platformsInfoTitle, @NonNull TextView termsDescription,
      @NonNull ConstraintLayout termsLayout, @NonNull RecyclerView termsList,
      @NonNull TextView termsTitle) {
    this.rootView = rootView;
    this.appsList = appsList;
    this.bottomInfoContainer = bottomInfoContainer;
    this.platformsInfoTitle = platformsInfoTitle;
    this.termsDescription = termsDescription;
    this.termsLayout = termsLayout;
    this.termsList = termsList;
    this.termsTitle = termsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.proposition_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutFooterBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.apps_list;
      RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      // The root doubles as bottomInfoContainer, so when nested, this field is the very view the
      // outer binding found by that id; that view must be a ConstraintLayout or this cast throws.
      ConstraintLayout bottomInfoContainer = (ConstraintLayout) rootView;

      id = R.id.platforms_info_title;
      TextView platformsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (platformsInfoTitle == null) {
        break missingId;
      }

      id = R.id.terms_description;
      TextView termsDescription = ViewBindings.findChildViewById(rootView, id);
      if (termsDescription == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      // The terms title, description and list are also searched from the root, not from
      // termsLayout, so they are found whether or not they sit inside it.
      ConstraintLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.terms_list;
      RecyclerView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      return new PropositionLayoutFooterBinding((ConstraintLayout) rootView, appsList,
          bottomInfoContainer, platformsInfoTitle, termsDescription, termsLayout, termsList,
          termsTitle);
    }
    // When nested, this exception passes through PropositionLayoutBinding.bind unchanged, so the
    // message names the footer child, for example terms_list, rather than bottom_info_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
