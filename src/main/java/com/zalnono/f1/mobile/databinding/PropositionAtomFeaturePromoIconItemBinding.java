/*
 * Binds the icon item layout, a FrameLayout root with a container, an icon and a highlight line
 * under it, to typed fields. The inflate overloads inflate the item layout and pass its root to
 * bind. bind requires all three child views and throws naming the first one it cannot find.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFeaturePromoIconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * Plain View with id line_highlight, checked in bind like the other two children.
   */
  @NonNull
  public final View lineHighlight;

  private PropositionAtomFeaturePromoIconItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull View lineHighlight) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.lineHighlight = lineHighlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is detached and carries no layout params from its
   * layout_ attributes.
   */
  @NonNull
  public static PropositionAtomFeaturePromoIconItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root itself when asked; parent then has to be
   * non-null or addView throws.
   */
  @NonNull
  public static PropositionAtomFeaturePromoIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_atom_feature_promo_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks container, icon and line_highlight in that order, so when several are absent the
   * message names the earliest of them; the root must be a FrameLayout for the final cast.
   */
  @NonNull
  public static PropositionAtomFeaturePromoIconItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that whichever check breaks out leaves it holding
    // that view's id.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line_highlight;
      View lineHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lineHighlight == null) {
        break missingId;
      }

      return new PropositionAtomFeaturePromoIconItemBinding((FrameLayout) rootView, container, icon,
          lineHighlight);
    }
    // Reached only through a break, with id still holding the last id set, which is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
