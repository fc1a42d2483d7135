/*
 * Holds direct references to the two text views of a title/subtitle row so callers can set them
 * without searching the hierarchy again. Both inflate methods create the row and pass it to bind,
 * and a caller that already has the row can call bind directly. bind checks that both children
 * exist, casts the root to RelativeLayout and builds an immutable holder.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

/**
 * Class used to do the binding between the title/subtitle item layout and its views
 */
@SuppressWarnings("java:S100")
public final class ItemTitleSubtitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private so that bind is the only way to get an instance, which guarantees that every field
     * was found before construction.
     */
    private ItemTitleSubtitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitle,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it supplies layout parameters
     * without attaching the row. Attaching, when requested, is done by addView and needs a
     * non-null parent.
     */
    @NonNull
    public static ItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTitleSubtitleBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemTitleSubtitleBinding((RelativeLayout) rootView, subtitle, title);
        }
        // Reached only through a break, so id holds the lookup that failed. If subtitle is found
        // but title is not, the message names the title resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
