/*
 * Every session call except queryDRMSessionSupport takes a content id, so one implementation
 * serves several sessions. The three setup calls return a DRMBridgeResult, while destroySession
 * returns nothing.
 */
package cyvaren;

/**
 * A platform DRM session manager as the Go side drives it, one session per content id.
 */
public interface DRMSessionInput {
	DRMBridgeResult initializeSession(String contentId, String drmScheme, boolean secureDecoderRequired);
	DRMBridgeResult getKeyRequestChallenge(String contentId, byte[] pssh);
	DRMBridgeResult provideKeyResponse(String contentId, byte[] keyResponse, boolean requiresSecureDecoder);
	void destroySession(String contentId);
	long queryDRMSessionSupport();
	/**
	 * Keeps only the sessions named in the comma separated list and returns the ones kept.
	 */
	String syncActiveSessions(String allowedSessionsCommaSeparated);
}
