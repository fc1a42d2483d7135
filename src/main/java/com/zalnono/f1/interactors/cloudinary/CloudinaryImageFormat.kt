/*
 * Lists the formats that the URL builder accepts, each with its suffix.
 */
package com.zalnono.f1.interactors.cloudinary

/**
 * The file format an image is delivered in; extension is the suffix put on the public id.
 */
enum class CloudinaryImageFormat(val extension: String) {
    PNG("png"),
}
