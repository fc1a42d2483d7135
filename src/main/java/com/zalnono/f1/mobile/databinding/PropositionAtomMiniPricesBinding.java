/*
 * Binds the proposition_atom_mini_prices layout: two price text views, a line view and two
 * included product-info blocks. Each block is wrapped in its own
 * PropositionAtomMiniProductInfoBinding, so the left and right panels' views are reached through
 * left and right. bind checks the required children in the order left, line, price_button_left,
 * price_button_right, right. The first one it cannot find stops the lookup.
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

public final class PropositionAtomMiniPricesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the child with id left. Its own bind checks that panel's children, so a panel
     * missing one of them fails before the remaining ids here are checked.
     */
    @NonNull
    public final PropositionAtomMiniProductInfoBinding left;

    @NonNull
    public final View line;

    @NonNull
    public final TextView priceButtonLeft;

    @NonNull
    public final TextView priceButtonRight;

    @NonNull
    public final PropositionAtomMiniProductInfoBinding right;

    private PropositionAtomMiniPricesBinding(@NonNull ConstraintLayout rootView,
            @NonNull PropositionAtomMiniProductInfoBinding left, @NonNull View line,
            @NonNull TextView priceButtonLeft, @NonNull TextView priceButtonRight,
            @NonNull PropositionAtomMiniProductInfoBinding right) {
        this.rootView = rootView;
        this.left = left;
        this.line = line;
        this.priceButtonLeft = priceButtonLeft;
        this.priceButtonRight = priceButtonRight;
        this.right = right;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomMiniPricesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomMiniPricesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root that bind needs.
        // Attaching, when asked for, happens afterwards with addView.
        View root = inflater.inflate(R.layout.proposition_atom_mini_prices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomMiniPricesBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the last required id looked up.
        int id;
        missingId: {
            id = R.id.left;
            View left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }
            // The nested bind searches only within the left view, so both panels can use the same
            // child ids without clashing. If one of those is missing, its NullPointerException
            // names that inner id, not left.
            PropositionAtomMiniProductInfoBinding binding_left = PropositionAtomMiniProductInfoBinding.bind(left);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.price_button_left;
            TextView priceButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (priceButtonLeft == null) {
                break missingId;
            }

            id = R.id.price_button_right;
            TextView priceButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (priceButtonRight == null) {
                break missingId;
            }

            id = R.id.right;
            View right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }
            // The right panel is bound the same way, but only after all the outer required views
            // have been found.
            PropositionAtomMiniProductInfoBinding binding_right = PropositionAtomMiniProductInfoBinding.bind(right);

            return new PropositionAtomMiniPricesBinding((ConstraintLayout) rootView, binding_left, line,
                    priceButtonLeft, priceButtonRight, binding_right);
        }
        // For example, if price_button_right is absent, id was last set to
        // R.id.price_button_right, so that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
