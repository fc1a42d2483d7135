/*
 * Holds a fixed table of decoder configurations the SDK accepts and answers lookups against it.
 * Every lookup goes through getSupportedCodecInfos, which returns a shallow copy of the table. On
 * an emulator that copy also gets hardware-free variants of the entries, and the result is logged
 * on the first call only. getSupportedCodecInfo walks that copy in order and returns the first
 * entry that matches the mimetype, profile and flags. The two boolean profile and flag checks just
 * test its result for null, and the mimetype-only check scans the same copy. The only shared state
 * is the static table and the one-time logging flag.
 */
package com.evnono.clearvrcorewrapper;

import android.app.Activity;

import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;
import java.util.EnumSet;

public class SDKCodecSupport {
    /**
     * Static logger context with id 0, shared by every call and used only for the codec listing
     * written by getSupportedCodecInfos.
     */
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent( "SDKCodecSupport", 0,
        LogComponent.MEDIA_FLOW );
    /**
     * Set to true at the end of the first getSupportedCodecInfos call, so later calls return the
     * list without logging it again.
     */
    private static boolean didLogSupportedCodecsBySDK = false;

    /**
     * Decoder configurations (mimetype, profile, level and decoder flags) supported by the SDK.
     */
    private static final ArrayList< SupportedCodecInfo > supportedCodecInfo = new ArrayList< SupportedCodecInfo >() {
        {
            // Local aliases keep the twelve add calls short. Profile and level for every entry
            // come from the same resolver, called with Integer.MAX_VALUE.
            MediaCodecCapabilities.VCNameResolver resolver = MediaCodecCapabilities.VCNameResolver.avc;
            MediaCodecCapabilities.DecoderFlags hardware = MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE;
            MediaCodecCapabilities.DecoderFlags secure = MediaCodecCapabilities.DecoderFlags.FLAG_SECURE;
            MediaCodecCapabilities.DecoderFlags lowLatency = MediaCodecCapabilities.DecoderFlags.FLAG_LOW_LATENCY;
            // Each mimetype gets four entries, all with the hardware flag, combined with no
            // further flag, secure, low latency, or both. List order matters because lookups
            // return the first match.
            add( new SupportedCodecInfo( "video/hevc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware ) ) );
            add( new SupportedCodecInfo( "video/hevc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, secure ) ) );
            add( new SupportedCodecInfo( "video/hevc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, lowLatency ) ) );
            add( new SupportedCodecInfo( "video/hevc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, secure, lowLatency ) ) );
            add( new SupportedCodecInfo( "video/avc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware ) ) );
            add( new SupportedCodecInfo( "video/avc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, secure ) ) );
            add( new SupportedCodecInfo( "video/avc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, lowLatency ) ) );
            add( new SupportedCodecInfo( "video/avc", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, secure, lowLatency ) ) );
            add( new SupportedCodecInfo( "video/av01", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware ) ) );
            add( new SupportedCodecInfo( "video/av01", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, secure ) ) );
            add( new SupportedCodecInfo( "video/av01", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, lowLatency ) ) );
            add( new SupportedCodecInfo( "video/av01", resolver.getVideoProfile( Integer.MAX_VALUE ),
                resolver.getVideoLevel( Integer.MAX_VALUE ), EnumSet.of( hardware, secure, lowLatency ) ) );
        }
    };

    /**
     * Returns whether a hardware decoder is required, i.e. whether the configuration without the hardware flag
     * is not supported by the SDK. Note that the hardware flag is removed from the passed decoder flags.
     */
    public static boolean getIsHardwareDecoderRequiredBySDK(
        Activity activity,
        String mimetype,
        MediaCodecCapabilities.VideoProfile videoProfile,
        EnumSet< MediaCodecCapabilities.DecoderFlags > decoderFlags
    ) {
        // The caller's set is changed in place, so after this call it no longer holds the hardware
        // flag. A caller that needs the original flags must pass a copy.
        MediaCodecCapabilities.DecoderFlags hardwareFlag = MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE;
        if ( MediaCodecCapabilities.containsDecoderFlag( decoderFlags, hardwareFlag ) ) {
            decoderFlags.remove( hardwareFlag );
        }
        // True when no table entry matches the remaining flags. For example, video/avc with
        // {hardware, secure} is looked up as video/avc with {secure}.
        return getSupportedCodecInfo( mimetype, videoProfile, decoderFlags ) == null;
    }

    public static boolean getIsMimetypeProfileAndFlagsSupportedBySDK(
        String mimetype,
        MediaCodecCapabilities.VideoProfile videoProfile,
        EnumSet< MediaCodecCapabilities.DecoderFlags > decoderFlags
    ) {
        // Runs the same lookup as getSupportedCodecInfo, reduced to found or not found. Here the
        // flag set is left unchanged.
        return getSupportedCodecInfo( mimetype, videoProfile, decoderFlags ) != null;
    }

    /**
     * Returns whether SDK has a supported Codec for the specified mimetype.
     *
     * @param mimetype    codec mimetype to be found in supported list
     */
    public static boolean getIsMimetypeSupportedBySDK(String mimetype) {
        // Unlike getSupportedCodecInfo, the match below is exact and case-sensitive and ignores
        // profile and flags. So 'VIDEO/HEVC' is not found here, though the other lookup accepts
        // it, and a null mimetype simply returns false.
        final ArrayList< SupportedCodecInfo > supportedCodecInfos =
            getSupportedCodecInfos();
        if ( supportedCodecInfos == null ) {
            return false;
        }
        for ( SupportedCodecInfo ci : supportedCodecInfos ) {
            if ( ci.mimetype.equals( mimetype ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method will compare the candidate info with the list of supported decoders
     * and retrieve the match if found else null
     *
     * @param mimetype
     * @param videoProfile
     * @param decoderFlags
     */
    public static SupportedCodecInfo getSupportedCodecInfo(
        String mimetype,
        MediaCodecCapabilities.VideoProfile videoProfile,
        EnumSet< MediaCodecCapabilities.DecoderFlags > decoderFlags
    ) {
        // Fetching the list also triggers the one-time logging of the table on the first call.
        final ArrayList< SupportedCodecInfo > supportedCodecInfos =
            getSupportedCodecInfos();
        if ( supportedCodecInfos == null ) {
            return null;
        }
        SupportedCodecInfo supCodInfo;
        for ( SupportedCodecInfo ci : supportedCodecInfos ) {
            supCodInfo = ci;
            // Mimetypes are compared case-insensitively, and a null mimetype argument throws
            // NullPointerException here.
            if ( !supCodInfo.mimetype.toLowerCase().equals( mimetype.toLowerCase() ) ) {
                continue;
            }
            // An entry whose profile id is Integer.MAX_VALUE accepts any requested profile without
            // reading it. Otherwise the requested id must not exceed the entry's: a request of 8
            // against an entry of 16 passes, while 32 does not.
            if ( supCodInfo.videoProfile.getId() == Integer.MAX_VALUE || videoProfile.getId() <= supCodInfo.videoProfile.getId() ) {
                // The flags must equal the entry's set, ignoring the breather flag, so {hardware}
                // does not match an entry holding {hardware, secure}.
                if ( MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag( decoderFlags, supCodInfo.decoderFlags ) ) {
                    return supCodInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns a copy of the list of supported codecs. On an emulator, a software-based variant of each entry is
     * added as well. The list is logged the first time this method is called.
     */
    @SuppressWarnings( "unchecked" )
    public static ArrayList< SupportedCodecInfo > getSupportedCodecInfos() {
        // ArrayList.clone copies the list but not its elements. Callers may add or remove entries
        // freely, but changing a returned SupportedCodecInfo changes the static table too.
        final ArrayList< SupportedCodecInfo > supportedCodecInfos =
            ( ArrayList< SupportedCodecInfo > ) supportedCodecInfo.clone();
        // On an emulator each entry is paired with a copy without the hardware flag, e.g.
        // video/hevc {hardware, secure} yields video/hevc {secure}. Variants are collected
        // separately and appended after the loop, because adding to the list while iterating it
        // would throw ConcurrentModificationException.
        if ( DeviceInfo.getIsEmulator() ) {
            final ArrayList< SupportedCodecInfo > softwareCodecInfos = new ArrayList<>();
            outer:
            for ( SupportedCodecInfo ci : supportedCodecInfos ) {
                // The flag set is cloned so that removing the hardware flag leaves the static
                // table entry untouched.
                EnumSet< MediaCodecCapabilities.DecoderFlags > decoderFlags = ci.decoderFlags.clone();
                MediaCodecCapabilities.DecoderFlags hardwareFlag = MediaCodecCapabilities.DecoderFlags.FLAG_HARDWARE;
                if ( MediaCodecCapabilities.containsDecoderFlag( decoderFlags, hardwareFlag ) ) {
                    decoderFlags.remove( hardwareFlag );
                }
                SupportedCodecInfo softwareCodecInfo = new SupportedCodecInfo( ci.mimetype, ci.videoProfile, ci.videoLevel,
                    decoderFlags );
                // A variant equal to an existing entry is dropped through continue outer. Only the
                // copied table is checked, not the variants gathered so far.
                for ( SupportedCodecInfo existing : supportedCodecInfos ) {
                    if ( softwareCodecInfo.equals( existing ) ) {
                        continue outer;
                    }
                }
                softwareCodecInfos.add( softwareCodecInfo );
                if ( !didLogSupportedCodecsBySDK ) {
                    TMLogger.debug( LOG_SUBCOMPONENT_STATIC,
                        "Running on an emulator, adding %s as 'supported' software-based decoder.", softwareCodecInfo );
                }
            }
            supportedCodecInfos.addAll( softwareCodecInfos );
        }
        // Logs the full returned list, emulator variants included, but only on the first call.
        if ( !didLogSupportedCodecsBySDK ) {
            for ( SupportedCodecInfo ci : supportedCodecInfos ) {
                TMLogger.debug( LOG_SUBCOMPONENT_STATIC, "Codec supported by SDK: %s", ci );
            }
        }
        didLogSupportedCodecsBySDK = true;
        return supportedCodecInfos;
    }
}
