/*
 * Frames are identified by poid: decode hands one in with its cts and stream details, and free
 * releases one by that id. drop and stop take no frame.
 */
package cyvaren;

/**
 * A platform video decoder as the Go side drives it.
 */
public interface VideoDecoderInput {
	/**
	 * Receives one encoded frame (with its header data), its DRM data and its stream description.
	 */
	void decode(long poid, long cts, byte[] header, byte[] data, DRM drm, QuerySurfaceParameters querySurfaceParameters, short width, short height, short codec, short profile, byte hdrFormat, byte level, float fps, byte bit_depth);
	void drop();
	/**
	 * Frees the frame with this id without rendering it.
	 */
	void free(long poid);
	void stop();
}
