package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Timed Metadata is any information embedded in the stream that can be given to the
 * player and is propagated to the Application via this class.
 */
@SuppressWarnings("unused")
public class TimedMetadata {

    @SuppressWarnings("FieldCanBeLocal")
    private final byte[] data;
    private final String schemeId;
    private final String key;
    private final String secondaryKey;
    private final long klvPrecisionTime;

    public TimedMetadata(Core.Metadata metadata) {
        // The payload is copied out of the protobuf into a plain array when the object is built,
        // so later reads don't touch the message.
        this.data = metadata.getData().toByteArray();
        this.schemeId = metadata.getSchemeID();
        this.key = metadata.getKey();
        this.secondaryKey = metadata.getSecondaryKey();
        // Kept here but left out of toString, which lists only the data length and the string
        // fields.
        this.klvPrecisionTime = metadata.getKLVPrecisionTimeInMilliseconds();
    }

    /**
     * The actual metadata
     */
    public byte[] getData() {
        // Returns the stored array itself, so a caller that changes its contents changes it for
        // every other holder of this object.
        return data;
    }

    public long getKLVPrecisionTime() {
        return klvPrecisionTime;
    }

    public String getKey() {
        return key;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    @Override
    public String toString() {
        // A null array is printed as length 0, so empty and absent payloads look the same in the
        // output.
        return "TimedMetadata{" +
                "data (length)=" + (data != null ? data.length : 0) +
                ", schemeId='" + schemeId + '\'' +
                ", key='" + key + '\'' +
                ", secondaryKey='" + secondaryKey + '\'' +
                '}';
    }
}
