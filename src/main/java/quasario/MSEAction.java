/*
 * A proxy for an object reached through go.Seq: Java keeps only its reference number, and every
 * field is read and written through native getters and setters. The object describes one action
 * with fifteen fields: handle and display IDs, video and audio header and payload bytes, a
 * certificate, seek and flush flags, rate and sync values, codec and slate strings, a segment flag
 * and an audio track index. equals and hashCode are built from those fifteen getter results, with
 * byte arrays compared by content. toString hands off to the native string().
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class MSEAction implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    /**
     * The only state the Java object holds; every field value sits behind the native accessors
     * below.
     */
    private final int refnum;

    /**
     * Required by Seq.Proxy: raises the Seq reference count for this number and returns it, so the
     * object stays registered while the number is passed on.
     */
    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps an object that already has a reference number and registers this proxy with
     * Seq.trackGoRef.
     */
    public MSEAction(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Creates a new object through __New and registers the returned number the same way, so both
     * constructors leave the proxy tracked.
     */
    public MSEAction() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native String string();

    /**
     * The text comes from native string(), not from the getters, so its format is set in native
     * code.
     */
    @Override
    public String toString() {
        return string();
    }

    /**
     * Walks the fields in declaration order and returns false at the first difference. Each getter
     * is a native call, and array and string getters are called again after their null check.
     * Arrays and strings match when both are null or when they are equal in content.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MSEAction)) {
            return false;
        }
        MSEAction that = (MSEAction)o;
        if (this.getMSEHandleID() != that.getMSEHandleID()) {
            return false;
        }
        if (this.getDisplayObjectID() != that.getDisplayObjectID()) {
            return false;
        }
        if (this.getVideoHeaderData() == null) {
            if (that.getVideoHeaderData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getVideoHeaderData(), that.getVideoHeaderData())) {
            return false;
        }
        if (this.getVideoData() == null) {
            if (that.getVideoData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getVideoData(), that.getVideoData())) {
            return false;
        }
        if (this.getAudioHeaderData() == null) {
            if (that.getAudioHeaderData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getAudioHeaderData(), that.getAudioHeaderData())) {
            return false;
        }
        if (this.getAudioData() == null) {
            if (that.getAudioData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getAudioData(), that.getAudioData())) {
            return false;
        }
        if (this.getDRMServerCertificate() == null) {
            if (that.getDRMServerCertificate() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getDRMServerCertificate(), that.getDRMServerCertificate())) {
            return false;
        }
        if (this.getSeek() != that.getSeek()) {
            return false;
        }
        if (this.getPlaybackRate() != that.getPlaybackRate()) {
            return false;
        }
        if (this.getSyncMultiplier() != that.getSyncMultiplier()) {
            return false;
        }
        if (this.getCodecString() == null) {
            if (that.getCodecString() != null) {
                return false;
            }
        } else if (!this.getCodecString().equals(that.getCodecString())) {
            return false;
        }
        if (this.getFlushMSEAudio() != that.getFlushMSEAudio()) {
            return false;
        }
        if (this.getSlate() == null) {
            if (that.getSlate() != null) {
                return false;
            }
        } else if (!this.getSlate().equals(that.getSlate())) {
            return false;
        }
        if (this.getIndependentSegment() != that.getIndependentSegment()) {
            return false;
        }
        if (this.getAudioTrackIdx() != that.getAudioTrackIdx()) {
            return false;
        }
        return true;
    }

    /**
     * deepHashCode boxes the primitives and hashes each byte array by content. Two actions holding
     * VideoData {1,2} in separate arrays therefore hash alike, just as equals treats them as
     * equal.
     */
    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {getMSEHandleID(), getDisplayObjectID(), getVideoHeaderData(), getVideoData(), getAudioHeaderData(), getAudioData(), getDRMServerCertificate(), getSeek(), getPlaybackRate(), getSyncMultiplier(), getCodecString(), getFlushMSEAudio(), getSlate(), getIndependentSegment(), getAudioTrackIdx()});
    }
    /**
     * A getter returns whatever the native side yields on that call, because the Java object
     * caches nothing.
     */
    public final native long getMSEHandleID();
    public final native void setMSEHandleID(long v);

    public final native int getDisplayObjectID();
    public final native void setDisplayObjectID(int v);

    public final native byte[] getVideoHeaderData();
    public final native void setVideoHeaderData(byte[] v);

    public final native byte[] getVideoData();
    public final native void setVideoData(byte[] v);

    public final native byte[] getAudioHeaderData();
    public final native void setAudioHeaderData(byte[] v);

    public final native byte[] getAudioData();
    public final native void setAudioData(byte[] v);

    public final native byte[] getDRMServerCertificate();
    public final native void setDRMServerCertificate(byte[] v);

    public final native boolean getSeek();
    public final native void setSeek(boolean v);

    public final native double getPlaybackRate();
    public final native void setPlaybackRate(double v);

    public final native double getSyncMultiplier();
    public final native void setSyncMultiplier(double v);

    public final native String getCodecString();
    public final native void setCodecString(String v);

    public final native boolean getFlushMSEAudio();
    public final native void setFlushMSEAudio(boolean v);

    public final native String getSlate();
    public final native void setSlate(String v);

    public final native boolean getIndependentSegment();
    public final native void setIndependentSegment(boolean v);

    public final native long getAudioTrackIdx();
    public final native void setAudioTrackIdx(long v);

}
