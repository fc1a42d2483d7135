package com.evnono.clearvrparameters;

import android.util.Pair;

import com.evnono.clearvrcorewrapper.Core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * This data class is used to contain all the metadata that can be uploaded to the Bitmovin cloud
 * dashboard.
 * If any metadata field is not set, it will be initialized to null.
 */
public class BitmovinAnalyticsCustomData {

    /**
     * Metadata fields are null when unset; the proto constructor turns empty strings into null,
     * and getCoreProtobuf only writes non-null fields.
     */
    private String cdnProvider;
    private String videoID;
    private String videoTitle;
    private String customUserID;
    private String experimentName;

    /**
     * Getters return the stored value as is, which may be null when the field was never set or
     * arrived empty.
     */
    public String getCustomData1() {
        return customData1;
    }

    public String getCustomData2() {
        return customData2;
    }

    public String getCustomData3() {
        return customData3;
    }

    public String getCustomData4() {
        return customData4;
    }

    public String getCustomData5() {
        return customData5;
    }

    public String getCustomData6() {
        return customData6;
    }

    public String getCustomData7() {
        return customData7;
    }

    public String getCustomData8() {
        return customData8;
    }

    public String getCustomData9() {
        return customData9;
    }

    public String getCustomData10() {
        return customData10;
    }

    public String getCustomData11() {
        return customData11;
    }

    public String getCustomData12() {
        return customData12;
    }

    public String getCustomData13() {
        return customData13;
    }

    public String getCustomData14() {
        return customData14;
    }

    public String getCustomData15() {
        return customData15;
    }

    public String getCustomData16() {
        return customData16;
    }

    public String getCustomData17() {
        return customData17;
    }

    public String getCustomData18() {
        return customData18;
    }

    public String getCustomData19() {
        return customData19;
    }

    public String getCustomData20() {
        return customData20;
    }

    public String getCustomData21() {
        return customData21;
    }

    public String getCustomData22() {
        return customData22;
    }

    public String getCustomData23() {
        return customData23;
    }

    public String getCustomData24() {
        return customData24;
    }

    public String getCustomData25() {
        return customData25;
    }

    public String getCustomData26() {
        return customData26;
    }

    public String getCustomData27() {
        return customData27;
    }

    public String getCustomData28() {
        return customData28;
    }

    public String getCustomData29() {
        return customData29;
    }

    public String getCustomData30() {
        return customData30;
    }

    /**
     * Thirty free-form custom data slots, each mapped one to one onto the setCustomDataN field of
     * the same number in Core.TelemetryCustomDataBitmovin.
     */
    private String customData1;
    private String customData2;
    private String customData3;
    private String customData4;
    private String customData5;
    private String customData6;
    private String customData7;
    private String customData8;
    private String customData9;
    private String customData10;
    private String customData11;
    private String customData12;
    private String customData13;
    private String customData14;
    private String customData15;
    private String customData16;
    private String customData17;
    private String customData18;
    private String customData19;
    private String customData20;
    private String customData21;
    private String customData22;
    private String customData23;
    private String customData24;
    private String customData25;
    private String customData26;
    private String customData27;
    private String customData28;
    private String customData29;
    private String customData30;

