/*
 * Wraps a Go-side result record holding result bytes, a numeric error code, an error message and a
 * stack string, each read and written through native accessors.
 */
package cyvaren;

public final class DRMBridgeResult implements go.Seq.Proxy {
	static { Cyvaren.touch(); }
	
	private final int refnum;
	
	@Override public final int incRefnum() {
		go.Seq.incGoRef(refnum, this);
		return refnum;
	}
	
	public DRMBridgeResult(int refnum) { this.refnum = refnum; go.Seq.trackGoRef(refnum, this); }
	
	private static native int __New();
	/**
	 * Creates a new Go object through __New; the proxy keeps that refnum for its whole life, since
	 * the field is final.
	 */
	public DRMBridgeResult() {
		this.refnum = __New();
		go.Seq.trackGoRef(refnum, this);
		
	}

	public final native byte[] getResult();
	public final native void setResult(byte[] v);

	public final native long getErrorCode();
	public final native void setErrorCode(long v);

	public final native String getErrorMessage();
	public final native void setErrorMessage(String v);

	public final native String getStack();
	public final native void setStack(String v);

	/**
	 * The result array compares by content, the error code by value and the two strings with null
	 * equal only to null; the first mismatch returns false.
	 */
	@Override public boolean equals(Object o) {
		if (o == null || !(o instanceof DRMBridgeResult)) {
			return false;
		}
		DRMBridgeResult that = (DRMBridgeResult)o;
		{
			byte[] a = this.getResult();
			byte[] b = that.getResult();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!java.util.Arrays.equals(a, b)) {
				return false;
			}
		}
		if (this.getErrorCode() != that.getErrorCode()) {
			return false;
		}
		{
			String a = this.getErrorMessage();
			String b = that.getErrorMessage();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		{
			String a = this.getStack();
			String b = that.getStack();
			if (a == null) {
				if (b != null) {
					return false;
				}
			} else if (!a.equals(b)) {
				return false;
			}
		}
		return true;
	}

	@Override public int hashCode() {
		// The error code is boxed into the array and hashes like Long.hashCode, while the result
		// array is hashed by content through deepHashCode.
		return java.util.Arrays.deepHashCode(new Object[] {getResult(), getErrorCode(), getErrorMessage(), getStack()});
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("DRMBridgeResult").append("{");
		b.append("Result:").append(getResult()).append(",");
		b.append("ErrorCode:").append(getErrorCode()).append(",");
		b.append("ErrorMessage:").append(getErrorMessage()).append(",");
		b.append("Stack:").append(getStack()).append(",");
		return b.append("}").toString();
	}

}
