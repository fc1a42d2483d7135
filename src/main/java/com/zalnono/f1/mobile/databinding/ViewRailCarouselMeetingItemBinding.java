/*
 * Binds the views of the meeting item layout to typed final fields: action controls, two
 * guidelines, country flag and name, round number and date, and a title. Both inflate overloads
 * inflate the layout and pass the root to bind. bind checks eleven required children in a fixed
 * order, stopping at the first missing one. Two containers are optional and may be null. The page
 * container is the root itself, so the instance holds that ConstraintLayout under two names.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.widget.ActionButton;

public final class ViewRailCarouselMeetingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton actionButton;

    /**
     * Null when the layout lacks this id; bind never requires it, so every caller must null-check
     * before touching it.
     */
    @Nullable
    public final LinearLayout actionButtonContainer;

    @NonNull
    public final Guideline anchorEnd;

    @NonNull
    public final Guideline anchorStart;

    @NonNull
    public final View bounds;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final TextView countryName;

    /**
     * Same reference as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout pageContainer;

    @NonNull
    public final TextView roundDate;

    @NonNull
    public final View roundDateSeparator;

    /**
     * Optional like actionButtonContainer: null whenever the inflated layout has no
     * round_info_container child.
     */
    @Nullable
    public final ConstraintLayout roundInfoContainer;

    @NonNull
    public final TextView roundNumber;

    @NonNull
    public final View seriesIndicator;

    @NonNull
    public final WordEllipsisTextView title;

    private ViewRailCarouselMeetingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButton actionButton, @Nullable LinearLayout actionButtonContainer,
            @NonNull Guideline anchorEnd, @NonNull Guideline anchorStart, @NonNull View bounds,
            @NonNull ImageView countryFlag, @NonNull TextView countryName,
            @NonNull ConstraintLayout pageContainer, @NonNull TextView roundDate,
            @NonNull View roundDateSeparator, @Nullable ConstraintLayout roundInfoContainer,
            @NonNull TextView roundNumber, @NonNull View seriesIndicator,
            @NonNull WordEllipsisTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionButtonContainer = actionButtonContainer;
        this.anchorEnd = anchorEnd;
        this.anchorStart = anchorStart;
        this.bounds = bounds;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.pageContainer = pageContainer;
        this.roundDate = roundDate;
        this.roundDateSeparator = roundDateSeparator;
        this.roundInfoContainer = roundInfoContainer;
        this.roundNumber = roundNumber;
        this.seriesIndicator = seriesIndicator;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is built without parent layout params and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching, if asked, happens through
        // addView below, which throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.view_rail_carousel_meeting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselMeetingItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed check share one throw: id is set before each
        // required lookup, so after a break it names the view just missed. If round_date and
        // series_indicator are both absent, the error names round_date, since it is checked first.
        missingId: {
            id = R.id.action_button;
            ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            id = R.id.action_button_container;
            // Not checked, so binding continues with null; the next assignment replaces id,
            // keeping this optional id out of any error message.
            LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.anchor_end;
            Guideline anchorEnd = ViewBindings.findChildViewById(rootView, id);
            if (anchorEnd == null) {
                break missingId;
            }

            id = R.id.anchor_start;
            Guideline anchorStart = ViewBindings.findChildViewById(rootView, id);
            if (anchorStart == null) {
                break missingId;
            }

            id = R.id.bounds;
            View bounds = ViewBindings.findChildViewById(rootView, id);
            if (bounds == null) {
                break missingId;
            }

            id = R.id.country_flag;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.country_name;
            TextView countryName = ViewBindings.findChildViewById(rootView, id);
            if (countryName == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException rather than
            // the missing-view error.
            ConstraintLayout pageContainer = (ConstraintLayout) rootView;

            id = R.id.round_date;
            TextView roundDate = ViewBindings.findChildViewById(rootView, id);
            if (roundDate == null) {
                break missingId;
            }

            id = R.id.round_date_separator;
            View roundDateSeparator = ViewBindings.findChildViewById(rootView, id);
            if (roundDateSeparator == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            id = R.id.round_info_container;
            // Like the other optional lookup, null is accepted and passed to the constructor
            // unchanged.
            ConstraintLayout roundInfoContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.round_number;
            TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
            if (roundNumber == null) {
                break missingId;
            }

            id = R.id.series_indicator;
            View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicator == null) {
                break missingId;
            }

            id = R.id.title;
            WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eleven required lookups returned non-null, so every @NonNull
            // field holds a real view.
            return new ViewRailCarouselMeetingItemBinding((ConstraintLayout) rootView, actionButton,
                    actionButtonContainer, anchorEnd, anchorStart, bounds, countryFlag, countryName,
                    pageContainer, roundDate, roundDateSeparator, roundInfoContainer, roundNumber,
                    seriesIndicator, title);
        }
        // getResourceName turns the int id into its package:type/name form so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
