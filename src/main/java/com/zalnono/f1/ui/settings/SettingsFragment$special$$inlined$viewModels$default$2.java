package com.zalnono.f1.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the owner producer on demand and casts its result to a ViewModelStoreOwner.
 */
public final class SettingsFragment$special$$inlined$viewModels$default$2 extends Lambda implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public SettingsFragment$special$$inlined$viewModels$default$2(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
