/*
 * Binds the large non-video launcher, a ConstraintLayout root with four Guidelines that anchor the
 * image and content edges, an image, a title, and a min_height view that only some layout variants
 * have. bind resolves the six required children in order and throws on the first one that is
 * absent. min_height is looked up without a check and may stay null. Callers use the fields
 * directly after inflate or bind.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemNonVideoLauncherLargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four Guidelines are required even though they draw nothing, so a layout variant without
     * any one of them fails bind.
     */
    @NonNull
    public final Guideline anchorContentEnd;

    @NonNull
    public final Guideline anchorContentStart;

    @NonNull
    public final Guideline anchorImageEnd;

    @NonNull
    public final Guideline anchorImageStart;

    @NonNull
    public final ImageView image;

    /**
     * This is the only nullable field. It is null when the inflated variant has no min_height
     * view, so every use needs a null check.
     */
    @Nullable
    public final View minHeight;

    @NonNull
    public final TextView title;

    private ItemNonVideoLauncherLargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline anchorContentEnd, @NonNull Guideline anchorContentStart,
            @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart, @NonNull ImageView image,
            @Nullable View minHeight, @NonNull TextView title) {
        this.rootView = rootView;
        this.anchorContentEnd = anchorContentEnd;
        this.anchorContentStart = anchorContentStart;
        this.anchorImageEnd = anchorImageEnd;
        this.anchorImageStart = anchorImageStart;
        this.image = image;
        this.minHeight = minHeight;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNonVideoLauncherLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNonVideoLauncherLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so the inflater returns the launcher root and not
        // the parent.
        View root = inflater.inflate(R.layout.item_non_video_launcher_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNonVideoLauncherLargeBinding bind(@NonNull View rootView) {
        int id;
        // The required order is anchor_content_end, anchor_content_start, anchor_image_end,
        // anchor_image_start, image, title, and the first absent one is reported.
        missingId: {
            id = R.id.anchor_content_end;
            Guideline anchorContentEnd = ViewBindings.findChildViewById(rootView, id);
            if (anchorContentEnd == null) {
                break missingId;
            }

            id = R.id.anchor_content_start;
            Guideline anchorContentStart = ViewBindings.findChildViewById(rootView, id);
            if (anchorContentStart == null) {
                break missingId;
            }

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

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Optional view: not present in every layout variant
            View minHeight = ViewBindings.findChildViewById(rootView, R.id.min_height);

            // id is never set for min_height, so it still held R.id.image up to here, and
            // min_height can never be the name in the exception.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // minHeight may be null at this point, and the constructor stores it as it is.
            return new ItemNonVideoLauncherLargeBinding((ConstraintLayout) rootView, anchorContentEnd,
                    anchorContentStart, anchorImageEnd, anchorImageStart, image, minHeight, title);
        }
        // Only breaks from required lookups reach this point; for example, a variant that has
        // everything except title reports title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
