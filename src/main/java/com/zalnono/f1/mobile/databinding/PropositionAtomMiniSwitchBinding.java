/*
 * Binds the proposition_atom_mini_switch layout: a SwitchCompat with monthly and yearly
 * billing-cycle labels. bind finds the three children under the root in order and throws a
 * NullPointerException naming the first one absent. The container field needs no lookup. Both
 * product-selection bindings bind this class from their switcher_layout child.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomMiniSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView billingCycleMonthly;

    @NonNull
    public final SwitchCompat billingCycleSwitch;

    @NonNull
    public final TextView billingCycleYearly;

    /**
     * Always the same object as rootView and getRoot, so changing its layout or visibility affects
     * the whole switch block.
     */
    @NonNull
    public final ConstraintLayout container;

    private PropositionAtomMiniSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView billingCycleMonthly, @NonNull SwitchCompat billingCycleSwitch,
            @NonNull TextView billingCycleYearly, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.billingCycleMonthly = billingCycleMonthly;
        this.billingCycleSwitch = billingCycleSwitch;
        this.billingCycleYearly = billingCycleYearly;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PropositionAtomMiniSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PropositionAtomMiniSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root that is passed to bind.
        // Attaching to parent, when requested, is done afterwards by addView.
        View root = inflater.inflate(R.layout.proposition_atom_mini_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PropositionAtomMiniSwitchBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the last required id looked up.
        int id;
        missingId: {
            // Each lookup searches the subtree below the root. These ids therefore need to be
            // unique only within this layout when it is bound from a switcher_layout child.
            id = R.id.billing_cycle_monthly;
            TextView billingCycleMonthly = ViewBindings.findChildViewById(rootView, id);
            if (billingCycleMonthly == null) {
                break missingId;
            }

            id = R.id.billing_cycle_switch;
            SwitchCompat billingCycleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (billingCycleSwitch == null) {
                break missingId;
            }

            id = R.id.billing_cycle_yearly;
            TextView billingCycleYearly = ViewBindings.findChildViewById(rootView, id);
            if (billingCycleYearly == null) {
                break missingId;
            }

            // The container is the root view itself.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new PropositionAtomMiniSwitchBinding((ConstraintLayout) rootView, billingCycleMonthly,
                    billingCycleSwitch, billingCycleYearly, container);
        }
        // For example, with billing_cycle_yearly missing, id holds R.id.billing_cycle_yearly and
        // its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
