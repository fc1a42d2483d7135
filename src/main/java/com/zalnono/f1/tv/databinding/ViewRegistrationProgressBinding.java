/*
 * Wraps the view_registration_progress layout in a holder with one final field per required view.
 * The inflate overloads create the tree, optionally attach it, and delegate to bind. bind resolves
 * the children by id in a fixed order and stops at the first one that is absent, reporting it
 * through a NullPointerException.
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

/**
 * Only bind calls the private constructor, so holders always carry all seven views and the root.
 */
public final class ViewRegistrationProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView end;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView middle;

    @NonNull
    public final ImageView progress;

    /**
     * Same object as rootView, obtained by casting the root after the progress lookup.
     */
    @NonNull
    public final ConstraintLayout registrationProgress;

    @NonNull
    public final ImageView start;

    @NonNull
    public final TextView title;

    private ViewRegistrationProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView end,
            @NonNull View line, @NonNull ImageView middle, @NonNull ImageView progress,
            @NonNull ConstraintLayout registrationProgress, @NonNull ImageView start,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.end = end;
        this.line = line;
        this.middle = middle;
        this.progress = progress;
        this.registrationProgress = registrationProgress;
        this.start = start;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRegistrationProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRegistrationProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; the explicit addView below runs when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_registration_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRegistrationProgressBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the id that was not found.
        int id;
        // id is reassigned before every lookup; for example, if end, line and middle resolve but
        // progress does not, the break leaves id set to R.id.progress and the message names
        // progress.
        missingId: {
            id = R.id.end;
            ImageView end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.middle;
            ImageView middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.progress;
            ImageView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, once end,
            // line, middle and progress have been found.
            ConstraintLayout registrationProgress = (ConstraintLayout) rootView;

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as registrationProgress,
            // so both fields hold the same instance.
            return new ViewRegistrationProgressBinding((ConstraintLayout) rootView, end, line, middle,
                    progress, registrationProgress, start, title);
        }
        // Reached only through a break, when id holds the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
