/*
 * A proxy for a per-handle report holding a numeric handle ID and the last MSEError, both fetched
 * by native getters. equals compares the ID by value and passes the error to MSEError.equals. That
 * in turn compares its own flag and Exception, so one comparison makes native calls on two
 * proxies.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class MSEHandleStateReport implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public MSEHandleStateReport(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MSEHandleStateReport() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Nested text comes from MSEError.toString, as in
     * MSEHandleStateReport{MSEHandleID:7,LastError:MSEError{ComeFromJS:false,Error:null,},}. A
     * null error prints as null.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MSEHandleStateReport").append("{");
        b.append("MSEHandleID:").append(getMSEHandleID()).append(",");
        b.append("LastError:").append(getLastError()).append(",");
        return b.append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MSEHandleStateReport)) {
            return false;
        }
        MSEHandleStateReport that = (MSEHandleStateReport)o;
        if (this.getMSEHandleID() != that.getMSEHandleID()) {
            return false;
        }
        if (this.getLastError() == null) {
            if (that.getLastError() != null) {
                return false;
            }
        } else if (!this.getLastError().equals(that.getLastError())) {
            return false;
        }
        return true;
    }

    /**
     * Combines the boxed ID with MSEError.hashCode, which agrees with the delegation done in
     * equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getMSEHandleID(), getLastError()});
    }
    public final native long getMSEHandleID();
    public final native void setMSEHandleID(long v);

    public final native MSEError getLastError();
    public final native void setLastError(MSEError v);

}
