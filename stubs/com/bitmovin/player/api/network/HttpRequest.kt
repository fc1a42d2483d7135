// Stand-in for the player SDK's HttpRequest and HttpRequestType (com.bitmovin.player.api.network), which no
// registry serves: an HTTP request the player makes and what it is for (as the in-source network
// configuration and data sources name them).
package com.bitmovin.player.api.network

data class HttpRequest(
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray?,
    val method: String,
)

enum class HttpRequestType {
    ManifestDash,
    ManifestHlsMaster,
    ManifestHlsVariant,
    ManifestSmooth,
    MediaVideo,
    MediaAudio,
    MediaSubtitles,
    MediaThumbnails,
    DrmLicenseWidevine,
    DrmLicensePlayReady,
    DrmLicenseNagraConnect,
    KeyHlsAes,
    Unknown,
}
