/*
 * Collects the views of the view_super_hero_tv layout into one holder whose root is a
 * SuperHeroContainer. inflate creates the tree and may attach it to a parent, then both inflate
 * paths end in bind. bind resolves twenty-two children by id in a fixed order, takes the root
 * itself as the page container, and builds the holder only if every lookup succeeds. Any absent
 * child aborts the whole bind with a NullPointerException naming that child's resource id, so a
 * holder never carries a null field.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;
import com.zalnono.f1.ui.diagnostics.DiagnosticColumnView;
import com.zalnono.f1.ui.presenter.superhero.SuperHeroContainer;
import com.zalnono.f1.ui.widget.ColumnConstraintLayout;
import com.zalnono.f1.ui.widgets.ActionButtonTv;
import com.zalnono.f1.ui.widgets.LiveBadgeTv;

/**
 * Constructed only by bind, through the private constructor, so every public field is filled from
 * one inflated tree.
 */
public final class ViewSuperHeroTvBinding implements ViewBinding {
    /**
     * Typed as SuperHeroContainer, so getRoot returns that type and callers need no cast to reach
     * it.
     */
    @NonNull
    private final SuperHeroContainer rootView;

    @NonNull
    public final ActionButtonTv actionButton;

    @NonNull
    public final Guideline anchorContentEnd;

    @NonNull
    public final Guideline anchorContentStart;

    @NonNull
    public final Guideline anchorCtaStart;

    @NonNull
    public final Guideline anchorMiniRailStart;

    @NonNull
    public final DiagnosticColumnView diagnosticsColumns;

    @NonNull
    public final View gradientBottom;

    @NonNull
    public final View gradientLeft;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View imageEndSpacer;

    @NonNull
    public final View imageSpacerStart;

    @NonNull
    public final View imageTopSpacer;

    @NonNull
    public final LiveBadgeTv liveBadge;

    @NonNull
    public final HorizontalGridView miniRail;

    @NonNull
    public final ImageView miniRailChevron;

    @NonNull
    public final View miniRailChevronAnchor;

    @NonNull
    public final FrameLayout miniRailContainer;

    /**
     * Same object as rootView; bind gets it by casting the root rather than by looking up an id
     * below it.
     */
    @NonNull
    public final SuperHeroContainer pageContainer;

    @NonNull
    public final View seriesIndicator;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final WordEllipsisTextView summary;

    @NonNull
    public final WordEllipsisTextView title;

    @NonNull
    public final ColumnConstraintLayout widthBounds;

