/*
 * Builds four kotlinx.serialization Json instances lazily, and the internal getters hand them out.
 * All four share the same settings: default values are encoded, "jvmType" is the class
 * discriminator, and unknown keys are ignored on decode. They differ only in which contextual
 * serializers they register. The offline and source instances also register OfflineSourceConfig as
 * a polymorphic subclass of SourceConfig, so a value typed as SourceConfig but holding an
 * OfflineSourceConfig carries a "jvmType" entry. Each instance is built on its first read and then
 * reused.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.core.serialization2.CafSourceOptionsSerializer
import com.bitmovin.player.core.serialization2.OfflineContentSerializer
import com.bitmovin.player.core.serialization2.OfflineSourceConfigSerializer
import com.bitmovin.player.core.serialization2.SourceConfigSerializer
import com.bitmovin.player.core.serialization2.SubtitleTrackSerializer
import com.bitmovin.player.core.serialization2.ThumbnailTrackSerializer
import com.bitmovin.player.core.serialization2.VrConfigSerializer
import com.bitmovin.player.core.serialization2.VrViewingWindowConfigSerializer
import com.bitmovin.player.offline.OfflineContent
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

// "jvmType" is the class discriminator used as a reference for the serialization

/**
 * Returns the default JSON serializer.
 */
internal val defaultJsonSerializer: Json by lazy {
    // Because encodeDefaults is on, properties still at their default values are written out.
    // Because ignoreUnknownKeys is on, JSON with extra fields decodes instead of throwing.
    Json {
        serializersModule = SerializersModule {
            contextual(CafSourceOptions::class, CafSourceOptionsSerializer)
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

/**
 * Unlike sourceJson, this instance registers OfflineContent and not SubtitleTrack. A SubtitleTrack
 * marked contextual therefore has no serializer here.
 */
private val offlineJson by lazy {
    Json {
        serializersModule = SerializersModule {
            contextual(OfflineContent::class, OfflineContentSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)

            // Lets a value declared as SourceConfig decode back to OfflineSourceConfig, using the
            // discriminator value written during encoding.
            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

/**
 * Handles source configs including subtitle tracks but has no OfflineContent serializer, so
 * offline content must go through offlineJson.
 */
private val sourceJson by lazy {
    Json {
        serializersModule = SerializersModule {
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)

            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

/**
 * Its settings and module match defaultJsonSerializer, but it is a separate instance with its own
 * lazy initialisation.
 */
private val cafJson by lazy {
    Json {
        serializersModule = SerializersModule {
            contextual(CafSourceOptions::class, CafSourceOptionsSerializer)
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

/**
 * Each read returns the same lazily built instance; the first read builds it, using the
 * thread-synchronised mode that `by lazy` uses by default.
 */
internal val offlineJsonSerializer: Json get() = offlineJson
internal val sourceJsonSerializer: Json get() = sourceJson
internal val cafJsonSerializer: Json get() = cafJson

@Suppress("UnusedPrivateMember")
private fun <T : Any> registerSubclasses(
    contextualModuleBuilder: SerializersModuleBuilder,
    kClass: KClass<T>,
    serializer: KSerializer<T>,
    vararg subclasses: KClass<out T>,
) {
    subclasses.forEach {
        @Suppress("UNCHECKED_CAST")
        val castedClass = it as KClass<T>
        contextualModuleBuilder.polymorphic(castedClass) {
            subclass(kClass, serializer)
        }
    }
}
