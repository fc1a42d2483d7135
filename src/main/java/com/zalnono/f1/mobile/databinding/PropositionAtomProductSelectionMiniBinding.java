/*
 * Binds the proposition_atom_product_selection_mini layout: a full-details title, a two-panel
 * prices block, a single-product title block and the billing-cycle switch. bind looks up each
 * required child and wraps the included blocks in PropositionAtomMiniPricesBinding,
 * PropositionAtomMiniSingleProductTitleBinding and PropositionAtomMiniSwitchBinding. It throws a
 * NullPointerException naming the first missing id. A missing child inside a nested block is
 * reported by that block's own bind. background_image is optional and gives a null field when
 * absent.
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

public final class PropositionAtomProductSelectionMiniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Null when the layout has no background_image, so callers must check it before use.
     */
    @Nullable
    public final ImageView backgroundImage;

    @NonNull
    public final TextView fullDetailsTitle;

    /**
     * Gives access to both product-info panels through products.left and products.right.
     */
    @NonNull
    public final PropositionAtomMiniPricesBinding products;

    @NonNull
    public final PropositionAtomMiniSingleProductTitleBinding singleProductTitle;

    @NonNull
    public final PropositionAtomMiniSwitchBinding switcherLayout;

    private PropositionAtomProductSelectionMiniBinding(@NonNull ConstraintLayout rootView,
            @Nullable ImageView backgroundImage, @NonNull TextView fullDetailsTitle,
            @NonNull PropositionAtomMiniPricesBinding products,
            @NonNull PropositionAtomMiniSingleProductTitleBinding singleProductTitle,
            @NonNull PropositionAtomMiniSwitchBinding switcherLayout) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.fullDetailsTitle = fullDetailsTitle;
        this.products = products;
        this.singleProductTitle = singleProductTitle;
        this.switcherLayout = switcherLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomProductSelectionMiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomProductSelectionMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root rather than parent, so bind receives the
        // view it casts to ConstraintLayout. addView attaches it when requested.
        View root = inflater.inflate(R.layout.proposition_atom_product_selection_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomProductSelectionMiniBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the last required id looked up.
        int id;
        missingId: {
            // Not assigned to id, so its absence never reaches the error path.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);

            id = R.id.full_details_title;
            TextView fullDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fullDetailsTitle == null) {
                break missingId;
            }

            id = R.id.products;
            View products = ViewBindings.findChildViewById(rootView, id);
            if (products == null) {
                break missingId;
            }
            // Binding products here checks its five required children and both panels' ten
            // children each, all before single_product_title is looked up. Any failure in there
            // throws from the nested bind, with the inner id's name.
            PropositionAtomMiniPricesBinding binding_products = PropositionAtomMiniPricesBinding.bind(products);

            id = R.id.single_product_title;
            View singleProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (singleProductTitle == null) {
                break missingId;
            }
            PropositionAtomMiniSingleProductTitleBinding binding_singleProductTitle = PropositionAtomMiniSingleProductTitleBinding.bind(singleProductTitle);

            id = R.id.switcher_layout;
            View switcherLayout = ViewBindings.findChildViewById(rootView, id);
            if (switcherLayout == null) {
                break missingId;
            }
            // This is the same switch binding the full selector uses; its container is this
            // switcher_layout view.
            PropositionAtomMiniSwitchBinding binding_switcherLayout = PropositionAtomMiniSwitchBinding.bind(switcherLayout);

            return new PropositionAtomProductSelectionMiniBinding((ConstraintLayout) rootView, backgroundImage,
                    fullDetailsTitle, binding_products, binding_singleProductTitle, binding_switcherLayout);
        }
        // For example, if products is present but its right child is missing,
        // PropositionAtomMiniPricesBinding.bind throws naming right, and this line is never
        // reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
