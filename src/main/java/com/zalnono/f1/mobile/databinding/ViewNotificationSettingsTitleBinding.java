/*
 * Gives typed access to a layout whose root is one TextView: inflate builds the view and may add
 * it to a parent, then hands it to bind, which wraps the root and does no child lookups.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.mobile.R;

public final class ViewNotificationSettingsTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ViewNotificationSettingsTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationSettingsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view rather than parent, while still
        // using parent for layout params; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_notification_settings_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationSettingsTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root view is not a TextView.
        return new ViewNotificationSettingsTitleBinding((TextView) rootView);
    }
}
