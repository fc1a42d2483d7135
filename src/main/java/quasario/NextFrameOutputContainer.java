/*
 * A proxy bundling one frame's output, each part fetched by a native getter. The parts are flags,
 * a short decoder stream index, nested video and subtitle proxies, a content-state counter, a
 * playout index, raw content-info bytes and a FrameOutput. equals goes over the eight parts in
 * order and hands each nested object to its own equals, so one comparison can spread into native
 * calls on the nested proxies. hashCode combines the same eight values.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class NextFrameOutputContainer implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public NextFrameOutputContainer(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NextFrameOutputContainer() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Nested objects print through their own toString, for example
     * Subtitle:NextFrameSubtitleOutput{Data:[B@...,}. ContentInfo prints as array identity text.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NextFrameOutputContainer").append("{");
        b.append("Flags:").append(getFlags()).append(",");
        b.append("DecoderStreamIdx:").append(getDecoderStreamIdx()).append(",");
        b.append("Video:").append(getVideo()).append(",");
        b.append("Subtitle:").append(getSubtitle()).append(",");
        b.append("ContentStateCounter:").append(getContentStateCounter()).append(",");
        b.append("PlayoutStateIndex:").append(getPlayoutStateIndex()).append(",");
        b.append("ContentInfo:").append(getContentInfo()).append(",");
        b.append("FO:").append(getFO()).append(",");
        return b.append("}").toString();
    }

    /**
     * Video, Subtitle and FO are compared with their own equals, ContentInfo with Arrays.equals,
     * and the remaining four primitives with !=. A null on one side only counts as a mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof NextFrameOutputContainer)) {
            return false;
        }
        NextFrameOutputContainer that = (NextFrameOutputContainer)o;
        if (this.getFlags() != that.getFlags()) {
            return false;
        }
        if (this.getDecoderStreamIdx() != that.getDecoderStreamIdx()) {
            return false;
        }
        if (this.getVideo() == null) {
            if (that.getVideo() != null) {
                return false;
            }
        } else if (!this.getVideo().equals(that.getVideo())) {
            return false;
        }
        if (this.getSubtitle() == null) {
            if (that.getSubtitle() != null) {
                return false;
            }
        } else if (!this.getSubtitle().equals(that.getSubtitle())) {
            return false;
        }
        if (this.getContentStateCounter() != that.getContentStateCounter()) {
            return false;
        }
        if (this.getPlayoutStateIndex() != that.getPlayoutStateIndex()) {
            return false;
        }
        if (this.getContentInfo() == null) {
            if (that.getContentInfo() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getContentInfo(), that.getContentInfo())) {
            return false;
        }
        if (this.getFO() == null) {
            if (that.getFO() != null) {
                return false;
            }
        } else if (!this.getFO().equals(that.getFO())) {
            return false;
        }
        return true;
    }

    /**
     * ContentInfo is first reduced with Arrays.hashCode(byte[]), which is content-based and agrees
     * with Arrays.equals; a null array adds 0. Video, Subtitle and FO contribute their own
     * hashCode values.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getFlags(), getDecoderStreamIdx(), getVideo(), getSubtitle(), getContentStateCounter(), getPlayoutStateIndex(), Arrays.hashCode(getContentInfo()), getFO()});
    }
    /**
     * Each getter is a separate native call, and the Java side caches nothing.
     */
    public final native long getFlags();
    public final native void setFlags(long v);

    public final native short getDecoderStreamIdx();
    public final native void setDecoderStreamIdx(short v);

    public final native NextFrameVideoOutput getVideo();
    public final native void setVideo(NextFrameVideoOutput v);

    public final native NextFrameSubtitleOutput getSubtitle();
    public final native void setSubtitle(NextFrameSubtitleOutput v);

    public final native long getContentStateCounter();
    public final native void setContentStateCounter(long v);

    public final native int getPlayoutStateIndex();
    public final native void setPlayoutStateIndex(int v);

    public final native byte[] getContentInfo();
    public final native void setContentInfo(byte[] v);

    public final native FrameOutput getFO();
    public final native void setFO(FrameOutput v);

}
