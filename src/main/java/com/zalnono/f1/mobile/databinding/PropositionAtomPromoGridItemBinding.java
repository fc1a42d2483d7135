/*
 * Binds the promo grid item layout: ten required views under a ConstraintLayout root. These are
 * three titles, three descriptions, an image, two further image slots and a divider. inflate
 * creates the tree, and bind finds each view by id in a fixed order and fails on the first one
 * missing. The couple and single bindings expose the same field names.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnono.f1.mobile.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class PropositionAtomPromoGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView image;

  /**
   * image1 and image2 are typed as plain View, unlike image, so ImageView methods need a cast; in
   * the couple binding all three are ImageView.
   */
  @NonNull
  public final View image1;

  @NonNull
  public final View image2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Every argument is non-null, because bind reaches this constructor only after all ten lookups
   * succeed.
   */
  private PropositionAtomPromoGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull TextView description1, @NonNull TextView description2, @NonNull View horizontalDivider, @NonNull ImageView image, @NonNull View image1, @NonNull View image2, @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.description = description;
    this.description1 = description1;
    this.description2 = description2;
    this.horizontalDivider = horizontalDivider;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomPromoGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params come from the layout
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionAtomPromoGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches separately; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.proposition_atom_promo_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionAtomPromoGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in alphabetical id order; id always holds the one being tried, which the error
      // path reports.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_1;
      // Found as a plain View, so any view type with this id passes.
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      View image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all ten views exist; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new PropositionAtomPromoGridItemBinding((ConstraintLayout) rootView, description, description1, description2, horizontalDivider, image, image1, image2, title, title1, title2);
    }
    // Example: if every view but title_2 is found, id ends as R.id.title_2 and the
    // NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
