/*
 * Gson model of a footer: the JSON key menu_links fills menuLinks.
 */
package com.zalnono.f1.net.model.statics

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("menu_links")
    val menuLinks: List<MenuLink>,
) {
    /**
     * Title, availablePlatforms and shortLink are nullable; the other fields are not.
     */
    data class MenuLink(
        val column: Int,
        val itemIKey: String,
        val link: String,
        val target: String,
        val title: String?,
        val availablePlatforms: List<String>?,
        val shortLink: String?,
    )
}
