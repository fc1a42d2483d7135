package com.evnono.clearvrcorewrapper;

/**
 * Class that stores Clear VR Core configuration parameters.
 */
public final class QuasaRioConfigParameters {
    /**
     * Custom user agent.
     */
    final String overrideUserAgent;
    /**
     * When true, Core is allowed to downgrade stereo to mono if constraints on the device for decoding do not allow for stereo.
     */
    final boolean allowDecoderContraintsInducedStereoToMono;

    /**
     * Constructor for  {@link QuasaRioConfigParameters}.
     *
     * @param overrideUserAgent Custom user agent
     * @param allowDecoderContraintsInducedStereoToMono When true, Core is allowed to downgrade stereo to mono if constraints on the device for decoding do not allow for stereo
     */
    public QuasaRioConfigParameters(String overrideUserAgent, boolean allowDecoderContraintsInducedStereoToMono) {
        // Both values are final; a change of configuration needs a new instance.
        this.overrideUserAgent = overrideUserAgent;
        this.allowDecoderContraintsInducedStereoToMono = allowDecoderContraintsInducedStereoToMono;
    }
}
