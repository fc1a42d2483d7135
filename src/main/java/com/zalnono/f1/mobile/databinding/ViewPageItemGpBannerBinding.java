/*
 * Binds the grand-prix banner page item: a ConstraintLayout root with nine required children,
 * namely three TextViews, two ImageViews, two plain Views, a Space and a WordEllipsisTextView.
 * inflate inflates the layout, may attach it to parent, and passes the new root to bind. bind
 * looks up each child in a fixed order and either builds the binding with all of them or throws
 * for the first id it cannot find. The binding only holds references and sets no text or images.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class ViewPageItemGpBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView country;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View imageGradient;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView period;

    @NonNull
    public final Space roundInfoAnchor;

    @NonNull
    public final View roundInfoDivider;

    /**
     * Typed as WordEllipsisTextView, so the view under R.id.title must be that class or a
     * subclass; the generic lookup casts on assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final WordEllipsisTextView title;

    private ViewPageItemGpBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView country,
            @NonNull ImageView flagImage, @NonNull ImageView image, @NonNull View imageGradient,
            @NonNull TextView number, @NonNull TextView period, @NonNull Space roundInfoAnchor,
            @NonNull View roundInfoDivider, @NonNull WordEllipsisTextView title) {
        this.rootView = rootView;
        this.country = country;
        this.flagImage = flagImage;
        this.image = image;
        this.imageGradient = imageGradient;
        this.number = number;
        this.period = period;
        this.roundInfoAnchor = roundInfoAnchor;
        this.roundInfoDivider = roundInfoDivider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageItemGpBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageItemGpBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout params while
        // still returning the root itself, which bind needs.
        View root = inflater.inflate(R.layout.view_page_item_gp_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageItemGpBannerBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Lookups run in field order and id is updated before each one, so after a break it
            // still names the missing view; for example, a layout lacking only flag_image stops at
            // the second check with id set to R.id.flag_image.
            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.flag_image;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_gradient;
            View imageGradient = ViewBindings.findChildViewById(rootView, id);
            if (imageGradient == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.round_info_anchor;
            Space roundInfoAnchor = ViewBindings.findChildViewById(rootView, id);
            if (roundInfoAnchor == null) {
                break missingId;
            }

            id = R.id.round_info_divider;
            View roundInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (roundInfoDivider == null) {
                break missingId;
            }

            id = R.id.title;
            WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewPageItemGpBannerBinding((ConstraintLayout) rootView, country, flagImage,
                    image, imageGradient, number, period, roundInfoAnchor, roundInfoDivider, title);
        }
        // Resolves the remaining id to its package:type/entry name, so the flag_image case above
        // reports a name ending in id/flag_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
