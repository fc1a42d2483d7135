/*
 * Wraps the single-view view_text_switch_item layout, whose root is itself the title TextView. The
 * inflate methods create it and bind casts the root, so rootView and title always hold the same
 * object.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.tv.R;

public final class ViewTextSwitchItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ViewTextSwitchItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_text_switch_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextSwitchItemBinding bind(@NonNull View rootView) {
        // No child lookup dereferences rootView here, so this check gives a null argument the
        // named NullPointerException "rootView" instead of a silent cast of null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as title; if the layout root is not a TextView, this cast throws
        // ClassCastException.
        TextView title = (TextView) rootView;

        return new ViewTextSwitchItemBinding((TextView) rootView, title);
    }
}
