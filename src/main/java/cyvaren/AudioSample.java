/*
 * Wraps a Go-side encoded audio sample holding its playback rate and duration, CTS, decoding order
 * id, optional DRM record and payload bytes; each accessor is a native call.
 */
package cyvaren;

public final class AudioSample implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	public AudioSample(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	/**
	 * Allocates a fresh Go object through __New and registers this proxy with go.Seq under the
	 * returned number.
	 */
	public AudioSample() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public final native double getPlaybackRate();
	public final native void setPlaybackRate(double v);

	public final native long getPlaybackDuration();
	public final native void setPlaybackDuration(long v);

	public final native long getCTS();
	public final native void setCTS(long v);

	public final native long getDecodingOrderID();
	public final native void setDecodingOrderID(long v);

	public final native DRM getDRM();
	public final native void setDRM(DRM v);

	public final native byte[] getData();
	public final native void setData(byte[] v);

	/**
	 * The four scalar fields are compared first with !=, so the DRM record and payload are fetched
	 * from native code only when all four match.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof AudioSample)) {
			return false;
		}
		AudioSample that = (AudioSample)o;
		if (this.getPlaybackRate() != that.getPlaybackRate()) {
			return false;
		}
		if (this.getPlaybackDuration() != that.getPlaybackDuration()) {
			return false;
		}
		if (this.getCTS() != that.getCTS()) {
			return false;
		}
		if (this.getDecodingOrderID() != that.getDecodingOrderID()) {
			return false;
		}
		{
			// A null DRM on both sides counts as equal; otherwise DRM.equals compares every DRM
			// field.
			DRM a = this.getDRM();
			DRM b = that.getDRM();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		{
			// Payloads compare by content through Arrays.equals, not by reference.
			byte[] a = this.getData();
			byte[] b = that.getData();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!java.util.Arrays.equals(a, b)) {
				return false;
			}
		}
		return true;
	}

	@Override public int hashCode() {
		// deepHashCode hashes the byte array by content, matching Arrays.equals above, so equal
		// samples give equal hashes.
		return java.util.Arrays.deepHashCode(new Object[] {getPlaybackRate(), getPlaybackDuration(), getCTS(), getDecodingOrderID(), getDRM(), getData()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("AudioSample").append("{");
		b.append("PlaybackRate:").append(getPlaybackRate()).append(",");
		b.append("PlaybackDuration:").append(getPlaybackDuration()).append(",");
		b.append("CTS:").append(getCTS()).append(",");
		b.append("DecodingOrderID:").append(getDecodingOrderID()).append(",");
		b.append("DRM:").append(getDRM()).append(",");
		b.append("Data:").append(getData()).append(",");
		return b.append("}").toString();
	}

}
