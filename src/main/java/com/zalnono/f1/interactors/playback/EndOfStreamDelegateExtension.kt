/*
 * Detects an end-of-stream marker in timed metadata from two player sources. For Bitmovin metadata
 * events, each entry is checked by type. An ID3 text frame must carry the TXXX id and a fixed
 * value. An EMSG message must carry the SCTE-35 scheme URI and pass a check on its payload.
 * ClearVR timed events use the same ID3 key and value pair. Every comparison ignores case.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.utils.isEndOfStream
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.evnono.clearvrplayer.TimedMetadataEvent

import timber.log.Timber

private const val EOS_EMSG_ID = "urn:scte:scte35:2013:xml"
private const val EOS_ID3_ID = "TXXX"
private const val EOS_ID3_VALUE = "gxggnzxeoflq"

fun PlayerEvent.Metadata.isEndOfStream(): Boolean {
    var result = false
    // Scans every entry without stopping early. Entries of other types, null entries, or entries
    // that fail the cast add false.
    for (i in 0 until metadata.length()) {
        val entry: Metadata.Entry? = metadata.get(i)
        if (entry?.type == "ID3") {
            result = result.or((entry as? TextInformationFrame)?.isEndOfStream() ?: false)
        } else if (entry?.type == "EMSG") {
            result = result.or((entry as? EventMessage)?.isEndOfStream() ?: false)
        }
    }
    return result
}

/**
 * Returns false for a null event or a null metadata list. Each entry's bytes are decoded as UTF-8
 * and logged before the key and value comparison.
 */
fun TimedMetadataEvent?.isEndOfStream(): Boolean {
    return this?.timedMetadata?.any {
        val value = String(it.data)
        Timber.d("TimedEvent key: ${it.key}, value: $value")
        EOS_ID3_ID.equals(it.key, true) && EOS_ID3_VALUE.equals(value, true)
    } ?: false
}

fun TextInformationFrame.isEndOfStream(): Boolean {
    return EOS_ID3_ID.equals(id, true) && EOS_ID3_VALUE.equals(value, true)
}

fun EventMessage.isEndOfStream(): Boolean {
    return EOS_EMSG_ID.equals(schemeIdUri, true) && messageData.isEndOfStream()
}
