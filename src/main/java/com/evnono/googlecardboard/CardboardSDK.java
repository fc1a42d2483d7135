/*
 * Java bindings to a native Cardboard wrapper library. Native objects are passed around as long
 * handles: calls named create return them, and each kind has a matching destroy call. A lens
 * distortion is built from a saved device params handle and screen size. A mesh is created, filled
 * for one eye with lensDistortion_getDistortionMesh, then given to the renderer with
 * distortionRenderer_setMesh. renderEyeToDisplay draws two eye texture descriptions onto the given
 * screen rectangle.
 */
package com.evnono.googlecardboard;

import android.content.Context;

public class CardboardSDK {
    static {
        // Loading in the static initializer runs before any native method below can be called; if
        // the library is missing, initializing the class fails with UnsatisfiedLinkError.
        System.loadLibrary("ClearVRGoogleCardboardSDKWrapper");
    }

    public static native void qrCode_scanQrCodeAndSaveDeviceParams();
    public static native long qrCode_getSavedDeviceParams();
    public static native int qrCode_getDeviceParamsChangedCount();
    public static native void qrCode_destroyCardboardDeviceParams(long cardboardDeviceParamsHandle);
    public static native void qrCode_saveDeviceParams(String encodedDeviceParams);

    public static native boolean isGoogleCarboardSDKAvailable();
    public static native String getLastError();
    public static native void initializeAndroid(Context context);

    public static native long lensDistortion_create(long cardboardDeviceParamsHandle, int screenWidth, int screenHeight);
    public static native void lensDistortion_destroy(long lensDistortionHandle);
    public static native float[] lensDistortion_getFiedOfView(long lensDistortionHandle, int eye);
    /**
     * These two fill arrays allocated by the caller instead of returning new ones.
     */
    public static native void lensDistortion_getEyeFromHeadMatrix(long lensDistortionHandle, int eye, float[] eyeFromHeadMatrix);
    public static native void lensDistortion_getProjectionMatrix(long lensDistortionHandle, int eye, float zNear, float zFar, float[] projectionMatrix);
    public static native long lensDistortion_createMesh();
    public static native void lensDistortion_destroyMesh(long mesh);
    public static native void lensDistortion_getDistortionMesh(long lensDistortionHandle, int eye, long mesh);

    public static native long distortionRenderer_createGLES20();
    public static native void distortionRenderer_destroy(long distortionRendererHandle);
    /**
     * Both eye arguments are handles from distortionRenderer_createCardboardEyeTextureDescription.
     */
    public static native void distortionRenderer_renderEyeToDisplay(long distortionRendererHandle, long debugParamsGroupHandle,
                                                              int screenX, int screenY, int screenWidth, int screenHeight,
                                                              long leftEyeTextureDescriptionHandle,
                                                              long rightEyeTextureDescriptionHandle);
    public static native long distortionRenderer_createCardboardEyeTextureDescription(int textureType, float leftU, float rightU, float topV, float bottomV);
    public static native void distortionRenderer_destroyCardboardEyeTextureDescription(long eyeTextureDescriptionHandle);
    public static native void distortionRenderer_setMesh(long distortionRendererHandle, long mesh, int eye);

    /**
     * The returned handle is passed to the pose, resume and pause calls, and is released with
     * headTracker_Destroy.
     */
    public static native long headTracker_Create();
    public static native float[] headTracker_GetPose(long headTrackerHandle);
    public static native void headTracker_Resume(long headTrackerHandle);
    public static native void headTracker_Pause(long headTrackerHandle);
    public static native void headTracker_Destroy(long headTrackerHandle);
}
