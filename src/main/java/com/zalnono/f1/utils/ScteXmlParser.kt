/*
 * Pulls the UPID text and its two attributes out of an SCTE-35 splice info XML document. `parse`
 * positions the pull parser on the root tag, `readMessage` walks the root's children, and
 * `readSegmentationDescriptor` reads the UPID element inside a descriptor. `skip` steps over any
 * element that is not of interest, so the loops only ever see direct children. Every step shares
 * one parser cursor, so each helper must leave it on the end tag of the element it consumed.
 */
package com.zalnono.f1.utils

import android.util.Xml
import java.io.ByteArrayInputStream
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber

class ScteXmlParser {
    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(byteArray: ByteArray): ScteMessage? {
        val inputStream = ByteArrayInputStream(byteArray)
        inputStream.use {
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature("", false)
            parser.setInput(it, null)
            // Moves past the XML declaration and whitespace to the first start tag, which
            // `readMessage` requires to be the splice info root.
            parser.nextTag()
            return readMessage(parser)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readMessage(parser: XmlPullParser): ScteMessage? {
        // Throws XmlPullParserException if the root element has another name.
        parser.require(XmlPullParser.START_TAG, ns, INFO_SECTION)
        var result: ScteMessage? = null
        // The loop stops at the root's own end tag, because skipped or consumed children always
        // leave the cursor on their own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            // Starts by looking for the entry tag
            if (name == SEGMENTATION_DESCRIPTOR) {
                // With several descriptors the last one wins, even when it yields null and so
                // discards an earlier result.
                result = readSegmentationDescriptor(parser)
            } else {
                skip(parser)
            }
        }
        return result
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readSegmentationDescriptor(parser: XmlPullParser): ScteMessage? {
        var result: ScteMessage? = null
        parser.require(XmlPullParser.START_TAG, ns, SEGMENTATION_DESCRIPTOR)
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            // Starts by looking for the entry tag
            if (name == SEGMENTATION_UPID) {
                parser.require(XmlPullParser.START_TAG, ns, SEGMENTATION_UPID)
                // The type attributes are read before `readText`, because it moves the cursor off
                // the start tag.
                val segmentationUpidType = parser.getAttributeValue(null, SEGMENTATION_UPID_TYPE)
                val segmentationTypeId = parser.getAttributeValue(null, SEGMENTATION_TYPE_ID)
                val segmentationUpid = readText(parser)
                // A missing attribute makes `!!` throw NullPointerException, which `parse` does
                // not catch.
                result = ScteMessage(segmentationUpid, segmentationUpidType!!, segmentationTypeId!!)
                Timber.d("---> $result")
                // An empty UPID element still passes this check: `readText` returns "" and leaves
                // the cursor on the end tag.
                parser.require(XmlPullParser.END_TAG, ns, SEGMENTATION_UPID)
            } else {
                skip(parser)
            }
        }
        return result
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    companion object {

        // We don't use namespaces
        private const val INFO_SECTION = "scte35:SpliceInfoSection"
        private const val SEGMENTATION_DESCRIPTOR = "scte35:SegmentationDescriptor"
        private const val SEGMENTATION_UPID = "scte35:SegmentationUpid"
        private const val SEGMENTATION_UPID_TYPE = "segmentationUpidType"
        private const val SEGMENTATION_TYPE_ID = "segmentationTypeId"
        /**
         * A null namespace makes `require` match on the name alone, so the tags are compared by
         * their full prefixed names.
         */
        private val ns: String? = null

        const val EOS_UPID = ""
        const val EOS_UPID_TYPE = "12"
        const val EOS_TYPE_ID = "52"
    }
}
