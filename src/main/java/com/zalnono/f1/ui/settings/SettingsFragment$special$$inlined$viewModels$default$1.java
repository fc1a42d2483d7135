package com.zalnono.f1.ui.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer for viewModels: the fragment itself, so the view model is scoped to this
 * fragment.
 */
public final class SettingsFragment$special$$inlined$viewModels$default$1 extends Lambda implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public SettingsFragment$special$$inlined$viewModels$default$1(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
