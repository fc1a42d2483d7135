/*
 * Bundles subscription propositions with free-text disclaimers as one presenter data value.
 */
package com.zalnono.f1.ui.subscription.presenter

data class Data(val propositions: List<Proposition>, val disclaimers: List<String>)
