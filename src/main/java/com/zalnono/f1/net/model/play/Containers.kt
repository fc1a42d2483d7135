/*
 * Network model that wraps a list of Bundle entries.
 */
package com.zalnono.f1.net.model.play

data class Containers(
    val bundles: List<Bundle>
)
