/*
 * Extends the media3 DASH parser so that availabilityTimeOffset values are resolved through nested
 * manifest elements and attached to the segment bases and representations it builds. The overrides
 * for Period, AdaptationSet, Representation, SegmentBase, SegmentList and SegmentTemplate each
 * open a scope in the shared offsetState before calling the superclass and close it afterwards,
 * while parseBaseUrl writes into whichever scope is open. The build hooks then take the offset
 * from the segment base, from the saved Representation value or from the current scope. Other
 * hooks add a PRM content protection path, add hyphens to default KIDs, map forced-subtitle roles
 * and forward warnings to the callback.
 */
package com.bitmovin.player.core.dash;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.util.XmlPullParserUtil;
import androidx.media3.exoplayer.dash.manifest.AdaptationSet;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.dash.manifest.DashManifestParser;
import androidx.media3.exoplayer.dash.manifest.Descriptor;
import androidx.media3.exoplayer.dash.manifest.Period;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.manifest.SegmentBase;
import androidx.media3.exoplayer.dash.manifest.UrlTemplate;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.exoplayer.DrmSchemes;
import com.bitmovin.player.core.diagnostics.SourceWarningCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomDashManifestParser extends DashManifestParser {
    /**
     * Character counts of the five hyphen-separated groups in the textual UUID form, used by
     * insertUuidDashes.
     */
    private static int[] uuidGroupLengths = {8, 4, 4, 4, 12};
    /**
     * Root of the scope chain shared by all parse and build overrides; replaced with a fresh stack
     * at the start of every parse() call.
     */
    private AvailabilityTimeOffsetStack offsetState = new AvailabilityTimeOffsetStack();
    /**
     * Receives general source warnings, both those the superclass reports through
     * bitmovinLogGeneralSourceWarning and the unknown representation case in buildRepresentation.
     */
    private final SourceWarningCallback warningLogger;

    /**
     * Contract for the offset scope chain: reads and writes address the innermost open scope,
     * pushScope opens a nested one and popScope closes it.
     */
    private static abstract class AvailabilityTimeOffsetHolder {
        /**
         * C.TIME_UNSET means no offset is known at this level.
         */
        protected long availabilityTimeOffsetUs = C.TIME_UNSET;

        public abstract long getAvailabilityTimeOffsetUs();

        public abstract boolean popScope();

        public abstract void pushScope();

        public abstract void setAvailabilityTimeOffsetUs(long availabilityTimeOffsetUs);
    }

    /** Nested scopes of availability time offsets; the innermost open scope receives reads and writes. */
    private static class AvailabilityTimeOffsetStack extends AvailabilityTimeOffsetHolder {
        /**
         * Next inner scope, or null when this node is the innermost; the chain is a singly linked
         * list rooted at offsetState.
         */
        private AvailabilityTimeOffsetHolder child;

        private AvailabilityTimeOffsetStack() {
            super();
            this.child = null;
        }

        /**
         * Follows the child links recursively and returns the innermost node's value.
         */
        @Override // com.bitmovin.player.core.dash.CustomDashManifestParser.AvailabilityTimeOffsetHolder
        public long getAvailabilityTimeOffsetUs() {
            AvailabilityTimeOffsetHolder availabilityTimeOffsetHolder = this.child;
            if (availabilityTimeOffsetHolder != null) {
                return availabilityTimeOffsetHolder.getAvailabilityTimeOffsetUs();
            }
            return this.availabilityTimeOffsetUs;
        }

        /**
         * Recurses to the innermost node and links a new node below it, seeded with that node's
         * value so nested elements inherit the enclosing offset. Example: root holds 2 s,
         * pushScope gives a child holding 2 s, setting 3 s changes only the child, and after
         * popScope the root again reports 2 s.
         */
        @Override // com.bitmovin.player.core.dash.CustomDashManifestParser.AvailabilityTimeOffsetHolder
        public void pushScope() {
            AvailabilityTimeOffsetHolder availabilityTimeOffsetHolder = this.child;
            if (availabilityTimeOffsetHolder != null) {
                availabilityTimeOffsetHolder.pushScope();
                return;
            }
            AvailabilityTimeOffsetStack availabilityTimeOffsetStack = new AvailabilityTimeOffsetStack();
            this.child = availabilityTimeOffsetStack;
            availabilityTimeOffsetStack.availabilityTimeOffsetUs = this.availabilityTimeOffsetUs;
        }

        /**
         * Removes exactly the innermost node. A node without a child returns false, which tells
         * its parent to unlink it; the root returns false only when nothing was open, so an extra
         * pop leaves the root untouched.
         */
        @Override // com.bitmovin.player.core.dash.CustomDashManifestParser.AvailabilityTimeOffsetHolder
        public boolean popScope() {
            AvailabilityTimeOffsetHolder availabilityTimeOffsetHolder = this.child;
            if (availabilityTimeOffsetHolder == null) {
                return false;
            }
            if (!availabilityTimeOffsetHolder.popScope()) {
                this.child = null;
            }
            return true;
        }

        /**
         * Writes only into the innermost node, so enclosing scopes keep their values once it is
         * popped.
         */
        @Override // com.bitmovin.player.core.dash.CustomDashManifestParser.AvailabilityTimeOffsetHolder
        public void setAvailabilityTimeOffsetUs(long availabilityTimeOffsetUs) {
            AvailabilityTimeOffsetHolder availabilityTimeOffsetHolder = this.child;
            if (availabilityTimeOffsetHolder != null) {
                availabilityTimeOffsetHolder.setAvailabilityTimeOffsetUs(availabilityTimeOffsetUs);
            } else {
                this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
            }
        }
    }

    /**
     * Carries the offset captured while the Representation scope was still open, so
     * buildRepresentation can use it after parseRepresentation has popped that scope.
     */
    private static class RepresentationInfoWithOffset extends DashManifestParser.RepresentationInfo {
        public final long timeOffsetUs;

        public RepresentationInfoWithOffset(DashManifestParser.RepresentationInfo info, long timeOffsetUs) {
            // Copies every field of the superclass info and adds the offset.
            this(info.format, info.baseUrls, info.segmentBase, info.drmSchemeType, info.drmSchemeDatas, info.inbandEventStreams, info.essentialProperties, info.supplementalProperties, info.revisionId, timeOffsetUs);
        }

        public RepresentationInfoWithOffset(Format format, List<BaseUrl> baseUrls, SegmentBase segmentBase, String drmSchemeType, ArrayList<DrmInitData.SchemeData> drmSchemeDatas, ArrayList<Descriptor> inbandEventStreams, List<Descriptor> essentialProperties, List<Descriptor> supplementalProperties, long revisionId, long timeOffsetUs) {
            super(format, baseUrls, segmentBase, drmSchemeType, drmSchemeDatas, inbandEventStreams, essentialProperties, supplementalProperties, revisionId);
            this.timeOffsetUs = timeOffsetUs;
        }
    }

    public CustomDashManifestParser(SourceWarningCallback warningLogger) {
        this.warningLogger = warningLogger;
    }

    /**
     * Reads a seconds attribute as microseconds, truncating toward zero; for example "1.5" gives
     * 1500000. A missing attribute returns defaultVal, while a non-numeric value makes
     * Double.parseDouble throw NumberFormatException.
     */
    protected static long parseSecondsAttributeUs(XmlPullParser parser, String name, long defaultVal) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? defaultVal : (long) (Double.parseDouble(value) * 1000000.0d);
    }

    /**
     * Returns the element's availabilityTimeOffset in microseconds, or orElse when the attribute
     * is absent; callers pass the current scope value so an element without the attribute inherits
     * it.
     */
    private static long parseAvailabilityTimeOffset(XmlPullParser parser, long orElse) {
        long offsetUs = parseSecondsAttributeUs(parser, "availabilityTimeOffset", C.TIME_UNSET);
        return offsetUs == C.TIME_UNSET ? orElse : offsetUs;
    }

    /**
     * Turns an unhyphenated UUID string into the 8-4-4-4-12 form by inserting a hyphen before each
     * later group, with each position shifted by one for the hyphen already inserted: hyphens land
     * at 8, 13, 18 and 23, so 32 characters become 36. Null is returned as null and any string
     * already containing a hyphen is returned unchanged.
     */
    private String insertUuidDashes(String id) {
        if (id == null) {
            return null;
        }
        if (id.contains("-")) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id);
        int insertAt = uuidGroupLengths[0];
        for (int i = 1; i < uuidGroupLengths.length; i++) {
            sb.insert(insertAt, '-');
            insertAt += uuidGroupLengths[i] + 1;
        }
        return sb.toString();
    }

    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected byte[] bitmoivnParseCustomContentProtectionUuid(byte[] psshData, UUID uuid, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Only used when no PSSH data was found for the PRM scheme. The text node inside
        // prm:PRMSignalization is taken as the scheme data. The call to next() moves the parser
        // forward.
        if (psshData == null && DrmSchemes.getPrmUuid().equals(uuid) && XmlPullParserUtil.isStartTag(xmlPullParser, "prm:PRMSignalization") && xmlPullParser.next() == XmlPullParser.TEXT) {
            // String.getBytes() encodes the text node with the platform default charset.
            return xmlPullParser.getText().getBytes();
        }
        return null;
    }

    /**
     * Maps exactly one fixed scheme URI to the PRM UUID from DrmSchemes; every other scheme URI
     * yields null.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected UUID bitmovinConvertManifestUuid(String schemeIdUri) {
        if ("urn:uuid:adb41c24-2dbf-4a6d-958b-4457c0d27b95".equals(schemeIdUri)) {
            return DrmSchemes.getPrmUuid();
        }
        return null;
    }

    /**
     * Mirrors the first two checks in bitmoivnParseCustomContentProtectionUuid: true only when
     * there is no PSSH data and the UUID is the PRM one.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected boolean bitmovinHandlesParseCustomContentProtectionUuid(byte[] psshData, UUID uuid) {
        return psshData == null && DrmSchemes.getPrmUuid().equals(uuid);
    }

    /**
     * Forwards the message unchanged with the General warning code.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected void bitmovinLogGeneralSourceWarning(String message) {
        this.warningLogger.onSourceWarning(SourceWarningCode.General, message);
    }

    /**
     * Adds hyphens only when the value is one whitespace-free token; a null or empty value, or
     * several KIDs separated by whitespace, is returned as given. Example: a single 32-character
     * KID becomes the 36-character hyphenated form.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected String bitmovinTransformMp4ProtectionDefaultKid(String defaultKid) {
        return (TextUtils.isEmpty(defaultKid) || defaultKid.split("\\s+").length != 1) ? defaultKid : insertUuidDashes(defaultKid);
    }

    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected Representation buildRepresentation(DashManifestParser.RepresentationInfo representationInfo, String str, List list, String str2, ArrayList<DrmInitData.SchemeData> arrayList, ArrayList<Descriptor> arrayList2) {
        Representation representation = super.buildRepresentation(representationInfo, str, list, str2, arrayList, arrayList2);
        SegmentBase segmentBase = representationInfo.segmentBase;
        // An offset stored on the segment base wins over the scope value. The offset stored for the
        // Representation, or else the scope value, is the fallback when the segment base has no
        // offset set.
        long availabilityTimeOffsetUs = segmentBase instanceof TimeOffsetProvider ? ((TimeOffsetProvider) segmentBase).getAvailabilityTimeOffsetUs() : C.TIME_UNSET;
        if (availabilityTimeOffsetUs == C.TIME_UNSET) {
            availabilityTimeOffsetUs = representationInfo instanceof RepresentationInfoWithOffset ? ((RepresentationInfoWithOffset) representationInfo).timeOffsetUs : this.offsetState.getAvailabilityTimeOffsetUs();
        }
        // The cast assumes representationInfo.segmentBase is the SingleSegmentBase that the
        // superclass built this representation from; the cache key and content length of the
        // superclass result are carried over.
        if (representation instanceof Representation.SingleSegmentRepresentation) {
            return new TimedSingleSegmentRepresentation(representation.revisionId, representation.format, representation.baseUrls, (SegmentBase.SingleSegmentBase) representationInfo.segmentBase, representation.inbandEventStreams, representation.essentialProperties, representation.supplementalProperties, representation.getCacheKey(), ((Representation.SingleSegmentRepresentation) representation).contentLength, availabilityTimeOffsetUs);
        }
        // The same rebuild for multi-segment representations; this constructor takes no cache key
        // or content length.
        if (representation instanceof Representation.MultiSegmentRepresentation) {
            return new MultiSegmentRepresentationWithOffset(representation.revisionId, representation.format, representation.baseUrls, (SegmentBase.MultiSegmentBase) representationInfo.segmentBase, representation.inbandEventStreams, representation.essentialProperties, representation.supplementalProperties, availabilityTimeOffsetUs);
        }
        // Any other Representation subclass is returned as built, without an offset, after a
        // warning is sent.
        this.warningLogger.onSourceWarning(SourceWarningCode.General, "Unknown Representation type. Some features may not work properly.");
        return representation;
    }

    /**
     * Returns a TimedSegmentList so that buildRepresentation can later read the offset; the two
     * millisecond values are converted to microseconds, so 30000 ms becomes 30000000 µs.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected SegmentBase.SegmentList buildSegmentList(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long availabilityTimeOffsetUs, List<RangedUri> mediaSegments, long timeShiftBufferDepthMs, long periodStartUnixTimeMs) {
        return new TimedSegmentList(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimeline, availabilityTimeOffsetUs, mediaSegments, C.msToUs(timeShiftBufferDepthMs), C.msToUs(periodStartUnixTimeMs));
    }

    /**
     * Same as buildSegmentList but for templates, keeping the offset on a TimedSegmentTemplate.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected SegmentBase.SegmentTemplate buildSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long endNumber, long duration, List<SegmentBase.SegmentTimelineElement> segmentTimeline, long availabilityTimeOffsetUs, UrlTemplate initializationTemplate, UrlTemplate mediaTemplate, long timeShiftBufferDepthMs, long periodStartUnixTimeMs) {
        return new TimedSegmentTemplate(initialization, timescale, presentationTimeOffset, startNumber, endNumber, duration, segmentTimeline, availabilityTimeOffsetUs, initializationTemplate, mediaTemplate, C.msToUs(timeShiftBufferDepthMs), C.msToUs(periodStartUnixTimeMs));
    }

    /**
     * The superclass passes no offset here, so the current innermost scope value is taken; this
     * only reflects the right element while the enclosing parse method's scope is still open.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected SegmentBase.SingleSegmentBase buildSingleSegmentBase(RangedUri initialization, long timescale, long presentationTimeOffset, long indexStart, long indexLength) {
        return new TimedSingleSegmentBase(initialization, timescale, presentationTimeOffset, indexStart, indexLength, this.offsetState.getAvailabilityTimeOffsetUs());
    }

    /**
     * Wraps the AdaptationSet in its own scope, so an offset set by its BaseURL children applies
     * to its contents and is discarded when it closes.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected AdaptationSet parseAdaptationSet(XmlPullParser parser, List<BaseUrl> baseUrls, SegmentBase segmentBase, long periodStartUnixTimeUs, long periodDurationUs, long availabilityStartTimeUs, long timeShiftBufferDepthUs, long liveEdgeTimeUs, boolean isDynamic) throws IOException, XmlPullParserException {
        this.offsetState.pushScope();
        AdaptationSet adaptationSet = super.parseAdaptationSet(parser, baseUrls, segmentBase, periodStartUnixTimeUs, periodDurationUs, availabilityStartTimeUs, timeShiftBufferDepthUs, liveEdgeTimeUs, isDynamic);
        this.offsetState.popScope();
        return adaptationSet;
    }

    /**
     * Writes into the open scope instead of opening one, so the offset applies to elements parsed
     * later inside the same parent; without the attribute the current value is written back
     * unchanged.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected List<BaseUrl> parseBaseUrl(XmlPullParser parser, List<BaseUrl> parentBaseUrls, boolean isDynamic) throws IOException, XmlPullParserException {
        this.offsetState.setAvailabilityTimeOffsetUs(parseAvailabilityTimeOffset(parser, this.offsetState.getAvailabilityTimeOffsetUs()));
        return super.parseBaseUrl(parser, parentBaseUrls, isDynamic);
    }

    /**
     * Same scoping as parseAdaptationSet, at Period level.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected Pair<Period, Long> parsePeriod(XmlPullParser parser, List<BaseUrl> parentBaseUrls, long defaultStartMs, long periodStartUnixTimeUs, long availabilityStartTimeUs, long timeShiftBufferDepthUs, boolean isDynamic) throws IOException, XmlPullParserException {
        this.offsetState.pushScope();
        Pair<Period, Long> period = super.parsePeriod(parser, parentBaseUrls, defaultStartMs, periodStartUnixTimeUs, availabilityStartTimeUs, timeShiftBufferDepthUs, isDynamic);
        this.offsetState.popScope();
        return period;
    }

    /**
     * The offset is read before popScope, so it reflects this Representation's BaseURL children;
     * segment element scopes have already closed by then and contribute only through the segment
     * bases they built.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected DashManifestParser.RepresentationInfo parseRepresentation(XmlPullParser parser, List<BaseUrl> baseUrls, String adaptationSetMimeTypes, String adaptationSetCodecs, int adaptationSetWidth, int adaptationSetHeight, float adaptationSetFrameRate, int adaptationSetAudioChannels, int adaptationSetAudioSamplingRate, String adaptationSetLanguage, List<Descriptor> adaptationSetAccessibilityDescriptors, List<Descriptor> adaptationSetEssentialProperties, List<Descriptor> adaptationSetSupplementalProperties, List<Descriptor> representationInbandEventStreams, SegmentBase segmentBase, long periodStartUnixTimeUs, long periodDurationUs, long segmentDurationUs, long availabilityStartTimeUs, long timeShiftBufferDepthUs, boolean isDynamic) throws IOException, XmlPullParserException {
        this.offsetState.pushScope();
        DashManifestParser.RepresentationInfo representationInfo = super.parseRepresentation(parser, baseUrls, adaptationSetMimeTypes, adaptationSetCodecs, adaptationSetWidth, adaptationSetHeight, adaptationSetFrameRate, adaptationSetAudioChannels, adaptationSetAudioSamplingRate, adaptationSetLanguage, adaptationSetAccessibilityDescriptors, adaptationSetEssentialProperties, adaptationSetSupplementalProperties, representationInbandEventStreams, segmentBase, periodStartUnixTimeUs, periodDurationUs, segmentDurationUs, availabilityStartTimeUs, timeShiftBufferDepthUs, isDynamic);
        RepresentationInfoWithOffset representationInfoWithOffset = new RepresentationInfoWithOffset(representationInfo, this.offsetState.getAvailabilityTimeOffsetUs());
        this.offsetState.popScope();
        return representationInfoWithOffset;
    }

    /**
     * Maps both spellings of the forced subtitle scheme to the fixed flag value 1048576; null and
     * all other schemes go to the superclass.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected int parseRoleFlagsFromDashRoleScheme(String schemeIdUri) {
        if (schemeIdUri == null) {
            return super.parseRoleFlagsFromDashRoleScheme(schemeIdUri);
        }
        if (schemeIdUri.equals("forced_subtitle") || schemeIdUri.equals("forced-subtitle")) {
            return 1048576;
        }
        return super.parseRoleFlagsFromDashRoleScheme(schemeIdUri);
    }

    /**
     * Opens a scope, stores the element's own availabilityTimeOffset or the inherited one, then
     * lets the superclass parse it; buildSingleSegmentBase reads that value while the scope is
     * still open.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected SegmentBase.SingleSegmentBase parseSegmentBase(XmlPullParser parser, SegmentBase.SingleSegmentBase parent) throws IOException, XmlPullParserException {
        this.offsetState.pushScope();
        this.offsetState.setAvailabilityTimeOffsetUs(parseAvailabilityTimeOffset(parser, this.offsetState.getAvailabilityTimeOffsetUs()));
        SegmentBase.SingleSegmentBase segmentBase = super.parseSegmentBase(parser, parent);
        this.offsetState.popScope();
        return segmentBase;
    }

    /**
     * Same scoping as parseSegmentBase; the availabilityTimeOffsetUs argument goes to the
     * superclass unchanged, so the value it later hands to buildSegmentList comes from its own
     * handling, not from the stack.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected SegmentBase.SegmentList parseSegmentList(XmlPullParser parser, SegmentBase.SegmentList parent, long periodDurationMs, long segmentDurationMs, long availabilityTimeOffsetUs, long periodStartUnixTimeUs, long availabilityStartTimeUs) throws IOException, XmlPullParserException {
        this.offsetState.pushScope();
        this.offsetState.setAvailabilityTimeOffsetUs(parseAvailabilityTimeOffset(parser, this.offsetState.getAvailabilityTimeOffsetUs()));
        SegmentBase.SegmentList segmentList = super.parseSegmentList(parser, parent, periodDurationMs, segmentDurationMs, availabilityTimeOffsetUs, periodStartUnixTimeUs, availabilityStartTimeUs);
        this.offsetState.popScope();
        return segmentList;
    }

    /**
     * Same pattern as parseSegmentList, for SegmentTemplate elements.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    protected SegmentBase.SegmentTemplate parseSegmentTemplate(XmlPullParser parser, SegmentBase.SegmentTemplate parent, List<Descriptor> supplementalProperties, long timescale, long presentationTimeOffset, long periodDurationMs, long segmentDurationMs, long availabilityTimeOffsetUs) throws IOException, XmlPullParserException {
        this.offsetState.pushScope();
        this.offsetState.setAvailabilityTimeOffsetUs(parseAvailabilityTimeOffset(parser, this.offsetState.getAvailabilityTimeOffsetUs()));
        SegmentBase.SegmentTemplate segmentTemplate = super.parseSegmentTemplate(parser, parent, supplementalProperties, timescale, presentationTimeOffset, periodDurationMs, segmentDurationMs, availabilityTimeOffsetUs);
        this.offsetState.popScope();
        return segmentTemplate;
    }

    /**
     * Starts each manifest with a fresh stack whose root is unset, so scopes or values left by an
     * earlier parse, including one that threw between push and pop, do not carry over.
     */
    @Override // androidx.media3.exoplayer.dash.manifest.DashManifestParser
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        this.offsetState = new AvailabilityTimeOffsetStack();
        this.offsetState.setAvailabilityTimeOffsetUs(C.TIME_UNSET);
        return super.parse(uri, inputStream);
    }
}
