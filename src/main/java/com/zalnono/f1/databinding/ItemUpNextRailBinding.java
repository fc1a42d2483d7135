/*
 * Gives an adapter ready references to the nine child views of an up-next rail item, so filling a
 * recycled item needs no repeated hierarchy search. Both inflate methods end in bind, and bind can
 * also wrap an existing item. bind looks up the children in a fixed order and stops at the first
 * absent one. When all are present, it casts the root to ConstraintLayout and builds the holder,
 * whose fields never change afterwards.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

/**
 * Class used to do the binding between the up next rail item layout and its views
 */
@SuppressWarnings("java:S100")
public final class ItemUpNextRailBinding implements ViewBinding {
    /**
     * The same view given to bind. getRoot returns it so the whole item can be attached or handed
     * back to a recycler.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView durationLive;

    /**
     * Declared as plain View, so a view of any class with this ID satisfies the lookup.
     */
    @NonNull
    public final View liveBackground;

    @NonNull
    public final ImageView liveIcon;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final View titleAnchor;

    @NonNull
    public final TextView titleLive;

    /**
     * Every argument has already been checked for null by bind, its only caller.
     */
    private ItemUpNextRailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration,
                                  @NonNull TextView durationLive, @NonNull View liveBackground,
                                  @NonNull ImageView liveIcon, @NonNull ImageView lockIcon,
                                  @NonNull ImageView posterImage, @NonNull TextView title,
                                  @NonNull View titleAnchor, @NonNull TextView titleLive) {
        this.rootView = rootView;
        this.duration = duration;
        this.durationLive = durationLive;
        this.liveBackground = liveBackground;
        this.liveIcon = liveIcon;
        this.lockIcon = lockIcon;
        this.posterImage = posterImage;
        this.title = title;
        this.titleAnchor = titleAnchor;
        this.titleLive = titleLive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. Attributes of the layout's root that need a parent's layout
     * parameters are not applied, and the item is never attached.
     */
    @NonNull
    public static ItemUpNextRailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpNextRailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // parent, and leaves attaching to the explicit addView below.
        View view = inflater.inflate(R.layout.item_up_next_rail, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemUpNextRailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.duration;
            // The generic lookup returns whatever type the variable declares. A view with this ID
            // but of another class throws ClassCastException at this assignment instead of giving
            // null.
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.duration_live;
            TextView durationLive = ViewBindings.findChildViewById(rootView, id);
            if (durationLive == null) {
                break missingId;
            }

            id = R.id.live_background;
            View liveBackground = ViewBindings.findChildViewById(rootView, id);
            if (liveBackground == null) {
                break missingId;
            }

            id = R.id.live_icon;
            ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }

            id = R.id.lock_icon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_anchor;
            View titleAnchor = ViewBindings.findChildViewById(rootView, id);
            if (titleAnchor == null) {
                break missingId;
            }

            id = R.id.title_live;
            TextView titleLive = ViewBindings.findChildViewById(rootView, id);
            if (titleLive == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root itself must be a
            // ConstraintLayout, or the cast fails.
            return new ItemUpNextRailBinding((ConstraintLayout) rootView, duration, durationLive, liveBackground,
                    liveIcon, lockIcon, posterImage, title, titleAnchor, titleLive);
        }
        // id still holds the last ID tried. With duration and durationLive present but
        // liveBackground absent, the exception message ends with the resource name of
        // live_background.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
