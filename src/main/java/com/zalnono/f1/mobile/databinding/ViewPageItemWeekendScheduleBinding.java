/*
 * Binds the weekend schedule page item: a ConstraintLayout root with a RecyclerView, title and
 * subtitle text, six tab labels inside a tabs container, and a background view that only some
 * layout variants contain. inflate inflates and may attach the layout, then bind resolves each
 * child in order. Ten lookups are required and throw on the first missing id; the background
 * lookup may leave its field null instead, so callers must check it before use.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;

public final class ViewPageItemWeekendScheduleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Null when the inflated layout variant lacks list_background; every other field is non-null
     * once bind returns.
     */
    @Nullable
    public final View listBackground;

    @NonNull
    public final TextView scheduleSubtitle;

    @NonNull
    public final TextView scheduleTitle;

    /**
     * Six separate tab label fields, each bound from its own tab_N_text id; none of them is
     * optional.
     */
    @NonNull
    public final TextView tab1Text;

    @NonNull
    public final TextView tab2Text;

    @NonNull
    public final TextView tab3Text;

    @NonNull
    public final TextView tab4Text;

    @NonNull
    public final TextView tab5Text;

    @NonNull
    public final TextView tab6Text;

    @NonNull
    public final ConstraintLayout tabsLayout;

    private ViewPageItemWeekendScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @Nullable View listBackground,
            @NonNull TextView scheduleSubtitle, @NonNull TextView scheduleTitle,
            @NonNull TextView tab1Text, @NonNull TextView tab2Text, @NonNull TextView tab3Text,
            @NonNull TextView tab4Text, @NonNull TextView tab5Text, @NonNull TextView tab6Text,
            @NonNull ConstraintLayout tabsLayout) {
        this.rootView = rootView;
        this.list = list;
        this.listBackground = listBackground;
        this.scheduleSubtitle = scheduleSubtitle;
        this.scheduleTitle = scheduleTitle;
        this.tab1Text = tab1Text;
        this.tab2Text = tab2Text;
        this.tab3Text = tab3Text;
        this.tab4Text = tab4Text;
        this.tab5Text = tab5Text;
        this.tab6Text = tab6Text;
        this.tabsLayout = tabsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageItemWeekendScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageItemWeekendScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the inflated root; a true attachToParent with
        // a null parent throws from addView.
        View root = inflater.inflate(R.layout.view_page_item_weekend_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageItemWeekendScheduleBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            View listBackground = ViewBindings.findChildViewById(rootView, R.id.list_background);

            // The optional lookup above uses R.id.list_background directly without touching id, so
            // id still reads R.id.list from the last required check and is reassigned here before
            // any break can report it.
            id = R.id.schedule_subtitle;
            TextView scheduleSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (scheduleSubtitle == null) {
                break missingId;
            }

            id = R.id.schedule_title;
            TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTitle == null) {
                break missingId;
            }

            // Tabs are checked 1 through 6 in order; if tab_3_text and tab_5_text were both
            // absent, the error would name only tab_3_text.
            id = R.id.tab_1_text;
            TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
            if (tab1Text == null) {
                break missingId;
            }

            id = R.id.tab_2_text;
            TextView tab2Text = ViewBindings.findChildViewById(rootView, id);
            if (tab2Text == null) {
                break missingId;
            }

            id = R.id.tab_3_text;
            TextView tab3Text = ViewBindings.findChildViewById(rootView, id);
            if (tab3Text == null) {
                break missingId;
            }

            id = R.id.tab_4_text;
            TextView tab4Text = ViewBindings.findChildViewById(rootView, id);
            if (tab4Text == null) {
                break missingId;
            }

            id = R.id.tab_5_text;
            TextView tab5Text = ViewBindings.findChildViewById(rootView, id);
            if (tab5Text == null) {
                break missingId;
            }

            id = R.id.tab_6_text;
            TextView tab6Text = ViewBindings.findChildViewById(rootView, id);
            if (tab6Text == null) {
                break missingId;
            }

            id = R.id.tabs_layout;
            ConstraintLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            // listBackground may be null here; all other arguments passed the null checks above.
            return new ViewPageItemWeekendScheduleBinding((ConstraintLayout) rootView, list,
                    listBackground, scheduleSubtitle, scheduleTitle, tab1Text, tab2Text, tab3Text,
                    tab4Text, tab5Text, tab6Text, tabsLayout);
        }
        // Reports the first missing required view; a missing list_background never reaches this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
