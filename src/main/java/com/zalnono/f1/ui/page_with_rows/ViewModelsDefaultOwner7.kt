/*
 * Calls the wrapped owner producer every time it is invoked, keeping no cached owner of its own.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultOwner7(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
