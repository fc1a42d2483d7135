/*
 * Describes what one video decoder configuration can do: its mimetype, profile, maximum level,
 * flag set, tile and secure-sample limits, and a list of per-resolution decoder limits. Instances
 * come from the lookup-based helper constructor, the flag-permutation factory, JSON via
 * fromJSONObject, or copy(). They leave as JSON via toJSONObject, as a core protobuf Decoder, or
 * as a debug string. The main constructor settles the maximum supported resolution once, by asking
 * MediaCodecCapabilities, then falling back to the largest listed limit and finally to 3840x2160.
 * The query methods then answer questions about those limits, mostly on cloned and sorted copies
 * so the stored list keeps its order.
 */
package com.evnono.clearvrdecoder.util;

import android.media.MediaCodecInfo;

import com.evnono.clearvrcorewrapper.Core.Decoder;
import com.evnono.clearvrcorewrapper.Core.DecoderProfileCapabilities;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.DecoderFlags;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoLevel;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities.VideoProfile;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecoderCapability {
    public final String mimetype;
    public final VideoProfile videoProfile;
    /**
     * Never null after construction, because the main constructor swaps a null argument for an
     * empty list. The list passed in is stored as given, not copied.
     */
    public final ArrayList<VideoDecoderLimit> videoDecoderLimits;
    public final VideoLevel maxDecoderVideoLevel; // Max allowed video level supported by the decoder
    /**
     * Not final, so it can be reassigned after construction. copy() gives the new instance its own
     * clone of the set.
     */
    public EnumSet<DecoderFlags> flags;
    /**
     * Written to JSON as "max_number_of_secure_samples" and to the protobuf as the secure decoder
     * maximum tile slot count.
     */
    public final int maxNumberOfSecureHEVCSamples;
    public final int maxTileRows;
    public final int maxTileColumns;
    public final String decoderName;

    /** The maximum number of concurrent decoder instances */
    private final int maxNumberOfInstances;

    /** The maximum width and height the decoder can decode in this configuration */
    private final Resolution maxSupportedWidthAndHeight;

    /** Helper constructor which uses a fuzzy profile IDC to lookup the VideoProfile */
    public DecoderCapability(String mimetype, String fuzzyProfileIDC, String levelName,
                             EnumSet<DecoderFlags> decoderFlags, int maxNumberOfSecureHEVCSamples,
                             int maxTileRows, int maxTileColumns,
                             ArrayList<VideoDecoderLimit> videoDecoderLimits)
    {
        // Passes an empty decoder name, 999 instances and a null resolution, so the main
        // constructor always derives maxSupportedWidthAndHeight for instances built this way.
        this(mimetype, MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, fuzzyProfileIDC), MediaCodecCapabilities.getVideoLevelByMimetypeAndShortName(mimetype, levelName),
                decoderFlags, maxNumberOfSecureHEVCSamples, maxTileRows, maxTileColumns, "", videoDecoderLimits, 999, null);
    }

    /** Builds one DecoderCapability for every permutation of the given decoder flags. */
    public static ArrayList<DecoderCapability> ConstructWithDecoderFlagsPermutationsLookUp(String mimetype, String fuzzyProfileIDC, String levelName,
                                                                                           EnumSet<DecoderFlags> decoderFlags,
                                                                                           boolean isComplete, int maxNumberOfSecureHEVCSamples,
                                                                                           int maxTileRows, int maxTileColumns, ArrayList<VideoDecoderLimit> videoDecoderLimits)
    {
        ArrayList<DecoderCapability> decoderCapabilities = new ArrayList<>();
        // Builds one capability per flag set returned for decoderFlags and isComplete. The same
        // videoDecoderLimits list instance is handed to every capability built here, so they all
        // share it.
        for (EnumSet<DecoderFlags> enumSet : MediaCodecCapabilities.getDecoderFlagPermutations(decoderFlags, isComplete)) {
            decoderCapabilities.add(new DecoderCapability(mimetype, fuzzyProfileIDC, levelName, enumSet,
                    maxNumberOfSecureHEVCSamples, maxTileRows, maxTileColumns, videoDecoderLimits));
        }
        return decoderCapabilities;
    }

    private ArrayList<VideoDecoderLimit> cloneVideoDecoderLimits() {
        // Clones each element as well as the list, so callers that reorder or change the result
        // leave this instance's limits untouched.
        ArrayList<VideoDecoderLimit> videoDecoderLimits = new ArrayList<>(this.videoDecoderLimits.size());
        for (VideoDecoderLimit videoDecoderLimit : this.videoDecoderLimits) {
            videoDecoderLimits.add(videoDecoderLimit.clone());
        }
        return videoDecoderLimits;
    }

    /** Deep copy */
    public static ArrayList<DecoderCapability> copyArrayList(ArrayList<DecoderCapability> input) {
        ArrayList<DecoderCapability> output = new ArrayList<>();
        for (DecoderCapability d : input) {
            // Each element goes through copy(), so the output list holds no capability objects
            // shared with the input.
            output.add(d.copy());
        }
        return output;
    }

    /** Inflate this object from a JSONObject */
    public static DecoderCapability fromJSONObject(JSONObject json) throws JSONException {
        String mimetype = json.getString("mimetype");
        String decoderName = json.getString("decoder_name");
        // Flags are stored as an integer bitmask; toJSONObject writes the same value through
        // getDecoderFlagValue.
        EnumSet<DecoderFlags> decoderFlags = DecoderFlags.getDecoderFlags(json.getInt("flags"));
        String videoProfileName = json.getString("profile");
        JSONArray jsonArrayVideoDecoderLimits = json.getJSONArray("decoder_limits");
        ArrayList<VideoDecoderLimit> videoDecoderLimits = new ArrayList<>();
        for (int i = 0; i < jsonArrayVideoDecoderLimits.length(); i++) {
            videoDecoderLimits.add(VideoDecoderLimit.fromJSONObject(jsonArrayVideoDecoderLimits.getJSONObject(i)));
        }
        int maxNumberOfSecureHEVCSamples = json.getInt("max_number_of_secure_samples");
        int maxTileRows = json.getInt("max_tile_rows");
        int maxTileColumns = json.getInt("max_tile_columns");
        int maxNumberOfInstances = json.getInt("max_number_of_instances");
        Resolution maxSupportedResolution = null;
        // This key is optional. When it is absent, the null resolution makes the constructor
        // derive the maximum itself.
        if (json.has("max_supported_width_and_height")) {
            maxSupportedResolution = Resolution.fromJSONObject(json.getJSONObject("max_supported_width_and_height"));
        }

        // The level is read by numeric id but the profile by name, matching how toJSONObject
        // writes them.
        VideoLevel videoLevel = MediaCodecCapabilities.getVideoLevelByMimetypeAndLevelId(mimetype, json.getInt("level"));
        VideoProfile videoProfile = MediaCodecCapabilities.getVideoProfileByMimetypeAndFuzzyProfile(mimetype, videoProfileName);
        return new DecoderCapability(
                mimetype,
                videoProfile,
                videoLevel,
                decoderFlags,
                maxNumberOfSecureHEVCSamples,
                maxTileRows,
                maxTileColumns,
                decoderName,
                videoDecoderLimits,
                maxNumberOfInstances,
                maxSupportedResolution);
    }

    /** Deep copy */
    public DecoderCapability copy() {
        // maxSupportedWidthAndHeight is never null after construction, so the copy reuses it and
        // the constructor does not repeat the MediaCodecInfo lookup. Profile, level and the
        // Resolution object are shared; flags and limits are cloned.
        return new DecoderCapability(mimetype, videoProfile, maxDecoderVideoLevel,
                flags.clone(), maxNumberOfSecureHEVCSamples, maxTileRows, maxTileColumns, decoderName, cloneVideoDecoderLimits(),
                maxNumberOfInstances, maxSupportedWidthAndHeight);
    }

    /**
     * Builds a Decoder with exactly one profile-capabilities entry that holds everything this
     * object knows. Profile and level are set only when non-null.
     */
    public Decoder getAsCoreProtobuf() {
        final Decoder.Builder builder = Decoder.newBuilder();
        builder.setDecoderName(this.decoderName);
        // The flag set is collapsed to its bitmask and narrowed to int for the protobuf field.
        builder.setDecoderFlags((int) DecoderFlags.getDecoderFlagValue(flags));

        final DecoderProfileCapabilities.Builder capabilitiesBuilder = DecoderProfileCapabilities.newBuilder();
        if (videoProfile != null) {
            capabilitiesBuilder.setProfile(videoProfile.getAsVideoCodecProfile().getAsCoreVideoCodecProfile());
        }

        // No null check is needed, since the constructor always assigns a resolution.
        capabilitiesBuilder.setAbsoluteResolutionLimit(this.maxSupportedWidthAndHeight.getAsCoreProtobuf());

        if (maxDecoderVideoLevel != null) {
            capabilitiesBuilder.setLevel(maxDecoderVideoLevel.getShortName());
        }
        capabilitiesBuilder.setSecureDecoderMaximumTileSlotCount(maxNumberOfSecureHEVCSamples);
        capabilitiesBuilder.setMaximumTileRowCount(maxTileRows);
        capabilitiesBuilder.setMaximumTileColumnCount(maxTileColumns);
        // Limits are added in the list's stored order, not sorted.
        for (VideoDecoderLimit limit : videoDecoderLimits) {
            capabilitiesBuilder.addDecoderLimits(limit.getAsCoreProtobuf());
        }
        builder.addProfileCapabilities(capabilitiesBuilder.build());
        return builder.build();
    }

    /** Returns the VideoDecoderLimit with the highest resolution. */
    public VideoDecoderLimit getHighestVideoDecoderLimitBasedOnResolution() {
        // Works on a sorted clone, so the returned limit is a copy and not the instance held in
        // videoDecoderLimits. An empty list gives null.
        ArrayList<VideoDecoderLimit> limits = sortVideoDecoderLimitByResolutionAscending();
        if (limits.size() == 0) {
            return null;
        }
        return limits.get(limits.size()-1);
    }

    /** Tries to determine if the entry is a full-HD decoder at best  */
    public boolean getIsLikelyMaxFHDDecoder() {
        // Checks only the largest limit. For example, 1920x1080 gives true, 2048x2048 also gives
        // true because both sides are below 2100, and 3840x2160 gives false. A zero width or
        // height, or no limits at all, gives false.
        VideoDecoderLimit limit = getHighestVideoDecoderLimitBasedOnResolution();
        if (limit == null) {
            return false;
        }
        Resolution res = limit.getResolution();
        // Allow some leeway
        return res.getWidth() > 0 && res.getWidth() < 2100 && res.getHeight() > 0 && res.getHeight() < 2100;
    }

    /** Returns the max supported and valid resolution.```null``` if no valid resolution was found */
    public Resolution getMaxSupportedAndValidResolution() {
        // Unlike getMaxSupportedWidthAndHeight, this uses only the listed limits, never
        // MediaCodecInfo or the 2160p default. It returns null when no limits exist.
        VideoDecoderLimit limit = getHighestVideoDecoderLimitBasedOnResolution();
        if (limit == null) {
            return null;
        }
        return limit.getResolution();
    }

    /**
     * Never null; it was fixed in the constructor from the argument, MediaCodecInfo, the limits or
     * the 3840x2160 default.
     */
    public Resolution getMaxSupportedWidthAndHeight() {
        return this.maxSupportedWidthAndHeight;
    }

    /** Tries to determine the luma sample processing capabilities of this decoder, but based only on well-known resolutions of 1920xX, 3840xX and 7680xX. */
    public long getMaximumReportedSupportedLumaSamplesPerSecondForWellKnownResolutions() {
        // Keeps the highest rate seen per width bucket: 1920; 3840 or 4096; 7680 or 8192. Other
        // widths are ignored. For example, limits of 1920 at 500M, 4096 at 1000M and 2560 at 2000M
        // return 1000M. With no matching width the result is 0.
        long maxSupported1920 = 0;
        long maxSupported3840 = 0;
        long maxSupported7680 = 0;

        for (VideoDecoderLimit limit : videoDecoderLimits) {
            long lumaPerSecond;
            lumaPerSecond = limit.getLumaSamplesPerSecond();
            if (limit.getResolution().getWidth() == 1920 && (maxSupported1920 < lumaPerSecond)) {
                maxSupported1920 = lumaPerSecond;
            }
            if ((limit.getResolution().getWidth() == 3840 || limit.getResolution().getWidth() == 4096) && (maxSupported3840 < lumaPerSecond)) {
                maxSupported3840 = lumaPerSecond;
            }
            if ((limit.getResolution().getWidth() == 7680 || limit.getResolution().getWidth() == 8192) && (maxSupported7680 < lumaPerSecond)) {
                maxSupported7680 = lumaPerSecond;
            }
        }
        return Math.max(Math.max(maxSupported1920, maxSupported3840), maxSupported7680);
    }

    /** Return true if one or more limits ask to ignore all MediaCodecInfo limits */
    public boolean getShouldIgnoreAllMediaCodecInfoLimits() {
        // Stops at the first limit that asks for this, so a single such limit is enough.
        for (VideoDecoderLimit limit : videoDecoderLimits) {
            if (limit.getIsIgnoreAllMediaCodecInfoLimit()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first limit whose resolution equals the argument, as the stored instance rather
     * than a clone, or null if none matches.
     */
    public VideoDecoderLimit getVideoDecoderLimitByResolution(Resolution resolution) {
        for (VideoDecoderLimit limit : videoDecoderLimits) {
            if (limit.getResolution().equals(resolution)) {
                return limit;
            }
        }
        return null;
    }

    /** @return ```true```iff the values given to the constructor were valid */
    public boolean isValid() {
        // Integer.MAX_VALUE serves as the unknown id for both profile and level. toJSONObject
        // writes that same value when the level is null. At least one limit is also required.
        return  (videoDecoderLimits.size() > 0) &&
                (videoProfile != null && videoProfile.getId() != Integer.MAX_VALUE) &&
                (maxDecoderVideoLevel != null && maxDecoderVideoLevel.getId() != Integer.MAX_VALUE);
    }

    /**
     * A bubble sort on a clone. Pass i carries the largest remaining resolution to index
     * length-1-i, for example [2160p, 1080p, 720p] becomes [1080p, 720p, 2160p] and then [720p,
     * 1080p, 2160p]. Swapping only when isGreaterThan holds keeps equal resolutions in their
     * original order.
     */
    public ArrayList<VideoDecoderLimit> sortVideoDecoderLimitByResolutionAscending() {
        ArrayList<VideoDecoderLimit> sorted = cloneVideoDecoderLimits();
        final int length = sorted.size();
        for (int i = 0; i < length; i++) {
            for (int j = 1; j < (length - i); j++) {
                int previous = j - 1;
                if (sorted.get(previous).getResolution().isGreaterThan(sorted.get(j).getResolution())) {
                    VideoDecoderLimit temp = sorted.get(previous);
                    sorted.set(previous, sorted.get(j));
                    sorted.set(j, temp);
                }
            }
        }
        return sorted;
    }

    /** Returns a JSONObject representation of this object */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("mimetype", mimetype);
        json.put("decoder_name", decoderName);
        json.put("flags", DecoderFlags.getDecoderFlagValue(flags));
        // A missing profile is written as an empty name and a missing level as Integer.MAX_VALUE.
        json.put("profile", videoProfile != null ? videoProfile.getName() : "");
        json.put("level", maxDecoderVideoLevel != null ? maxDecoderVideoLevel.getId() : Integer.MAX_VALUE);

        ArrayList<JSONObject> jsonObjectDecoderLimits = new ArrayList<>();
        for (VideoDecoderLimit limit : videoDecoderLimits) {
            jsonObjectDecoderLimits.add(limit.toJSONObject());
        }
        // Limits are serialized in stored order, and fromJSONObject reads them back in that same
        // order.
        json.put("decoder_limits", new JSONArray(jsonObjectDecoderLimits));
        json.put("max_number_of_secure_samples", maxNumberOfSecureHEVCSamples);
        json.put("max_tile_rows", maxTileRows);
        json.put("max_tile_columns", maxTileColumns);
        json.put("max_number_of_instances", maxNumberOfInstances);
        // Always written, because the field is never null, so a round trip turns a derived maximum
        // into an explicit one.
        json.put("max_supported_width_and_height", maxSupportedWidthAndHeight.toJSONObject());

        return json;
    }

    @Override
    public String toString() {
        return getCapabilityAsString();
    }

    /**
     * Stores the flag set and limit list by reference. Only the maximum resolution may be computed
     * here, and only when none is passed in.
     */
    public DecoderCapability(String mimetype, VideoProfile videoProfile, VideoLevel videoLevel, EnumSet<DecoderFlags> decoderFlags,
                              int maxNumberOfSecureHEVCSamples, int maxTileRows, int maxTileColumns, String name,
                              ArrayList<VideoDecoderLimit> videoDecoderLimits, int maxNumberOfInstances, Resolution maxSupportedWidthAndHeight) {
        this.mimetype = mimetype;
        this.videoProfile = videoProfile;
        this.maxDecoderVideoLevel = videoLevel;
        this.flags = decoderFlags;
        this.maxNumberOfSecureHEVCSamples = maxNumberOfSecureHEVCSamples;
        this.maxTileRows = maxTileRows;
        this.maxTileColumns = maxTileColumns;
        this.decoderName = name;
        // Substituting an empty list lets every other method iterate over the limits without null
        // checks.
        if (videoDecoderLimits != null) {
            this.videoDecoderLimits = videoDecoderLimits;
        } else {
            this.videoDecoderLimits = new ArrayList<>();
        }
        this.maxNumberOfInstances = maxNumberOfInstances;

        if (maxSupportedWidthAndHeight != null) {
            this.maxSupportedWidthAndHeight = maxSupportedWidthAndHeight;
        }
        else {
            Resolution supportedResolution = null;
            // The MediaCodecInfo lookup is attempted only with a known profile. Otherwise the
            // fallback goes straight to the limits.
            if (videoProfile != null) {
                // We need the absolute maximum here, so clone the flags and ignore quirk
                EnumSet<DecoderFlags> cloned = decoderFlags.clone();
                cloned.add(DecoderFlags.FLAG_IGNORE_QUIRK);
                MediaCodecInfo cInfo = MediaCodecCapabilities.getMediaCodecInfoByMimetypeAndFlagsWithMaxCapabilities(
                        mimetype,
                        videoProfile,
                        cloned);
                // If no codec matches, supportedResolution stays null and the limit-based fallback
                // below takes over.
                if (cInfo != null) {
                    supportedResolution = MediaCodecCapabilities.getAbsoluteMaximumWidthAndHeightOfMediaCodecInfoByMimetype(cInfo, mimetype, videoProfile, cloned);
                }
            }

            // If we didn't find a max resolution via MediaCodecInfo, we'll check the supported
            // resolutions listed in the VideoDecoderLimits
            if (supportedResolution == null && !this.videoDecoderLimits.isEmpty()) {
                // Starts from the first limit and replaces it only when another is strictly
                // greater, so of two equal maxima the earlier one wins.
                supportedResolution = this.videoDecoderLimits.get(0).getResolution();
                for (VideoDecoderLimit limit : this.videoDecoderLimits) {
                    if (limit.getResolution().isGreaterThan(supportedResolution)) {
                        supportedResolution = limit.getResolution();
                    }
                }
            }

            // If we still know nothing, we'll go for a max resolution of 2160p
            if (supportedResolution == null) {
                supportedResolution = new Resolution(3840, 2160); // default, 2160p
            }
            this.maxSupportedWidthAndHeight = supportedResolution;
        }
    }

    /** Returns a debugging string */
    public String getCapabilityAsString() {
        // A null profile or level is reported as "unspecified" with id 0, rather than the
        // Integer.MAX_VALUE sentinel.
        String videoProfileName = "unspecified";
        int videoProfileId = 0;
        String videoLevelName = "unspecified";
        int videoLevelId = 0;
        if (videoProfile != null) {
            videoProfileName = videoProfile.getName();
            videoProfileId = videoProfile.getId();
        }
        if (maxDecoderVideoLevel != null) {
            videoLevelName = maxDecoderVideoLevel.getName();
            videoLevelId = maxDecoderVideoLevel.getId();
        }
        StringBuilder allLimits = new StringBuilder();
        for (VideoDecoderLimit limit : videoDecoderLimits) {
            allLimits.append(limit).append(", ");
        }
        if (videoDecoderLimits.size() > 0) {
            // Removes the two-character ", " separator left after the last limit.
            allLimits.setLength(allLimits.length() - 2);
        } else {
            allLimits.append("none specified");
        }

        // The name is printed in quotes because the helper constructor sets it to an empty string.
        return String.format(
                "Decoder name: '%s' (might be empty string)\nMimetype: %s\nVideo profile: %s (%d)\nMax decoder video level: %s (%d)\nFlags: %s\n" +
                        "Max number of secure samples: %d\nMax number of tile rows: %d\nMax number of tile columns: %d\nMax number of instances: %d\nLimits: %s\n",
                decoderName, mimetype, videoProfileName, videoProfileId, videoLevelName, videoLevelId, flags,
                maxNumberOfSecureHEVCSamples, maxTileRows, maxTileColumns, maxNumberOfInstances, allLimits);
    }
}
