/*
 * Factory for platform decoders, display and DRM session bridges, each given its output callback,
 * plus release of decoded image handles.
 */
package cyvaren;

public interface PlatformBridge {
	VideoDecoderInput createVideoDecoder(VideoDecoderOutput videoDecoderOutput, int codecType, int streamType);
	void freeDecodedImage(long decodedImageHandle);
	AudioDecoderInput createAudioDecoder(AudioDecoderOutput audioDecoderOutput, String codecName);
	DisplayInput createDisplayBridge(DisplayOutput displayOutput);
	DRMSessionInput createDRMSessionBridge(DRMSessionOutput drmOutput);
}
