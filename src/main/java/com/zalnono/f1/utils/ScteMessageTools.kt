/*
 * Tells whether an XML payload in SCTE-35 form is an end-of-stream marker, by parsing it and
 * comparing the descriptor fields with the parser's constants.
 */
package com.zalnono.f1.utils

import timber.log.Timber

fun ByteArray.isEndOfStream(): Boolean {
    return try {
        // Returns null when the root element has no segmentation descriptor carrying a UPID; null
        // counts as not end of stream.
        val scte = ScteXmlParser().parse(this)
        scte != null &&
                ScteXmlParser.EOS_UPID.equals(scte.segmentationUpid, ignoreCase = true) &&
                ScteXmlParser.EOS_UPID_TYPE.contentEquals(scte.segmentationUpidType) &&
                ScteXmlParser.EOS_TYPE_ID.contentEquals(scte.segmentationTypeId)
    } catch (t: Throwable) {
        // Malformed XML, a wrong root tag or a missing attribute is logged and treated as not end
        // of stream.
        Timber.e(t)
        false
    }
}
