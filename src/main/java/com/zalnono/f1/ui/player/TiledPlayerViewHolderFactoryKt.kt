/*
 * Extension that attaches an EvnonoUI to the given EvnonoView by calling setEvnonoView; JvmName
 * fixes the generated Java class name.
 */
@file:JvmName("TiledPlayerViewHolderFactoryKt")

package com.zalnono.f1.ui.player

import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoView

internal fun EvnonoUI.linkTo(evnonoView: EvnonoView) {
    setEvnonoView(evnonoView)
}
