/*
 * Binds the proposition_atom_product_selection_full layout: a section title, a disclaimers
 * RecyclerView, a single-product block, the billing-cycle switch and optional product views. bind
 * treats two kinds of view differently. A missing required view throws a NullPointerException
 * naming its id. The optional ones (background_image, product_1, product_2, products) become null
 * fields when they are not in the inflated layout. Each included block that is found is passed to
 * its own binding's bind, and callers must null-check the optional fields before use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomProductSelectionFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The background_image lookup does not fail when the view is absent, so this field is null for
     * layouts without it.
     */
    @Nullable
    public final ImageView backgroundImage;

    @NonNull
    public final RecyclerView disclaimers;

    /**
     * product1, product2 and products are each null when their child is absent. Nothing here
     * requires that either the two mobile blocks or the tablet block be present.
     */
    @Nullable
    public final PropositionAtomFullProductMobileBinding product1;

    @Nullable
    public final PropositionAtomFullProductMobileBinding product2;

    @NonNull
    public final PropositionAtomFullProductSingleBinding productSingle;

    @Nullable
    public final PropositionAtomFullProductTabletBinding products;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final PropositionAtomMiniSwitchBinding switcherLayout;

    private PropositionAtomProductSelectionFullBinding(@NonNull ConstraintLayout rootView,
            @Nullable ImageView backgroundImage, @NonNull RecyclerView disclaimers,
            @Nullable PropositionAtomFullProductMobileBinding product1,
            @Nullable PropositionAtomFullProductMobileBinding product2,
            @NonNull PropositionAtomFullProductSingleBinding productSingle,
            @Nullable PropositionAtomFullProductTabletBinding products,
            @NonNull TextView sectionTitle, @NonNull PropositionAtomMiniSwitchBinding switcherLayout) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.disclaimers = disclaimers;
        this.product1 = product1;
        this.product2 = product2;
        this.productSingle = productSingle;
        this.products = products;
        this.sectionTitle = sectionTitle;
        this.switcherLayout = switcherLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomProductSelectionFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomProductSelectionFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the inflated root, which bind casts to
        // ConstraintLayout. Attaching is done with addView when requested.
        View root = inflater.inflate(R.layout.proposition_atom_product_selection_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomProductSelectionFullBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the last required id looked up.
        int id;
        missingId: {
            // Optional lookups pass the id directly instead of assigning id. A later failure
            // therefore always reports a required view, never an optional one.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);

            id = R.id.disclaimers;
            RecyclerView disclaimers = ViewBindings.findChildViewById(rootView, id);
            if (disclaimers == null) {
                break missingId;
            }

            View product1 = ViewBindings.findChildViewById(rootView, R.id.product_1);
            PropositionAtomFullProductMobileBinding binding_product1;
            if (product1 != null) {
                // Only bound when present. Any checks on its children are left to that binding's
                // bind.
                binding_product1 = PropositionAtomFullProductMobileBinding.bind(product1);
            } else {
                binding_product1 = null;
            }

            View product2 = ViewBindings.findChildViewById(rootView, R.id.product_2);
            PropositionAtomFullProductMobileBinding binding_product2;
            if (product2 != null) {
                binding_product2 = PropositionAtomFullProductMobileBinding.bind(product2);
            } else {
                binding_product2 = null;
            }

            id = R.id.product_single;
            View productSingle = ViewBindings.findChildViewById(rootView, id);
            if (productSingle == null) {
                break missingId;
            }
            // product_single is required: if it is missing, bind breaks out before products,
            // section_title and switcher_layout are examined.
            PropositionAtomFullProductSingleBinding binding_productSingle = PropositionAtomFullProductSingleBinding.bind(productSingle);

            View products = ViewBindings.findChildViewById(rootView, R.id.products);
            PropositionAtomFullProductTabletBinding binding_products;
            if (products != null) {
                binding_products = PropositionAtomFullProductTabletBinding.bind(products);
            } else {
                binding_products = null;
            }

            id = R.id.section_title;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.switcher_layout;
            View switcherLayout = ViewBindings.findChildViewById(rootView, id);
            if (switcherLayout == null) {
                break missingId;
            }
            // switcher_layout is bound with PropositionAtomMiniSwitchBinding, whose container
            // field is this child view itself.
            PropositionAtomMiniSwitchBinding binding_switcherLayout = PropositionAtomMiniSwitchBinding.bind(switcherLayout);

            return new PropositionAtomProductSelectionFullBinding((ConstraintLayout) rootView, backgroundImage,
                    disclaimers, binding_product1, binding_product2, binding_productSingle, binding_products,
                    sectionTitle, binding_switcherLayout);
        }
        // For example, with disclaimers absent, id is R.id.disclaimers and the message ends with
        // that id's resource name. If background_image is absent too, nothing changes, because its
        // lookup never set id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
