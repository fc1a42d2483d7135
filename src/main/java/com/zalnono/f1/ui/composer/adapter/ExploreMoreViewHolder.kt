/*
 * Row that opens a rail's action page. A click first reports the navigation to analytics, using
 * the current page attributes and the rail label and type, and then hands the rail to the click
 * listener. The analytics interactor is injected when the holder is built.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.databinding.ViewPageItemExploreMoreBinding
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.composer.views.ContentItemClickListener
import javax.inject.Inject

class ExploreMoreViewHolder(
    val binding: ViewPageItemExploreMoreBinding,
    private val contentClickListener: ContentItemClickListener,
    private val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
) : RailViewHolder(binding.root) {

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    /**
     * The listener reads pageAnalyticsAttributesProvider on each click, not at bind time, so the
     * page attributes can change between bind and tap.
     */
    override fun bind(rail: Rail) {
        binding.exploreMoreText.setText(rail.label)
        binding.root.setOnClickListener {
            val attributes = pageAnalyticsAttributesProvider.attributes
            // A null rail label is sent as an empty string.
            navigationAnalyticsInteractor.onInternalNavigationClick(
                attributes.title,
                attributes.id,
                attributes.type,
                rail.label.orEmpty(),
                rail.type.sourceName
            )
            contentClickListener.onOpenRailActionPageClick(rail)
        }
    }

    /**
     * Injection runs at construction; navigationAnalyticsInteractor is read only inside the click
     * listener, after this.
     */
    init {
        AppComponent.of(itemView.context)?.inject(this)
    }
}
