/*
 * Shared constants and partner checks for the proposition models, exposed to Java as
 * PropositionMetadataKt.
 */
@file:JvmName("PropositionMetadataKt")

package com.zalnono.f1.net.model.proposition

const val PROPOSITION_V2 ="2"

const val GOOGLE_PLAY_PRODUCT_ID_EXTREF = "Google play product id extref"

const val AMAZON_IAP_PRODUCT_ID = "Amazon iap product id"

/**
 * Compares the partner configuration uid without regard to case, and a null uid yields false.
 */
fun SyndicationPartner.isFancode() = partnerConfigurationUid?.equals("syn_fancode_in", ignoreCase = true) ?: false

fun SyndicationPartner.isApple() = partnerConfigurationUid?.equals("syn_apple_us", ignoreCase = true) ?: false
