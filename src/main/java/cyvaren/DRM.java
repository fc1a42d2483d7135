/*
 * Wraps a Go-side DRM record: content and key identifiers, initialization vector, the
 * BytesOfClearDatas and BytesOfProtectedDatas arrays, server type, license and certificate URLs
 * and the certificate itself. Every accessor crosses into native code through the refnum held by
 * this proxy. AudioSample and AudioDecoderInput.decode carry it alongside sample data, and equals
 * and hashCode cover all nine fields.
 */
package cyvaren;

public final class DRM implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	/**
	 * Increments the Go-side reference for refnum through go.Seq and returns the number so it can
	 * be passed to Go.
	 */
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	/**
	 * Adopts an existing Go object by number; the caller supplies a refnum already known to
	 * go.Seq.
	 */
	public DRM(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	public DRM() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public final native String getContentID();
	public final native void setContentID(String v);

	public final native byte[] getKeyID();
	public final native void setKeyID(byte[] v);

	public final native byte[] getInitializationVector();
	public final native void setInitializationVector(byte[] v);

	public final native byte[] getBytesOfClearDatas();
	public final native void setBytesOfClearDatas(byte[] v);

	public final native byte[] getBytesOfProtectedDatas();
	public final native void setBytesOfProtectedDatas(byte[] v);

	public final native String getServerType();
	public final native void setServerType(String v);

	public final native String getLicenseServerURL();
	public final native void setLicenseServerURL(String v);

	public final native String getCertificateURL();
	public final native void setCertificateURL(String v);

	public final native byte[] getCertificate();
	public final native void setCertificate(byte[] v);

	/**
	 * Fields are checked in declaration order and the method returns at the first mismatch; String
	 * fields use equals and byte[] fields use Arrays.equals, with null equal only to null.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof DRM)) {
			return false;
		}
		DRM that = (DRM)o;
		{
			String a = this.getContentID();
			String b = that.getContentID();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		{
			// Two arrays with the same bytes are equal even if they are different objects; an
			// empty array is not equal to null.
			byte[] a = this.getKeyID();
			byte[] b = that.getKeyID();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!java.util.Arrays.equals(a, b)) {
				return false;
			}
		}
		{
			byte[] a = this.getInitializationVector();
			byte[] b = that.getInitializationVector();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!java.util.Arrays.equals(a, b)) {
				return false;
			}
		}
		{
			byte[] a = this.getBytesOfClearDatas();
			byte[] b = that.getBytesOfClearDatas();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!java.util.Arrays.equals(a, b)) {
				return false;
			}
		}
		{
			byte[] a = this.getBytesOfProtectedDatas();
			byte[] b = that.getBytesOfProtectedDatas();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!java.util.Arrays.equals(a, b)) {
				return false;
			}
		}
		{
			// ServerType is compared as plain text, so a difference in letter case makes the
			// records unequal.
			String a = this.getServerType();
			String b = that.getServerType();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		{
			String a = this.getLicenseServerURL();
			String b = that.getLicenseServerURL();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		{
			String a = this.getCertificateURL();
			String b = that.getCertificateURL();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		{
			byte[] a = this.getCertificate();
			byte[] b = that.getCertificate();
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
		// deepHashCode hashes the five byte arrays by content and the Strings by value, so it
		// agrees with equals; a null field contributes 0.
		return java.util.Arrays.deepHashCode(new Object[] {getContentID(), getKeyID(), getInitializationVector(), getBytesOfClearDatas(), getBytesOfProtectedDatas(), getServerType(), getLicenseServerURL(), getCertificateURL(), getCertificate()});
	}

	/**
	 * Each getter is called once more here, so building the string makes nine native calls.
	 */
	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("DRM").append("{");
		b.append("ContentID:").append(getContentID()).append(",");
		b.append("KeyID:").append(getKeyID()).append(",");
		b.append("InitializationVector:").append(getInitializationVector()).append(",");
		b.append("BytesOfClearDatas:").append(getBytesOfClearDatas()).append(",");
		b.append("BytesOfProtectedDatas:").append(getBytesOfProtectedDatas()).append(",");
		b.append("ServerType:").append(getServerType()).append(",");
		b.append("LicenseServerURL:").append(getLicenseServerURL()).append(",");
		b.append("CertificateURL:").append(getCertificateURL()).append(",");
		b.append("Certificate:").append(getCertificate()).append(",");
		return b.append("}").toString();
	}

}