    /**
     * Stores each reference once; the fields are final, so rebinding a different tree needs a new
     * holder from bind.
     */
    private ViewSuperHeroTvBinding(@NonNull SuperHeroContainer rootView,
            @NonNull ActionButtonTv actionButton, @NonNull Guideline anchorContentEnd,
            @NonNull Guideline anchorContentStart, @NonNull Guideline anchorCtaStart,
            @NonNull Guideline anchorMiniRailStart,
            @NonNull DiagnosticColumnView diagnosticsColumns, @NonNull View gradientBottom,
            @NonNull View gradientLeft, @NonNull ImageView image, @NonNull View imageEndSpacer,
            @NonNull View imageSpacerStart, @NonNull View imageTopSpacer,
            @NonNull LiveBadgeTv liveBadge, @NonNull HorizontalGridView miniRail,
            @NonNull ImageView miniRailChevron, @NonNull View miniRailChevronAnchor,
            @NonNull FrameLayout miniRailContainer, @NonNull SuperHeroContainer pageContainer,
            @NonNull View seriesIndicator, @NonNull TextView subTitle,
            @NonNull WordEllipsisTextView summary, @NonNull WordEllipsisTextView title,
            @NonNull ColumnConstraintLayout widthBounds) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.anchorContentEnd = anchorContentEnd;
        this.anchorContentStart = anchorContentStart;
        this.anchorCtaStart = anchorCtaStart;
        this.anchorMiniRailStart = anchorMiniRailStart;
        this.diagnosticsColumns = diagnosticsColumns;
        this.gradientBottom = gradientBottom;
        this.gradientLeft = gradientLeft;
        this.image = image;
        this.imageEndSpacer = imageEndSpacer;
        this.imageSpacerStart = imageSpacerStart;
        this.imageTopSpacer = imageTopSpacer;
        this.liveBadge = liveBadge;
        this.miniRail = miniRail;
        this.miniRailChevron = miniRailChevron;
        this.miniRailChevronAnchor = miniRailChevronAnchor;
        this.miniRailContainer = miniRailContainer;
        this.pageContainer = pageContainer;
        this.seriesIndicator = seriesIndicator;
        this.subTitle = subTitle;
        this.summary = summary;
        this.title = title;
        this.widthBounds = widthBounds;
    }

    /**
     * The covariant return type narrows ViewBinding's View to SuperHeroContainer.
     */
    @Override
    @NonNull
    public SuperHeroContainer getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes yield no LayoutParams until the
     * view is added somewhere.
     */
    @NonNull
    public static ViewSuperHeroTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSuperHeroTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams; the add happens below when attachToParent
        // is true, and then parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_super_hero_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSuperHeroTvBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Every lookup first writes its id, so a break exits with id naming the first missing
        // child; for example, if action_button through image resolve but image_end_spacer is
        // absent, the message names image_end_spacer and later ids are never checked.
        missingId: {
            id = R.id.action_button;
            // The generic lookup result is cast at assignment, so a child with this id but the
            // wrong class throws ClassCastException instead of reaching the missing-id message.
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

            id = R.id.anchor_mini_rail_start;
            Guideline anchorMiniRailStart = ViewBindings.findChildViewById(rootView, id);
            if (anchorMiniRailStart == null) {
                break missingId;
            }

            id = R.id.diagnostics_columns;
            DiagnosticColumnView diagnosticsColumns = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticsColumns == null) {
                break missingId;
            }

            id = R.id.gradient_bottom;
            View gradientBottom = ViewBindings.findChildViewById(rootView, id);
            if (gradientBottom == null) {
                break missingId;
            }

            id = R.id.gradient_left;
            View gradientLeft = ViewBindings.findChildViewById(rootView, id);
            if (gradientLeft == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_end_spacer;
            View imageEndSpacer = ViewBindings.findChildViewById(rootView, id);
            if (imageEndSpacer == null) {
                break missingId;
            }

            id = R.id.image_spacer_start;
            View imageSpacerStart = ViewBindings.findChildViewById(rootView, id);
            if (imageSpacerStart == null) {
                break missingId;
            }

            id = R.id.image_top_spacer;
            View imageTopSpacer = ViewBindings.findChildViewById(rootView, id);
            if (imageTopSpacer == null) {
                break missingId;
            }

            id = R.id.live_badge;
            LiveBadgeTv liveBadge = ViewBindings.findChildViewById(rootView, id);
            if (liveBadge == null) {
                break missingId;
            }

            id = R.id.mini_rail;
            // miniRail must be a leanback HorizontalGridView; any other class with this id fails
            // at this assignment.
            HorizontalGridView miniRail = ViewBindings.findChildViewById(rootView, id);
            if (miniRail == null) {
                break missingId;
            }

            id = R.id.mini_rail_chevron;
            ImageView miniRailChevron = ViewBindings.findChildViewById(rootView, id);
            if (miniRailChevron == null) {
                break missingId;
            }

            id = R.id.mini_rail_chevron_anchor;
            View miniRailChevronAnchor = ViewBindings.findChildViewById(rootView, id);
            if (miniRailChevronAnchor == null) {
                break missingId;
            }

            id = R.id.mini_rail_container;
            FrameLayout miniRailContainer = ViewBindings.findChildViewById(rootView, id);
            if (miniRailContainer == null) {
                break missingId;
            }

            // This cast is reached only after the first seventeen lookups succeed; a root that is
            // not a SuperHeroContainer then throws ClassCastException.
            SuperHeroContainer pageContainer = (SuperHeroContainer) rootView;

            id = R.id.series_indicator;
            View seriesIndicator = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicator == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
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

            // width_bounds is checked last, so its absence is reported only when all earlier
            // children are present.
            id = R.id.width_bounds;
            ColumnConstraintLayout widthBounds = ViewBindings.findChildViewById(rootView, id);
            if (widthBounds == null) {
                break missingId;
            }

            // The root is passed both as rootView and as pageContainer, so the two fields refer to
            // one instance.
            return new ViewSuperHeroTvBinding((SuperHeroContainer) rootView, actionButton,
                    anchorContentEnd, anchorContentStart, anchorCtaStart, anchorMiniRailStart,
                    diagnosticsColumns, gradientBottom, gradientLeft, image, imageEndSpacer,
                    imageSpacerStart, imageTopSpacer, liveBadge, miniRail, miniRailChevron,
                    miniRailChevronAnchor, miniRailContainer, pageContainer, seriesIndicator,
                    subTitle, summary, title, widthBounds);
        }
        // Reached only by a break; getResourceName turns the stored id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
