/*
 * Hands a nullable list of rails to the fragment's setupRails, unchanged.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.model.Rail

internal class SetupRailsFunction(val fragment: RowsFragment) : Function1<List<Rail>?, Unit> {
    override fun invoke(rails: List<Rail>?) {
        fragment.setupRails(rails)
    }
}
