/*
 * Binds the proposition_atom_mini_single_product_title layout, giving direct access to its product
 * title, description and image views. PropositionAtomProductSelectionMiniBinding binds it from its
 * single_product_title child, so these three ids are searched only inside that block. bind
 * requires all three views and throws a NullPointerException naming the first one that is absent.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;

public final class PropositionAtomMiniSingleProductTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView productDescription;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productTitle;

    private PropositionAtomMiniSingleProductTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView productDescription, @NonNull ImageView productImage,
            @NonNull TextView productTitle) {
        this.rootView = rootView;
        this.productDescription = productDescription;
        this.productImage = productImage;
        this.productTitle = productTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomMiniSingleProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomMiniSingleProductTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root that bind needs. When
        // attachToParent is true, addView then adds that root to parent.
        View root = inflater.inflate(R.layout.proposition_atom_mini_single_product_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomMiniSingleProductTitleBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the last required id looked up.
        int id;
        missingId: {
            // Checked in the order description, image, title. id is updated before each lookup so
            // the error path knows which one failed.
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

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // all three children were found.
            return new PropositionAtomMiniSingleProductTitleBinding((ConstraintLayout) rootView, productDescription,
                    productImage, productTitle);
        }
        // With only product_title missing, id still holds R.id.product_title, and its resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
