/*
 * Binds the partner block layout used inside the mini syndication binding: a ConstraintLayout root
 * with an action button, a partner logo, a title and a subtitle, plus an optional info container.
 * bind resolves the children in order and throws with the resource name of the first required one
 * that is absent. It stores infoContainer as null when that view is missing. Both inflate
 * overloads end in bind.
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
import com.zalnono.f1.ui.widget.ActionButton;

public final class PropositionAtomSyndicationPartnerMiniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton activateButton;

    /**
     * Null in layouts without info_container. It is the only field here that callers must
     * null-check.
     */
    @Nullable
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ImageView partnerLogo;

    @NonNull
    public final TextView partnerSubtitle;

    @NonNull
    public final TextView partnerTitle;

    private PropositionAtomSyndicationPartnerMiniBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButton activateButton, @Nullable ConstraintLayout infoContainer,
            @NonNull ImageView partnerLogo, @NonNull TextView partnerSubtitle,
            @NonNull TextView partnerTitle) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.infoContainer = infoContainer;
        this.partnerLogo = partnerLogo;
        this.partnerSubtitle = partnerSubtitle;
        this.partnerTitle = partnerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomSyndicationPartnerMiniBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomSyndicationPartnerMiniBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so parent, if given, only shapes layout params. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.proposition_atom_syndication_partner_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomSyndicationPartnerMiniBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break the error path knows which id failed.
        int id;
        missingId: {
            id = R.id.activate_button;
            ActionButton activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            id = R.id.info_container;
            // This lookup is unchecked, so an absent container yields null. The next assignment to
            // id means this id can never appear in the error.
            ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.partner_logo;
            ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
            if (partnerLogo == null) {
                break missingId;
            }

            id = R.id.partner_subtitle;
            TextView partnerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (partnerSubtitle == null) {
                break missingId;
            }

            id = R.id.partner_title;
            TextView partnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (partnerTitle == null) {
                break missingId;
            }

            // When bound from the mini binding, rootView is that layout's partner_info child,
            // which must be a ConstraintLayout for this cast to succeed.
            return new PropositionAtomSyndicationPartnerMiniBinding((ConstraintLayout) rootView,
                    activateButton, infoContainer, partnerLogo, partnerSubtitle, partnerTitle);
        }
        // Example: if partner_logo is present but partner_subtitle is absent, id stays at
        // R.id.partner_subtitle, so the thrown message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
