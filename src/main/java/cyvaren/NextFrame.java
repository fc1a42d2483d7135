/*
 * Wraps a Go-side record holding a presentation order id, a render timestamp and an IsSingleFeed
 * flag, read and written through native calls; it has the same shape as Frame, with the render
 * timestamp in place of the CTS.
 */
package cyvaren;

public final class NextFrame implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	public NextFrame(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	public NextFrame() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public final native long getPresentationOrderID();
	public final native void setPresentationOrderID(long v);

	public final native long getRenderTimestamp();
	public final native void setRenderTimestamp(long v);

	public final native boolean getIsSingleFeed();
	public final native void setIsSingleFeed(boolean v);

	/**
	 * Compares the three fields in order and stops at the first difference; because the render
	 * timestamp is checked, two records with the same order id but different timestamps are
	 * unequal.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof NextFrame)) {
			return false;
		}
		NextFrame that = (NextFrame)o;
		if (this.getPresentationOrderID() != that.getPresentationOrderID()) {
			return false;
		}
		if (this.getRenderTimestamp() != that.getRenderTimestamp()) {
			return false;
		}
		if (this.getIsSingleFeed() != that.getIsSingleFeed()) {
			return false;
		}
		return true;
	}

	@Override public int hashCode() {
		// Arrays.hashCode over boxed values is enough here because no field is an array.
		return java.util.Arrays.hashCode(new Object[] {getPresentationOrderID(), getRenderTimestamp(), getIsSingleFeed()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("NextFrame").append("{");
		b.append("PresentationOrderID:").append(getPresentationOrderID()).append(",");
		b.append("RenderTimestamp:").append(getRenderTimestamp()).append(",");
		b.append("IsSingleFeed:").append(getIsSingleFeed()).append(",");
		return b.append("}").toString();
	}

}
