package com.evnono.clearvrdecoder.util;

import com.evnono.clearvrcorewrapper.Core;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is a container for the decoder capabilities of a device.
 */
public final class DeviceCapabilities {


    /**
     * A null list marks a blacklisted device or SDK combination. Every query that reads it checks
     * getIsBlackListed first.
     */
    ArrayList<DecoderCapability> decoderCapabilityList;
    String name;
    String description;
    String[] knownDevices;
    boolean appliesToCurrentDevice;


    /**
     * Constructor
     *
     * @param name                 name
     * @param description          description
     * @param knownDevices         known devices
     * @param appliesToThisDevice  If true, the list of decoder capabilities will be applicable this device
     * @param decoderCapabilityList The list with decoder capabilities. Use null for a blacklisted device/sdk combination (no
     *                              decoding possible)
     */
    public DeviceCapabilities(String name, String description, String[] knownDevices, boolean appliesToThisDevice, ArrayList<DecoderCapability> decoderCapabilityList) {
        this.name = name;
        this.description = description;
        this.knownDevices = knownDevices;
        this.appliesToCurrentDevice = appliesToThisDevice;
        this.decoderCapabilityList = decoderCapabilityList;
    }

    /**
     * Returns null when the entry does not apply to this device, when the device is blacklisted,
     * or when nothing matches. The first matching entry wins, so list order decides priority.
     */
    public MediaCodecCapabilities.VideoLevel getMaxDecoderVideoLevelByMimetypeProfileAndFlags(String mimetype, MediaCodecCapabilities.VideoProfile videoProfile, EnumSet<MediaCodecCapabilities.DecoderFlags> flags) {
        if(!this.appliesToCurrentDevice) {
            return null;
        }
        else if(getIsBlackListed()) {
            return null;
        }
        else {
            for(DecoderCapability dc : this.decoderCapabilityList) {
                // A profile ID of Integer.MAX_VALUE on the stored capability acts as a wildcard
                // for any requested profile. The comparison of flags ignores the breather flag.
                if(dc.mimetype.equals(mimetype) && dc.videoProfile != null && videoProfile != null && (dc.videoProfile.getId() == videoProfile.getId() || dc.videoProfile.getId() == Integer.MAX_VALUE) && MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(dc.flags, flags)) {
                    return dc.maxDecoderVideoLevel;
                }
            }
        }
        return null;
    }


    /**
     * Returns the model of the device this capability is applicable for
     *
     * @return the model of the device this capability is applicable for
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns the description of this device. This description is used to inform the end user on which build/configuration the
     * list of capabilities was determined (for instance: Samsung S6 [factory] or Samsung S6 [build MBDC])
     *
     * @return the description of this device.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Returns true if the device cannot decode anything because it is blacklisted.
     *
     * @return true if the SDK cannot decode anything on this device because it is blacklisted.
     */
    public boolean getIsBlackListed() {
        return this.decoderCapabilityList == null;
    }

    /**
     * Returns a String representation of the capability list.
     *
     * @return a String representation of the capability list.
     */
    public String getCapabilitiesAsString() {
        StringBuilder sb = new StringBuilder();
        if (getIsBlackListed()) {
            sb.append(String.format("Name: %s\nDescription: %s\nApplicable: %s\nCapabilities: this device is blacklisted\n", name, this.description, this.appliesToCurrentDevice));
        } else {
            sb.append(String.format("Name: %s\nDescription: %s\nApplicable: %s\nCapabilities: %d\n", name, this.description, this.appliesToCurrentDevice, decoderCapabilityList.size()));
            for (DecoderCapability dc : this.decoderCapabilityList) {
                sb.append(dc.getCapabilityAsString());
            }
        }
        return sb.toString();
    }

