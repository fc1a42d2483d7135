/*
 * Declares View and Map extensions that take automation-testing locator strings.
 */
package com.zalnono.f1.automation

import android.view.View

fun View.addAutomationTestingLocator(value: String) {
}

fun Map<View, String>.applyAutomationTestingLocators() {
}
