// Stand-in for the player SDK's ExperimentalBitmovinApi marker, which no registry serves.
package com.bitmovin.player.api

@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalBitmovinApi
