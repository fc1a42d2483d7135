/*
 * Binds a non-video card, a ConstraintLayout root with a poster image and a title text. inflate
 * builds the view and optionally attaches it. bind then finds both children and returns a binding
 * that holds them, or throws naming the one that is absent.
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

public final class ItemNonVideoCardComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView videoTitleText;

    private ItemNonVideoCardComponentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView posterImage,
            @NonNull TextView videoTitleText) {
        this.rootView = rootView;
        this.posterImage = posterImage;
        this.videoTitleText = videoTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNonVideoCardComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNonVideoCardComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false means the returned view is the card root, and addView
        // below attaches it only when asked.
        View root = inflater.inflate(R.layout.item_non_video_card_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNonVideoCardComponentBinding bind(@NonNull View rootView) {
        int id;
        // poster_image is checked before video_title_text, so if both are absent the message names
        // poster_image.
        missingId: {
            id = R.id.poster_image;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.video_title_text;
            TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
            if (videoTitleText == null) {
                break missingId;
            }

            // A ClassCastException here means the layout's root is not a ConstraintLayout, which
            // is a different failure from an absent child.
            return new ItemNonVideoCardComponentBinding((ConstraintLayout) rootView, posterImage, videoTitleText);
        }
        // getResourceName maps the failed id back to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
