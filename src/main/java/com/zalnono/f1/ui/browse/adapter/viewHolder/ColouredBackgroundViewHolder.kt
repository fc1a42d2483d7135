/*
 * Marks a rail's view as the start or end of a coloured background by tagging it, and fixes the
 * height of the end marker.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import com.zalnono.f1.mobile.R
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.browse.adapter.RailViewHolder

class ColouredBackgroundViewHolder(
    private val view: View
) : RailViewHolder(view) {

    override fun bind(rail: Rail) {
        // Rails of any other type leave the view untouched, because the elvis return exits before
        // any tag is set.
        val key = when (rail.type) {
            RailType.COLOUR_START -> "BACKGROUND_START"
            RailType.COLOUR_END -> "BACKGROUND_END"
            else -> null
        } ?: return
        view.setTag(R.id.tag_rail_background, key)
        if (RailType.COLOUR_END == rail.type) view.updateHeight(view.resources.getDimensionPixelOffset(com.zalnono.f1.R.dimen.coloured_background_padding_bottom))
    }
}
