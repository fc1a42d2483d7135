/*
 * Wraps a ConstraintLayout that holds three text views, fake_text1 to fake_text3, which code fills
 * in after inflation. Both inflate overloads lead into bind, which finds each view by id under the
 * root. It either returns a binding with all three set or throws, naming the first view that is
 * absent.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ItemFakeContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fakeText1;

    @NonNull
    public final TextView fakeText2;

    @NonNull
    public final TextView fakeText3;

    private ItemFakeContainerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fakeText1,
            @NonNull TextView fakeText2, @NonNull TextView fakeText3) {
        this.rootView = rootView;
        this.fakeText1 = fakeText1;
        this.fakeText2 = fakeText2;
        this.fakeText3 = fakeText3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFakeContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFakeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false gives the root the parent's layout params
        // without adding it, and the flag then decides whether addView runs.
        View root = inflater.inflate(R.layout.item_fake_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFakeContainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run text1, then text2, then text3, and id is reassigned before each so the break
        // reports the exact view that is absent.
        missingId: {
            id = R.id.fake_text1;
            TextView fakeText1 = ViewBindings.findChildViewById(rootView, id);
            if (fakeText1 == null) {
                break missingId;
            }

            id = R.id.fake_text2;
            TextView fakeText2 = ViewBindings.findChildViewById(rootView, id);
            if (fakeText2 == null) {
                break missingId;
            }

            id = R.id.fake_text3;
            TextView fakeText3 = ViewBindings.findChildViewById(rootView, id);
            if (fakeText3 == null) {
                break missingId;
            }

            return new ItemFakeContainerBinding((ConstraintLayout) rootView, fakeText1, fakeText2, fakeText3);
        }
        // Only a break reaches this point. The exception is a NullPointerException carrying the
        // resource name, for example the name of fake_text2 when text1 was found but text2 was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
