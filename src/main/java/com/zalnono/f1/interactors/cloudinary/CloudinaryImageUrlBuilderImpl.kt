/*
 * Joins the configured static images host, the upload path, an optional fill transformation and
 * the file name into one image URL string.
 */
package com.zalnono.f1.interactors.cloudinary

import android.content.Context
import com.zalnono.f1.config.Configuration
import javax.inject.Inject

/**
 * Builds image URLs on the static images host in the upload form
 * "{host}/image/upload/c_fill,h_{h},q_auto,w_{w}/{publicId}.{format}". The fill transformation is
 * added only when both sizes are known; a blank public id gives an empty URL.
 */
class CloudinaryImageUrlBuilderImpl @Inject constructor(
    context: Context,
    private val config: Configuration
) : CloudinaryImageUrlBuilder {

    override fun getUrl(publicId: String, w: Int, h: Int, format: CloudinaryImageFormat): String {
        if (publicId.isBlank()) return ""
        val transformation = if (w > 0 && h > 0) "c_fill,h_$h,q_auto,w_$w/" else ""
        // Leading slashes are dropped so that the joined URL never gets a double slash after
        // "upload/".
        val path = publicId.trimStart('/')
        // The suffix is added only when it is missing, ignoring case: "abc/Logo.PNG" stays as it
        // is, while "abc/logo" becomes "abc/logo.png".
        val fileName = if (path.endsWith(".${format.extension}", ignoreCase = true)) path else "$path.${format.extension}"
        return "${config.staticImagesUrl.trimEnd('/')}/image/upload/$transformation$fileName"
    }
}
