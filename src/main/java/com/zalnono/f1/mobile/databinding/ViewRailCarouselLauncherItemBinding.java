/*
 * Binds the views of the launcher item layout to typed final fields so callers can reach them
 * without their own id lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each child by id and either returns a fully built instance or throws a
 * NullPointerException naming the first required view it could not find.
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
import com.zalnono.f1.ui.widget.ActionButton;

public final class ViewRailCarouselLauncherItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton actionButton;

    /**
     * Null when the inflated layout has no view with this id, because bind looks it up without a
     * null check; callers must test it before use.
     */
    @Nullable
    public final LinearLayout actionButtonContainer;

    @NonNull
    public final Guideline anchorEnd;

    @NonNull
    public final Guideline anchorStart;

    @NonNull
    public final View bounds;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for a child, and
     * throws ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout pageContainer;

    @NonNull
    public final WordEllipsisTextView title;

    private ViewRailCarouselLauncherItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButton actionButton, @Nullable LinearLayout actionButtonContainer,
            @NonNull Guideline anchorEnd, @NonNull Guideline anchorStart, @NonNull View bounds,
            @NonNull ConstraintLayout pageContainer, @NonNull WordEllipsisTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionButtonContainer = actionButtonContainer;
        this.anchorEnd = anchorEnd;
        this.anchorStart = anchorStart;
        this.bounds = bounds;
        this.pageContainer = pageContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselLauncherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselLauncherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only supplies layout params; attaching is
        // done by addView instead, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_rail_carousel_launcher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselLauncherItemBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup assigns id first, so a break out of this block leaves id holding
        // the missing view's id; if anchor_start is absent, lookups stop there and the message
        // names anchor_start even when title is missing too.
        missingId: {
            id = R.id.action_button;
            ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants.
            id = R.id.action_button_container;
            // Binding goes on with null in this slot, and id is overwritten by the next lookup, so
            // this id never reaches the error message.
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

            ConstraintLayout pageContainer = (ConstraintLayout) rootView;

            id = R.id.title;
            WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewRailCarouselLauncherItemBinding((ConstraintLayout) rootView, actionButton,
                    actionButtonContainer, anchorEnd, anchorStart, bounds, pageContainer, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
