/*
 * Holds the ratio that AtomVideoBannerHolder multiplies the banner width by to get its player
 * height.
 */
@file:JvmName("AtomVideoBannerHolderKt")

package com.zalnono.f1.ui.proposition.viewholders

const val VIDEO_HEIGHT_RATIO = 0.5626822f
