/*
 * Page screen contract: the Presenter loads and sets up the page and handles rail clicks, and the
 * View shows rails, dialogs and error states.
 */
package com.zalnono.f1.ui.composer.page

import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.composer.NavigationCallback
import com.zalnono.f1.ui.composer.RailsNavigationContract

interface PageListContract {

    /**
     * Extends RailItemClickListener, so item taps from the rails go straight to the presenter.
     */
    interface Presenter: BasePresenter<View>, RailItemClickListener {
        fun setPageActionUri(pageActionUri: String)
        fun loadPage()
        fun onLockedItemPress(isMyListItem: Boolean)
        fun checkConnectivityAndNavigate(navigation: NavigationCallback)
        fun removeItemFromList(contentId: Long)
        fun setupPage(pageActionUri: String, analyticsTitle: String, railType: RailType)
    }

    /**
     * Extends the rail navigation view, so a page view can also be used for rail navigation.
     */
    interface View: RailsNavigationContract.View {
        fun setItems(rails: List<Rail>)
        fun showMyListRemoveDialog()
        fun showPageApiFailError()
        fun showInternetExceptionError()
        fun showPageDoesNotExistError()
        fun refreshPage()
        fun showUpsellMessage()
        fun showSubscribeToWatchMessage()
        fun restoreDataFromViewModel(): Boolean
    }
}
