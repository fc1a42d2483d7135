/*
 * Binds the tablet top section, which shows a product title, description and image. inflate builds
 * R.layout.proposition_atom_full_product_tablet_top, and bind resolves all three views as
 * required, in a fixed order. PropositionAtomFullProductTabletBinding wraps its top_access and
 * top_pro children with this bind.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductTabletTopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView productDescription;

  public final ImageView productImage;

  public final TextView productTitle;

  private PropositionAtomFullProductTabletTopBinding(ConstraintLayout rootView,
      TextView productDescription, ImageView productImage, TextView productTitle) {
    this.rootView = rootView;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropositionAtomFullProductTabletTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropositionAtomFullProductTabletTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so layout params still come from parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_tablet_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropositionAtomFullProductTabletTopBinding bind(View rootView) {
    int id;
    // Each ID is recorded before its lookup. If product_description is found but product_image is
    // missing, the break leaves id at product_image.
    missingId: {
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new PropositionAtomFullProductTabletTopBinding((ConstraintLayout) rootView,
          productDescription, productImage, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown explicitly, carrying the resource name, rather than
    // arising from a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
