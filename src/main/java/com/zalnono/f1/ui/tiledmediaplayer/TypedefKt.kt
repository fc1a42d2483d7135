/*
 * Alias that lets String values be typed as TAG.
 */
package com.zalnono.f1.ui.tiledmediaplayer

typealias TAG = String
