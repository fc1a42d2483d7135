package com.zalnono.f1.net.api

object Constants {
    // == GETSTATICTEXT ==
    const val GET_STATIC_TEXT = "/GETSTATICTEXT"

    // == GETSTATICTEXT/COUNTRIES PATHS ==
    const val GET_COUNTRIES = "/GETSTATICTEXT/COUNTRIES/ALL"

    // == GETSTATICTEXT/FOOTER PATHS ==
    const val GET_FOOTER = "/GETSTATICTEXT/FOOTER"

    // == GETSTATICTEXT/{PATH}/{REGION_ID} PATHS ==
    const val PATH = "{PATH}"
    /**
     * Unlike PATH, this includes a leading slash so it can be appended straight after another
     * segment.
     */
    const val REGION_ID = "/{REGION_ID}"

    // == GETSTATICTEXT + SUBSCRIPTIONWIDGET ==
    const val SUBSCRIPTION_WIDGET = "/SUBSCRIPTIONWIDGET"

    // == Path constants (url value) ==
    const val VALUE_PATH = "PATH"
    /**
     * These names match the placeholders in braces above and are used as keys when filling them
     * in.
     */
    const val VALUE_REGION_ID = "REGION_ID"
}
