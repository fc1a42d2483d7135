/*
 * Binds one day row of the interactive schedule, a ConstraintLayout root with a weekday label, two
 * line views and a RecyclerView for that day's entries. inflate creates the row, optionally
 * attaches it, and passes it to bind, which resolves all four children and keeps them in final
 * fields. The RecyclerView is only exposed here, and nothing in this class sets its adapter or
 * layout manager.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemInteractiveScheduleDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dashLine;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView weekDay;

    @NonNull
    public final View weekDayLine;

    private ItemInteractiveScheduleDayBinding(@NonNull ConstraintLayout rootView, @NonNull View dashLine,
            @NonNull RecyclerView list, @NonNull TextView weekDay, @NonNull View weekDayLine) {
        this.rootView = rootView;
        this.dashLine = dashLine;
        this.list = list;
        this.weekDay = weekDay;
        this.weekDayLine = weekDayLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInteractiveScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInteractiveScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here, so the view is added only by the addView below, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_interactive_schedule_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInteractiveScheduleDayBinding bind(@NonNull View rootView) {
        int id;
        // Required views are checked in the order dash_line, list, week_day, week_day_line, and
        // the first absent one ends the block while id still names it.
        missingId: {
            id = R.id.dash_line;
            View dashLine = ViewBindings.findChildViewById(rootView, id);
            if (dashLine == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.week_day;
            TextView weekDay = ViewBindings.findChildViewById(rootView, id);
            if (weekDay == null) {
                break missingId;
            }

            id = R.id.week_day_line;
            View weekDayLine = ViewBindings.findChildViewById(rootView, id);
            if (weekDayLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout, and any other root type
            // fails here with ClassCastException.
            return new ItemInteractiveScheduleDayBinding((ConstraintLayout) rootView, dashLine, list, weekDay,
                    weekDayLine);
        }
        // getResourceName gives the full resource name of the id that was not found, for use in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
