/*
 * Network model of a variant's audio and subtitle languages and technical packages.
 */
package com.zalnono.f1.net.model.play

data class PlatformVariant(
    val audioLanguages: List<Any>,
    val subtitlesLanguages: List<Any>,
    val technicalPackages: List<TechnicalPackage>
)
