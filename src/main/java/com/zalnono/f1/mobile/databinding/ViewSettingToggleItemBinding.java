/*
 * Binds the four views of the settings toggle row to typed final fields under a FrameLayout root:
 * description, switch, title and a disable overlay. Either inflate overload inflates the layout
 * and passes the root to bind. bind requires all four children and throws on the first one absent.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.settings.notifications.SettingsSwitch;

public final class ViewSettingToggleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final SettingsSwitch settingSwitch;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View toggleDisableOverlay;

    private ViewSettingToggleItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView description, @NonNull SettingsSwitch settingSwitch,
            @NonNull AppCompatTextView title, @NonNull View toggleDisableOverlay) {
        this.rootView = rootView;
        this.description = description;
        this.settingSwitch = settingSwitch;
        this.title = title;
        this.toggleDisableOverlay = toggleDisableOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingToggleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; when attachToParent is true, addView attaches the root and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_setting_toggle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingToggleItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before checking, so a break leaves id on the failed view; if
        // setting_switch and title are both missing, the error names setting_switch, checked
        // first. All four views are required here, none optional.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.setting_switch;
            SettingsSwitch settingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toggleDisableOverlay;
            View toggleDisableOverlay = ViewBindings.findChildViewById(rootView, id);
            if (toggleDisableOverlay == null) {
                break missingId;
            }

            return new ViewSettingToggleItemBinding((FrameLayout) rootView, description,
                    settingSwitch, title, toggleDisableOverlay);
        }
        // Runs only after a break and turns the int id into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
