/*
 * Groups features under a description, a subtitle and a style string.
 */
package com.zalnono.f1.net.model.statics

data class FeatureCategory(
    val description: String,
    val features: List<Feature>,
    val style: String,
    val subTitle: String
)
