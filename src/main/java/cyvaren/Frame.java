/*
 * Wraps a Go-side frame record with a presentation order id, a CTS and an IsSingleFeed flag, all
 * held in Go and reached through native accessors.
 */
package cyvaren;

public final class Frame implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	public Frame(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	/**
	 * Allocates the Go object first, then registers this proxy so go.Seq links the two by refnum.
	 */
	public Frame() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public final native long getPresentationOrderID();
	public final native void setPresentationOrderID(long v);

	public final native long getCTS();
	public final native void setCTS(long v);

	public final native boolean getIsSingleFeed();
	public final native void setIsSingleFeed(boolean v);

	/**
	 * Equal only when all three fields match; the refnum itself is not compared, so proxies of two
	 * different Go objects holding the same values are equal.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof Frame)) {
			return false;
		}
		Frame that = (Frame)o;
		if (this.getPresentationOrderID() != that.getPresentationOrderID()) {
			return false;
		}
		if (this.getCTS() != that.getCTS()) {
			return false;
		}
		if (this.getIsSingleFeed() != that.getIsSingleFeed()) {
			return false;
		}
		return true;
	}

	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {getPresentationOrderID(), getCTS(), getIsSingleFeed()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Frame").append("{");
		b.append("PresentationOrderID:").append(getPresentationOrderID()).append(",");
		b.append("CTS:").append(getCTS()).append(",");
		b.append("IsSingleFeed:").append(getIsSingleFeed()).append(",");
		return b.append("}").toString();
	}

}