    /**
     * Returns true if this type of mimetype is supported by the SDK, false otherwise.
     *
     * @param mimetype mimetype
     * @return true if this type of mimetype is supported by the SDK, false otherwise.
     */
    public boolean getIsMimetypeSupported(String mimetype) {
        if (!this.appliesToCurrentDevice) {
            return false;
        }
        if (getIsBlackListed()) {
            return false;
        }
        for (DecoderCapability dc : this.decoderCapabilityList) {
            if (dc.mimetype.equals(mimetype)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the mimetype supports the profile. For instance H264 mimetype supports HIGH and BASELINE profiles
     *
     * @param mimetype
     * @param videoProfile
     * @return true if the mimetype supports the profile. For instance H264 mimetype supports HIGH and BASELINE profiles
     */
    public boolean getIsProfileSupportedByMimetype(String mimetype, MediaCodecCapabilities.VideoProfile videoProfile) {
        if (!this.appliesToCurrentDevice) {
            return false;
        }
        if (getIsBlackListed()) {
            return false;
        }
        for (DecoderCapability dc : this.decoderCapabilityList) {
            if (dc.mimetype.equals(mimetype)) {
                // Unlike the lookups with flags, this one uses exact profile IDs only, so a
                // wildcard capability does not count as supporting a given profile.
                if (dc.videoProfile != null && dc.videoProfile.getId() == videoProfile.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the maximum width or height for a given mime-type supported by the current device
     * @param mimetype - MIME type to get resolution for
     * @return Highest supported resolution
     */
    public Resolution getMaxWidthAndHeightByMimetype(String mimetype) {
        if (!this.appliesToCurrentDevice) {
            return null;
        }
        if (getIsBlackListed()) {
            return null;
        }
        for (DecoderCapability dc : this.decoderCapabilityList) {
            if (dc.mimetype.equals(mimetype)) {
                // Uses only the first capability with this mimetype, even if later entries allow a
                // higher resolution.
                return dc.getMaxSupportedAndValidResolution();
            }
        }
        return null;
    }

    /**
     * Returns all decoder capabilities
     *
     * @return all possible capabilities
     */
    public ArrayList<DecoderCapability> getDecoderCapabilities() {
        // For a blacklisted device that applies here, the stored list is returned unchanged, which
        // means null.
        if (!this.appliesToCurrentDevice) {
            return new ArrayList<DecoderCapability>();
        }
        return this.decoderCapabilityList;
    }

    /**
     * Returns all capabilities for a given mimetype.
     *
     * @param mimetype the mimetype
     * @return all steams with matching mimetype
     */
    public ArrayList<DecoderCapability> getCapabilityListByMimetype(String mimetype) {
        // Always returns a new list, empty rather than null, so callers can iterate it without a
        // check.
        ArrayList<DecoderCapability> decoderCapabilityList = new ArrayList<DecoderCapability>();
        if (!this.appliesToCurrentDevice) {
            return decoderCapabilityList;
        }
        if (getIsBlackListed()) {
            return decoderCapabilityList;
        }
        for (DecoderCapability dc : this.decoderCapabilityList) {
            if (dc.mimetype.equals(mimetype)) {
                decoderCapabilityList.add(dc);
            }
        }
        return decoderCapabilityList;
    }

    /**
     * Returns the capability for a given mimetype. This can be null if nothing matched or when the device/sdk is blacklisted
     *
     * @param mimetype     mimetype
     * @param videoProfile videoProfile
     * @return the best capability for a given mimetype. This can be null if nothing matched or when the device/sdk is blacklisted
     */
    public DecoderCapability getCapabilityByMimetypeProfileAndFlags(String mimetype, MediaCodecCapabilities.VideoProfile videoProfile, EnumSet<MediaCodecCapabilities.DecoderFlags> flags) {
        // A null requested profile always gives null. Stored capabilities with a null profile are
        // skipped.
        if((videoProfile != null) && (this.appliesToCurrentDevice)) {
            if(!getIsBlackListed()) {
                for(DecoderCapability dc : this.decoderCapabilityList) {
                    // Here the wildcard works both ways. A requested profile ID of
                    // Integer.MAX_VALUE matches any stored profile, so the first entry with this
                    // mimetype and equal flags is returned.
                    if(dc.mimetype.equals(mimetype) && (dc.videoProfile != null) && ((dc.videoProfile.getId() == videoProfile.getId() || dc.videoProfile.getId() == Integer.MAX_VALUE || videoProfile.getId() == Integer.MAX_VALUE)) && MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(dc.flags, flags)) {
                        return dc;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Creates a DeviceCapabilities object from its JSON representation
     * @param baseObject - JSON representation of the device capabilities
     * @return DeviceCapabilities object
     */
    public static DeviceCapabilities fromJSONObject(JSONObject baseObject) throws Exception {
        // The result always applies to the current device, has no known devices and holds a list
        // that is never null. JSON input therefore never produces a blacklisted entry.
        ArrayList<DecoderCapability> list = new ArrayList();

        String name = baseObject.getString("name");
        String description = baseObject.getString("description");
        // Throws if name, description or capabilities is missing. An empty array gives a device
        // with no capabilities, which is not the same as blacklisted.
        JSONArray jsonDecoderArray = baseObject.getJSONArray("capabilities");
        for (int i = 0; i < jsonDecoderArray.length(); i++) {
            list.add(DecoderCapability.fromJSONObject(jsonDecoderArray.getJSONObject(i)));
        }

        return new DeviceCapabilities(name, description, null, true, list);
    }


    /**
     * Converts this object to its JSON representation
     * @return JSON representation of the device capabilities
     */
    public JSONObject toJSONObject() throws Exception {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("name", this.getName());
        jsonObject.put("description", this.getDescription());

        ArrayList<JSONObject> decoderCapsArray = new ArrayList<>();

        for (DecoderCapability cap : getIsBlackListed() ? new ArrayList<DecoderCapability>() : this.getDecoderCapabilities()) {
            decoderCapsArray.add(cap.toJSONObject());
        }
        jsonObject.put("capabilities", new JSONArray(decoderCapsArray));
        return jsonObject;
    }

    /**
     * Convert DeviceCaps to Core Protobuffer
     * @return Decoder Capabilities for JNI
     */
    public Core.DeviceDecodingCapabilities getAsCoreProtobuf() {
        Core.DeviceDecodingCapabilities.Builder deviceDecodingCapabilitiesBuilder = Core.DeviceDecodingCapabilities.newBuilder();

        Core.CodecSpecificDecodingCapabilities.Builder AVCCodecSpecificDecodingCapabilitiesBuilder = Core.CodecSpecificDecodingCapabilities.newBuilder();
        Core.CodecSpecificDecodingCapabilities.Builder HEVCCodecSpecificDecodingCapabilitiesBuilder = Core.CodecSpecificDecodingCapabilities.newBuilder();
        Core.CodecSpecificDecodingCapabilities.Builder AV1CodecSpecificDecodingCapabilitiesBuilder = Core.CodecSpecificDecodingCapabilities.newBuilder();

        // Iterate through all known decoder capabilities and add to a specific builder per type
        for (DecoderCapability cap : getIsBlackListed() ? new ArrayList<DecoderCapability>() : decoderCapabilityList) {
            Core.Decoder coreDecoder = cap.getAsCoreProtobuf();
            switch (cap.mimetype) {
                case "video/av01":
                    AV1CodecSpecificDecodingCapabilitiesBuilder.addDecoders(coreDecoder);
                    break;
                case "video/hevc":
                    HEVCCodecSpecificDecodingCapabilitiesBuilder.addDecoders(coreDecoder);
                    break;
                case "video/avc":
                    AVCCodecSpecificDecodingCapabilitiesBuilder.addDecoders(coreDecoder);
                    break;
                default:
                    continue;
            }
        }
        // All three codec builders are set even when empty, so the core always receives a section
        // for each codec.
        deviceDecodingCapabilitiesBuilder.setAV1(AV1CodecSpecificDecodingCapabilitiesBuilder);
        deviceDecodingCapabilitiesBuilder.setHEVC(HEVCCodecSpecificDecodingCapabilitiesBuilder);
        deviceDecodingCapabilitiesBuilder.setAVC(AVCCodecSpecificDecodingCapabilitiesBuilder);

        return deviceDecodingCapabilitiesBuilder.build();
    }

    /**
     * String representation of device capabilies
     * @return string
     */
    @Override
    public String toString() {
        return String.format("Name: %s, description: %s, caps: %s", this.name, this.description, getCapabilitiesAsString());
    }
}
