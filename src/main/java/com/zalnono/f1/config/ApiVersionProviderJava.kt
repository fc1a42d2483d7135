/*
 * Exposes the configured API versions as plain values. Each getter reads through to Configuration
 * on every access and caches nothing.
 */
package com.zalnono.f1.config

import com.zalnono.f1.net.model.ApiVersion

class ApiVersionProviderJava constructor(private val configuration: Configuration) {
  val videoApiVersion: Float
    get() = configuration.videoApiVersion.value

  val playApiVersion: Float
    get() = configuration.playApiVersion.value

  val playApiVersionFormated: String
    get() = configuration.playApiVersion.toString()

  val upNextApiVersion: Float
    get() = configuration.upNextApiVersion.value
}
