/*
 * Receives decoder errors, with a fatality flag, and decoded image handles.
 */
package cyvaren;

public interface VideoDecoderOutput {
	void error(String message, long code, String stack, boolean isFatal);
	void output(long decodedImageHandle);
}
