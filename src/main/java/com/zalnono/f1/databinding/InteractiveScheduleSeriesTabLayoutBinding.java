/*
 * Binds one schedule series tab by inflating its layout, finding the indication line and name text
 * under the root, and keeping them in final fields so callers reach them without repeated lookups.
 * Either inflate overload ends in bind, which is also the way in for a view inflated elsewhere,
 * such as a tab inside the tabs layout. The root must be an AdaptiveOpacityConstraintLayout, and
 * both children must be present or bind throws.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout;

public final class InteractiveScheduleSeriesTabLayoutBinding implements ViewBinding {
    @NonNull
    private final AdaptiveOpacityConstraintLayout rootView;

    @NonNull
    public final View seriesIndicationLine;

    @NonNull
    public final TextView seriesName;

    private InteractiveScheduleSeriesTabLayoutBinding(@NonNull AdaptiveOpacityConstraintLayout rootView,
            @NonNull View seriesIndicationLine, @NonNull TextView seriesName) {
        this.rootView = rootView;
        this.seriesIndicationLine = seriesIndicationLine;
        this.seriesName = seriesName;
    }

    @Override
    @NonNull
    public AdaptiveOpacityConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractiveScheduleSeriesTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InteractiveScheduleSeriesTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false lets the parent supply layout params,
        // while attaching is left to the flag below.
        View root = inflater.inflate(R.layout.interactive_schedule_series_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InteractiveScheduleSeriesTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last id looked up, so a break from this block names exactly the view that
        // was not found; a null series_name reports series_name, not series_indication_line.
        missingId: {
            id = R.id.series_indication_line;
            View seriesIndicationLine = ViewBindings.findChildViewById(rootView, id);
            if (seriesIndicationLine == null) {
                break missingId;
            }

            id = R.id.series_name;
            TextView seriesName = ViewBindings.findChildViewById(rootView, id);
            if (seriesName == null) {
                break missingId;
            }

            return new InteractiveScheduleSeriesTabLayoutBinding((AdaptiveOpacityConstraintLayout) rootView, seriesIndicationLine, seriesName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
