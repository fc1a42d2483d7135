/*
 * Binds the same four views as ViewSettingToggleItemBinding (description, switch, title and
 * disable overlay under a FrameLayout root), differing only in the layout resource it inflates.
 * inflate builds that layout and passes the root to bind, which returns an instance only when all
 * four children are found and otherwise throws naming the first one missing.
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

public final class ViewSettingToggleItemLightBinding implements ViewBinding {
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

    private ViewSettingToggleItemLightBinding(@NonNull FrameLayout rootView,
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
    public static ViewSettingToggleItemLightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching; the caller places the root into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingToggleItemLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches afterwards when asked, and
        // throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.view_setting_toggle_item_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingToggleItemLightBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in a fixed order with id set first, so a break leaves id at the first missing
        // view; if description is absent, the lookup stops there whatever else is missing. Every
        // view here is required.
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

            return new ViewSettingToggleItemLightBinding((FrameLayout) rootView, description,
                    settingSwitch, title, toggleDisableOverlay);
        }
        // getResourceName gives the failed id's package:type/name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
