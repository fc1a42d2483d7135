package com.zalnono.f1.config

/**
 * A device allowed to play UHD, named by its build brand and product.
 */
data class UhdDevice(
    val brand: String,
    val product: String,
)
