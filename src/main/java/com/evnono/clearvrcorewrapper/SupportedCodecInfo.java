/*
 * Describes one decoder configuration (a mimetype with profile, level and decoder flags), as
 * stored in and compared against the SDK's table of supported codecs. Fields are public and
 * mutable. Equality compares all four fields, with the flags compared while ignoring the breather
 * flag.
 */
package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;

import java.util.EnumSet;

public class SupportedCodecInfo implements Cloneable {
    public String mimetype;
    public MediaCodecCapabilities.VideoProfile videoProfile;
    public MediaCodecCapabilities.VideoLevel videoLevel;
    public EnumSet< MediaCodecCapabilities.DecoderFlags > decoderFlags;

    public SupportedCodecInfo(
        String mimetype,
        MediaCodecCapabilities.VideoProfile videoProfile,
        MediaCodecCapabilities.VideoLevel videoLevel,
        EnumSet< MediaCodecCapabilities.DecoderFlags > decoderFlags
    ) {
        this.mimetype = mimetype;
        this.videoProfile = videoProfile;
        this.videoLevel = videoLevel;
        this.decoderFlags = decoderFlags;
    }

    /**
     * Two entries are equal when mimetype, video profile and video level match and the decoder flags
     * are equal, ignoring the breather flag.
     *
     * @param other
     */
    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so a null argument returns false.
        if (!(other instanceof SupportedCodecInfo)) {
            return false;
        }
        if (other == this) {
            return true;
        }
        SupportedCodecInfo otherSCI;
        try {
            otherSCI = (SupportedCodecInfo)other;
        }
        catch (Exception e) {
            return false;
        }

        // This object's profile, mimetype and level must not be null, or the comparison throws
        // NullPointerException.
        return (
            this.videoProfile.equals(otherSCI.videoProfile) &&
                this.mimetype.equals(otherSCI.mimetype) &&
                this.videoLevel.equals(otherSCI.videoLevel) &&
                MediaCodecCapabilities.containEqualDecoderFlagsIgnoreBreatherFlag(
                    this.decoderFlags,
                    otherSCI.decoderFlags
                )
        );
    }

    @Override
    public String toString() {
        return String.format("Mimetype: '%s', video profile: '%s', video level: '%s, decoderFlags: '%s'", this.mimetype, this.videoProfile, this.videoLevel, this.decoderFlags);
    }

    @Override
    public SupportedCodecInfo clone() {
        // Makes a shallow copy: both objects share the same decoderFlags set, so removing a flag
        // from one changes the other.
        return new SupportedCodecInfo(this.mimetype, this.videoProfile, this.videoLevel, this.decoderFlags);
    }
}
