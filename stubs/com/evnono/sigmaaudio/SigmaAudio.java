// Stand-in for SigmaAudio, the native audio engine (decoder, down-mixer and spatialiser) that the SDK's
// AudioDecoderBridge drives through JNI. No registry serves the library. This plain stand-in keeps the
// engine's configuration and its queue of pushed samples: decoded PCM is handed back as it came in,
// encoded or passthrough input (which only the native engine can decode) comes back as one buffer of silence.
package com.evnono.sigmaaudio;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public final class SigmaAudio {

    public enum SigmaAudioCodec {
        AudioCodecUnknown, AudioCodecAC3, AudioCodecEAC3, AudioCodecAAC, AudioCodecPCM, AudioCodecFLAC, AudioCodecAC4
    }

    public enum SigmaAndroidFormat {
        ENCODED(0), SIGMA_SINT16(2), SIGMA_FLOAT32(4);

        private final int bytesPerSample;

        SigmaAndroidFormat(int bytesPerSample) {
            this.bytesPerSample = bytesPerSample;
        }

        public int getBytesPerSample() {
            return bytesPerSample;
        }
    }

    public enum SigmaAndroidLayout {
        SIGMA_UNDEFINED, SIGMA_MONO, SIGMA_STEREO, SIGMA_1_OA, SIGMA_2_OA, SIGMA_3_OA, SIGMA_1_OA_HL_STEREO,
        SIGMA_2_OA_HL_STEREO, SIGMA_3_OA_HL_STEREO, SIGMA_5POINT1_SIDE, SIGMA_5POINT1_BACK, SIGMA_5POINT1POINT4,
        SIGMA_7POINT1POINT4
    }

    public static class Configuration {
        private final int sampleRate;
        private final int numChannels;
        private final SigmaAndroidFormat format;
        private final SigmaAudioCodec codec;
        private final SigmaAndroidLayout layout;
        private final boolean isAmbisonics;
        private final boolean isAC4Level4;

        public Configuration(long sampleRate, long numChannels, SigmaAndroidFormat format, SigmaAudioCodec codec,
                             SigmaAndroidLayout layout, boolean isAmbisonics, boolean isAC4Level4) {
            this.sampleRate = (int) sampleRate;
            this.numChannels = (int) numChannels;
            this.format = format;
            this.codec = codec;
            this.layout = layout;
            this.isAmbisonics = isAmbisonics;
            this.isAC4Level4 = isAC4Level4;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getNumChannels() {
            return numChannels;
        }

        public SigmaAndroidFormat getFormat() {
            return format;
        }

        public SigmaAudioCodec getCodec() {
            return codec;
        }

        public SigmaAndroidLayout getLayout() {
            return layout;
        }

        public boolean getIsAmbisonics() {
            return isAmbisonics;
        }

        public boolean getIsAC4Level4() {
            return isAC4Level4;
        }
    }

    /** Output of one pushed sample: its bytes, or null for a buffer of silence of silenceSize bytes. */
    private static final class Pending {
        final byte[] pcm;
        final int silenceSize;

        Pending(byte[] pcm, int silenceSize) {
            this.pcm = pcm;
            this.silenceSize = silenceSize;
        }
    }

    private static final SigmaAudio INSTANCE = new SigmaAudio();
    private static volatile int logLevel;

    private final Object lock = new Object();
    private final ArrayDeque<Pending> pending = new ArrayDeque<>();
    private Configuration srcConfig;
    private Configuration dstConfig;
    private byte[] viewportPose;

    private SigmaAudio() {
    }

    public static SigmaAudio getInstance() {
        return INSTANCE;
    }

    public static void SetLogLevel(int level) {
        logLevel = level;
    }

    public static List<SigmaAudioCodec> GetSupportedAudioCodecs() {
        return Arrays.asList(SigmaAudioCodec.AudioCodecPCM);
    }

    public void initialize(Configuration in, Configuration out, String sofaPath) {
        synchronized (lock) {
            srcConfig = in;
            dstConfig = out;
            pending.clear();
        }
    }

    public Configuration getSrcConfig() {
        synchronized (lock) {
            return srcConfig;
        }
    }

    public SigmaAudioCodec getSrcCodec() {
        synchronized (lock) {
            return srcConfig != null ? srcConfig.getCodec() : SigmaAudioCodec.AudioCodecUnknown;
        }
    }

    private int silenceSizeOfOnePacket() {
        if (dstConfig == null) {
            return 0;
        }
        int bytesPerSample = Math.max(dstConfig.getFormat().getBytesPerSample(), 2);
        // 1024 frames: one AAC packet's worth of output.
        return 1024 * Math.max(dstConfig.getNumChannels(), 1) * bytesPerSample;
    }

    private static byte[] copyOf(ByteBuffer buffer, int size) {
        byte[] bytes = new byte[Math.min(size, buffer.remaining())];
        buffer.duplicate().get(bytes);
        return bytes;
    }

    public void transformDecodedAndPush(ByteBuffer buffer, int size, double playbackRate, long cts, long doid) {
        synchronized (lock) {
            pending.add(new Pending(copyOf(buffer, size), 0));
        }
    }

    public void transformEncodedAndPush(ByteBuffer buffer, int size, double playbackRate, long cts, long doid) {
        synchronized (lock) {
            pending.add(new Pending(null, silenceSizeOfOnePacket()));
        }
    }

    public void passthroughPushAndSchedule(ByteBuffer buffer, int size, long playbackDuration, long cts, long doid) {
        synchronized (lock) {
            pending.add(new Pending(copyOf(buffer, size), 0));
        }
    }

    /**
     * Writes up to count pushed samples into buffer, their size into bufferSize[0] and the engine's latency into
     * latencyNs[0]; returns how many were written.
     */
    public int nextAudioSamplesAfter(ByteBuffer buffer, int[] bufferSize, long[] latencyNs, long afterCts, long afterDoid, int count) {
        synchronized (lock) {
            int written = 0;
            int position = 0;
            while (written < count && !pending.isEmpty()) {
                Pending p = pending.poll();
                int size = p.pcm != null ? p.pcm.length : p.silenceSize;
                if (position + size > buffer.capacity()) {
                    bufferSize[0] = position + size;
                    return written + 1;
                }
                if (p.pcm != null) {
                    buffer.put(position, p.pcm);
                } else {
                    for (int i = 0; i < size; i++) {
                        buffer.put(position + i, (byte) 0);
                    }
                }
                position += size;
                written++;
            }
            bufferSize[0] = position;
            latencyNs[0] = 0;
            return written;
        }
    }

    public void flush(int stream) {
        synchronized (lock) {
            pending.clear();
        }
    }

    public void stop() {
        synchronized (lock) {
            pending.clear();
            srcConfig = null;
            dstConfig = null;
        }
    }

    public void UpdateViewportPose(byte[] pose, int length) {
        synchronized (lock) {
            viewportPose = Arrays.copyOf(pose, length);
        }
    }
}
