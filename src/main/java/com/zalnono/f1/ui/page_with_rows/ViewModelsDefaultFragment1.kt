/*
 * Returns the fragment it was built with on every call, serving as a fixed producer.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultFragment1(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
