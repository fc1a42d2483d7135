/*
 * A proxy for a one-field report whose only value is a long channel length read through native
 * code. equals, hashCode and toString all depend on that single value.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class MSEStateReport implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public MSEStateReport(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MSEStateReport() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Prints, for example, MSEStateReport{MSESegmentChannelLength:3,}.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MSEStateReport").append("{");
        b.append("MSESegmentChannelLength:").append(getMSESegmentChannelLength()).append(",");
        return b.append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MSEStateReport)) {
            return false;
        }
        MSEStateReport that = (MSEStateReport)o;
        if (this.getMSESegmentChannelLength() != that.getMSESegmentChannelLength()) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode over one boxed Long gives 31 plus the Long's hash. For a length of 3 that is
     * 31 + 3 = 34.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getMSESegmentChannelLength()});
    }
    /**
     * Native accessors; each read fetches the value again.
     */
    public final native long getMSESegmentChannelLength();
    public final native void setMSESegmentChannelLength(long v);

}
