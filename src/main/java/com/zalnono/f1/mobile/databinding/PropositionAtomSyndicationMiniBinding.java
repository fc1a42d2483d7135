/*
 * Binds the mini syndication proposition layout: a ConstraintLayout root with a title, a
 * description, a logo, a background image, divider views, a more-details control and a nested
 * partner block. bind checks each of the ten required children by id in a fixed order and sends
 * any miss to one error path, which throws with the missing view's resource name. The partner_info
 * child is not stored as a plain view. It is bound through
 * PropositionAtomSyndicationPartnerMiniBinding, so the nested layout's own required views are
 * checked in the same call.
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

public final class PropositionAtomSyndicationMiniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ConstraintLayout moreDetailsButton;

    @NonNull
    public final TextView moreDetailsTitle;

    /**
     * This is a nested binding rather than a view. Its getRoot is the partner_info child, and its
     * own fields reach the partner views.
     */
    @NonNull
    public final PropositionAtomSyndicationPartnerMiniBinding partnerInfo;

    @NonNull
    public final View rectangle;

    @NonNull
    public final ImageView syndicationMiniBackground;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topLine;

    private PropositionAtomSyndicationMiniBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bottomLine, @NonNull TextView description, @NonNull ImageView logo,
            @NonNull ConstraintLayout moreDetailsButton, @NonNull TextView moreDetailsTitle,
            @NonNull PropositionAtomSyndicationPartnerMiniBinding partnerInfo,
            @NonNull View rectangle, @NonNull ImageView syndicationMiniBackground,
            @NonNull TextView title, @NonNull View topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.description = description;
        this.logo = logo;
        this.moreDetailsButton = moreDetailsButton;
        this.moreDetailsTitle = moreDetailsTitle;
        this.partnerInfo = partnerInfo;
        this.rectangle = rectangle;
        this.syndicationMiniBackground = syndicationMiniBackground;
        this.title = title;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomSyndicationMiniBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomSyndicationMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. Attaching it when attachToParent is true needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.proposition_atom_syndication_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomSyndicationMiniBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a break leaves it pointing at the first absent required
        // view.
        int id;
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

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

            id = R.id.partner_info;
            // Looked up as a plain View, because only the nested bind below needs a concrete type;
            // it casts the view to ConstraintLayout.
            View partnerInfo = ViewBindings.findChildViewById(rootView, id);
            if (partnerInfo == null) {
                break missingId;
            }
            // If the nested bind fails, it throws its own exception naming an inner id such as
            // activate_button, and this method's error path is skipped. A partner_info root that
            // is not a ConstraintLayout throws ClassCastException there.
            PropositionAtomSyndicationPartnerMiniBinding binding_partnerInfo = PropositionAtomSyndicationPartnerMiniBinding.bind(partnerInfo);

            id = R.id.rectangle;
            View rectangle = ViewBindings.findChildViewById(rootView, id);
            if (rectangle == null) {
                break missingId;
            }

            id = R.id.syndication_mini_background;
            // As with every typed lookup, a view with this id that is not an ImageView throws
            // ClassCastException instead of being reported as missing.
            ImageView syndicationMiniBackground = ViewBindings.findChildViewById(rootView, id);
            if (syndicationMiniBackground == null) {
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

            // Reached only when all ten lookups succeeded. The root is cast to ConstraintLayout
            // here.
            return new PropositionAtomSyndicationMiniBinding((ConstraintLayout) rootView, bottomLine,
                    description, logo, moreDetailsButton, moreDetailsTitle, binding_partnerInfo,
                    rectangle, syndicationMiniBackground, title, topLine);
        }
        // Example: if bottom_line and description exist but logo does not, the break happens with
        // id equal to R.id.logo, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
