/*
 * Native-backed record with a request count and a replace-URL flag. It is created fresh through
 * __New or wrapped around an existing reference, and it is registered with Seq either way. equals,
 * hashCode and toString read both fields through native getters on every call.
 */
package quasario;

import go.Seq;

public final class LicenseMonitor implements Seq.Proxy {
    static { Quasario.touch(); }

    /**
     * Fixed reference number that ties this proxy to its native record.
     */
    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public LicenseMonitor(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public LicenseMonitor() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native boolean getReplaceURL();

    public final native void setReplaceURL(boolean v);

    public final native long getRequestCount();

    public final native void setRequestCount(long v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof LicenseMonitor)) {
            return false;
        }
        LicenseMonitor that = (LicenseMonitor)o;
        // The request count is compared first; replaceURL is read only when the counts match.
        if (getRequestCount() != that.getRequestCount()) {
            return false;
        }
        if (getReplaceURL() != that.getReplaceURL()) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode boxes both values. For count 3 and flag true it gives 31*(31*1+3)+1231 =
     * 2285, because Boolean hashes true as 1231.
     */
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {
                getRequestCount(),
                getReplaceURL()
        });
    }

    /**
     * Prints, for example, LicenseMonitor{RequestCount:3,ReplaceURL:true,} with a comma left
     * before the brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("LicenseMonitor").append("{");
        b.append("RequestCount:").append(getRequestCount()).append(",");
        b.append("ReplaceURL:").append(getReplaceURL()).append(",");
        return b.append("}").toString();
    }
}
