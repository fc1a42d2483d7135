/*
 * Binds the proposition_atom_mini_product_info layout, which holds a product's title, description,
 * image, price, price placeholder and offer texts, plus offer and price ConstraintLayouts. bind
 * searches for each of the ten ids under the given root in a fixed order. It stops at the first
 * one it cannot find and throws a NullPointerException with that id's resource name.
 * PropositionAtomMiniPricesBinding uses this class for both its left and right panels, each bound
 * from its own subtree, so one instance's fields never point into the other panel.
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

public final class PropositionAtomMiniProductInfoBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout. For panels bound from
     * PropositionAtomMiniPricesBinding, this is the included left or right view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView introSavingPeriod;

    /**
     * offerLayout and priceLayout are found like every other child, by searching the subtree below
     * the root. The views inside them are looked up independently by their own ids, not through
     * these fields.
     */
    @NonNull
    public final ConstraintLayout offerLayout;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final TextView postSavingPeriod;

    @NonNull
    public final ConstraintLayout priceLayout;

    @NonNull
    public final TextView productDescription;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productPricePlaceholder;

    @NonNull
    public final TextView productTitle;

    private PropositionAtomMiniProductInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView introSavingPeriod, @NonNull ConstraintLayout offerLayout,
            @NonNull TextView offerTitle, @NonNull TextView postSavingPeriod,
            @NonNull ConstraintLayout priceLayout, @NonNull TextView productDescription,
            @NonNull ImageView productImage, @NonNull TextView productPrice,
            @NonNull TextView productPricePlaceholder, @NonNull TextView productTitle) {
        this.rootView = rootView;
        this.introSavingPeriod = introSavingPeriod;
        this.offerLayout = offerLayout;
        this.offerTitle = offerTitle;
        this.postSavingPeriod = postSavingPeriod;
        this.priceLayout = priceLayout;
        this.productDescription = productDescription;
        this.productImage = productImage;
        this.productPrice = productPrice;
        this.productPricePlaceholder = productPricePlaceholder;
        this.productTitle = productTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomMiniProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomMiniProductInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root returned here is what bind casts, so the layout's top view must be a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.proposition_atom_mini_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomMiniProductInfoBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the last required id looked up.
        int id;
        missingId: {
            // Lookups run in the order of the constructor parameters. If two views are missing,
            // only the first one in this order is reported.
            id = R.id.intro_saving_period;
            TextView introSavingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (introSavingPeriod == null) {
                break missingId;
            }

            id = R.id.offer_layout;
            ConstraintLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
            if (offerLayout == null) {
                break missingId;
            }

            id = R.id.offer_title;
            TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) {
                break missingId;
            }

            id = R.id.post_saving_period;
            TextView postSavingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (postSavingPeriod == null) {
                break missingId;
            }

            id = R.id.price_layout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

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

            id = R.id.product_price;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_price_placeholder;
            TextView productPricePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (productPricePlaceholder == null) {
                break missingId;
            }

            id = R.id.product_title;
            TextView productTitle = ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) {
                break missingId;
            }

            // Reaching this point means all ten lookups returned views, so every field is
            // non-null, matching the NonNull annotations.
            return new PropositionAtomMiniProductInfoBinding((ConstraintLayout) rootView, introSavingPeriod,
                    offerLayout, offerTitle, postSavingPeriod, priceLayout, productDescription, productImage,
                    productPrice, productPricePlaceholder, productTitle);
        }
        // For example, a layout that has the first six views but lacks product_image ends here
        // with id equal to R.id.product_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
