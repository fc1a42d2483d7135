package com.evnono.clearvrparameters;

import android.app.Activity;
import android.content.Context;

import com.evnono.clearvrcorewrapper.QuasaRioConfigParameters;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrdecoder.util.DeviceCapabilitiesInternal;
import com.evnono.clearvrdecoder.video.VideoDecoderBridgeShared;
import com.evnono.clearvrenums.AudioCodec;
import com.evnono.clearvrenums.SDKType;

import java.util.List;

/**
 This class contains the {@link com.evnono.clearvrcorewrapper.Core.InitializeParametersMediaFlow} object, which is tied to SDK initialization. This object is similar to {@link com.evnono.clearvrparameters.PlayerConfig}, except it does not contain any player interface settings.
 */
public class InitializeParameters {

    private final static String TAG = "InitializeParameters";

    private final Core.InitializeParametersMediaFlow.Builder coreInitializeParametersMediaFlowBuilder;
    public final QuerySurfaceInterface querySurfaceInterface;


    /**
     Construct a new object based on a core object
     * @param coreInitializeParametersMediaFlow Core initialization parameters to copy
     * @param querySurfaceInterface Instance of class implementing QuerySurfaceInterface, this object is used to provide the TouchSurface (containing an actual EGL surface) to a consumer of this API
     * @param activity Activity used for the device parameters and the crop support check
     */
    public InitializeParameters(Core.InitializeParametersMediaFlow coreInitializeParametersMediaFlow, QuerySurfaceInterface querySurfaceInterface, Activity activity) {
        // The core object is copied into a builder, so later setters here never change the
        // caller's object.
        this.coreInitializeParametersMediaFlowBuilder = coreInitializeParametersMediaFlow.toBuilder();
        Core.CreateContextParams.Builder coreCreateContextParamsBuilder = coreInitializeParametersMediaFlowBuilder.getCreateContextParams().toBuilder();
        // Device parameters are rebuilt from the core values together with the activity, so the
        // stored device params reflect this activity.
        Core.DeviceParams coreDeviceParams = coreCreateContextParamsBuilder.getDeviceParams();
        DeviceParameters deviceParameters = new DeviceParameters(coreDeviceParams, activity);
        coreCreateContextParamsBuilder.setDeviceParams(deviceParameters.getAsCoreDeviceParams());

        // Re-initialize crop support
        VideoDecoderBridgeShared.CropSupport cropSupport = VideoDecoderBridgeShared.checkCropSupport(activity);
        // Crop levels are disabled for each HEVC profile the decoder reports it cannot crop; this
        // overwrites whatever the core object carried.
        coreCreateContextParamsBuilder.setDisableHEVCMainDecoderCropLevels(!cropSupport.hevcMain);
        coreCreateContextParamsBuilder.setDisableHEVCMain10DecoderCropLevels(!cropSupport.hevcMain10);
        // Protobuf getters return copies, so the edited context params must be written back here
        // or the changes are lost.
        coreInitializeParametersMediaFlowBuilder.setCreateContextParams(coreCreateContextParamsBuilder);
        this.querySurfaceInterface = querySurfaceInterface;
    }

