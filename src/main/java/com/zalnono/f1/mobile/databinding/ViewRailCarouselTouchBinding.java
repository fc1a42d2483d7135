/*
 * Binds the touch layout, whose only tracked child is a page container found by id under a
 * ConstraintLayout root. inflate builds the layout and bind checks that one child, throwing with
 * its resource name if absent.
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

public final class ViewRailCarouselTouchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Unlike the item bindings, this is a child located by id, not the root itself.
     */
    @NonNull
    public final View pageContainer;

    private ViewRailCarouselTouchBinding(@NonNull ConstraintLayout rootView,
            @NonNull View pageContainer) {
        this.rootView = rootView;
        this.pageContainer = pageContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRailCarouselTouchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRailCarouselTouchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_rail_carousel_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRailCarouselTouchBinding bind(@NonNull View rootView) {
        // With only one required view, the label-and-break pattern is skipped and the error is
        // thrown directly.
        int id = R.id.page_container;
        View pageContainer = ViewBindings.findChildViewById(rootView, id);
        if (pageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ViewRailCarouselTouchBinding((ConstraintLayout) rootView, pageContainer);
    }
}
