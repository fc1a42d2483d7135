/*
 * A proxy holding one byte array of audio data behind native accessors, with only the Seq
 * reference number kept in Java. equals and hashCode judge the array by content. toString shows
 * only the array's identity text.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class NextFrameAudioOutput implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public NextFrameAudioOutput(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NextFrameAudioOutput() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Data prints as [B@ followed by a hex hash, or as null, not as its bytes.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NextFrameAudioOutput").append("{");
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }

    /**
     * A null Data on both sides counts as equal. Otherwise the returned arrays are compared element
     * by element.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof NextFrameAudioOutput)) {
            return false;
        }
        NextFrameAudioOutput that = (NextFrameAudioOutput)o;
        if (this.getData() == null) {
            if (that.getData() != null) {
                return false;
            }
        } else if (!Arrays.equals(this.getData(), that.getData())) {
            return false;
        }
        return true;
    }

    /**
     * deepHashCode on a one-element array hashes Data by content, so equal bytes in different
     * arrays hash alike, as equals requires. A null Data gives 31.
     */
    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {getData()});
    }
    public final native byte[] getData();
    public final native void setData(byte[] v);

}
