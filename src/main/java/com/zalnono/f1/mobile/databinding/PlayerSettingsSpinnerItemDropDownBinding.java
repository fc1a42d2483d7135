/*
 * Binds the spinner drop-down row layout: a ConstraintLayout root that holds a divider view and a
 * text view. inflate creates the view tree and hands it to bind. bind looks up both children by id
 * in a fixed order, then either returns a binding holding them or throws an exception naming the
 * first one it could not find.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PlayerSettingsSpinnerItemDropDownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView spinnerText;

    private PlayerSettingsSpinnerItemDropDownBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line, @NonNull TextView spinnerText) {
        this.rootView = rootView;
        this.line = line;
        this.spinnerText = spinnerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerSettingsSpinnerItemDropDownBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerSettingsSpinnerItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params. attachToParent is applied
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.player_settings_spinner_item_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerSettingsSpinnerItemDropDownBinding bind(@NonNull View rootView) {
        // Inside the block, id holds the resource id of the latest lookup, so on a break it names
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.spinner_text;
            TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
            if (spinnerText == null) {
                break missingId;
            }

            return new PlayerSettingsSpinnerItemDropDownBinding((ConstraintLayout) rootView, line,
                    spinnerText);
        }
        // Example: if line is found but spinner_text is not, id is still R.id.spinner_text here,
        // and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
