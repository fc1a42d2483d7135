/*
 * Converts media3 metadata into the player's own Metadata API types. toMetadata checks the first
 * entry to choose between the ID3 path and the emsg path, converts every entry of that kind, drops
 * the rest and attaches the given offset in seconds. ID3 frames map one-to-one onto API frame
 * classes of the same name; chapter and table-of-contents frames recurse into their sub-frames,
 * and frames with no counterpart become null and are dropped. Small extensions turn media3's
 * count-and-index accessors into lists.
 */
package com.bitmovin.player.core.metadata

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.media3.extractor.metadata.id3.MlltFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.Metadata
import androidx.media3.common.Metadata as EMSGMetadata

/**
 * Returns null when the first entry is neither an ID3 frame nor an event message, so the whole
 * batch is skipped.
 */
@OptIn(UnstableApi::class)
internal fun EMSGMetadata.toMetadata(offsetS: Double): Metadata? {
    // Ignore all frames if not processable
    if (this.get(0) is Id3Frame) {
        // Entries that are not ID3 frames, or that map to null, are filtered out rather than
        // failing the batch.
        val messages = this.listEntries().mapNotNull {
            (it as? Id3Frame)?.toId3Frame()
        }
        return Metadata(messages, offsetS)
    }
    else if (this.get(0) is EventMessage) {
        val messages = this.listEntries().mapNotNull {
            (it as? EventMessage)?.toEventMessage()
        }
        return Metadata(messages, offsetS)
    }
    else {
        // Unsupported first entry means no Metadata object is produced at all.
        return null
    }
}

/**
 * Returns null for frame types the API has no class for, which callers drop through mapNotNull.
 */
@OptIn(UnstableApi::class)
private fun Id3Frame.toId3Frame(): com.bitmovin.player.api.metadata.id3.Id3Frame? {
    when (this) {
        is ApicFrame -> {
            return com.bitmovin.player.api.metadata.id3.ApicFrame(
                this.mimeType,
                this.description,
                this.pictureType,
                this.pictureData,
            )
        }
        is BinaryFrame -> {
            return com.bitmovin.player.api.metadata.id3.BinaryFrame(this.id, this.data)
        }
        is ChapterFrame -> {
            // Sub-frames go through this same conversion, so nested unsupported frames are dropped
            // at every depth.
            val subFrames = this.listSubFrames().mapNotNull { it.toId3Frame() }.toTypedArray()
            return com.bitmovin.player.api.metadata.id3.ChapterFrame(
                this.chapterId,
                this.startTimeMs,
                this.endTimeMs,
                this.startOffset,
                this.endOffset,
                subFrames,
            )
        }
        is ChapterTocFrame -> {
            val subFrames = this.listSubFrames().mapNotNull { it.toId3Frame() }.toTypedArray()
            return com.bitmovin.player.api.metadata.id3.ChapterTocFrame(
                this.elementId,
                this.isRoot,
                this.isOrdered,
                this.children,
                subFrames,
            )
        }
        is CommentFrame -> {
            return com.bitmovin.player.api.metadata.id3.CommentFrame(this.language, this.description, this.text)
        }
        is GeobFrame -> {
            return com.bitmovin.player.api.metadata.id3.GeobFrame(
                this.mimeType,
                this.filename,
                this.description,
                this.data,
            )
        }
        is PrivFrame -> {
            return com.bitmovin.player.api.metadata.id3.PrivFrame(this.owner, this.privateData)
        }
        is TextInformationFrame -> {
            return com.bitmovin.player.api.metadata.id3.TextInformationFrame(this.id, this.description, this.value)
        }
        is UrlLinkFrame -> {
            return com.bitmovin.player.api.metadata.id3.UrlLinkFrame(this.id, this.description, this.url)
        }
        is InternalFrame, is MlltFrame -> {
            // Ignore media3 internal frames
            return null
        }
        else -> {
            // Any other Id3Frame subclass is treated like an unsupported frame.
            return null
        }
    }
}

/**
 * Builds a list by index over subFrameCount, skipping null sub-frames; the ChapterFrame variant
 * below does the same.
 */
@OptIn(UnstableApi::class)
private fun ChapterTocFrame.listSubFrames() = (0 until subFrameCount).mapNotNull { this.getSubFrame(it) }

@OptIn(UnstableApi::class)
private fun ChapterFrame.listSubFrames() = (0 until subFrameCount).mapNotNull { this.getSubFrame(it) }

/**
 * Turns the indexed entries of the media3 container into a list, skipping nulls.
 */
@OptIn(UnstableApi::class)
private fun EMSGMetadata.listEntries() = (0 until length()).mapNotNull { this.get(it) }

/**
 * C.TIME_UNSET as durationMs is mapped to null, so a missing duration shows as absent rather than
 * as a sentinel number.
 */
@OptIn(UnstableApi::class)
private fun EventMessage.toEventMessage() = com.bitmovin.player.api.metadata.emsg.EventMessage(
    schemeIdUri = schemeIdUri,
    value = value,
    durationMs = if (durationMs == C.TIME_UNSET) null else durationMs,
    id = id,
    messageData = messageData,
)
