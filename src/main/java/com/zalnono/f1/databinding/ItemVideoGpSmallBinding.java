/*
 * Wraps a small grand prix video card and exposes its required children as final fields, with the
 * metadata block held as a nested MeetingCardMetadataBinding. The inflate methods only create the
 * card and optionally attach it, leaving all validation to bind. bind resolves the children in a
 * fixed order and builds the nested binding from the metadata view. It throws at the first missing
 * view. Unlike the large card, every field here is required, so none of them is ever null on a
 * constructed instance.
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

/**
 * Class used to do the binding between the small grand prix video item layout and its views
 */
@SuppressWarnings("java:S100")
public final class ItemVideoGpSmallBinding implements ViewBinding {
    /**
     * The exact view given to bind, returned by getRoot for attaching or recycling the card.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline views used as layout boundaries. They are exposed so callers can read or adjust
     * them.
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
    public final TextView countryName;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final ImageView image;

    /**
     * A nested holder rather than a view. It is built during bind from the view with the metadata
     * ID, and the metadata's inner views are reached through it.
     */
    @NonNull
    public final MeetingCardMetadataBinding metadata;

    /**
     * Looked up with the sub_title ID, so a layout that names this view subtitle instead fails
     * bind.
     */
    @NonNull
    public final TextView subTitle;

    /**
     * Only bind calls this, with each argument already null-checked and the nested binding already
     * built.
     */
    private ItemVideoGpSmallBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline anchorContentEnd,
                                    @NonNull Guideline anchorContentStart, @NonNull Guideline anchorImageEnd,
                                    @NonNull Guideline anchorImageStart, @NonNull TextView countryName,
                                    @NonNull ImageView flagImage, @NonNull ImageView image,
                                    @NonNull MeetingCardMetadataBinding metadata, @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.anchorContentEnd = anchorContentEnd;
        this.anchorContentStart = anchorContentStart;
        this.anchorImageEnd = anchorImageEnd;
        this.anchorImageStart = anchorImageStart;
        this.countryName = countryName;
        this.flagImage = flagImage;
        this.image = image;
        this.metadata = metadata;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoGpSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, parent-dependent root layout attributes are not applied and the card
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoGpSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout parameters. The optional attach
        // happens in the next step.
        View view = inflater.inflate(R.layout.item_video_gp_small, parent, false);
        // parent must be non-null when attachToParent is true, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVideoGpSmallBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.anchor_content_end;
            // The declared type drives the generic lookup. A view with this ID that is not a
            // Guideline throws ClassCastException here instead of being treated as missing.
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

            id = R.id.country_name;
            TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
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

            id = R.id.metadata;
            // Fetched as a plain View so the nested binding can check the metadata block's own
            // children.
            View metadata = ViewBindings.findChildViewById(rootView, id);
            if (metadata == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates before sub_title is checked, so a
            // fault inside the metadata block is reported first.
            MeetingCardMetadataBinding metadataBinding = MeetingCardMetadataBinding.bind(metadata);

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups and the nested bind succeed. A root that is not
            // a ConstraintLayout throws ClassCastException here.
            return new ItemVideoGpSmallBinding((ConstraintLayout) rootView, anchorContentEnd, anchorContentStart,
                    anchorImageEnd, anchorImageStart, countryName, flagImage, image, metadataBinding, subTitle);
        }
        // id holds the ID whose lookup failed. With the guidelines present but country_name
        // absent, the message names country_name, and later views go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