    /**
     * Builds the object from its protobuf form. An empty string in any field becomes null, so ""
     * and an unset field look the same here. For example, getVideoId() returning "" leaves videoID
     * null, and getCoreProtobuf then leaves VideoId unset. The argument must not be null, and
     * every getter on it must return a non-null string, because isEmpty() is called on each
     * result.
     */
    public BitmovinAnalyticsCustomData(Core.TelemetryCustomDataBitmovin telemetryCustomData){
        // Each getter is called twice, once for the empty check and once for the value.
        this.cdnProvider = telemetryCustomData.getCDNProvider().isEmpty() ? null : telemetryCustomData.getCDNProvider();
        this.videoID = telemetryCustomData.getVideoId().isEmpty() ? null : telemetryCustomData.getVideoId();
        this.videoTitle = telemetryCustomData.getVideoTitle().isEmpty() ? null : telemetryCustomData.getVideoTitle();
        this.customUserID = telemetryCustomData.getCustomUserId().isEmpty() ? null : telemetryCustomData.getCustomUserId();
        this.experimentName = telemetryCustomData.getExperimentName().isEmpty()? null : telemetryCustomData.getExperimentName();

        // The custom data slots follow the same empty-to-null rule as the named fields above.
        this.customData1 = telemetryCustomData.getCustomData1().isEmpty() ? null : telemetryCustomData.getCustomData1();
        this.customData2 = telemetryCustomData.getCustomData2().isEmpty() ? null : telemetryCustomData.getCustomData2();
        this.customData3 = telemetryCustomData.getCustomData3().isEmpty() ? null : telemetryCustomData.getCustomData3();
        this.customData4 = telemetryCustomData.getCustomData4().isEmpty() ? null : telemetryCustomData.getCustomData4();
        this.customData5 = telemetryCustomData.getCustomData5().isEmpty() ? null : telemetryCustomData.getCustomData5();
        this.customData6 = telemetryCustomData.getCustomData6().isEmpty() ? null : telemetryCustomData.getCustomData6();
        this.customData7 = telemetryCustomData.getCustomData7().isEmpty() ? null : telemetryCustomData.getCustomData7();
        this.customData8 = telemetryCustomData.getCustomData8().isEmpty() ? null : telemetryCustomData.getCustomData8();
        this.customData9 = telemetryCustomData.getCustomData9().isEmpty() ? null : telemetryCustomData.getCustomData9();
        this.customData10 = telemetryCustomData.getCustomData10().isEmpty() ? null : telemetryCustomData.getCustomData10();
        this.customData11 = telemetryCustomData.getCustomData11().isEmpty() ? null : telemetryCustomData.getCustomData11();
        this.customData12 = telemetryCustomData.getCustomData12().isEmpty() ? null : telemetryCustomData.getCustomData12();
        this.customData13 = telemetryCustomData.getCustomData13().isEmpty() ? null : telemetryCustomData.getCustomData13();
        this.customData14 = telemetryCustomData.getCustomData14().isEmpty() ? null : telemetryCustomData.getCustomData14();
        this.customData15 = telemetryCustomData.getCustomData15().isEmpty() ? null : telemetryCustomData.getCustomData15();
        this.customData16 = telemetryCustomData.getCustomData16().isEmpty() ? null : telemetryCustomData.getCustomData16();
        this.customData17 = telemetryCustomData.getCustomData17().isEmpty() ? null : telemetryCustomData.getCustomData17();
        this.customData18 = telemetryCustomData.getCustomData18().isEmpty() ? null : telemetryCustomData.getCustomData18();
        this.customData19 = telemetryCustomData.getCustomData19().isEmpty() ? null : telemetryCustomData.getCustomData19();
        this.customData20 = telemetryCustomData.getCustomData20().isEmpty() ? null : telemetryCustomData.getCustomData20();
        this.customData21 = telemetryCustomData.getCustomData21().isEmpty() ? null : telemetryCustomData.getCustomData21();
        this.customData22 = telemetryCustomData.getCustomData22().isEmpty() ? null : telemetryCustomData.getCustomData22();
        this.customData23 = telemetryCustomData.getCustomData23().isEmpty() ? null : telemetryCustomData.getCustomData23();
        this.customData24 = telemetryCustomData.getCustomData24().isEmpty() ? null : telemetryCustomData.getCustomData24();
        this.customData25 = telemetryCustomData.getCustomData25().isEmpty() ? null : telemetryCustomData.getCustomData25();
        this.customData26 = telemetryCustomData.getCustomData26().isEmpty() ? null : telemetryCustomData.getCustomData26();
        this.customData27 = telemetryCustomData.getCustomData27().isEmpty() ? null : telemetryCustomData.getCustomData27();
        this.customData28 = telemetryCustomData.getCustomData28().isEmpty() ? null : telemetryCustomData.getCustomData28();
        this.customData29 = telemetryCustomData.getCustomData29().isEmpty() ? null : telemetryCustomData.getCustomData29();
        this.customData30 = telemetryCustomData.getCustomData30().isEmpty() ? null : telemetryCustomData.getCustomData30();
    }

