/*
 * Binds the full syndication proposition layout: a ConstraintLayout root with a partner area, an
 * action button, a description, logos and divider views. bind resolves each child by id in a fixed
 * order inside a labelled block. Twelve children are required, and a missing one breaks out to an
 * error path that throws with its resource name. centralContainer and verticalLine may be absent
 * and are then stored as null. inflate builds the tree from the layout resource and then delegates
 * to bind, so both entry points apply the same checks.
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

/**
 * Views are exposed as public final fields fixed at bind time. The root stays private and is
 * reached through getRoot.
 */
public final class PropositionAtomSyndicationFullBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton activateButton;

    @NonNull
    public final View bottomLine;

    /**
     * Null when the bound layout has no central_container child, so check it before use.
     */
    @Nullable
    public final ConstraintLayout centralContainer;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ConstraintLayout moreDetailsButton;

    @NonNull
    public final TextView moreDetailsTitle;

    @NonNull
    public final ImageView partnerLogo;

    @NonNull
    public final TextView partnerSubtitle;

    @NonNull
    public final TextView partnerTitle;

    @NonNull
    public final View rectangle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topLine;

    /**
     * Null when the bound layout has no vertical_line child. Callers must check it, as they do
     * centralContainer.
     */
    @Nullable
    public final View verticalLine;

    private PropositionAtomSyndicationFullBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButton activateButton, @NonNull View bottomLine,
            @Nullable ConstraintLayout centralContainer, @NonNull TextView description,
            @NonNull ImageView logo, @NonNull ConstraintLayout moreDetailsButton,
            @NonNull TextView moreDetailsTitle, @NonNull ImageView partnerLogo,
            @NonNull TextView partnerSubtitle, @NonNull TextView partnerTitle,
            @NonNull View rectangle, @NonNull TextView title, @NonNull View topLine,
            @Nullable View verticalLine) {
        this.rootView = rootView;
        this.activateButton = activateButton;
        this.bottomLine = bottomLine;
        this.centralContainer = centralContainer;
        this.description = description;
        this.logo = logo;
        this.moreDetailsButton = moreDetailsButton;
        this.moreDetailsTitle = moreDetailsTitle;
        this.partnerLogo = partnerLogo;
        this.partnerSubtitle = partnerSubtitle;
        this.partnerTitle = partnerTitle;
        this.rectangle = rectangle;
        this.title = title;
        this.topLine = topLine;
        this.verticalLine = verticalLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomSyndicationFullBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomSyndicationFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, the view is added
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.proposition_atom_syndication_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomSyndicationFullBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error path after the block can report
        // which required view was absent.
        int id;
        missingId: {
            id = R.id.activate_button;
            // findChildViewById is generic, so a view found with this id but of another class
            // fails with ClassCastException on assignment. It is not reported as missing.
            ActionButton activateButton = ViewBindings.findChildViewById(rootView, id);
            if (activateButton == null) {
                break missingId;
            }

            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            id = R.id.central_container;
            // There is no null check, so a missing central container does not stop binding.
            // Because the next lookup overwrites id, this id never appears in the error message.
            ConstraintLayout centralContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.more_details_button;
            ConstraintLayout moreDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsButton == null) {
                break missingId;
            }

            id = R.id.more_details_title;
            TextView moreDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsTitle == null) {
                break missingId;
            }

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

            id = R.id.rectangle;
            View rectangle = ViewBindings.findChildViewById(rootView, id);
            if (rectangle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // Optional: not present in every layout variant
            id = R.id.vertical_line;
            // This lookup is also left unchecked, and nothing after it can break out. Reaching the
            // return therefore means binding succeeds, provided the root is a ConstraintLayout;
            // otherwise the cast throws ClassCastException.
            View verticalLine = ViewBindings.findChildViewById(rootView, id);

            return new PropositionAtomSyndicationFullBinding((ConstraintLayout) rootView,
                    activateButton, bottomLine, centralContainer, description, logo,
                    moreDetailsButton, moreDetailsTitle, partnerLogo, partnerSubtitle, partnerTitle,
                    rectangle, title, topLine, verticalLine);
        }
        // Example: with activate_button and bottom_line present but description absent, id is
        // R.id.description. getResourceName yields its qualified name, and the message ends with
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
