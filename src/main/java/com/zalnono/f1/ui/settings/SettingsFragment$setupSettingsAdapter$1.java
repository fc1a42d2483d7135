package com.zalnono.f1.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to SettingsFragment.onItemClick, used as the adapter's click callback.
 */
final class SettingsFragment$setupSettingsAdapter$1 extends FunctionReferenceImpl implements Function1 {
    SettingsFragment$setupSettingsAdapter$1(Object obj) {
        super(1, obj, SettingsFragment.class, "onItemClick", "onItemClick(Lcom/zalnono/f1/ui/settings/Item;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Item) obj);
        return Unit.INSTANCE;
    }

    /**
     * A null item fails here with a parameter-null error before reaching the fragment.
     */
    public final void invoke(Item item) {
        Intrinsics.checkNotNullParameter(item, "p0");
        ((SettingsFragment) this.receiver).onItemClick(item);
    }
}
