/*
 * Wraps a Go-side parameter set: decoder id, surface binding type, FPS, texture HDR type, the
 * TextureIsL1Protected flag, texture bit depth, display size, a mapping-info string and a
 * discontinuity counter. Each field lives in Go and is reached through a native getter or setter
 * keyed by this proxy's refnum. equals and hashCode cover all ten fields.
 */
package cyvaren;

public final class QuerySurfaceParameters implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	public QuerySurfaceParameters(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	/**
	 * Creates a new Go object through __New and registers this proxy for it; fields are then
	 * filled through the setters.
	 */
	public QuerySurfaceParameters() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public final native int getDecoderID();
	public final native void setDecoderID(int v);

	public final native int getSurfaceBindingType();
	public final native void setSurfaceBindingType(int v);

	public final native float getFPS();
	public final native void setFPS(float v);

	public final native int getTextureHDRType();
	public final native void setTextureHDRType(int v);

	public final native boolean getTextureIsL1Protected();
	public final native void setTextureIsL1Protected(boolean v);

	public final native int getTextureBitDepth();
	public final native void setTextureBitDepth(int v);

	public final native int getDisplayWidth();
	public final native void setDisplayWidth(int v);

	public final native int getDisplayHeight();
	public final native void setDisplayHeight(int v);

	public final native String getDisplayObjectMappingInfo();
	public final native void setDisplayObjectMappingInfo(String v);

	public final native long getBitstreamDiscontinuityCounter();
	public final native void setBitstreamDiscontinuityCounter(long v);

	/**
	 * Nine of the ten fields are primitives compared with !=; only DisplayObjectMappingInfo needs
	 * the null-aware String check.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof QuerySurfaceParameters)) {
			return false;
		}
		QuerySurfaceParameters that = (QuerySurfaceParameters)o;
		if (this.getDecoderID() != that.getDecoderID()) {
			return false;
		}
		if (this.getSurfaceBindingType() != that.getSurfaceBindingType()) {
			return false;
		}
		// FPS is a float compared exactly, so 29.97f and 29.970001f make the two sets unequal.
		if (this.getFPS() != that.getFPS()) {
			return false;
		}
		if (this.getTextureHDRType() != that.getTextureHDRType()) {
			return false;
		}
		if (this.getTextureIsL1Protected() != that.getTextureIsL1Protected()) {
			return false;
		}
		if (this.getTextureBitDepth() != that.getTextureBitDepth()) {
			return false;
		}
		if (this.getDisplayWidth() != that.getDisplayWidth()) {
			return false;
		}
		if (this.getDisplayHeight() != that.getDisplayHeight()) {
			return false;
		}
		{
			// Null equals null here, and a null string never equals an empty one.
			String a = this.getDisplayObjectMappingInfo();
			String b = that.getDisplayObjectMappingInfo();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		// The discontinuity counter is part of equality, so the same settings before and after a
		// counter change compare unequal.
		if (this.getBitstreamDiscontinuityCounter() != that.getBitstreamDiscontinuityCounter()) {
			return false;
		}
		return true;
	}

	@Override public int hashCode() {
		// Arrays.hashCode boxes each primitive; a null mapping-info string hashes as 0, matching
		// the null handling in equals.
		return java.util.Arrays.hashCode(new Object[] {getDecoderID(), getSurfaceBindingType(), getFPS(), getTextureHDRType(), getTextureIsL1Protected(), getTextureBitDepth(), getDisplayWidth(), getDisplayHeight(), getDisplayObjectMappingInfo(), getBitstreamDiscontinuityCounter()});
	}

	/**
	 * Ten native reads produce one brace-wrapped list of name:value pairs, each followed by a
	 * comma, including the last.
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("QuerySurfaceParameters").append("{");
		b.append("DecoderID:").append(getDecoderID()).append(",");
		b.append("SurfaceBindingType:").append(getSurfaceBindingType()).append(",");
		b.append("FPS:").append(getFPS()).append(",");
		b.append("TextureHDRType:").append(getTextureHDRType()).append(",");
		b.append("TextureIsL1Protected:").append(getTextureIsL1Protected()).append(",");
		b.append("TextureBitDepth:").append(getTextureBitDepth()).append(",");
		b.append("DisplayWidth:").append(getDisplayWidth()).append(",");
		b.append("DisplayHeight:").append(getDisplayHeight()).append(",");
		b.append("DisplayObjectMappingInfo:").append(getDisplayObjectMappingInfo()).append(",");
		b.append("BitstreamDiscontinuityCounter:").append(getBitstreamDiscontinuityCounter()).append(",");
		return b.append("}").toString();
	}

}
