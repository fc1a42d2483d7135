/*
 * Models a terms response holding a single footer object.
 */
package com.zalnono.f1.net.model.statics

data class TermsFooterResponse(
    val footer: Footer
)
