/*
 * Java proxy for a frame held on the Go side. The constructor registers refnum with go.Seq
 * tracking, and incRefnum raises the Go reference count before returning the number.
 */
package quasario;

import go.Seq;

/**
 * A finished frame in MSE style, held by the peer behind refnum.
 */
public final class FrameOutputMSEStyle implements Seq.Proxy {
    static {
        Quasario.touch();
    }

    private final int refnum;

    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public FrameOutputMSEStyle(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
}
