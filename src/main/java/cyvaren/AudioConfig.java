/*
 * Wraps a Go-side audio configuration object behind a reference number, with every property read
 * or written through a native call; equality and hashing use only the sample rate and the
 * IsAC4Level4 flag.
 */
package cyvaren;

public final class AudioConfig implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	/**
	 * Adopts an existing Go object identified by refnum instead of allocating a new one.
	 */
	public AudioConfig(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	public AudioConfig() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public native long format();
	public native void setSampleFormat(long v);

	public final native boolean getIsAC4Level4();
	public final native void setIsAC4Level4(boolean v);

	public native boolean aC4Level4();

	public native boolean isAmbisonics();

	public native long layout();
	public native void setLayout(long v);

	public native long numChannels();

	public final native long getSampleRate();
	public final native void setSampleRate(long v);

	public native long audioCodec();
	public native void setAudioCodec(long v);

	public native long packetSize();

	public native long sampleSizeInBytes();

	/**
	 * Any two configs with equal sample rate and IsAC4Level4 compare equal, whatever their codec,
	 * layout or format hold; hashCode uses the same two fields so it stays consistent with this.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof AudioConfig)) {
			return false;
		}
		AudioConfig that = (AudioConfig)o;
		if (this.getSampleRate() != that.getSampleRate()) {
			return false;
		}
		if (this.getIsAC4Level4() != that.getIsAC4Level4()) {
			return false;
		}
		return true;
	}

	@Override public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {getSampleRate(), getIsAC4Level4()});
	}

	@Override public String toString() {
		return string();
	}

	public native String string();

}
