/*
 * Contract for turning a public id, size and format into an image URL.
 */
package com.zalnono.f1.interactors.cloudinary

interface CloudinaryImageUrlBuilder {
    fun getUrl(
        publicId: String,
        w: Int = 0,
        h: Int = 0,
        format: CloudinaryImageFormat = CloudinaryImageFormat.PNG
    ): String
}
