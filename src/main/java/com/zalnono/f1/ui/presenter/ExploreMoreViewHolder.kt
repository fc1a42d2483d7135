/*
 * Binds a rail's label to the explore-more text and turns a click into a show-all ContentItem
 * passed to railItemClick.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.ShowAllItem
import com.zalnono.f1.tv.databinding.TvExploreMoreViewBinding
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.utils.DebouncedClickListener

class ExploreMoreViewHolder(val binding: TvExploreMoreViewBinding?,
                            private val railItemClick: (Rail, ContentItem) -> Unit
) : BaseViewHolder(binding) {

    override fun bind(item: Any?, position: Int) {
        // With a null binding, or an item that is not a PageListRow with a rail, bind returns
        // early and the view keeps whatever text and listener it had.
        binding?.exploreMoreText?.run {
            val rail = (item as? PageListRow)?.rail ?: return
            text = rail.label
            setFocusable()
            // Each click builds a fresh item from the rail captured at bind time; a missing label
            // or action URI becomes an empty string and a missing action rail type becomes
            // VERTICAL_LIST.
            setOnClickListener(DebouncedClickListener { it ->
                val item = ShowAllItem(shouldShown = true, title = rail.label.orEmpty(), uriToNavigate = rail.actionUri.orEmpty(), railType = rail.actionRailType ?: RailType.VERTICAL_LIST).run {
                    ContentItem(this)
                }
                // uri takes the raw actionUri, so it can be null even though ShowAllItem received
                // an empty string for a missing one.
                item.uri = rail.actionUri
                railItemClick(rail, item)
            })
        }
    }

}
