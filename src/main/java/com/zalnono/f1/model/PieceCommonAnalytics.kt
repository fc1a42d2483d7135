/*
 * Analytics attached to each atom piece, holding one content sequence number that defaults to
 * zero.
 */
package com.zalnono.f1.model

class PieceCommonAnalytics(
    val contentSequence: Int = 0
)
