package com.zalnono.f1.interactors.language

/**
 * Handles the process of replacement of all language dependent resources used
 * in the application on device or app language change.
 */
interface LanguageSwitcher {

    /**
     * Callback invoked when the language update is done.
     */
    var onUpdateDone: (() -> Unit)?
    /**
     * Updates the language dependent resources (strings, images, a.s.o.)
     * after a language change.
     * It only returns the result saying if an update has been performed.
     */
    suspend fun updateLanguageDependentResources(): Boolean
}
