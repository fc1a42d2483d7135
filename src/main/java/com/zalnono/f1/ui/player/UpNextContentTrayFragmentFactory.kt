/*
 * Packs the rail items and title into the arguments bundle of a new UpNextContentTrayFragment,
 * under the same keys the fragment reads back.
 */
package com.zalnono.f1.ui.player

import android.os.Bundle
import com.zalnono.f1.model.ContentItem
import javax.inject.Inject

class UpNextContentTrayFragmentFactory @Inject constructor() : TvRowFragmentFactory {
    override fun createWith(
        railItems: List<ContentItem>,
        railTitle: String
    ): UpNextContentTrayFragment {
        val fragment = UpNextContentTrayFragment()
        val args = Bundle()

        // Copied into an ArrayList, which is Serializable, whereas the List type is not.
        args.putSerializable("railItems", ArrayList<ContentItem>().apply { addAll(railItems) })
        args.putString("railTitle", railTitle)

        fragment.arguments = args

        return fragment
    }
}
