package com.evnono.clearvrdecoder.drm;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaDrm;

import cyvaren.DRM;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Digital Rights Management (DRM)
 * helper class
 */
public class DRMSession {

    private boolean requiresSecureDecoder = false;
    public final byte[] sessionID;
    public final MediaCrypto mediaCrypto;
    final MediaDrm mediaDrm;
    private final int cryptoMode;
    private final MediaCodec.CryptoInfo.Pattern cryptoInfoPattern;

    public DRMSession(byte[] sessionID, MediaCrypto mediaCrypto, MediaDrm mediaDrm, int cryptoMode, MediaCodec.CryptoInfo.Pattern cryptoInfoPattern) {
        this.sessionID = sessionID;
        this.mediaCrypto = mediaCrypto;
        this.mediaDrm = mediaDrm;
        this.cryptoMode = cryptoMode;
        this.cryptoInfoPattern = cryptoInfoPattern;
    }

    /**
     * Create a CryptoInfo object that can be submitted together with the frame to the decoder.
     */
    public MediaCodec.CryptoInfo buildCryptoInfo(DRM drmInfo, boolean AUIsEncrypted) {
        MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        // Four bytes per subsample entry; trailing bytes short of a full int are dropped.
        int[] bytesOfClearDataToProvide = new int[drmInfo.getBytesOfClearDatas().length / 4];
        // Wrap the bytes in a ByteBuffer for easier integer conversion. The integers are encoded in Little Endian
        ByteBuffer byteBuffer = ByteBuffer.wrap(drmInfo.getBytesOfClearDatas()).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < bytesOfClearDataToProvide.length; i++) {
            bytesOfClearDataToProvide[i] = byteBuffer.getInt();
        }
        // Sized by the clear-data count, so both arrays always have one entry per subsample.
        int[] bytesOfProtectedData = new int[bytesOfClearDataToProvide.length];
        // Wrap the bytes in a ByteBuffer for easier integer conversion. The integers are encoded in Little Endian
        byteBuffer = ByteBuffer.wrap(drmInfo.getBytesOfProtectedDatas()).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < bytesOfProtectedData.length; i++) {
            bytesOfProtectedData[i] = byteBuffer.getInt();
        }

        // Example: 8 clear bytes give 2 subsamples, such as clear {16, 0} with protected {4080,
        // 512}.
        cryptoInfo.set(
                bytesOfClearDataToProvide.length,
                bytesOfClearDataToProvide,
                bytesOfProtectedData,
                drmInfo.getKeyID(),
                drmInfo.getInitializationVector(),
                this.cryptoMode);

        // The pattern is applied only to encrypted access units; clear ones keep CryptoInfo's
        // default.
        if (AUIsEncrypted) {
            cryptoInfo.setPattern(this.cryptoInfoPattern);
        }
        return cryptoInfo;
    }

    public boolean requiresSecureDecoder() {
        return this.requiresSecureDecoder;
    }

    // Marks the session as needing a secure decoder
    public void setRequiresSecureDecoder() {
        this.requiresSecureDecoder = true;
    }
}
