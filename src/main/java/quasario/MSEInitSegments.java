/*
 * Java proxy for init segments held on the Go side. Loading the class touches Quasario, the
 * constructor tracks refnum, and incRefnum adds a Go reference before returning it.
 */
package quasario;

import go.Seq;

/**
 * The init segments of an MSE handle, held by the peer behind refnum.
 */
public final class MSEInitSegments implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public MSEInitSegments(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
}
