/*
 * Java view of a native frame-result record that holds five byte-array fields and one int. The
 * fields are stored natively and reached only through native getters and setters tied to refnum.
 * An instance either wraps an existing reference or is created fresh through __New, and it is
 * registered with Seq in both cases. An instance of this class is passed to
 * MFCallbackHandler.frameFinished. equals, hashCode and toString read the fields through native
 * calls each time they run and keep no Java-side copy.
 */
package quasario;

import go.Seq;

public final class FrameOutput implements Seq.Proxy {
    static { Quasario.touch(); }
    
    /**
     * Identifies the native record; it never changes after construction.
     */
    private final int refnum;
    
    /**
     * Counts one more use of refnum with Seq and returns the same number on every call.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }
    
    /**
     * Wraps an existing native record without creating one.
     */
    public FrameOutput(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Allocates a new native record through __New and tracks it.
     */
    public FrameOutput() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    private static native int __New();
    
    /**
     * Getters and setters come in one pair per field, and each is its own native call with nothing
     * cached in Java, so equals and hashCode pay one native call per field read.
     */
    public final native byte[] getActiveDecoderList();
    
    public final native void setActiveDecoderList(byte[] v);
    
    public final native byte[] getHeader();
    
    public final native void setHeader(byte[] v);
    
    public final native byte[] getMediaContainer();
    
    public final native void setMediaContainer(byte[] v);
    
    /**
     * The only non-array field; equals compares it with != and checks it last.
     */
    public final native int getPlayoutStateIndex();
    
    public final native void setPlayoutStateIndex(int v);
    
    public final native byte[] getRendererFrame();
    
    public final native void setRendererFrame(byte[] v);
    
    public final native byte[] getSceneDescription();
    
    public final native void setSceneDescription(byte[] v);
    
    /**
     * The byte arrays are compared element by element, so equal contents in separate arrays count
     * as equal; two nulls do.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof FrameOutput)) {
            return false;
        }
        FrameOutput that = (FrameOutput)o;
        // Header is checked first, and equals returns at the first field that differs, so the
        // getters for later fields are not called.
        byte[] b0 = getHeader();
        byte[] b1 = that.getHeader();
        if (b0 == null) {
            if (b1 != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(b0, b1)) {
            return false;
        }
        b0 = getMediaContainer();
        b1 = that.getMediaContainer();
        if (b0 == null) {
            if (b1 != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(b0, b1)) {
            return false;
        }
        b0 = getRendererFrame();
        b1 = that.getRendererFrame();
        if (b0 == null) {
            if (b1 != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(b0, b1)) {
            return false;
        }
        b0 = getSceneDescription();
        b1 = that.getSceneDescription();
        if (b0 == null) {
            if (b1 != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(b0, b1)) {
            return false;
        }
        b0 = getActiveDecoderList();
        b1 = that.getActiveDecoderList();
        if (b0 == null) {
            if (b1 != null) {
                return false;
            }
        } else if (!java.util.Arrays.equals(b0, b1)) {
            return false;
        }
        // Read only when all five array fields have already matched.
        if (getPlayoutStateIndex() != that.getPlayoutStateIndex()) {
            return false;
        }
        return true;
    }
    
    /**
     * Arrays.deepHashCode hashes each byte[] by its contents, matching how equals compares them;
     * the int is boxed.
     */
    @Override public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {
            getHeader(),
            getMediaContainer(),
            getRendererFrame(),
            getSceneDescription(),
            getActiveDecoderList(),
            getPlayoutStateIndex()
        });
    }
    
    /**
     * Each byte[] goes through StringBuilder.append(Object), which prints the array type and an
     * identity hash, such as [B@ followed by hex digits, rather than the contents; two
     * FrameOutputs that are equal can therefore print differently. A comma is left before the
     * closing brace.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("FrameOutput").append("{");
        b.append("Header:").append(getHeader()).append(",");
        b.append("MediaContainer:").append(getMediaContainer()).append(",");
        b.append("RendererFrame:").append(getRendererFrame()).append(",");
        b.append("SceneDescription:").append(getSceneDescription()).append(",");
        b.append("ActiveDecoderList:").append(getActiveDecoderList()).append(",");
        b.append("PlayoutStateIndex:").append(getPlayoutStateIndex()).append(",");
        return b.append("}").toString();
    }
}
