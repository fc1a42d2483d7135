/*
 * Bundles a ResultObj with four string fields, each defaulting to empty, so every constructor
 * argument is optional.
 */
package com.zalnono.f1.net.model.content.page

data class RetrieveItems(
    val resultObj: ResultObj = ResultObj(),
    val typeOriginal: String = "",
    val uriOriginal: String = "",
    val uri: String = "",
    val dataAugmentation: String = ""
)
