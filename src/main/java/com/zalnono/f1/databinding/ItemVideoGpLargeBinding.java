/*
 * Wraps a large grand prix video card, exposing its children as final fields plus a nested
 * MeetingCardMetadataBinding for the metadata block. Both inflate methods delegate to bind. bind
 * resolves the required children in a fixed order, wraps the metadata view by calling the nested
 * binding's bind, and looks up one optional view. It fails with a NullPointerException naming the
 * first required view it cannot find. Every field except minHeight is guaranteed non-null once
 * construction succeeds.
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
 * Class used to do the binding between the large grand prix video item layout and its views
 */
@SuppressWarnings("java:S100")
public final class ItemVideoGpLargeBinding implements ViewBinding {
    /**
     * The view passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline views from ConstraintLayout. They are held so callers can read or move the content
     * and image boundaries they mark.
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
     * Not a view but a nested holder, built by the nested binding's bind from the view with the
     * metadata ID. Its children are reached through this field.
     */
    @NonNull
    public final MeetingCardMetadataBinding metadata;

    /**
     * The only field that may be null. It is set when the inflated layout contains a view with the
     * min_height ID, and callers must check before using it.
     */
    @Nullable
    public final View minHeight;

    @NonNull
    public final TextView subtitle;

    /**
     * Private, so only bind can supply these arguments, after checking every required one.
     */
    private ItemVideoGpLargeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline anchorContentEnd,
                                    @NonNull Guideline anchorContentStart, @NonNull Guideline anchorImageEnd,
                                    @NonNull Guideline anchorImageStart, @NonNull TextView countryName,
                                    @NonNull ImageView flagImage, @NonNull ImageView image,
                                    @NonNull MeetingCardMetadataBinding metadata, @Nullable View minHeight,
                                    @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.anchorContentEnd = anchorContentEnd;
        this.anchorContentStart = anchorContentStart;
        this.anchorImageEnd = anchorImageEnd;
        this.anchorImageStart = anchorImageStart;
        this.countryName = countryName;
        this.flagImage = flagImage;
        this.image = image;
        this.metadata = metadata;
        this.minHeight = minHeight;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoGpLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so parent-dependent root layout attributes are not applied and
        // the card is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoGpLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, if any, only supplies layout parameters here, because attachToRoot is false.
        // Attaching is left to the addView below.
        View view = inflater.inflate(R.layout.item_video_gp_large, parent, false);
        // A true flag requires a non-null parent, which is dereferenced on the next line.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVideoGpLargeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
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
            // Looked up as a plain View because the nested binding, not this class, knows the
            // block's inner structure.
            View metadata = ViewBindings.findChildViewById(rootView, id);
            if (metadata == null) {
                break missingId;
            }
            // Runs before subtitle is checked, so anything the nested bind throws leaves this
            // method before a missing subtitle could be reported.
            MeetingCardMetadataBinding metadataBinding = MeetingCardMetadataBinding.bind(metadata);

            // Optional view, not present in every layout variant
            View minHeight = ViewBindings.findChildViewById(rootView, R.id.min_height);

            // The optional min_height lookup does not assign id, so its absence can never reach
            // the error path. id moves straight from metadata to subtitle.
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // minHeight may be null here. Every other argument has passed a null check, and the
            // root must be a ConstraintLayout for the cast.
            return new ItemVideoGpLargeBinding((ConstraintLayout) rootView, anchorContentEnd, anchorContentStart,
                    anchorImageEnd, anchorImageStart, countryName, flagImage, image, metadataBinding, minHeight,
                    subtitle);
        }
        // id names the first failed required lookup. If the flag image is missing, for example,
        // the message names flag_image and the metadata binding is never created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
