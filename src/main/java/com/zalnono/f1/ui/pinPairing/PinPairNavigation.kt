/*
 * Fragment extensions that swap pairing screens in the parent fragment manager's
 * fragment_container, naming only the first entry so the whole flow can be popped at once.
 */
package com.zalnono.f1.ui.pinPairing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalnono.f1.tv.R

/**
 * Back stack entry of the pairing screens: popping it returns to the page that showed the code.
 */
const val PIN_PAIR_BACK_STACK = "pin_pair"

/**
 * Opens the pairing sign in over the onboarding page, in the container the onboarding page sits in.
 */
fun Fragment.openPinPairLoading() {
    parentFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, PinPairLoadingFragment())
        .addToBackStack(PIN_PAIR_BACK_STACK)
        .commit()
}

/**
 * Later screens add unnamed entries, so back steps one screen at a time.
 */
internal fun Fragment.replacePinPairScreen(fragment: Fragment) {
    parentFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, fragment)
        .addToBackStack(null)
        .commit()
}

internal fun Fragment.backToPinPairing() {
    // Inclusive, so the named entry goes too and the screen from before the flow returns.
    parentFragmentManager.popBackStack(PIN_PAIR_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
