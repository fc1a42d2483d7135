/*
 * Binds the mini offer title layout: a ConstraintLayout root with one TextView, offer_title.
 * inflate builds the tree and calls bind, which throws a NullPointerException naming offer_title
 * if it is absent and otherwise holds the root and the title.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomMiniOfferTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offerTitle;

  private PropositionAtomMiniOfferTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomMiniOfferTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionAtomMiniOfferTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only supplies layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.proposition_atom_mini_offer_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionAtomMiniOfferTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new PropositionAtomMiniOfferTitleBinding((ConstraintLayout) rootView, offerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
