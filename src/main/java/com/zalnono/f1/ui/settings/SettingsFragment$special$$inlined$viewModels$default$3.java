package com.zalnono.f1.ui.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store lookup is deferred through the lazy owner, so the owner is resolved only when the view
 * model is first requested.
 */
public final class SettingsFragment$special$$inlined$viewModels$default$3 extends Lambda implements Function0<ViewModelStore> {
    final Lazy $owner$delegate;

    public SettingsFragment$special$$inlined$viewModels$default$3(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$owner$delegate).getViewModelStore();
    }
}
