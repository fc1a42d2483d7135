/*
 * Defines a browse screen that is identified by a remote id and an action URI and also receives
 * orientation changes. It includes an immutable argument bundle and a chained builder for it.
 */
package com.zalnono.f1.ui.contract

import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.model.RailType

interface BrowsePage : OrientationChangeListener {
    val pageRemoteId: String
    val pageActionUri: String
    fun setUriAndLoadPage(pageUri: String)

    data class Arguments(
        val pageRemoteId: String = "",
        val pageActionUri: String = "",
        val pageAnalyticsTitle: String = "",
        val railType: RailType = RailType.UNKNOWN,
        val syndicationProvider: SyndicationProvider = SyndicationProvider.NONE,
    )

    class ArgumentBuilder {
        // Each setter replaces args with a copy that changes one field. Fields that are never set
        // keep the Arguments defaults, and repeating a setter overwrites the earlier value.
        private var args = Arguments()

        fun setPageRemoteId(id: String): ArgumentBuilder {
            args = args.copy(pageRemoteId = id)
            return this
        }

        fun setActionPageUri(uri: String): ArgumentBuilder {
            args = args.copy(pageActionUri = uri)
            return this
        }

        fun setAnalyticsTitle(analyticsTitle: String): ArgumentBuilder {
            args = args.copy(pageAnalyticsTitle = analyticsTitle)
            return this
        }

        fun setRailType(railType: RailType): ArgumentBuilder {
            args = args.copy(railType = railType)
            return this
        }

        fun setSyndicationProviderSuccessDialog(syndicationProvider: SyndicationProvider): ArgumentBuilder {
            args = args.copy(syndicationProvider = syndicationProvider)
            return this
        }

        // Returns the current snapshot, which later setter calls do not alter.
        fun build() = args
    }
}
