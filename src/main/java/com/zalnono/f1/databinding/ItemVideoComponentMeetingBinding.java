/*
 * Wraps an inflated meeting video card and exposes its eight required children as final fields,
 * ready for an adapter to fill. The two inflate overloads only create the view and, if asked,
 * attach it, then delegate to bind. bind is therefore the single place that validates the layout.
 * It resolves each child by ID in declaration order, aborts on the first one it cannot find, and
 * otherwise casts the root to ConstraintLayout before calling the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

/**
 * Class used to do the binding between the meeting video component item layout and its views
 */
@SuppressWarnings("java:S100")
public final class ItemVideoComponentMeetingBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the exact view that was passed to bind, not a copy or a wrapper.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so the lookup accepts any view class carrying this ID.
     */
    @NonNull
    public final View anchorView;

    @NonNull
    public final TextView countryName;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final TextView meetingPeriod;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView roundNumber;

    @NonNull
    public final View roundNumberDivider;

    @NonNull
    public final TextView videoTitleText;

    /**
     * Only bind calls this, after every lookup has succeeded, so the NonNull annotations on the
     * fields hold for every instance.
     */
    private ItemVideoComponentMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                                             @NonNull TextView countryName, @NonNull ImageView flagImage,
                                             @NonNull TextView meetingPeriod, @NonNull ImageView posterImage,
                                             @NonNull TextView roundNumber, @NonNull View roundNumberDivider,
                                             @NonNull TextView videoTitleText) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.countryName = countryName;
        this.flagImage = flagImage;
        this.meetingPeriod = meetingPeriod;
        this.posterImage = posterImage;
        this.roundNumber = roundNumber;
        this.roundNumberDivider = roundNumberDivider;
        this.videoTitleText = videoTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching. Root layout attributes that depend on a
     * parent's layout parameters are therefore not applied.
     */
    @NonNull
    public static ItemVideoComponentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoComponentMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The parent only
        // shapes the layout parameters, and attaching happens in the next step.
        View view = inflater.inflate(R.layout.item_video_component_meeting, parent, false);
        // A true flag with a null parent fails on this dereference, so callers pairing true with a
        // parent must pass a real ViewGroup.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVideoComponentMeetingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.anchor_view;
            // A view with this ID of an unexpected class would not give null. It would throw
            // ClassCastException on assignment to the declared type.
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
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

            id = R.id.meeting_period;
            TextView meetingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (meetingPeriod == null) {
                break missingId;
            }

            id = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.round_number;
            TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
            if (roundNumber == null) {
                break missingId;
            }

            id = R.id.round_number_divider;
            View roundNumberDivider = ViewBindings.findChildViewById(rootView, id);
            if (roundNumberDivider == null) {
                break missingId;
            }

            id = R.id.video_title_text;
            TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
            if (videoTitleText == null) {
                break missingId;
            }

            // All eight children have been found by this point. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ItemVideoComponentMeetingBinding((ConstraintLayout) rootView, anchorView, countryName,
                    flagImage, meetingPeriod, posterImage, roundNumber, roundNumberDivider, videoTitleText);
        }
        // The order of the lookups decides what is reported. If both country_name and
        // meeting_period are missing, only country_name appears in the message, because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
