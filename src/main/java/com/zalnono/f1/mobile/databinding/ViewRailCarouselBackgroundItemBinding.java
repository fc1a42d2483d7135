/*
 * Binds the rail carousel background item: a ConstraintLayout root with two guidelines, a bottom
 * gradient, an image and, in some layout variants, a left gradient. bind finds the required
 * children in order and throws naming the first missing id, leaves gradientLeft null when absent,
 * and exposes the root a second time as pageContainer.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ViewRailCarouselBackgroundItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline anchorImageEnd;

    @NonNull
    public final Guideline anchorImageStart;

    @NonNull
    public final View gradientBottom;

    /**
     * Null in layout variants without gradient_left; check before use.
     */
    @Nullable
    public final View gradientLeft;

    @NonNull
    public final ImageView image;

    /**
     * Same object as the root; bind assigns it from rootView instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout pageContainer;

    private ViewRailCarouselBackgroundItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
            @NonNull View gradientBottom, @Nullable View gradientLeft, @NonNull ImageView image,
            @NonNull ConstraintLayout pageContainer) {
        this.rootView = rootView;
        this.anchorImageEnd = anchorImageEnd;
        this.anchorImageStart = anchorImageStart;
        this.gradientBottom = gradientBottom;
        this.gradientLeft = gradientLeft;
        this.image = image;
        this.pageContainer = pageContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself, which bind needs to cast; parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.view_rail_carousel_background_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselBackgroundItemBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // The guidelines are assigned to Guideline variables, so these ids must sit on
            // Guideline views in the layout or the assignment throws ClassCastException.
            id = R.id.anchor_image_end;
            Guideline anchorImageEnd = ViewBindings.findChildViewById(rootView, id);
            if (anchorImageEnd == null) {
                break missingId;
            }

            id = R.id.anchor_image_start;
            Guideline anchorImageStart = ViewBindings.findChildViewById(rootView, id);
            if (anchorImageStart == null) {
                break missingId;
            }

            id = R.id.gradient_bottom;
            View gradientBottom = ViewBindings.findChildViewById(rootView, id);
            if (gradientBottom == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            View gradientLeft = ViewBindings.findChildViewById(rootView, R.id.gradient_left);

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Taken directly from rootView because findChildViewById searches only the root's
            // descendants, never the root itself.
            ConstraintLayout pageContainer = (ConstraintLayout) rootView;

            return new ViewRailCarouselBackgroundItemBinding((ConstraintLayout) rootView,
                    anchorImageEnd, anchorImageStart, gradientBottom, gradientLeft, image,
                    pageContainer);
        }
        // Only required ids reach here: gradient_left is looked up without assigning id, so its
        // absence never triggers this error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
