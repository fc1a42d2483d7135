/*
 * Wraps the spinner item layout, whose root is a single TextView, so the binding keeps no child
 * references and getRoot hands back that TextView. Callers either inflate a new copy or bind a
 * view that already exists.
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

public final class PlayerSettingsSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PlayerSettingsSpinnerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerSettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerSettingsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attachment happens below, so
        // passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.player_settings_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerSettingsSpinnerItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException at this cast.
        return new PlayerSettingsSpinnerItemBinding((TextView) rootView);
    }
}
