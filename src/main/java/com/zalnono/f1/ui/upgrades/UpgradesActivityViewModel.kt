/*
 * Holds the upgrade flow's navigation state and the data handed to the welcome page. The activity
 * reads navigation and the spinner as LiveData, while the confirmation page's collectors read the
 * chosen subscription and the purchase flags as StateFlows. A single call switches the destination
 * and stores both values.
 */
package com.zalnono.f1.ui.upgrades

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.net.model.statics.Subscription
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UpgradesActivityViewModel @Inject constructor() : ViewModel() {

    private val _spinner = MutableLiveData(false)
    private val _navigateTo = MutableLiveData<Destination>()

    private val _selectedSubscription = MutableStateFlow<Subscription?>(null)
    val selectedSubscription: StateFlow<Subscription?> = _selectedSubscription.asStateFlow()

    /**
     * A pair of (must be noticed, already purchased), as PurchaseInfoCollector reads it, and both
     * flags default to false.
     */
    private val _userPurchaseInfo = MutableStateFlow(Pair(false, false))
    val userPurchaseInfo: StateFlow<Pair<Boolean, Boolean>> = _userPurchaseInfo.asStateFlow()

    val spinner: LiveData<Boolean> get() = _spinner
    val navigateTo: LiveData<Destination> get() = _navigateTo

    init {
        // Setting this in init means the activity's first observation immediately opens the
        // upgrade page.
        _navigateTo.value = Destination.UPGRADE_PAGE
    }

    fun navigateToWelcomePage(subscription: Subscription?, userPurchaseInfo: Pair<Boolean, Boolean>) {
        // The destination changes before the flows are updated. This still works because the
        // welcome fragment's collectors start later, and StateFlows replay their latest values.
        _navigateTo.value = Destination.WELCOME_PAGE
        _selectedSubscription.value = subscription
        _userPurchaseInfo.value = userPurchaseInfo
    }
}
