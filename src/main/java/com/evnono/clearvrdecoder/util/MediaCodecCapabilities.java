/*
 * Answers which platform video decoders exist for AVC, HEVC and AV1, and what they can do. The
 * decoder list from MediaCodecList is read once and cached. Every query filters that list through
 * matchesFlags (mimetype, hardware, secure and low-latency rules) and then asks MediaCodecInfo for
 * levels, sizes and framerates. VCNameResolver translates between core profile and level ids,
 * MediaCodecInfo constants and readable names, and DecoderFlags converts flag sets to and from bit
 * masks. When Quirks applies, the reported maximum resolution is capped and framerate reports are
 * withheld, unless FLAG_IGNORE_QUIRK is set.
 */
package com.evnono.clearvrdecoder.util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import com.evnono.clearvrenums.VideoCodecProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * Queries the platform's video decoders (MediaCodecList) by mimetype, profile, level and decoder flags.
 */
public class MediaCodecCapabilities {
    /**
     * Matched case-insensitively against the types a decoder reports, and used as the keys of the
     * resolvers.
     */
    private static final String MIMETYPE_AVC = "video/avc";
    private static final String MIMETYPE_HEVC = "video/hevc";
    private static final String MIMETYPE_AV1 = "video/av01";

    /**
     * Holds decoders only, without encoders; null until the first read; volatile, so a list built
     * on the bootstrap thread is visible to other threads.
     */
    private static volatile MediaCodecInfo[] cachedDecoderInfos;

    private MediaCodecCapabilities() {
    }

    /** Flags a decoder is selected by; stored as a bit mask. */
    public enum DecoderFlags {
        /**
         * Each flag is a distinct bit, so any set fits in one long value.
         */
        FLAG_HARDWARE(1),
        FLAG_SECURE(1 << 1),
        FLAG_LOW_LATENCY(1 << 2),
        FLAG_IGNORE_QUIRK(1 << 3),
        /** Lets the decoder run below its maximum rate; not part of a decoder's identity. */
        FLAG_BREATHER(1 << 4);

        private final long value;

        DecoderFlags(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        /**
         * Bits that belong to no flag are dropped; e.g. value 5 gives FLAG_HARDWARE and
         * FLAG_LOW_LATENCY, and 0 gives an empty set.
         */
        public static EnumSet<DecoderFlags> getDecoderFlags(long value) {
            EnumSet<DecoderFlags> flags = EnumSet.noneOf(DecoderFlags.class);
            for (DecoderFlags flag : values()) {
                if ((value & flag.value) != 0) {
                    flags.add(flag);
                }
            }
            return flags;
        }

        /**
         * Inverse of getDecoderFlags: {FLAG_SECURE, FLAG_BREATHER} gives 2 | 16 = 18.
         */
        public static long getDecoderFlagValue(EnumSet<DecoderFlags> flags) {
            long value = 0;
            for (DecoderFlags flag : flags) {
                value |= flag.value;
            }
            return value;
        }
    }

    /** A codec profile; id Integer.MAX_VALUE stands for any profile. */
    public static class VideoProfile {
        /**
         * Core profile id, taken from VideoCodecProfile's value; lookups by id compare this field.
         */
        private final int id;
        private final String name;
        /**
         * The MediaCodecInfo.CodecProfileLevel profile constant, compared against the
         * profileLevels a decoder reports.
         */
        private final int mediaCodecProfile;
        private final VideoCodecProfile videoCodecProfile;

