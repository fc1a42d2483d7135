/*
 * Reports whether the given content id is the one recorded as last auto-played.
 */
@file:JvmName("PlaybackUseCaseKt")

package com.zalnono.f1.interactors.playback

fun PlaybackUseCase.isSuccessfullyPlayed(contentId: Long): Boolean = contentId == lastAutoPlayedContentId