    /**
     * Two instances are equal when the CDN provider, video ID, video title, custom user ID and all
     * thirty custom data slots match. Objects.equals treats two nulls as equal, so an unset slot
     * only matches another unset slot.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a base-class
        // instance, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        BitmovinAnalyticsCustomData that = (BitmovinAnalyticsCustomData) o;
        // isMetadataEqualTo runs last, so the thirty slot comparisons are skipped once a named
        // field already differs.
        return Objects.equals(cdnProvider, that.cdnProvider) && Objects.equals(videoID, that.videoID) && Objects.equals(videoTitle, that.videoTitle) && Objects.equals(customUserID, that.customUserID) && isMetadataEqualTo(that);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cdnProvider, videoID, videoTitle, customUserID,
                customData1, customData2, customData3, customData4, customData5,
                customData6, customData7, customData8, customData9, customData10,
                customData11, customData12, customData13, customData14, customData15,
                customData16, customData17, customData18, customData19, customData20,
                customData21, customData22, customData23, customData24, customData25,
                customData26, customData27, customData28, customData29, customData30);
    }

    /**
     * Compares the thirty custom data slots of this and that in order, pairing slot N with slot N.
     * Returns false at the first differing pair and true only when all thirty match. A new slot
     * must be added to this list as well, or it would be ignored when comparing.
     */
    private Boolean isMetadataEqualTo(BitmovinAnalyticsCustomData that){
        // generate list of all metadata and compare all entries
        // if all entries match, we deem the metadata of two tracks to be identical
        List<Pair<String, String>> metadata = new ArrayList<>(Arrays.asList(
                                            new Pair<>(customData1, that.getCustomData1()),
                                            new Pair<>(customData2, that.getCustomData2()),
                                            new Pair<>(customData3, that.getCustomData3()),
                                            new Pair<>(customData4, that.getCustomData4()),
                                            new Pair<>(customData5, that.getCustomData5()),
                                            new Pair<>(customData6, that.getCustomData6()),
                                            new Pair<>(customData7, that.getCustomData7()),
                                            new Pair<>(customData8, that.getCustomData8()),
                                            new Pair<>(customData9, that.getCustomData9()),
                                            new Pair<>(customData10, that.getCustomData10()),
                                            new Pair<>(customData11, that.getCustomData11()),
                                            new Pair<>(customData12, that.getCustomData12()),
                                            new Pair<>(customData13, that.getCustomData13()),
                                            new Pair<>(customData14, that.getCustomData14()),
                                            new Pair<>(customData15, that.getCustomData15()),
                                            new Pair<>(customData16, that.getCustomData16()),
                                            new Pair<>(customData17, that.getCustomData17()),
                                            new Pair<>(customData18, that.getCustomData18()),
                                            new Pair<>(customData19, that.getCustomData19()),
                                            new Pair<>(customData20, that.getCustomData20()),
                                            new Pair<>(customData21, that.getCustomData21()),
                                            new Pair<>(customData22, that.getCustomData22()),
                                            new Pair<>(customData23, that.getCustomData23()),
                                            new Pair<>(customData24, that.getCustomData24()),
                                            new Pair<>(customData25, that.getCustomData25()),
                                            new Pair<>(customData26, that.getCustomData26()),
                                            new Pair<>(customData27, that.getCustomData27()),
                                            new Pair<>(customData28, that.getCustomData28()),
                                            new Pair<>(customData29, that.getCustomData29()),
                                            new Pair<>(customData30, that.getCustomData30())
        ));
        // Pairs are checked in slot order, so the loop stops at the lowest-numbered slot that
        // differs.
        for (Pair<String, String> pair : metadata) {
            if(!Objects.equals(pair.first, pair.second)){
                return false;
            }
        }
        return true;
    }

    /**
     * No-argument constructor: every field starts as null until a setter is called.
     */
    public BitmovinAnalyticsCustomData() {
    }

