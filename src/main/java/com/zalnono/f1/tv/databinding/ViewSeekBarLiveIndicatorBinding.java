/*
 * Holds the root and two children of the view_seek_bar_live_indicator layout. The inflate methods
 * create the layout and pass its root to bind. bind fills the icon and liveText fields by id
 * lookup under the root, and throws a NullPointerException naming the first id it cannot find.
 */
package com.zalnono.f1.tv.databinding;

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

import com.zalnono.f1.tv.R;

public final class ViewSeekBarLiveIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView liveText;

    private ViewSeekBarLiveIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull TextView liveText) {
        this.rootView = rootView;
        this.icon = icon;
        this.liveText = liveText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSeekBarLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the addView below dereferences
     * it.
     */
    @NonNull
    public static ViewSeekBarLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_seek_bar_live_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSeekBarLiveIndicatorBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // Lookups run icon first, then live_text; if both are missing, the message names icon
        // because the first break ends the block.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.live_text;
            // A child with the live_text id that is not a TextView throws ClassCastException here
            // rather than being reported as missing.
            TextView liveText = ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            // The root cast runs only after both children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view exception.
            return new ViewSeekBarLiveIndicatorBinding((ConstraintLayout) rootView, icon, liveText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
