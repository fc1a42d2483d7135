/*
 * A proxy holding one byte array of subtitle data behind native accessors, with the Seq reference
 * number as its only Java state. equals and hashCode judge the array by content, while toString
 * prints the array's identity text.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class NextFrameSubtitleOutput implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public NextFrameSubtitleOutput(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NextFrameSubtitleOutput() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NextFrameSubtitleOutput").append("{");
        b.append("Data:").append(getData()).append(",");
        return b.append("}").toString();
    }

    /**
     * Data that is null on both sides counts as a match. Otherwise Arrays.equals checks the length
     * and then each byte, so {1,2} matches {1,2} but not {1,2,0}.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof NextFrameSubtitleOutput)) {
            return false;
        }
        NextFrameSubtitleOutput that = (NextFrameSubtitleOutput)o;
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
     * For Data {1}, the inner byte hash is 31 + 1 = 32, and the outer hash is 31 + 32 = 63.
     */
    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[] {getData()});
    }
    /**
     * Native accessors; the returned array comes from native code on each call.
     */
    public final native byte[] getData();
    public final native void setData(byte[] v);

}
