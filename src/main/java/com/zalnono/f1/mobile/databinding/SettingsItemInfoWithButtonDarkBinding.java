/*
 * Binds a settings row layout whose ConstraintLayout root contains a button title, a chevron
 * image, an info text view and a main_layout container of type AdaptiveOpacityConstraintLayout.
 * bind looks up these four children in order, and each one is required. It either returns a
 * binding that exposes them as public final fields or throws an exception naming the first absent
 * id. Both inflate overloads finish in bind.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout;

public final class SettingsItemInfoWithButtonDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonTitle;

    @NonNull
    public final ImageView chevron;

    /**
     * The row's title text, as in the light variant's binding.
     */
    @NonNull
    public final TextView info;

    /**
     * Typed as AdaptiveOpacityConstraintLayout, so the view with id main_layout must be of that
     * class or a subclass. Otherwise binding fails with ClassCastException.
     */
    @NonNull
    public final AdaptiveOpacityConstraintLayout mainLayout;

    private SettingsItemInfoWithButtonDarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonTitle, @NonNull ImageView chevron, @NonNull TextView info,
            @NonNull AdaptiveOpacityConstraintLayout mainLayout) {
        this.rootView = rootView;
        this.buttonTitle = buttonTitle;
        this.chevron = chevron;
        this.info = info;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemInfoWithButtonDarkBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemInfoWithButtonDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. Attaching below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_item_info_with_button_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemInfoWithButtonDarkBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup to the error path after the block.
        int id;
        missingId: {
            id = R.id.button_title;
            TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
            if (buttonTitle == null) {
                break missingId;
            }

            id = R.id.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.main_layout;
            AdaptiveOpacityConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            // All four children were found. The root must itself be a ConstraintLayout for this
            // cast to succeed.
            return new SettingsItemInfoWithButtonDarkBinding((ConstraintLayout) rootView, buttonTitle,
                    chevron, info, mainLayout);
        }
        // Example: if button_title and chevron exist but info does not, id is R.id.info, and the
        // exception reads the prefix followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