        public VideoProfile(int id, String name, int mediaCodecProfile, VideoCodecProfile videoCodecProfile) {
            this.id = id;
            this.name = name;
            this.mediaCodecProfile = mediaCodecProfile;
            this.videoCodecProfile = videoCodecProfile;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMediaCodecProfile() {
            return mediaCodecProfile;
        }

        public VideoCodecProfile getAsVideoCodecProfile() {
            return videoCodecProfile;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A codec level; ids grow with the level, and Integer.MAX_VALUE stands for any level. */
    public static class VideoLevel {
        /**
         * The position in the codec's level table, assigned by levels().
         */
        private final int id;
        private final String name;
        private final String shortName;
        /**
         * The CodecProfileLevel level constant; lookups by MediaCodec level need an exact match.
         */
        private final int mediaCodecLevel;

        public VideoLevel(int id, String name, String shortName, int mediaCodecLevel) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.mediaCodecLevel = mediaCodecLevel;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        public int getMediaCodecLevel() {
            return mediaCodecLevel;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** The framerates a decoder reports for one resolution. */
    public static class SupportedFramerate {
        /**
         * Paired with the resolution it was reported for, since a decoder's framerates depend on
         * size.
         */
        public final Range<Double> supportedFramerateRange;
        public final Resolution resolution;

        public SupportedFramerate(Range<Double> supportedFramerateRange, Resolution resolution) {
            this.supportedFramerateRange = supportedFramerateRange;
            this.resolution = resolution;
        }
    }

    /** Resolves profile and level names and ids for one mimetype. */
    public enum VCNameResolver {
        /**
         * Profiles in table order; each lookup returns the first entry whose field matches.
         */
        avc(MIMETYPE_AVC, new VideoProfile[]{
                new VideoProfile(VideoCodecProfile.H264_CONSTRAINED_BASELINE.getValue(), "ConstrainedBaseline", MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline, VideoCodecProfile.H264_CONSTRAINED_BASELINE),
                new VideoProfile(VideoCodecProfile.H264_BASELINE.getValue(), "Baseline", MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline, VideoCodecProfile.H264_BASELINE),
                new VideoProfile(VideoCodecProfile.H264_EXTENDED_PROFILE.getValue(), "Extended", MediaCodecInfo.CodecProfileLevel.AVCProfileExtended, VideoCodecProfile.H264_EXTENDED_PROFILE),
                new VideoProfile(VideoCodecProfile.H264_MAIN.getValue(), "Main", MediaCodecInfo.CodecProfileLevel.AVCProfileMain, VideoCodecProfile.H264_MAIN),
                new VideoProfile(VideoCodecProfile.H264_HIGH.getValue(), "High", MediaCodecInfo.CodecProfileLevel.AVCProfileHigh, VideoCodecProfile.H264_HIGH),
                new VideoProfile(VideoCodecProfile.H264_HIGH10.getValue(), "High10", MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10, VideoCodecProfile.H264_HIGH10),
                new VideoProfile(VideoCodecProfile.H264_HIGH422.getValue(), "High422", MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422, VideoCodecProfile.H264_HIGH422),
                new VideoProfile(VideoCodecProfile.H264_HIGH444.getValue(), "High444", MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444, VideoCodecProfile.H264_HIGH444),
                new VideoProfile(VideoCodecProfile.H264_CONSTRAINED_HIGH.getValue(), "ConstrainedHigh", MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedHigh, VideoCodecProfile.H264_CONSTRAINED_HIGH),
        }, levels("AVCLevel", new String[]{"1", "1b", "1.1", "1.2", "1.3", "2", "2.1", "2.2", "3", "3.1", "3.2", "4", "4.1", "4.2", "5", "5.1", "5.2", "6", "6.1", "6.2"},
                new int[]{MediaCodecInfo.CodecProfileLevel.AVCLevel1, MediaCodecInfo.CodecProfileLevel.AVCLevel1b, MediaCodecInfo.CodecProfileLevel.AVCLevel11,
                        MediaCodecInfo.CodecProfileLevel.AVCLevel12, MediaCodecInfo.CodecProfileLevel.AVCLevel13, MediaCodecInfo.CodecProfileLevel.AVCLevel2,
                        MediaCodecInfo.CodecProfileLevel.AVCLevel21, MediaCodecInfo.CodecProfileLevel.AVCLevel22, MediaCodecInfo.CodecProfileLevel.AVCLevel3,
                        MediaCodecInfo.CodecProfileLevel.AVCLevel31, MediaCodecInfo.CodecProfileLevel.AVCLevel32, MediaCodecInfo.CodecProfileLevel.AVCLevel4,
                        MediaCodecInfo.CodecProfileLevel.AVCLevel41, MediaCodecInfo.CodecProfileLevel.AVCLevel42, MediaCodecInfo.CodecProfileLevel.AVCLevel5,
                        MediaCodecInfo.CodecProfileLevel.AVCLevel51, MediaCodecInfo.CodecProfileLevel.AVCLevel52, MediaCodecInfo.CodecProfileLevel.AVCLevel6,
                        MediaCodecInfo.CodecProfileLevel.AVCLevel61, MediaCodecInfo.CodecProfileLevel.AVCLevel62})),
        hevc(MIMETYPE_HEVC, new VideoProfile[]{
                new VideoProfile(VideoCodecProfile.H265_MAIN.getValue(), "Main", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain, VideoCodecProfile.H265_MAIN),
                new VideoProfile(VideoCodecProfile.H265_MAIN10.getValue(), "Main10", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10, VideoCodecProfile.H265_MAIN10),
                new VideoProfile(VideoCodecProfile.H265_MAIN_STILL.getValue(), "MainStill", MediaCodecInfo.CodecProfileLevel.HEVCProfileMainStill, VideoCodecProfile.H265_MAIN_STILL),
                new VideoProfile(VideoCodecProfile.H265_MAIN10_HDR10.getValue(), "Main10HDR10", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10, VideoCodecProfile.H265_MAIN10_HDR10),
                new VideoProfile(VideoCodecProfile.H265_MAIN10_HDR10_PLUS.getValue(), "Main10HDR10Plus", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus, VideoCodecProfile.H265_MAIN10_HDR10_PLUS),
        }, levels("HEVCMainTierLevel", new String[]{"1", "2", "2.1", "3", "3.1", "4", "4.1", "5", "5.1", "5.2", "6", "6.1", "6.2"},
                new int[]{MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel2,
                        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel21, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel3,
                        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4,
                        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5,
                        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52,
                        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61,
                        MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62})),
        av01(MIMETYPE_AV1, new VideoProfile[]{
                new VideoProfile(VideoCodecProfile.AV1_MAIN.getValue(), "Main", MediaCodecInfo.CodecProfileLevel.AV1ProfileMain8, VideoCodecProfile.AV1_MAIN),
                new VideoProfile(VideoCodecProfile.AV1_HIGH.getValue(), "High", MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10, VideoCodecProfile.AV1_HIGH),
                new VideoProfile(VideoCodecProfile.AV1_PROFESSIONAL.getValue(), "Professional", MediaCodecInfo.CodecProfileLevel.AV1ProfileMain10HDR10, VideoCodecProfile.AV1_PROFESSIONAL),
        }, levels("AV1Level", new String[]{"2", "2.1", "3", "3.1", "4", "4.1", "5", "5.1", "5.2", "5.3", "6", "6.1", "6.2", "6.3"},
                new int[]{MediaCodecInfo.CodecProfileLevel.AV1Level2, MediaCodecInfo.CodecProfileLevel.AV1Level21,
                        MediaCodecInfo.CodecProfileLevel.AV1Level3, MediaCodecInfo.CodecProfileLevel.AV1Level31,
                        MediaCodecInfo.CodecProfileLevel.AV1Level4, MediaCodecInfo.CodecProfileLevel.AV1Level41,
                        MediaCodecInfo.CodecProfileLevel.AV1Level5, MediaCodecInfo.CodecProfileLevel.AV1Level51,
                        MediaCodecInfo.CodecProfileLevel.AV1Level52, MediaCodecInfo.CodecProfileLevel.AV1Level53,
                        MediaCodecInfo.CodecProfileLevel.AV1Level6, MediaCodecInfo.CodecProfileLevel.AV1Level61,
                        MediaCodecInfo.CodecProfileLevel.AV1Level62, MediaCodecInfo.CodecProfileLevel.AV1Level63}));

        /**
         * Shared answers for the Integer.MAX_VALUE wildcard. They are in no table, so a reverse
         * lookup by MediaCodec value never returns them.
         */
        private static final VideoProfile ANY_PROFILE = new VideoProfile(Integer.MAX_VALUE, "Any", -1, VideoCodecProfile.UNKNOWN);
        private static final VideoLevel ANY_LEVEL = new VideoLevel(Integer.MAX_VALUE, "Any", "", -1);

        private final String mimetype;
        private final VideoProfile[] profiles;
        private final VideoLevel[] videoLevels;

        VCNameResolver(String mimetype, VideoProfile[] profiles, VideoLevel[] videoLevels) {
            this.mimetype = mimetype;
            this.profiles = profiles;
            this.videoLevels = videoLevels;
        }

        /**
         * Builds a level table from parallel arrays, so mediaCodecLevels must be at least as long
         * as shortNames. The full name is the prefix plus the short name without dots: "AVCLevel"
         * and "1.1" give "AVCLevel11", with id 2.
         */
        private static VideoLevel[] levels(String prefix, String[] shortNames, int[] mediaCodecLevels) {
            VideoLevel[] result = new VideoLevel[shortNames.length];
            for (int i = 0; i < shortNames.length; i++) {
                result[i] = new VideoLevel(i, prefix + shortNames[i].replace(".", ""), shortNames[i], mediaCodecLevels[i]);
            }
            return result;
        }

        public String getMimetype() {
            return mimetype;
        }

        public static VCNameResolver getVCNameResolverByMimetype(String mimetype) {
            for (VCNameResolver resolver : values()) {
                // Case-insensitive. An unknown or null mimetype gives null, which the static
                // wrappers below pass on as null.
                if (resolver.mimetype.equalsIgnoreCase(mimetype)) {
                    return resolver;
                }
            }
            return null;
        }

        public VideoProfile getVideoProfile(int id) {
            if (id == Integer.MAX_VALUE) {
                return ANY_PROFILE;
            }
            for (VideoProfile profile : profiles) {
                if (profile.getId() == id) {
                    return profile;
                }
            }
            // An unknown id gives null rather than the wildcard.
            return null;
        }

        public VideoLevel getVideoLevel(int id) {
            if (id == Integer.MAX_VALUE) {
                return ANY_LEVEL;
            }
            for (VideoLevel level : videoLevels) {
                if (level.getId() == id) {
                    return level;
                }
            }
            return null;
        }

        public VideoProfile getVideoProfileByMediaCodecProfile(int mediaCodecProfile) {
            for (VideoProfile profile : profiles) {
                if (profile.getMediaCodecProfile() == mediaCodecProfile) {
                    return profile;
                }
            }
            return null;
        }

        /**
         * The -1 that getHighestLevel returns when no profile matches finds no entry here and
         * yields null.
         */
        public VideoLevel getVideoLevelByMediaCodecLevel(int mediaCodecLevel) {
            for (VideoLevel level : videoLevels) {
                if (level.getMediaCodecLevel() == mediaCodecLevel) {
                    return level;
                }
            }
            return null;
        }

        /** A profile by name ("Main10"), by its profile value ("2") or "*" / "" for any profile. */
        public VideoProfile getVideoProfileByFuzzyName(String fuzzy) {
            if (fuzzy == null || fuzzy.isEmpty() || fuzzy.equals("*")) {
                return ANY_PROFILE;
            }
            // Names are tried before numbers: for hevc, "main10" matches Main10 by name, while "2"
            // is parsed and looked up as a profile id. Only the number is trimmed, and an unknown
            // non-numeric name gives null.
            for (VideoProfile profile : profiles) {
                if (profile.getName().equalsIgnoreCase(fuzzy)) {
                    return profile;
                }
            }
            try {
                return getVideoProfile(Integer.parseInt(fuzzy.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        public VideoLevel getVideoLevelByShortName(String shortName) {
            if (shortName == null || shortName.isEmpty() || shortName.equals("*")) {
                return ANY_LEVEL;
            }
            for (VideoLevel level : videoLevels) {
                // Short names compare exactly and full names ignore case: for hevc, both "5.1" and
                // "hevcmaintierlevel51" give the level with id 8.
                if (level.getShortName().equals(shortName) || level.getName().equalsIgnoreCase(shortName)) {
                    return level;
                }
            }
            return null;
        }
    }

    public static VideoProfile getVideoProfileByMimetypeAndFuzzyProfile(String mimetype, String fuzzyProfile) {
        VCNameResolver resolver = VCNameResolver.getVCNameResolverByMimetype(mimetype);
        return resolver != null ? resolver.getVideoProfileByFuzzyName(fuzzyProfile) : null;
    }

    public static VideoLevel getVideoLevelByMimetypeAndShortName(String mimetype, String shortName) {
        VCNameResolver resolver = VCNameResolver.getVCNameResolverByMimetype(mimetype);
        return resolver != null ? resolver.getVideoLevelByShortName(shortName) : null;
    }

    public static VideoLevel getVideoLevelByMimetypeAndLevelId(String mimetype, int levelId) {
        VCNameResolver resolver = VCNameResolver.getVCNameResolverByMimetype(mimetype);
        return resolver != null ? resolver.getVideoLevel(levelId) : null;
    }

    /** The mimetype of a core VideoCodecType value. */
    public static String getMimetypeByMCVideoCodecType(byte videoCodecType) {
        // 1, 2 and 3 select AVC, HEVC and AV1; any other value gives an empty string.
        switch (videoCodecType) {
            case 1:
                return MIMETYPE_AVC;
            case 2:
                return MIMETYPE_HEVC;
            case 3:
                return MIMETYPE_AV1;
            default:
                return "";
        }
    }

    /** The profile of a core VideoCodecProfile value; 0 (unknown) is any profile. */
    public static VideoProfile getVideoProfileByMimetypeAndMCVideoCodecType(String mimetype, byte videoCodecProfile) {
        VCNameResolver resolver = VCNameResolver.getVCNameResolverByMimetype(mimetype);
        if (resolver == null) {
            return null;
        }
        // The byte widens to int keeping its sign, and that int is compared with the profile ids.
        return resolver.getVideoProfile(videoCodecProfile == 0 ? Integer.MAX_VALUE : videoCodecProfile);
    }

    public static boolean containsDecoderFlag(EnumSet<DecoderFlags> flags, DecoderFlags flag) {
        // A null set counts as containing nothing.
        return flags != null && flags.contains(flag);
    }

    public static boolean containsLowLatencyFlag(EnumSet<DecoderFlags> flags) {
        return containsDecoderFlag(flags, DecoderFlags.FLAG_LOW_LATENCY);
    }

    public static boolean containEqualDecoderFlagsIgnoreBreatherFlag(EnumSet<DecoderFlags> a, EnumSet<DecoderFlags> b) {
        // The clones leave the callers' sets unchanged. FLAG_IGNORE_QUIRK is removed as well as
        // FLAG_BREATHER, so sets that differ only in those two compare equal.
        EnumSet<DecoderFlags> left = a.clone();
        EnumSet<DecoderFlags> right = b.clone();
        left.remove(DecoderFlags.FLAG_BREATHER);
        right.remove(DecoderFlags.FLAG_BREATHER);
        left.remove(DecoderFlags.FLAG_IGNORE_QUIRK);
        right.remove(DecoderFlags.FLAG_IGNORE_QUIRK);
        return left.equals(right);
    }

    /**
     * Every flag set to build capabilities for: the given set itself when it is complete, otherwise every subset
     * of it.
     */
    public static ArrayList<EnumSet<DecoderFlags>> getDecoderFlagPermutations(EnumSet<DecoderFlags> decoderFlags, boolean isComplete) {
        ArrayList<EnumSet<DecoderFlags>> result = new ArrayList<>();
        if (isComplete) {
            result.add(decoderFlags.clone());
            return result;
        }
        // Subsets are enumerated by bit mask over the flags in enum order. For {HARDWARE, SECURE,
        // LOW_LATENCY}, mask 0 is the empty set, mask 5 is {HARDWARE, LOW_LATENCY} and mask 7 is
        // the full set: eight sets in all, or 2^n for n flags.
        List<DecoderFlags> flags = new ArrayList<>(decoderFlags);
        for (int mask = 0; mask < (1 << flags.size()); mask++) {
            EnumSet<DecoderFlags> subset = EnumSet.noneOf(DecoderFlags.class);
            for (int i = 0; i < flags.size(); i++) {
                if ((mask & (1 << i)) != 0) {
                    subset.add(flags.get(i));
                }
            }
            result.add(subset);
        }
        return result;
    }

    private static MediaCodecInfo[] getDecoderInfos() {
        // The volatile field is read once, so the null check and the return use the same array.
        // Concurrent first calls may each build the list, and one of the results is kept.
        MediaCodecInfo[] infos = cachedDecoderInfos;
        if (infos == null) {
            ArrayList<MediaCodecInfo> decoders = new ArrayList<>();
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) {
                    decoders.add(info);
                }
            }
            infos = decoders.toArray(new MediaCodecInfo[0]);
            cachedDecoderInfos = infos;
        }
        return infos;
    }

    /** Fills the decoder list cache off the calling thread. */
    public static void bootstrapAsync() {
        // Runs on a daemon thread, so it never keeps the process alive; a query made before the
        // thread finishes builds the list itself.
        Thread thread = new Thread(MediaCodecCapabilities::getDecoderInfos, "MediaCodecCapabilities");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Exact, case-sensitive name match over decoders only, so an encoder's name gives null.
     */
    public static MediaCodecInfo getMediaCodecInfoByCodecName(String codecName) {
        for (MediaCodecInfo info : getDecoderInfos()) {
            if (info.getName().equals(codecName)) {
                return info;
            }
        }
        return null;
    }

    private static boolean isHardware(MediaCodecInfo info) {
        // From API 29 (Q) the platform reports hardware acceleration directly. Earlier versions
        // fall back to a name test that treats the platform's own software codecs, and names
        // containing ".sw.", as software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return info.isHardwareAccelerated();
        }
        String name = info.getName().toLowerCase(Locale.US);
        return !name.startsWith("omx.google.") && !name.startsWith("c2.android.") && !name.contains(".sw.");
    }

    private static boolean supportsType(MediaCodecInfo info, String mimetype) {
        for (String type : info.getSupportedTypes()) {
            if (type.equalsIgnoreCase(mimetype)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesFlags(MediaCodecInfo info, String mimetype, EnumSet<DecoderFlags> flags) {
        // Checked first, because getCapabilitiesForType throws IllegalArgumentException for a type
        // the codec does not support.
        if (!supportsType(info, mimetype)) {
            return false;
        }
        MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimetype);
        // Hardware is required only when asked for; without the flag, software and hardware
        // decoders both match.
        if (flags.contains(DecoderFlags.FLAG_HARDWARE) && !isHardware(info)) {
            return false;
        }
        // Secure playback must match exactly: a set without FLAG_SECURE excludes secure decoders,
        // and a set with it excludes all others.
        if (flags.contains(DecoderFlags.FLAG_SECURE) != caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
            return false;
        }
        // Low latency is enforced only from API 30 (R); on older versions the flag filters
        // nothing.
        if (flags.contains(DecoderFlags.FLAG_LOW_LATENCY) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
            return false;
        }
        return true;
    }

    private static int getHighestLevel(MediaCodecInfo info, String mimetype, VideoProfile videoProfile) {
        int level = -1;
        for (MediaCodecInfo.CodecProfileLevel pl : info.getCapabilitiesForType(mimetype).profileLevels) {
            // A null or wildcard profile counts every profile the decoder reports; otherwise only
            // entries with the profile's MediaCodec constant count. The result stays -1 when none
            // match.
            if (videoProfile == null || videoProfile.getId() == Integer.MAX_VALUE || pl.profile == videoProfile.getMediaCodecProfile()) {
                level = Math.max(level, pl.level);
            }
        }
        return level;
    }

    public static boolean getDoesAnyDecoderSupportMimetypeAndFlags(String mimetype, EnumSet<DecoderFlags> flags) {
        for (MediaCodecInfo info : getDecoderInfos()) {
            if (matchesFlags(info, mimetype, flags)) {
                return true;
            }
        }
        return false;
    }

    /** Of the decoders matching mimetype, profile and flags, the one with the highest level. */
    public static MediaCodecInfo getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> flags) {
        MediaCodecInfo best = null;
        int bestLevel = -1;
        for (MediaCodecInfo info : getDecoderInfos()) {
            if (!matchesFlags(info, mimetype, flags)) {
                continue;
            }
            int level = getHighestLevel(info, mimetype, videoProfile);
            // The first matching decoder is always taken and is replaced only by a strictly higher
            // level, so ties keep the earlier decoder in list order. The result is null when no
            // decoder matches the flags.
            if (best == null || level > bestLevel) {
                best = info;
                bestLevel = level;
            }
        }
        return best;
    }

    /**
     * Every matching decoder that accepts width, height and frameRate together, kept in platform
     * order; the list is empty when none fits.
     */
    public static List<MediaCodecInfo> getMediaCodecInfosByMimetypeAndRequiredCapabilities(String mimetype, int width, int height, float frameRate, EnumSet<DecoderFlags> flags) {
        ArrayList<MediaCodecInfo> result = new ArrayList<>();
        for (MediaCodecInfo info : getDecoderInfos()) {
            if (!matchesFlags(info, mimetype, flags)) {
                continue;
            }
            MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(mimetype).getVideoCapabilities();
            if (video != null && video.areSizeAndRateSupported(width, height, frameRate)) {
                result.add(info);
            }
        }
        return result;
    }

    public static Resolution getAbsoluteMaximumWidthAndHeightOfMediaCodecInfoByMimetype(MediaCodecInfo info, String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> flags) {
        MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(mimetype).getVideoCapabilities();
        if (video == null) {
            return null;
        }
        // Takes the largest width, then the tallest height allowed at that width; for example,
        // widths up to 4096 with heights up to 2160 at that width yield 4096x2160. If that width
        // is rejected by the height lookup, the overall tallest height is used instead.
        int width = video.getSupportedWidths().getUpper();
        int height;
        try {
            height = video.getSupportedHeightsFor(width).getUpper();
        } catch (IllegalArgumentException e) {
            height = video.getSupportedHeights().getUpper();
        }
        return new Resolution(width, height);
    }

    /** The largest supported resolution, limited to 2160p unless the quirks are ignored. */
    public static Resolution getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(MediaCodecInfo info, String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> flags) {
        Resolution absolute = getAbsoluteMaximumWidthAndHeightOfMediaCodecInfoByMimetype(info, mimetype, videoProfile, flags);
        // A null result, and any set with FLAG_IGNORE_QUIRK, pass through unchanged.
        if (absolute == null || flags.contains(DecoderFlags.FLAG_IGNORE_QUIRK)) {
            return absolute;
        }
        Resolution uhd = new Resolution(3840, 2160);
        // Quirks is consulted only when the absolute maximum is larger than 3840x2160, and only
        // then can the result become exactly 3840x2160.
        return absolute.isGreaterThan(uhd) && Quirks.preventDecoderOverProvisioning() ? uhd : absolute;
    }

    public static SupportedFramerate getReportedSupportedFramerateRangeFromMediaCodecInfoIgnoreQuirks(MediaCodecInfo info, String mimetype, Resolution resolution) {
        MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(mimetype).getVideoCapabilities();
        // getSupportedFrameRatesFor throws for an unsupported size, so the size is checked first
        // and null is returned instead.
        if (video == null || !video.isSizeSupported(resolution.getWidth(), resolution.getHeight())) {
            return null;
        }
        return new SupportedFramerate(video.getSupportedFrameRatesFor(resolution.getWidth(), resolution.getHeight()), resolution);
    }

    public static SupportedFramerate getReportedSupportedFramerateRangeFromMediaCodecInfoWithQuirks(MediaCodecInfo info, DecoderCapability decoderCapability, Resolution resolution) {
        // While Quirks.preventDecoderOverProvisioning() is true, only capabilities carrying
        // FLAG_IGNORE_QUIRK get a framerate range; all others get null.
        if (Quirks.preventDecoderOverProvisioning() && !decoderCapability.flags.contains(DecoderFlags.FLAG_IGNORE_QUIRK)) {
            return null;
        }
        return getReportedSupportedFramerateRangeFromMediaCodecInfoIgnoreQuirks(info, decoderCapability.mimetype, resolution);
    }

    /** Common stream resolutions, largest first. */
    public static ArrayList<Resolution> getTestResolutions() {
        // A fresh list on every call, so callers may sort it or remove entries.
        return new ArrayList<>(Arrays.asList(
                new Resolution(7680, 4320), new Resolution(5760, 2880), new Resolution(4096, 2160), new Resolution(3840, 2160),
                new Resolution(3840, 1920), new Resolution(2560, 1440), new Resolution(1920, 1080), new Resolution(1920, 960),
                new Resolution(1280, 720), new Resolution(960, 540), new Resolution(640, 360)));
    }

    public static DecoderCapability getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(String mimetype, VideoProfile videoProfile, EnumSet<DecoderFlags> flags, boolean ignoreQuirks) {
        // The copy leaves the caller's set unchanged. The added FLAG_IGNORE_QUIRK reaches only the
        // maximum-resolution lookup, while decoder selection and the stored flags use the original
        // set.
        EnumSet<DecoderFlags> lookupFlags = flags.clone();
        if (ignoreQuirks) {
            lookupFlags.add(DecoderFlags.FLAG_IGNORE_QUIRK);
        }
        MediaCodecInfo info = getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(mimetype, videoProfile, flags);
        if (info == null) {
            return null;
        }
        VCNameResolver resolver = VCNameResolver.getVCNameResolverByMimetype(mimetype);
        // The highest level the chosen decoder reports for the profile, mapped back to a table
        // entry; it is null when the mimetype has no resolver or that value is not in the table.
        VideoLevel level = resolver != null ? resolver.getVideoLevelByMediaCodecLevel(getHighestLevel(info, mimetype, videoProfile)) : null;
        MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimetype);
        // Along with the decoder's name, the capability records how many instances the decoder
        // supports at once and its maximum resolution.
        return new DecoderCapability(mimetype, videoProfile, level, flags, 0, 1, 1, info.getName(), null,
                caps.getMaxSupportedInstances(), getMaximumWidthAndHeightOfMediaCodecInfoByMimetype(info, mimetype, videoProfile, lookupFlags));
    }

    /** The capability of the best decoder for every codec and flag set the SDK supports on this device. */
    public static ArrayList<DecoderCapability> getAllSDKSupportedDecoderCapabilities() {
        ArrayList<DecoderCapability> result = new ArrayList<>();
        for (VCNameResolver resolver : VCNameResolver.values()) {
            // Every subset of hardware, secure and low latency, eight per codec, so up to 24
            // capabilities. FLAG_BREATHER and FLAG_IGNORE_QUIRK are never included, and
            // combinations no decoder matches are skipped.
            for (EnumSet<DecoderFlags> flags : getDecoderFlagPermutations(EnumSet.of(DecoderFlags.FLAG_HARDWARE, DecoderFlags.FLAG_SECURE, DecoderFlags.FLAG_LOW_LATENCY), false)) {
                // Uses the wildcard profile with quirks applied, so resolutions may be capped at
                // 3840x2160.
                DecoderCapability capability = getDecoderCapabilityByMimetypeProfileAndFlagsWithMaxCapabilities(resolver.getMimetype(), resolver.getVideoProfile(Integer.MAX_VALUE), flags, false);
                if (capability != null) {
                    result.add(capability);
                }
            }
        }
        return result;
    }

    public static boolean getIsHardwareHEVCDecoderAvailable() {
        // Because secure support must match exactly, this asks for a hardware decoder without
        // secure playback.
        return getDoesAnyDecoderSupportMimetypeAndFlags(MIMETYPE_HEVC, EnumSet.of(DecoderFlags.FLAG_HARDWARE));
    }
}
