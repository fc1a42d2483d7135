/*
 * Operations an audio decoder offers: lifecycle control, feeding encoded samples with their DRM
 * and timing data, gain and viewport pose.
 */
package cyvaren;

public interface AudioDecoderInput {
	void start();
	void stop();
	void pause();
	void resume();
	void decode(AudioConfig audioConfig, DRM drm, boolean is_encrypted, boolean is_config, double playback_rate, long playback_duration, long cts, long decoding_order_id, byte[] data);
	void setAudioGain(float audioGain);
	void setViewportPose(byte[] jSON_Orientation);
	void drop();
}
