/*
 * Binds the views of the video item layout to typed final fields: an action button, guidelines, a
 * bounds view, a live badge, a series indicator and three ellipsizing text views for title,
 * subtitle and summary. Both inflate overloads inflate the layout and hand the root to bind. bind
 * requires nine children in a fixed order and throws for the first missing one. The action button
 * container is optional, and the page container is the root itself.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.browse.views.VideoCardLiveBadge;
import com.zalnono.f1.ui.widget.ActionButton;

public final class ViewRailCarouselVideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton actionButton;

    /**
     * Null when the inflated layout has no action_button_container; bind accepts that, so callers
     * must check before use.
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
    public final VideoCardLiveBadge liveBadge;

    /**
     * The same object as rootView; no separate child is looked up for it.
     */
    @NonNull
    public final ConstraintLayout pageContainer;

    @NonNull
    public final View seriesIndicator;

    @NonNull
    public final WordEllipsisTextView subtitle;

    @NonNull
    public final WordEllipsisTextView summary;

    @NonNull
    public final WordEllipsisTextView title;

    private ViewRailCarouselVideoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButton actionButton, @Nullable LinearLayout actionButtonContainer,
            @NonNull Guideline anchorEnd, @NonNull Guideline anchorStart, @NonNull View bounds,
            @NonNull VideoCardLiveBadge liveBadge, @NonNull ConstraintLayout pageContainer,
            @NonNull View seriesIndicator, @NonNull WordEllipsisTextView subtitle,
            @NonNull WordEllipsisTextView summary, @NonNull WordEllipsisTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionButtonContainer = actionButtonContainer;
        this.anchorEnd = anchorEnd;
        this.anchorStart = anchorStart;
        this.bounds = bounds;
        this.liveBadge = liveBadge;
        this.pageContainer = pageContainer;
        this.seriesIndicator = seriesIndicator;
        this.subtitle = subtitle;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, leaving the caller to add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root; the parent only provides layout
        // params, and addView below attaches when requested, which fails if parent is null.
        View root = inflater.inflate(R.layout.view_rail_carousel_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselVideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each required lookup means a break leaves it at the missing view's id;
        // with both live_badge and summary absent, the throw names live_badge because checking
        // stops there.
        missingId: {
            id = R.id.action_button;
            ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            id = R.id.action_button_container;
            // Skipped in the null checks, so a missing container binds as null and id moves on to
            // anchor_end before any later failure.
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

            id = R.id.live_badge;
            VideoCardLiveBadge liveBadge = ViewBindings.findChildViewById(rootView, id);
            if (liveBadge == null) {
                break missingId;
            }

            // Fails with ClassCastException, not the missing-view error, when the root is some
            // other view type.
            ConstraintLayout pageContainer = (ConstraintLayout) rootView;

            id = R.id.series_indicator;
            View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicator == null) {
                break missingId;
            }

            id = R.id.subtitle;
            WordEllipsisTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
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

            // Reached only after all nine required lookups succeed.
            return new ViewRailCarouselVideoItemBinding((ConstraintLayout) rootView, actionButton,
                    actionButtonContainer, anchorEnd, anchorStart, bounds, liveBadge, pageContainer,
                    seriesIndicator, subtitle, summary, title);
        }
        // Only breaks lead here; getResourceName gives the package:type/name string of the failed
        // id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
