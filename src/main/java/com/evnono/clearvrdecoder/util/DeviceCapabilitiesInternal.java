/*
 * Holds one device profile of video decoder capabilities, read from and written back to JSON, and
 * answers lookups against it by mimetype, profile and decoder flags. A null capability list marks
 * the profile as blacklisted, and every query checks that before it touches the list. Most queries
 * also return nothing unless the profile applies to the current device. getAsCoreProtobuf groups
 * the video entries by codec into a protobuf and adds audio codec support probed from MediaCodec,
 * the Sigma decoder and passthrough.
 */
package com.evnono.clearvrdecoder.util;

import android.content.Context;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.audio.AudioDecoderBridge;
import com.evnono.clearvrenums.AudioCodec;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceCapabilitiesInternal {
    /**
     * When false, lookups return empty or null results even if the list has entries.
     */
    boolean appliesToCurrentDevice;
    String name;
    String description;
    String[] knownDevices;
    /**
     * Null means blacklisted (see getIsBlackListed); entries keep their JSON order, and lookups
     * return the first match in that order.
     */
    ArrayList<DecoderCapability> decoderCapabilityList;

    public DeviceCapabilitiesInternal(String name, String description, String[] knownDevices, boolean appliesToCurrentDevice, ArrayList<DecoderCapability> capList) {
        this.name = name;
        this.description = description;
        this.knownDevices = knownDevices;
        this.appliesToCurrentDevice = appliesToCurrentDevice;
        this.decoderCapabilityList = capList;
    }

    /**
     * Requires the "name", "description" and "capabilities" keys, and getString and getJSONArray
     * throw JSONException when any is missing. The result always applies to the current device,
     * has no known devices and is never blacklisted.
     */
    public static DeviceCapabilitiesInternal fromJSONObject(JSONObject obj) throws JSONException {
        ArrayList<DecoderCapability> decoderCapabilityList = new ArrayList<>();

        String name = obj.getString("name");
        String description = obj.getString("description");

        JSONArray jsonArray = obj.getJSONArray("capabilities");
        for (int i = 0; i < jsonArray.length(); i++) {
            decoderCapabilityList.add(DecoderCapability.fromJSONObject(
                    jsonArray.getJSONObject(i)));
        }

        return new DeviceCapabilitiesInternal(
                name,
                description,
                null,
                true,
                decoderCapabilityList
        );
    }

    public Core.DeviceDecodingCapabilities getAsCoreProtobuf(Context context) {
        Core.DeviceDecodingCapabilities.Builder deviceCapsProto = Core.DeviceDecodingCapabilities.newBuilder();
        Core.CodecSpecificDecodingCapabilities.Builder avcBuilder = Core.CodecSpecificDecodingCapabilities.newBuilder();
        Core.CodecSpecificDecodingCapabilities.Builder hevcBuilder = Core.CodecSpecificDecodingCapabilities.newBuilder();
        Core.CodecSpecificDecodingCapabilities.Builder av1Builder = Core.CodecSpecificDecodingCapabilities.newBuilder();
        
        // A blacklisted profile iterates an empty list, so the three codec groups are still set,
        // just with no decoders.
        for (DecoderCapability dc : getIsBlackListed() ? new ArrayList<DecoderCapability>() : decoderCapabilityList) {
            Core.Decoder decoder = dc.getAsCoreProtobuf();
            // Mimetypes other than these three are left out of the protobuf.
            switch (dc.mimetype) {
                case "video/avc":
                    avcBuilder.addDecoders(decoder);
                    break;
                case "video/hevc":
                    hevcBuilder.addDecoders(decoder);
                    break;
                case "video/av01":
                    av1Builder.addDecoders(decoder);
                    break;
            }
        }
        deviceCapsProto.setAV1(av1Builder);
        deviceCapsProto.setHEVC(hevcBuilder);
        deviceCapsProto.setAVC(avcBuilder);

        // Audio codecs:
        List<AudioCodec> sigmaSupportedCodecs = AudioDecoderBridge.GetSigmaAudioSupportedAudioCodecs();
        // Each of these four codecs gets one audio entry, in this order, whatever the probes
        // report.
        AudioCodec[] codecList = new AudioCodec[]{AudioCodec.AudioCodecAAC, AudioCodec.AudioCodecAC3, AudioCodec.AudioCodecEAC3, AudioCodec.AudioCodecAC4};
        List<AudioCodec> sdkSupportedCodecs = AudioDecoderBridge.GetMediaCodecSupportedAudioCodecs();
        for (AudioCodec codec : codecList) {
            boolean supported = sdkSupportedCodecs.contains(codec);
            // The quirk overrides MediaCodec only for E-AC-3; the other codecs keep the probe
            // result.
            if (supported && codec == AudioCodec.AudioCodecEAC3 && Quirks.eac3NotSupported()) {
                supported = false;
            }
            boolean sigmaSupported = sigmaSupportedCodecs.contains(codec);
            Core.PassthroughCapability passthroughCapability = null;
            boolean aptxEnabled = false;
            // Passthrough is probed when MediaCodec cannot decode the codec, or for any non-AAC
            // codec when the quirk prefers passthrough. Example: AC-3 missing from MediaCodec but
            // passthrough-capable ends with supported and usePassthrough both true and the
            // capability attached; if passthrough is also unsupported, supported stays false and
            // no capability is attached.
            if (!supported || (codec != AudioCodec.AudioCodecAAC && Quirks.preferAudioCodecACXPasstrough())) {
                passthroughCapability = AudioDecoderBridge.canPassthrough(codec, context);
                if (passthroughCapability.getSupported()) {
                    supported = true;
                    aptxEnabled = true;
                } else {
                    passthroughCapability = null;
                }
            }

            Core.AudioCodecCapabilities.Builder audioCodecCapabilities = Core.AudioCodecCapabilities.newBuilder();
            audioCodecCapabilities.setCodec(codec.getValue());
            audioCodecCapabilities.setSupported(supported);
            // Sigma support is reported on its own and never changes the supported flag.
            audioCodecCapabilities.setSigmaSupported(sigmaSupported);
            audioCodecCapabilities.setUsePassthrough(aptxEnabled);
            if (passthroughCapability != null) {
                audioCodecCapabilities.setPassthroughCapability(passthroughCapability);
            }
            deviceCapsProto.addAudioCodecs(audioCodecCapabilities);
        }
        return deviceCapsProto.build();
    }

    public String getCapabilitiesAsString() {
        StringBuilder sb = new StringBuilder();
        // The blacklisted branch avoids size() and iteration because the list is null there.
        if (!getIsBlackListed()) {
            sb.append(String.format("Name: %s\n" +
                            "Description: %s\n" +
                            "Applicable: %s\n" +
                            "Capabilities: %d\n",
                    this.name,
                    this.description,
                    this.appliesToCurrentDevice,
                    this.decoderCapabilityList.size()
            ));
            for (DecoderCapability cap : this.decoderCapabilityList) {
                sb.append(cap.getCapabilityAsString());
            }
        } else {
            sb.append(
                    "Name: " + this.name + "\n" +
                            "Description: " + this.description + "\n" +
                            "Applicable: " + this.appliesToCurrentDevice + "\n" +
                            "Capabilities: " + "this device is blacklisted" + "\n"
            );
        }
        return sb.toString();
    }

    /**
     * Returns the first entry with this mimetype whose profile id equals the requested one, where
     * Integer.MAX_VALUE on either side acts as a wildcard, and whose flags compare equal through
     * containEqualDecoderFlagsIgnoreBreatherFlag. Entries without a profile are skipped. Example:
     * a stored entry with id Integer.MAX_VALUE matches any requested profile of that mimetype.
     */
    public DecoderCapability getCapabilityByMimetypeProfileAndFlags(String mimetype, MediaCodecCapabilities.VideoProfile profile, EnumSet<MediaCodecCapabilities.DecoderFlags> flags) {
        if (profile == null) {
            return null;
        }
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability dc : this.decoderCapabilityList) {
                if (dc.mimetype.equals(mimetype)) {
                    if (dc.videoProfile != null) {
                        if (
                                (dc.videoProfile.getId() == profile.getId() ||
                                        dc.videoProfile.getId() == Integer.MAX_VALUE ||
                                        profile.getId() == Integer.MAX_VALUE)
                        ) {
                            if (
                                    MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(dc.flags, flags)
                            ) {
                                return dc;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call; it is empty when the profile does not apply, is blacklisted
     * or has no entry of the mimetype.
     */
    public ArrayList<DecoderCapability> getCapabilityListByMimetype(String mimetype) {
        ArrayList<DecoderCapability> list = new ArrayList<>();
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability dc : this.decoderCapabilityList) {
                if (dc.mimetype.equals(mimetype)) {
                    list.add(dc);
                }
            }
        }
        return list;
    }

    public ArrayList<DecoderCapability> getDecoderCapabilities() {
        // Returns the field itself rather than a new list, so changes made by callers affect this
        // profile; for a blacklisted profile that applies it is null.
        return this.appliesToCurrentDevice ? this.decoderCapabilityList : new ArrayList<>();
    }

    public String getDescription() {
        return this.description;
    }

    public boolean getIsBlackListed() {
        // Blacklisting is represented only by the absent list; there is no separate flag.
        return this.decoderCapabilityList == null;
    }

    public boolean getIsMimetypeSupported(String mimetype) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability dc : this.decoderCapabilityList) {
                if (dc.mimetype.equals(mimetype)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean getIsProfileSupportedByMimetype(String mimetype, MediaCodecCapabilities.VideoProfile profile) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability dc : this.decoderCapabilityList) {
                if (dc.mimetype.equals(mimetype)) {
                    // Unlike the lookups above, this has no wildcard; entries without a profile
                    // are skipped.
                    if (dc.videoProfile != null && dc.videoProfile.getId() == profile.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Like getCapabilityByMimetypeProfileAndFlags, but only a stored Integer.MAX_VALUE id is a
     * wildcard; a requested Integer.MAX_VALUE must match exactly, and a null requested profile
     * yields null. The level of the first matching entry is returned.
     */
    public MediaCodecCapabilities.VideoLevel getMaxDecoderVideoLevelByMimetypeProfileAndFlags(String mimetype, MediaCodecCapabilities.VideoProfile profile, EnumSet<MediaCodecCapabilities.DecoderFlags> flags) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability dc : this.decoderCapabilityList) {
                if (dc.mimetype.equals(mimetype)) {
                    if (
                            dc.videoProfile != null && profile != null &&
                            (dc.videoProfile.getId() == profile.getId() ||
                                    dc.videoProfile.getId() == Integer.MAX_VALUE)
                    ) {
                        if (
                                MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(dc.flags, flags)
                        ) {
                            return dc.maxDecoderVideoLevel;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the first entry of the mimetype is consulted, even if later entries allow larger sizes.
     */
    public Resolution getMaxWidthAndHeightByMimetype(String mimetype) {
        if (this.appliesToCurrentDevice && !this.getIsBlackListed()) {
            for (DecoderCapability dc : this.decoderCapabilityList) {
                if (dc.mimetype.equals(mimetype)) {
                    return dc.getMaxSupportedAndValidResolution();
                }
            }
        }
        return null;
    }

    public String getName() {
        return this.name;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", this.getName());
        jsonObject.put("description", this.getDescription());
        ArrayList<JSONObject> arr = new ArrayList<>();
        // Blacklisting is checked first because getDecoderCapabilities would return the null list;
        // a profile that does not apply writes an empty capabilities array, so reading it back
        // gives an applicable profile with no entries.
        for (DecoderCapability dc : this.getIsBlackListed() ? new ArrayList<DecoderCapability>() : this.getDecoderCapabilities()) {
            arr.add(dc.toJSONObject());
        }
        jsonObject.put("capabilities", new JSONArray(arr));
        return jsonObject;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Name and description appear twice, since getCapabilitiesAsString repeats them.
        sb.append("Name: ").append(this.name).append(", description: ").append(this.description).append(", caps: ").append(this.getCapabilitiesAsString());
        return sb.toString();
    }
}
