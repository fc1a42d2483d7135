/*
 * Binds one session entry of the interactive schedule, a ConstraintLayout root with ten required
 * children. These are a Barrier, an action icon and its border, series and start time labels,
 * series indication views, an inner information layout, a divider and a WordEllipsisTextView
 * title. Callers inflate or bind once and then set text, images and visibility through the public
 * fields. bind resolves every child before construction, so a returned binding never holds a null
 * field, and any absent id stops binding with an exception that names it.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.WordEllipsisTextView;

public final class ItemInteractiveScheduleSessionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that is itself a View, so it is looked up by id like
     * any other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView icAction;

    @NonNull
    public final View icActionBorder;

    @NonNull
    public final TextView series;

    @NonNull
    public final View seriesIndicationLayout;

    @NonNull
    public final View seriesIndicationLine;

    @NonNull
    public final ConstraintLayout sessionInformationLayout;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final View timeDivider;

    /**
     * Declared as WordEllipsisTextView, so the view under R.id.title must be that class or a
     * subclass of it.
     */
    @NonNull
    public final WordEllipsisTextView title;

    /**
     * The constructor is private, so instances come only from bind, which passes a non-null value
     * for every argument.
     */
    private ItemInteractiveScheduleSessionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView icAction, @NonNull View icActionBorder, @NonNull TextView series,
            @NonNull View seriesIndicationLayout, @NonNull View seriesIndicationLine,
            @NonNull ConstraintLayout sessionInformationLayout, @NonNull TextView startTime,
            @NonNull View timeDivider, @NonNull WordEllipsisTextView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.icAction = icAction;
        this.icActionBorder = icActionBorder;
        this.series = series;
        this.seriesIndicationLayout = seriesIndicationLayout;
        this.seriesIndicationLine = seriesIndicationLine;
        this.sessionInformationLayout = sessionInformationLayout;
        this.startTime = startTime;
        this.timeDivider = timeDivider;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInteractiveScheduleSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInteractiveScheduleSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. Attaching happens through addView
        // below, so the returned view is the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_interactive_schedule_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInteractiveScheduleSessionBinding bind(@NonNull View rootView) {
        int id;
        // The ten lookups run in field order, and id is set before each one so the message after
        // the block names the first view that was not found.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.ic_action;
            ImageView icAction = ViewBindings.findChildViewById(rootView, id);
            if (icAction == null) {
                break missingId;
            }

            id = R.id.ic_action_border;
            View icActionBorder = ViewBindings.findChildViewById(rootView, id);
            if (icActionBorder == null) {
                break missingId;
            }

            id = R.id.series;
            TextView series = ViewBindings.findChildViewById(rootView, id);
            if (series == null) {
                break missingId;
            }

            id = R.id.series_indication_layout;
            View seriesIndicationLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicationLayout == null) {
                break missingId;
            }

            id = R.id.series_indication_line;
            View seriesIndicationLine = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicationLine == null) {
                break missingId;
            }

            id = R.id.session_information_layout;
            // The generic lookup casts on assignment, so a view of another class under this id
            // fails with ClassCastException instead of breaking out.
            ConstraintLayout sessionInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (sessionInformationLayout == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.time_divider;
            View timeDivider = ViewBindings.findChildViewById(rootView, id);
            if (timeDivider == null) {
                break missingId;
            }

            id = R.id.title;
            WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is reached only when all ten lookups succeeded, and the root cast requires a
            // ConstraintLayout.
            return new ItemInteractiveScheduleSessionBinding((ConstraintLayout) rootView, barrier, icAction,
                    icActionBorder, series, seriesIndicationLayout, seriesIndicationLine, sessionInformationLayout,
                    startTime, timeDivider, title);
        }
        // Only the first absent id is reported, and ids that come later in the order are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
