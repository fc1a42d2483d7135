/*
 * Type-safe wrapper for a channel id Int, inlined to a plain Int where possible.
 */
package com.zalnono.f1.ui.player

import kotlin.jvm.JvmInline

@JvmInline
value class SingleViewChannelId(val id: Int)
