/*
 * Binds an explore-more entry to a grey outlined button that shows the rail's label. A click first
 * reports an internal navigation event using the current page's attributes. It then asks the click
 * listener to open the rail's action page. The analytics interactor is injected as a field in
 * init.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.mobile.databinding.ViewPageItemExploreMoreBinding
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.widget.ActionButton
import javax.inject.Inject

class ExploreMoreViewHolder(
    val binding: ViewPageItemExploreMoreBinding,
    private val contentClickListener: ContentItemClickListener,
    private val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
) : RailViewHolder(binding.root) {

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    init {
        MobileComponent.of(binding.root.context)?.inject(this)
    }

    override fun bind(rail: Rail) = with(binding) {
        button.type = ActionButton.Type.GREY_OUTLINED
        // A null label shows as empty text and is also sent to analytics as an empty string.
        button.text = rail.label.orEmpty()
        button.onClick {
            // The attributes are read when the button is clicked, not when it is bound, so they
            // describe the page at that moment.
            pageAnalyticsAttributesProvider.attributes.let {
                navigationAnalyticsInteractor.onInternalNavigationClick(
                    it.title,
                    it.id,
                    it.type,
                    rail.label.orEmpty(),
                    rail.type.sourceName
                )
            }
            contentClickListener.onOpenRailActionPageClick(rail)
        }
    }
}
