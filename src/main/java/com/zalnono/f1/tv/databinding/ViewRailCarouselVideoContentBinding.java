/*
 * Builds a typed holder for the views of the view_rail_carousel_video_content layout. Both inflate
 * methods create the layout, add it to a parent only on request, and hand the root to bind. bind
 * looks up each required child by id, takes the root itself as the page container, and returns one
 * instance whose fields never change. If any child is absent it throws rather than returning a
 * partial holder, so callers can read the public fields directly and use getRoot to place the
 * tree.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.widgets.ActionButtonTv;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;

/**
 * The constructor is private, so bind creates every instance and every field is non-null once a
 * caller holds one.
 */
public final class ViewRailCarouselVideoContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButtonTv actionButton;

    @NonNull
    public final Guideline anchorContentEnd;

    @NonNull
    public final Guideline anchorContentStart;

    @NonNull
    public final Guideline anchorCtaStart;

    @NonNull
    public final LiveBadgeTv liveBadge;

    /**
     * Refers to the same ConstraintLayout object as rootView; bind gets it by casting the root,
     * not by a child lookup.
     */
    @NonNull
    public final ConstraintLayout pageContainer;

    @NonNull
    public final View seriesIndicator;

    @NonNull
    public final WordEllipsisTextView subTitle;

    @NonNull
    public final WordEllipsisTextView summary;

    @NonNull
    public final WordEllipsisTextView title;

    private ViewRailCarouselVideoContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButtonTv actionButton, @NonNull Guideline anchorContentEnd,
            @NonNull Guideline anchorContentStart, @NonNull Guideline anchorCtaStart,
            @NonNull LiveBadgeTv liveBadge, @NonNull ConstraintLayout pageContainer,
            @NonNull View seriesIndicator, @NonNull WordEllipsisTextView subTitle,
            @NonNull WordEllipsisTextView summary, @NonNull WordEllipsisTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.anchorContentEnd = anchorContentEnd;
        this.anchorContentStart = anchorContentStart;
        this.anchorCtaStart = anchorCtaStart;
        this.liveBadge = liveBadge;
        this.pageContainer = pageContainer;
        this.seriesIndicator = seriesIndicator;
        this.subTitle = subTitle;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout's root element are not turned
        // into LayoutParams, so whoever adds the view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselVideoContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets it produce LayoutParams for the root
        // while the add itself happens below only on request; if attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_rail_carousel_video_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselVideoContentBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the first missing
        // child in this order; for example, with action_button found but anchor_content_end
        // absent, the exception names anchor_content_end even if later ids are also missing.
        missingId: {
            id = R.id.action_button;
            // The lookup's return type is generic, so a view with this id but another class throws
            // ClassCastException at this assignment instead of taking the missing-id path.
            ActionButtonTv actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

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

            id = R.id.anchor_cta_start;
            Guideline anchorCtaStart = ViewBindings.findChildViewById(rootView, id);
            if (anchorCtaStart == null) {
                break missingId;
            }

            id = R.id.live_badge;
            LiveBadgeTv liveBadge = ViewBindings.findChildViewById(rootView, id);
            if (liveBadge == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout; that can
            // happen only after the five lookups above have succeeded.
            ConstraintLayout pageContainer = (ConstraintLayout) rootView;

            id = R.id.series_indicator;
            View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicator == null) {
                break missingId;
            }

            id = R.id.sub_title;
            WordEllipsisTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.summary;
            WordEllipsisTextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.title;
            WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewRailCarouselVideoContentBinding((ConstraintLayout) rootView, actionButton,
                    anchorContentEnd, anchorContentStart, anchorCtaStart, liveBadge, pageContainer,
                    seriesIndicator, subTitle, summary, title);
        }
        // getResourceName returns the full package:type/entry name of the id, which makes the
        // message point at the exact layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
