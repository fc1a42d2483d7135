/*
 * Holds the UPID text and its two type attributes, read from one SCTE-35 segmentation descriptor.
 */
package com.zalnono.f1.utils

data class ScteMessage(
    val segmentationUpid: String,
    val segmentationUpidType: String,
    val segmentationTypeId: String
)
