/*
 * Wraps a frame record held on the Go side of a go.Seq binding: a headers byte array, a data byte
 * array and four long timestamps. Every getter and setter is a native call, so equals, hashCode
 * and toString fetch fresh values across the binding each time they run. Both constructors
 * register the proxy with Seq before any accessor can be reached.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class NextFrameVideoOutput implements Seq.Proxy {
    static { Quasario.touch(); }
    
    /**
     * The only Java-side state: the Seq reference number of the Go object this proxy stands for,
     * set once by a constructor.
     */
    private final int refnum;
    
    /**
     * Adds a Go-side reference for this number through Seq and returns the same number, for use
     * when the object is handed across the binding.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NextFrameVideoOutput(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Creates a new Go object via __New, then registers this proxy under the returned number; the
     * other constructor wraps a number that already exists.
     */
    public NextFrameVideoOutput() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    public final native byte[] getHeaders();
    public final native void setHeaders(byte[] v);
    
    public final native byte[] getData();
    public final native void setData(byte[] v);
    
    public final native long getPTS();
    public final native void setPTS(long v);
    
    public final native long getDTS();
    public final native void setDTS(long v);
    
    public final native long getContentTime();
    public final native void setContentTime(long v);
    
    public final native long getWallclockTime();
    public final native void setWallclockTime(long v);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NextFrameVideoOutput)) {
            return false;
        }
        NextFrameVideoOutput that = (NextFrameVideoOutput)o;
        {
            byte[] thisVar = this.getHeaders();
            byte[] thatVar = that.getHeaders();
            // Compares in field order and returns at the first mismatch; a null array equals only
            // null, otherwise Arrays.equals checks length and bytes, so two separate arrays {1,2}
            // match.
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!Arrays.equals(thisVar, thatVar)) {
                return false;
            }
        }
        
        {
            byte[] thisVar = this.getData();
            byte[] thatVar = that.getData();
            if (thisVar == null) {
                if (thatVar != null) {
                    return false;
                }
            } else if (!Arrays.equals(thisVar, thatVar)) {
                return false;
            }
        }
        
        {
            long thisVar = this.getPTS();
            long thatVar = that.getPTS();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            long thisVar = this.getDTS();
            long thatVar = that.getDTS();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            long thisVar = this.getContentTime();
            long thatVar = that.getContentTime();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        {
            long thisVar = this.getWallclockTime();
            long thatVar = that.getWallclockTime();
            if (thisVar != thatVar) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override public int hashCode() {
        // deepHashCode hashes the byte arrays by content and the boxed longs by value, in step
        // with the content-based equals above.
        return Arrays.deepHashCode(new Object[] {this.getHeaders(), this.getData(), this.getPTS(), this.getDTS(), this.getContentTime(), this.getWallclockTime() });
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NextFrameVideoOutput").append("{");
        // Appending a byte[] prints the array's default object string rather than its bytes, and
        // every field, the last included, is followed by a comma.
        b.append("Headers:").append(this.getHeaders()).append(",");
        b.append("Data:").append(this.getData()).append(",");
        b.append("PTS:").append(this.getPTS()).append(",");
        b.append("DTS:").append(this.getDTS()).append(",");
        b.append("ContentTime:").append(this.getContentTime()).append(",");
        b.append("WallclockTime:").append(this.getWallclockTime()).append(",");
        return b.append("}").toString();
    }

    private static native int __New();
}
