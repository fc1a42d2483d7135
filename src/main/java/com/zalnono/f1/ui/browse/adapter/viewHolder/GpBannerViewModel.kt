/*
 * Plain display values for a GP banner, where every field defaults to empty to mark it as absent.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

data class GpBannerViewModel(
    val pictureId: String = "",
    val countryName: String = "",
    val countryKey: String = "",
    val period: String = "",
    val number: String = "",
    val officialName: String = "",
    val sponsor: String = ""
)