    /**
     * returns the CDN provider. See {@link #setCdnProvider(String)}
     * @return The CDN provider
     */
    public String getCdnProvider() {return cdnProvider;}

    /**
     * Converts back to the protobuf form. Only non-null fields are set on the builder, so a null
     * field stays at the protobuf default. Strings stored through the setters are passed through
     * as is. An empty string set via a setter is written as "", and rebuilding an object from that
     * message turns it into null.
     */
    public Core.TelemetryCustomDataBitmovin getCoreProtobuf(){
        // A fresh builder is made on each call, so the returned message does not change if this
        // object is modified later.
        Core.TelemetryCustomDataBitmovin.Builder res = Core.TelemetryCustomDataBitmovin.newBuilder();
        // The null checks are needed: the protobuf builder setters do not accept null strings.
        if(cdnProvider != null){
            res.setCDNProvider(cdnProvider);
        }
        if(videoID != null){
            res.setVideoId(videoID);
        }
        if(videoTitle != null){
            res.setVideoTitle(videoTitle);
        }
        if(customUserID != null){
            res.setCustomUserId(customUserID);
        }
        // experimentName is written here even though equals does not compare it.
        if(experimentName != null){
            res.setExperimentName(experimentName);
        }
        // Custom data slots are copied slot N to setCustomDataN; keep the numbers aligned when
        // editing.
        if(customData1 != null){
            res.setCustomData1(customData1);
        }
        if(customData2 != null){
            res.setCustomData2(customData2);
        }
        if(customData3 != null){
            res.setCustomData3(customData3);
        }
        if(customData4 != null){
            res.setCustomData4(customData4);
        }
        if(customData5 != null){
            res.setCustomData5(customData5);
        }
        if(customData6 != null){
            res.setCustomData6(customData6);
        }
        if(customData7 != null){
            res.setCustomData7(customData7);
        }
        if(customData8 != null){
            res.setCustomData8(customData8);
        }
        if(customData9 != null){
            res.setCustomData9(customData9);
        }
        if(customData10 != null){
            res.setCustomData10(customData10);
        }
        if(customData11 != null){
            res.setCustomData11(customData11);
        }
        if(customData12 != null){
            res.setCustomData12(customData12);
        }
        if(customData13 != null){
            res.setCustomData13(customData13);
        }
        if(customData14 != null){
            res.setCustomData14(customData14);
        }
        if(customData15 != null){
            res.setCustomData15(customData15);
        }
        if(customData16 != null){
            res.setCustomData16(customData16);
        }
        if(customData17 != null){
            res.setCustomData17(customData17);
        }
        if(customData18 != null){
            res.setCustomData18(customData18);
        }
        if(customData19 != null){
            res.setCustomData19(customData19);
        }
        if(customData20 != null){
            res.setCustomData20(customData20);
        }
        if(customData21 != null){
            res.setCustomData21(customData21);
        }
        if(customData22 != null){
            res.setCustomData22(customData22);
        }
        if(customData23 != null){
            res.setCustomData23(customData23);
        }
        if(customData24 != null){
            res.setCustomData24(customData24);
        }
        if(customData25 != null){
            res.setCustomData25(customData25);
        }
        if(customData26 != null){
            res.setCustomData26(customData26);
        }
        if(customData27 != null){
            res.setCustomData27(customData27);
        }
        if(customData28 != null){
            res.setCustomData28(customData28);
        }
        if(customData29 != null){
            res.setCustomData29(customData29);
        }
        if(customData30 != null){
            res.setCustomData30(customData30);
        }
        // The returned message always has all slots handled, with unset ones left at their
        // default.
        return res.build();
    }

    /**
     * Set the CDN provider.<br>
     */
    public void setCdnProvider(String cdnProvider) {
        // Stored as given, with no empty-to-null step, unlike the proto constructor.
        this.cdnProvider = cdnProvider;
    }

    /**
     * Set the video ID.<br>
     */
    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    /**
     * Set the video title.<br>
     */
    public void setVideoTitle(String videoTitle) {this.videoTitle = videoTitle; }

    /**
     * Set custom user ID.<br>
     */
    public void setCustomUserID(String customUserID) {
        this.customUserID = customUserID;
    }

