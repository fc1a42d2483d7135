/*
 * Binds the explore-more page item, a ConstraintLayout root holding one required ActionButton.
 * inflate inflates the layout, may add it to parent, and passes it to bind. bind looks up the
 * button below the root and either returns a binding exposing it or throws a NullPointerException
 * naming the missing id.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.ActionButton;

public final class ViewPageItemExploreMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionButton button;

    private ViewPageItemExploreMoreBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ActionButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPageItemExploreMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPageItemExploreMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not parent, is what reaches bind; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_page_item_explore_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPageItemExploreMoreBinding bind(@NonNull View rootView) {
        // A missing required view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.button;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and yields null when none carries the id.
            ActionButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new ViewPageItemExploreMoreBinding((ConstraintLayout) rootView, button);
        }
        // getResourceName gives the package:type/entry name, so a layout without the button fails
        // with a message ending in id/button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
