package com.zalnono.f1.model

/**
 * Declaration of target types for actions on the Pages and Items
 */
object TargetType {
    /**
     * These are plain string constants rather than an enum, so unknown values must be handled
     * wherever they are compared.
     */
    const val PAGE = "PAGE"
    const val FREE_TEXT= "FREE_TEXT"
    const val DETAILS_PAGE = "DETAILS_PAGE"
}
