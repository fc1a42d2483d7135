/*
 * Describes one billing product as Gson reads it from JSON whose keys are PascalCase, with each
 * SerializedName giving the key for its camelCase property. The class holds only data.
 * Classification, status and structure type stay raw integer codes with no mapping here.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON leaves its property at
 * the JVM default (null, 0 or false) even though the Kotlin types are non-null.
 */
data class Product(
    @SerializedName("AllowMultiplePurchases")
    val allowMultiplePurchases: Boolean,
    @SerializedName("ExternalReferences")
    val externalReferences: List<ExternalReferences>,
    @SerializedName("GuidanceRatings")
    val guidanceRatings: List<GuidanceRatings>,
    @SerializedName("Id")
    val id: Int,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("IndexName")
    val indexName: String,
    @SerializedName("LineOfBusinessName")
    val lineOfBusinessName: String,
    @SerializedName("MaxBulkQuantity")
    val maxBulkQuantity: Int,
    @SerializedName("MaxNonBulkQuantity")
    val maxNonBulkQuantity: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ProductClassification")
    val productClassification: Int,
    @SerializedName("ReferenceDate")
    val referenceDate: String,
    @SerializedName("Services")
    val services: List<String>,
    @SerializedName("ShortDescription")
    val shortDescription: String,
    @SerializedName("Standalone")
    val standalone: Boolean,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("StructureType")
    val structureType: Int,
    @SerializedName("Subscription")
    val subscription: Boolean,
    @SerializedName("ThumbnailUrl")
    val thumbnailUrl: String
)
