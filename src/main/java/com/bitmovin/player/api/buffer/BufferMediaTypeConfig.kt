/*
 * Builds its own default BufferMediaTypeConfig instead of reading it from the shared default
 * player config.
 */
package com.bitmovin.player.api.buffer

private val DEFAULT = BufferMediaTypeConfig()
