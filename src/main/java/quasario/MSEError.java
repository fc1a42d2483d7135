/*
 * A proxy for an error record with a flag and an Exception, both behind native accessors; Java
 * holds only the Seq reference number. equals, hashCode and toString are all built from the same
 * two values.
 */
package quasario;

import go.Seq;

import java.util.Arrays;

public final class MSEError implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public MSEError(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public MSEError() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    /**
     * Produces text such as MSEError{ComeFromJS:true,Error:null,}, with a comma before the closing
     * brace. The Exception is shown through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MSEError").append("{");
        b.append("ComeFromJS:").append(getComeFromJS()).append(",");
        b.append("Error:").append(getError()).append(",");
        return b.append("}").toString();
    }

    /**
     * Error is matched with the Exception's equals, which compares identity unless a subclass
     * overrides it. Two separately created exceptions with the same message are therefore not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MSEError)) {
            return false;
        }
        MSEError that = (MSEError)o;
        if (this.getComeFromJS() != that.getComeFromJS()) {
            return false;
        }
        if (this.getError() == null) {
            if (that.getError() != null) {
                return false;
            }
        } else if (!this.getError().equals(that.getError())) {
            return false;
        }
        return true;
    }

    /**
     * Boxes the flag and takes the Exception's own hashCode, which agrees with how equals compares
     * it.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {getComeFromJS(), getError()});
    }
    public final native boolean getComeFromJS();
    public final native void setComeFromJS(boolean v);

    public final native Exception getError();
    public final native void setError(Exception v);

}