    /**
     * Set experiment name.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setExperimentName(String experimentName) {
        this.experimentName = experimentName;
    }

    /**
     * Set custom data 1.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData1(String customData1) {this.customData1 = customData1;}

    /**
     * Set custom data 2.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData2(String customData2) {
        this.customData2 = customData2;
    }

    /**
     * Set custom data 3.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData3(String customData3) {
        this.customData3 = customData3;
    }

    /**
     * Set custom data 4.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData4(String customData4) {
        this.customData4 = customData4;
    }

    /**
     * Set custom data 5.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData5(String customData5) {
        this.customData5 = customData5;
    }

    /**
     * Set custom data 6.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData6(String customData6) {
        this.customData6 = customData6;
    }

    /**
     * Set custom data 7.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData7(String customData7) {
        this.customData7 = customData7;
    }

    /**
     * Set custom data 8.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData8(String customData8) {
        this.customData8 = customData8;
    }

    /**
     * Set custom data 9.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData9(String customData9) {
        this.customData9 = customData9;
    }

    /**
     * Set custom data 10.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData10(String customData10) {
        this.customData10 = customData10;
    }

    /**
     * Set custom data 11.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData11(String customData11) {
        this.customData11 = customData11;
    }

    /**
     * Set custom data 12.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData12(String customData12) {
        this.customData12 = customData12;
    }

    /**
     * Set custom data 13.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData13(String customData13) {
        this.customData13 = customData13;
    }

    /**
     * Set custom data 14.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData14(String customData14) {
        this.customData14 = customData14;
    }

    /**
     * Set custom data 15.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData15(String customData15) {
        this.customData15 = customData15;
    }

    /**
     * Set custom data 16.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData16(String customData16) {
        this.customData16 = customData16;
    }

    /**
     * Set custom data 17.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData17(String customData17) {
        this.customData17 = customData17;
    }

    /**
     * Set custom data 18.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData18(String customData18) {
        this.customData18 = customData18;
    }

    /**
     * Set custom data 19.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData19(String customData19) {
        this.customData19 = customData19;
    }

    /**
     * Set custom data 20.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData20(String customData20) {
        this.customData20 = customData20;
    }

    /**
     * Set custom data 21.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData21(String customData21) {
        this.customData21 = customData21;
    }

    /**
     * Set custom data 22.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData22(String customData22) {
        this.customData22 = customData22;
    }

    /**
     * Set custom data 23.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData23(String customData23) {
        this.customData23 = customData23;
    }

    /**
     * Set custom data 24.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData24(String customData24) {
        this.customData24 = customData24;
    }

    /**
     * Set custom data 25.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData25(String customData25) {
        this.customData25 = customData25;
    }

    /**
     * Set custom data 26.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData26(String customData26) {
        this.customData26 = customData26;
    }

    /**
     * Set custom data 27.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData27(String customData27) {
        this.customData27 = customData27;
    }

    /**
     * Set custom data 28.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData28(String customData28) {
        this.customData28 = customData28;
    }

    /**
     * Set custom data 29.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData29(String customData29) {
        this.customData29 = customData29;
    }

    /**
     * Set custom data 30.<br>
     * See Bitmovins documentation for use cases.<br>
     */
    public void setCustomData30(String customData30) {
        this.customData30 = customData30;
    }

    /**
     * returns the video ID. See {@link #setVideoID(String)}
     * @return The video ID.
     */
    public String getVideoID() {
        return videoID;
    }

    /**
     * returns the video title. See {@link #setVideoTitle(String)}
     * @return The video title
     */
    public String getVideoTitle() {return videoTitle;}

    /**
     * returns the custom user ID. See {@link #setCustomUserID(String)}
     * @return The custom user ID
     */
    public String getCustomUserID() {
        return customUserID;
    }

    /**
     * returns the experiment name. See {@link #setExperimentName(String)}
     * @return The experiment name
     */
    public String getExperimentName() {
        return experimentName;
    }
}