    /**
     Construct a new object based on the supplied <i>playerConfig</i> parameter.<br/>
     @param playerConfig Object containing all information required to initialize the SDK
     @param querySurfaceInterface Instance of class implementing QuerySurfaceInterface, this object is used to provide the TouchSurface (containing an actual EGL surface) to a consumer of this API
     @param sdkType The SDK type
     */
    public InitializeParameters(QuerySurfaceInterface querySurfaceInterface, PlayerConfig playerConfig, SDKType sdkType) {
        // Built from scratch: fields not set below, such as the AV offset and persistence path,
        // keep their protobuf defaults until set later.
        this.coreInitializeParametersMediaFlowBuilder = Core.InitializeParametersMediaFlow.newBuilder();

        // Set the allowDecoderContraintsInducedStereoToMono flag
        this.coreInitializeParametersMediaFlowBuilder.setAllowDecoderContraintsInducedStereoToMono(playerConfig.isDecoderConstraintsInducedStereoToMonoAllowed());

        // Initial mute state is 0
        this.coreInitializeParametersMediaFlowBuilder.setMuteState(0.0f);

        this.coreInitializeParametersMediaFlowBuilder.setOverrideUserAgent(playerConfig.getOverrideUserAgent());

        Core.CreateContextParams.Builder createContextParamsBuilder = Core.CreateContextParams.newBuilder();
        createContextParamsBuilder.setDisableTLSCertificateValidation(playerConfig.getDisableTLSCertificateValidation());
        // Each disabled codec is added to a list, so both AC3 and EAC3 may be present at once.
        if (playerConfig.getDisableAC3() == true) {
            createContextParamsBuilder.addDisabledAudioCodecs(AudioCodec.AudioCodecAC3.getValue());
        }
        if (playerConfig.getDisableEAC3() == true) {
            createContextParamsBuilder.addDisabledAudioCodecs(AudioCodec.AudioCodecEAC3.getValue());
        }
        createContextParamsBuilder.setSDKType(sdkType.getAsCoreSDKType());

        createContextParamsBuilder.setDeviceParams(playerConfig.getDeviceParameters().getAsCoreDeviceParams());
        // Telemetry is optional; without a configuration the field stays unset in the context
        // params.
        if (playerConfig.getTelemetryConfiguration() != null) {
            createContextParamsBuilder.setTelemetryConfig(playerConfig.getTelemetryConfiguration().toCoreProtobuf());
        }

        createContextParamsBuilder.setFrameManagerMode(true);

        /*
         Set crop support
         */
        VideoDecoderBridgeShared.CropSupport cropSupport = VideoDecoderBridgeShared.checkCropSupport(playerConfig.getActivity());
        createContextParamsBuilder.setDisableHEVCMainDecoderCropLevels(!cropSupport.hevcMain);
        createContextParamsBuilder.setDisableHEVCMain10DecoderCropLevels(!cropSupport.hevcMain10);

        // Must run after all context settings above, because the builder is copied into the parent
        // at this point.
        this.coreInitializeParametersMediaFlowBuilder.setCreateContextParams(createContextParamsBuilder);

        this.querySurfaceInterface = querySurfaceInterface;
    }

    private boolean getAllowDecoderContraintsInducedStereoToMono() {
        return this.coreInitializeParametersMediaFlowBuilder.getAllowDecoderContraintsInducedStereoToMono();
    }


    /**
     Get the current AV offset value.<br/>
     @returns The current AV offset
     */
    public int getAVOffset() {
        return this.coreInitializeParametersMediaFlowBuilder.getAVOffset();
    }

    /**
     Creates and returns a {@link com.evnono.clearvrcorewrapper.QuasaRioConfigParameters} object from this object.
     @return A {@link com.evnono.clearvrcorewrapper.QuasaRioConfigParameters} object from this object.
     */
    public QuasaRioConfigParameters getAsQuasaRioConfigParameters() {
        // Only the user agent and the stereo-to-mono flag are carried over to the core config
        // parameters.
        return new QuasaRioConfigParameters(getOverrideUserAgent(), this.getAllowDecoderContraintsInducedStereoToMono());
    }

