/*
 * A proxy for an initialization record; Java holds only a Seq reference number, and all seventeen
 * fields sit behind native accessors. The fields are handle and display IDs, a slate flag, video
 * and audio header and frame bytes, a codec string, rate and sync values, audio mute and gain, and
 * DRM session, URL, certificate and content-ID values. toMSESegment builds an MSEAction from the
 * record in native code. equals, hashCode and toString go over all seventeen fields in the same
 * order, and equals and hashCode treat arrays by content.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class MSEInitSegment implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    /**
     * The only Java-side state; field values live behind the native accessors.
     */
    private final int refnum;

    /**
     * Required by Seq.Proxy: increments the Seq count for this number and returns it.
     */
    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an existing reference number and registers the proxy with Seq.
     */
    public MSEInitSegment(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Gets a new number from __New and registers it, leaving the proxy tracked just as the other
     * constructor does.
     */
    public MSEInitSegment() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * The field mapping happens in native code. The result is an MSEAction proxy with its own
     * reference number, whose fields are read through its own getters.
     */
    public native MSEAction toMSESegment();

    /**
     * Byte arrays go through StringBuilder.append(Object), so they print as [B@ followed by a hex
     * hash, or as null, not as their bytes. Strings and numbers print as values, and every entry,
     * the last included, ends with a comma.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MSEInitSegment").append("{");
        b.append("MSEHandleID:").append(getMSEHandleID()).append(",");
        b.append("DisplayObjectID:").append(getDisplayObjectID()).append(",");
        b.append("IsSlate:").append(getIsSlate()).append(",");
        b.append("VideoHeaderData:").append(getVideoHeaderData()).append(",");
        b.append("FrameVideoData:").append(getFrameVideoData()).append(",");
        b.append("AudioHeaderData:").append(getAudioHeaderData()).append(",");
        b.append("FrameAudioData:").append(getFrameAudioData()).append(",");
        b.append("CodecString:").append(getCodecString()).append(",");
        b.append("PlaybackRate:").append(getPlaybackRate()).append(",");
        b.append("SyncMultiplier:").append(getSyncMultiplier()).append(",");
        b.append("AudioMuted:").append(getAudioMuted()).append(",");
        b.append("AudioGain:").append(getAudioGain()).append(",");
        b.append("DRMSessionID:").append(getDRMSessionID()).append(",");
        b.append("LicenseServerURL:").append(getLicenseServerURL()).append(",");
        b.append("DRMServerCertificate:").append(getDRMServerCertificate()).append(",");
        b.append("CertificateURL:").append(getCertificateURL()).append(",");
        b.append("Base64DRMContentID:").append(getBase64DRMContentID()).append(",");
        return b.append("}").toString();
    }

    /**
     * Returns false at the first mismatch. Primitives, including the float gain, are compared with
     * !=, strings with String.equals, and arrays with Arrays.equals, each after a check that both
     * sides are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MSEInitSegment)) {
            return false;
        }
        MSEInitSegment that = (MSEInitSegment)o;
        if (this.getMSEHandleID() != that.getMSEHandleID()) {
            return false;
        }
        if (this.getDisplayObjectID() != that.getDisplayObjectID()) {
            return false;
        }
        if (this.getIsSlate() != that.getIsSlate()) {
            return false;
        }
        if (this.getVideoHeaderData() == null) {
            if (that.getVideoHeaderData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getVideoHeaderData(), that.getVideoHeaderData())) {
            return false;
        }
        if (this.getFrameVideoData() == null) {
            if (that.getFrameVideoData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getFrameVideoData(), that.getFrameVideoData())) {
            return false;
        }
        if (this.getAudioHeaderData() == null) {
            if (that.getAudioHeaderData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getAudioHeaderData(), that.getAudioHeaderData())) {
            return false;
        }
        if (this.getFrameAudioData() == null) {
            if (that.getFrameAudioData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getFrameAudioData(), that.getFrameAudioData())) {
            return false;
        }
        if (this.getCodecString() == null) {
            if (that.getCodecString() != null) {
                return false;
            }
        } else if (!this.getCodecString().equals(that.getCodecString())) {
            return false;
        }
        if (this.getPlaybackRate() != that.getPlaybackRate()) {
            return false;
        }
        if (this.getSyncMultiplier() != that.getSyncMultiplier()) {
            return false;
        }
        if (this.getAudioMuted() != that.getAudioMuted()) {
            return false;
        }
        if (this.getAudioGain() != that.getAudioGain()) {
            return false;
        }
        if (this.getDRMSessionID() != that.getDRMSessionID()) {
            return false;
        }
        if (this.getLicenseServerURL() == null) {
            if (that.getLicenseServerURL() != null) {
                return false;
            }
        } else if (!this.getLicenseServerURL().equals(that.getLicenseServerURL())) {
            return false;
        }
        if (this.getDRMServerCertificate() == null) {
            if (that.getDRMServerCertificate() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getDRMServerCertificate(), that.getDRMServerCertificate())) {
            return false;
        }
        if (this.getCertificateURL() == null) {
            if (that.getCertificateURL() != null) {
                return false;
            }
        } else if (!this.getCertificateURL().equals(that.getCertificateURL())) {
            return false;
        }
        if (this.getBase64DRMContentID() == null) {
            if (that.getBase64DRMContentID() != null) {
                return false;
            }
        } else if (!this.getBase64DRMContentID().equals(that.getBase64DRMContentID())) {
            return false;
        }
        return true;
    }

    /**
     * deepHashCode hashes the four byte arrays by content and boxes the primitives. Equal bytes
     * held in different arrays therefore give the same hash, in line with equals.
     */
    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {getMSEHandleID(), getDisplayObjectID(), getIsSlate(), getVideoHeaderData(), getFrameVideoData(), getAudioHeaderData(), getFrameAudioData(), getCodecString(), getPlaybackRate(), getSyncMultiplier(), getAudioMuted(), getAudioGain(), getDRMSessionID(), getLicenseServerURL(), getDRMServerCertificate(), getCertificateURL(), getBase64DRMContentID()});
    }
    /**
     * Each pair reads or writes one field through native code; no value is cached on the Java
     * side.
     */
    public final native long getMSEHandleID();
    public final native void setMSEHandleID(long v);

    public final native int getDisplayObjectID();
    public final native void setDisplayObjectID(int v);

    public final native boolean getIsSlate();
    public final native void setIsSlate(boolean v);

    public final native byte[] getVideoHeaderData();
    public final native void setVideoHeaderData(byte[] v);

    public final native byte[] getFrameVideoData();
    public final native void setFrameVideoData(byte[] v);

    public final native byte[] getAudioHeaderData();
    public final native void setAudioHeaderData(byte[] v);

    public final native byte[] getFrameAudioData();
    public final native void setFrameAudioData(byte[] v);

    public final native String getCodecString();
    public final native void setCodecString(String v);

    public final native double getPlaybackRate();
    public final native void setPlaybackRate(double v);

    public final native double getSyncMultiplier();
    public final native void setSyncMultiplier(double v);

    public final native boolean getAudioMuted();
    public final native void setAudioMuted(boolean v);

    public final native float getAudioGain();
    public final native void setAudioGain(float v);

    /**
     * A numeric ID compared by value. The URL, certificate and content ID fields next to it are
     * compared by content.
     */
    public final native long getDRMSessionID();
    public final native void setDRMSessionID(long v);

    public final native String getLicenseServerURL();
    public final native void setLicenseServerURL(String v);

    public final native byte[] getDRMServerCertificate();
    public final native void setDRMServerCertificate(byte[] v);

    public final native String getCertificateURL();
    public final native void setCertificateURL(String v);

    public final native String getBase64DRMContentID();
    public final native void setBase64DRMContentID(String v);

}
