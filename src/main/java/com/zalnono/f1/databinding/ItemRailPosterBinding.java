/*
 * Binds a rail poster item, a ConstraintLayout root with a poster image and a title text. Both
 * inflate overloads end in bind. bind finds the two children under the root and returns a binding
 * holding them, or throws a NullPointerException naming the one that is absent.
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

public final class ItemRailPosterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so bind is the only place instances are made, after both views
     * have been found.
     */
    private ItemRailPosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView posterImage,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRailPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRailPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false in the inflater call, and addView below attaches only when asked, so
        // bind always receives the item root.
        View root = inflater.inflate(R.layout.item_rail_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRailPosterBinding bind(@NonNull View rootView) {
        int id;
        // poster_image is looked up first, so if it and title are both absent, only poster_image
        // appears in the message.
        missingId: {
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

            // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ItemRailPosterBinding((ConstraintLayout) rootView, posterImage, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