    /**
     Creates and returns a {@link com.evnono.clearvrcorewrapper.Core.CreateContextParams} object from this object.<br/>
     @param persistenceFolderPath Folder used to store persistent data.
     @param deviceCapabilities Device capabilities object
     @param supportedDrmUuids A list of UUID/GUIDs for the supported Digital Rights Management systems.
     @param context Context used to query the decoding capabilities
     @return A {@link com.evnono.clearvrcorewrapper.Core.CreateContextParams} object from this object.
     */
    public Core.CreateContextParams getAsCoreCreateContextParams(String persistenceFolderPath, DeviceCapabilitiesInternal deviceCapabilities, List<String> supportedDrmUuids, Context context) {
        // Works on a copy, so the persistence path, decoding caps and DRM list are never stored in
        // this object and are added again on each call.
        Core.CreateContextParams.Builder coreCreateContextParams = this.coreInitializeParametersMediaFlowBuilder.getCreateContextParams().toBuilder();
        System.out.println(coreCreateContextParams.getDisableTLSCertificateValidation());
        coreCreateContextParams.setPersistenceFolderPath(persistenceFolderPath);
        Core.DeviceParams.Builder existingDeviceParamsBuilder = coreCreateContextParams.getDeviceParams().toBuilder();
        existingDeviceParamsBuilder.setDecodingCaps(deviceCapabilities.getAsCoreProtobuf(context));
        // The DRM list is appended to any UUIDs already in the device params; an empty list adds
        // nothing, and a null list throws.
        if (supportedDrmUuids.size() > 0) {
            existingDeviceParamsBuilder.addAllSupportedDRMUUIDs(supportedDrmUuids);
        }
        coreCreateContextParams.setDeviceParams(existingDeviceParamsBuilder);


        return coreCreateContextParams.build();
    }

    /**
     Creates a new {@link DeviceParameters} object from the device parameters contained in this initialization parameters object
     @param activity Activity passed to the {@link DeviceParameters} object
     @return A new {@link DeviceParameters} object
     */
    public DeviceParameters getDeviceParameters(Activity activity) {
        // Reads the current device params each time, so it reflects any earlier
        // validateDeviceParameters call.
        return new DeviceParameters(this.coreInitializeParametersMediaFlowBuilder.getCreateContextParams().getDeviceParams(), activity);
    }

    /**
     Returns the current initial mute state
     @return The initial mute state
     */
    public float getMuteState() {
        return this.coreInitializeParametersMediaFlowBuilder.getMuteState();
    }

    /**
     Returns the currently set override user agent string.
     @return The currently set override user agent string.
     */
    public String getOverrideUserAgent() {
        return this.coreInitializeParametersMediaFlowBuilder.getOverrideUserAgent();
    }

    /**
     Returns the {@link SDKType} of this {@link InitializeParameters} object.
     @return The {@link SDKType} of this {@link InitializeParameters} object.
     */
    public SDKType getSDKType() {
        return SDKType.fromCoreSDKType(this.coreInitializeParametersMediaFlowBuilder.getCreateContextParams().getSDKType());
    }

    /**
     Sets the initial AV offset.
     @param avOffset AV offset
     */
    public void setAVoffset(int avOffset) {
        this.coreInitializeParametersMediaFlowBuilder.setAVOffset(avOffset);
    }

    @Override
    public String toString() {
        // Passes a null activity to getDeviceParameters only to format the device params as text.
        return String.format("QuerySurface set: %b, device: %s, overrideUserAgent: %s. Allow decoder constraints induced stereo to mono: %b. SDK element ID: %s. AV offset: %d", (this.querySurfaceInterface != null), getDeviceParameters(null).toString(), getOverrideUserAgent(), getAllowDecoderContraintsInducedStereoToMono(), getSDKType().toString(), this.getAVOffset());
    }

    /**
     Verifies the set device parameters and throws an exception if the verification fails
     @throws Exception When device parameter verification fails
     @param activity Activity passed to the device parameters
     */
    public void validateDeviceParameters(Activity activity) throws Exception {
        // verify runs first; if it throws, the stored parameters stay unchanged.
        DeviceParameters temp = getDeviceParameters(activity);
        temp.verify();

        // Store the validated parameters in the create context params
        Core.CreateContextParams.Builder createContextParamsBuilder = this.coreInitializeParametersMediaFlowBuilder.getCreateContextParams().toBuilder();
        // Writes the verified parameters back so later context params use them.
        createContextParamsBuilder.setDeviceParams(temp.getAsCoreDeviceParams());
        this.coreInitializeParametersMediaFlowBuilder.setCreateContextParams(createContextParamsBuilder);
    }
}
