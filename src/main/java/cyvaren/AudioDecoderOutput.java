/*
 * Each error call carries a numeric code, a stack text and a recoverable flag, alongside the
 * nanosecond timing reports.
 */
package cyvaren;

/**
 * Callback through which an audio decoder reports errors, output latency and its playback head.
 */
public interface AudioDecoderOutput {
	void error(String message, long code, String stack, boolean isRecoverable);
	/**
	 * The latency of the audio output in nanoseconds.
	 */
	void outputLatencyChange(long latency);
	/**
	 * The playback head in nanoseconds.
	 */
	void playbackHead(long playbackHead);
}
