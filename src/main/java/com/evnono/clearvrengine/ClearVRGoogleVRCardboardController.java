/*
 * Drives a Cardboard-style stereo view on the stereo camera that owns this component. start()
 * creates the native head tracker, two distortion meshes, the saved viewer parameters, a GLES20
 * distortion renderer and a lens distortion sized to the camera canvas, in that order. Each update
 * copies the tracked head pose into the camera transform and fills both eyes' view and projection
 * matrices from the lens distortion. preRender sends drawing into an offscreen framebuffer whose
 * texture is split into left and right halves, and postRender has the renderer warp both halves
 * onto the default framebuffer. A camera listener raises a flag, and the next preRender rebuilds
 * the lens distortion, meshes and render target from it.
 */
package com.evnono.clearvrengine;

import android.opengl.GLES20;
import android.util.Log;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.googlecardboard.CardboardSDK;

/**
 * A 'programmatic' component that handles the VR Cardboard input and registers the GoogleVR Cardboard information on a stereo camera component.
 */
public class ClearVRGoogleVRCardboardController extends ClearVRBehaviourBase implements ClearVRCameraPostRenderInterface, ClearVRCameraPreRenderInterface{
    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(ClearVRGoogleVRCardboardController.class.getCanonicalName(), LogComponent.SDK);
    /**
     * Zero marks a native handle as not yet created or already released; every create and destroy
     * path compares against it, so each release runs once.
     */
    public static final int defaultValue = 0;
    /**
     * Set in the constructor; every canvas size, transform and matrix access in this class goes
     * through this camera.
     */
    private ClearVRCameraStereo parentCamera = null;
    /**
     * Native Cardboard handles owned by this instance; each is released in destroyed() and reset
     * to the sentinel.
     */
    private long headTracker = defaultValue;
    private long lensDistortion = defaultValue;
    private long deviceParams = defaultValue;
    private long leftMesh = defaultValue;
    private long leftTextureDescription = defaultValue;
    private long rightMesh = defaultValue;
    private long rightTextureDescription = defaultValue;
    private long renderer = defaultValue;
    /**
     * Null means the offscreen target must be built; preRender checks this before every frame.
     */
    private ClearVRTexture2D renderTexture;
    /**
     * Written by the camera listener and consumed in preRender, so the rebuild runs next to the
     * other GL calls of a frame.
     */
    private boolean canvasDimensionHasChanged = false;
    /**
     * OpenGL object names, where 0 is the name GL never hands out, so 0 means nothing to delete.
     */
    private int depthRenderBufferID;
    private int frameBufferID;
    
    /**
     * Creates an instance of {@link ClearVRGoogleVRCardboardController}
     * @param behaviourName a friendly name to identify the instance
     */
    public ClearVRGoogleVRCardboardController(String behaviourName) {
        super(behaviourName);
        try {
            // A failing lookup is turned into a RuntimeException carrying the original stack
            // trace.
            parentCamera = this.getSceneObject().getComponent(ClearVRCameraStereo.class);

        } catch (Exception e){
            throw new RuntimeException("[ClearVR] " + this.getClass().getCanonicalName() + " can only be attached to a component that inherits from " + ClearVRCameraStereo.class.getCanonicalName() + ". Error: " + Log.getStackTraceString(e));
        }
    }
    
    /**
     * Requires device params and both meshes, and through setRendererMeshes also the renderer; any
     * missing one throws. The previous lens distortion is released first, so repeated calls on
     * canvas changes don't pile up native objects.
     */
    private void createNewLensDistortionAndSetTheRendererMeshes () {
        if (deviceParams == defaultValue) {
            throw new RuntimeException("[ClearVR] Error during creation of the lens distortion and creation of the renderer meshes for the " + this.getClass().getCanonicalName() + ", no device params found, cannot continue");
        }
        if (leftMesh == defaultValue) {
            throw new RuntimeException("[ClearVR] Error during creation of the lens distortion and creation of the renderer meshes for the " + this.getClass().getCanonicalName() + ", no left mesh found, cannot continue");
        }
        if (rightMesh == defaultValue) {
            throw new RuntimeException("[ClearVR] Error during creation of the lens distortion and creation of the renderer meshes for the " + this.getClass().getCanonicalName() + ", no right mesh found, cannot continue");
        }
        destroyLensDistortion();
        lensDistortion = CardboardSDK.lensDistortion_create(deviceParams, parentCamera.getCanvasDimensions().getWidth(), parentCamera.getCanvasDimensions().getHeight());
        // Eye index 0 is the left eye and 1 the right, the same numbering used by the renderer and
        // by update().
        CardboardSDK.lensDistortion_getDistortionMesh(lensDistortion, 0, leftMesh);
        CardboardSDK.lensDistortion_getDistortionMesh(lensDistortion, 1, rightMesh);
        setRendererMeshes();
        setCameraFoV();
    }

    private void destroyLensDistortion () {
        if (lensDistortion != defaultValue) {
            CardboardSDK.lensDistortion_destroy(lensDistortion);
            lensDistortion = defaultValue;
        }
    }

    /**
     * Deletes framebuffer, depth buffer and texture; leaving renderTexture null makes the next
     * preRender call initRenderTexture. The eye texture descriptions stay, and initRenderTexture
     * replaces them.
     */
    private void destroyRenderTexture () {
        if (frameBufferID != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBufferID}, 0);
            frameBufferID = 0;
        }
        if (depthRenderBufferID != 0) {
            GLES20.glDeleteRenderbuffers(1, new int[]{depthRenderBufferID}, 0);
            depthRenderBufferID = 0;
        }
        if (renderTexture != null) {
            renderTexture.destroy();
        }
        renderTexture = null;
    }

    private void destroyTextureDescriptions () {
        if (leftTextureDescription != defaultValue) {
            CardboardSDK.distortionRenderer_destroyCardboardEyeTextureDescription(leftTextureDescription);
            leftTextureDescription = defaultValue;
        }
        
        if (rightTextureDescription != defaultValue) {
            CardboardSDK.distortionRenderer_destroyCardboardEyeTextureDescription(rightTextureDescription);
            rightTextureDescription = defaultValue;
        }
    }

    /**
     * Builds a colour texture and a 16-bit depth renderbuffer at the full canvas size and attaches
     * both to a new framebuffer, which is left bound on return.
     */
    private void initRenderTexture () {
        final int width = parentCamera.getCanvasDimensions().getWidth();
        final int height = parentCamera.getCanvasDimensions().getHeight();
        renderTexture = ClearVRTexture2D.create(width, height);

        TMLogger.debug(LOG_SUBCOMPONENT, "Creating cardboard render texture with dimensions: %dx%d", width, height);

        final int[] tmpDepthRenderBufferID = new int[1];
        GLES20.glGenRenderbuffers(1, tmpDepthRenderBufferID, 0);
        depthRenderBufferID = tmpDepthRenderBufferID[0];
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthRenderBufferID);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);

        final int[] tmpFrameBufferID = new int[1];
        GLES20.glGenFramebuffers(1, tmpFrameBufferID, 0);
        frameBufferID = tmpFrameBufferID[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferID);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, renderTexture.getTextureID(), 0);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, depthRenderBufferID);

        // The old descriptions refer to the previous texture, so they are released before new ones
        // are made for this texture.
        destroyTextureDescriptions();

        // each eye uses one horizontal half of the render texture
        leftTextureDescription = CardboardSDK.distortionRenderer_createCardboardEyeTextureDescription(renderTexture.getTextureID(), 0, 0.5f, 1,0);
        // For a 1920-pixel-wide canvas, the left eye reads texture columns 0 to 959 and the right
        // eye 960 to 1919.
        rightTextureDescription = CardboardSDK.distortionRenderer_createCardboardEyeTextureDescription(renderTexture.getTextureID(), 0.5f, 1, 1,0);
    }

    /**
     * Throws unless a lens distortion exists.
     */
    private void setCameraFoV(){
        if(lensDistortion == defaultValue){
            throw new RuntimeException("[ClearVR] Error cannot set the Camera FoV in the " + this.getClass().getCanonicalName() + ", not lensDistortion found, cannot continue");
        }
        // set the camera field of view based on the left eye's lens distortion parameters
        float[] fieldOfView = CardboardSDK.lensDistortion_getFiedOfView(lensDistortion,0) ;

        // Takes the larger of entries 2 and 3 as a half-angle in radians, doubles it and converts:
        // entries 0.8 and 0.7 give 1.6 rad, about 91.7 degrees.
        parentCamera.setVerticalFieldOfViewInDegree((float)Math.toDegrees(Math.max(fieldOfView[2], fieldOfView[3]) * 2.0f) );
    }
    
    /**
     * Throws unless the renderer and both meshes exist; mesh 0 goes to the left eye slot and mesh
     * 1 to the right.
     */
    private void setRendererMeshes () {
        if (renderer == defaultValue) {
            throw new RuntimeException("[ClearVR] Error during setting the renderer meshes for the " + this.getClass().getCanonicalName() + ", no renderer found, cannot continue");
        }
        if (leftMesh == defaultValue) {
            throw new RuntimeException("[ClearVR] Error during setting the renderer meshes for the " + this.getClass().getCanonicalName() + ", no left mesh found, cannot continue");
        }
        if (rightMesh == defaultValue) {
            throw new RuntimeException("[ClearVR] Error during creation setting the renderer meshes for the " + this.getClass().getCanonicalName() + ", no right mesh found, cannot continue");
        }
        CardboardSDK.distortionRenderer_setMesh(renderer, leftMesh, 0);
        CardboardSDK.distortionRenderer_setMesh(renderer, rightMesh, 1);
    }

    /**
     * Releases head tracker, meshes, device params, lens distortion and renderer, then the GL
     * render target and eye descriptions; each handle is reset, so a second call does nothing
     * native.
     */
    @Override
    public void destroyed () {
        if (headTracker != defaultValue) {
            CardboardSDK.headTracker_Destroy(headTracker);
            headTracker = defaultValue;
        }
        if (leftMesh != defaultValue) {
            CardboardSDK.lensDistortion_destroyMesh(leftMesh);
            leftMesh = defaultValue;
        }
        if (rightMesh != defaultValue) {
            CardboardSDK.lensDistortion_destroyMesh(rightMesh);
            rightMesh = defaultValue;
        }
        if (deviceParams != defaultValue) {
            CardboardSDK.qrCode_destroyCardboardDeviceParams(deviceParams);
            deviceParams = defaultValue;
        }
        destroyLensDistortion();
        if (renderer != defaultValue) {
            CardboardSDK.distortionRenderer_destroy(renderer);
            renderer = defaultValue;
        }
        destroyRenderTexture();
        destroyTextureDescriptions();

        super.destroyed();

        TMLogger.info(LOG_SUBCOMPONENT, "%s got properly destroyed", this.getClass().getCanonicalName());
    }

    /**
     * Expects preRender to have run this frame so the offscreen texture holds both eyes.
     */
    @Override
    public void postRender () {
        final int width = parentCamera.getCanvasDimensions().getWidth();
        final int height = parentCamera.getCanvasDimensions().getHeight();

        // render the current input texture in the output surface
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Viewport covers the full canvas from the origin.
        CardboardSDK.distortionRenderer_renderEyeToDisplay(renderer, 0, 0, 0, width, height, leftTextureDescription, rightTextureDescription);
    }

    /**
     * The distortion is rebuilt before the texture is dropped, so the null check below recreates
     * the target at the new size within this same call. The flag is cleared only after the rebuild
     * returns; if it throws, the flag stays set and the next frame tries again.
     */
    @Override
    public void preRender () {
        if (canvasDimensionHasChanged) {
            // recreate the lens distortion based on the new canvas dimension
            createNewLensDistortionAndSetTheRendererMeshes();

            // need to recreate the textures as well because the previous textures are no valid anymore
            destroyRenderTexture();

            // reset the flag
            canvasDimensionHasChanged = false;
        }
        if (renderTexture == null) {
            initRenderTexture();
        }

        // Writing back into our framebuffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferID);
    }

    /**
     * Setup order matters: the lens distortion built at the end needs device params, both meshes
     * and the renderer. Throws if the SDK is unavailable or no device params can be found.
     */
    @Override
    public void start () {
        TMViewModelBase vm = getSceneObject().getClearVRScene().getWeakViewModelBase().get();
        // The view model is held weakly and may be gone; Android initialization is then skipped
        // and the availability check below decides.
        if (vm != null) {
            CardboardSDK.initializeAndroid(vm.getPlayerConfig().getContext());
        }
        
        if (!CardboardSDK.isGoogleCarboardSDKAvailable()) {
            // if the SDK is not available, we won't be able to do anything from here, we should stop
            throw new RuntimeException("[ClearVR] Error during configuration of " + this.getClass().getCanonicalName() + ", cannot initialize the controller because the GoogleVRCardboard SDK is not available in the device: " + CardboardSDK.getLastError());
        }
        headTracker = CardboardSDK.headTracker_Create();
        CardboardSDK.headTracker_Resume(headTracker);

        leftMesh = CardboardSDK.lensDistortion_createMesh();
        rightMesh = CardboardSDK.lensDistortion_createMesh();
        
        TMLogger.info(LOG_SUBCOMPONENT, "start initialization of '%s': current number of device params is %d", this.getClass().getCanonicalName(), CardboardSDK.qrCode_getDeviceParamsChangedCount());
        // A changed-count of zero means no viewer profile is saved, so a built-in one is saved
        // before reading params.
        if (CardboardSDK.qrCode_getDeviceParamsChangedCount() == 0) {
            // no viewer profile saved yet: fall back to a default one
            CardboardSDK.qrCode_saveDeviceParams("http://google.com/cardboard/cfg?p=CgNKSU8SE0pJT0NhcmRib2FyZEhlYWRzZXQdCtcjPSW28309KhAAAHBCAABwQgAAcEIAAHBCWAA1KVwPPToIF9nOPTm0yD1QAGAA");
        }
        
        // Checked again because saving the profile may still leave no params.
        if (CardboardSDK.qrCode_getDeviceParamsChangedCount() == 0) {
            // without device params the lens distortion cannot be created, we should stop
            throw new RuntimeException("[ClearVR] Error during configuration of " + this.getClass().getCanonicalName() + ", not device params found, cannot continue");
        }
        deviceParams = CardboardSDK.qrCode_getSavedDeviceParams();
        
        renderer = CardboardSDK.distortionRenderer_createGLES20();
        
        createNewLensDistortionAndSetTheRendererMeshes();
        setRendererMeshes();
        // listen for changes on important camera parameters in order to recreate some of the cardboard framework objects
        parentCamera.addClearVRCameraListener(new ClearVRCameraListenerImpl());
        TMLogger.info(LOG_SUBCOMPONENT, "%s got properly started", this.getClass().getCanonicalName());
    }

    /**
     * Pose entries 0 to 2 become the local position; entries 3 to 6 are passed to the Quaternion
     * with entry 6 negated and placed first.
     */
    @Override
    public void update () {
        super.update();
        float pose[] = CardboardSDK.headTracker_GetPose(headTracker);
        parentCamera.getTransform().setLocalPosition(new Vector3(pose[0], pose[1], pose[2]));
        parentCamera.getTransform().setLocalRotation(new Quaternion(-pose[6], pose[3], pose[4], pose[5]));

        // Matrix errors are logged rather than rethrown, so a failing eye update does not abort
        // update().
        try {
            for (byte eye = 0; eye < 2; eye++) {
                    // Writes into the matrix arrays the camera returns, for eye 0 and then eye 1.
                    CardboardSDK.lensDistortion_getEyeFromHeadMatrix(lensDistortion, eye, parentCamera.getEyeMatrix(eye));
                    CardboardSDK.lensDistortion_getProjectionMatrix(lensDistortion, eye, parentCamera.getZNear(), parentCamera.getZFar(),   parentCamera.getProjectionMatrix(eye));
            }
        } catch(Exception e) {
            TMLogger.error(new TMLoggerSubcomponent("ClearVRGoogleVRCardboardController", LogComponent.SDK), "Unexpected error happened during update: %s", e.toString());
        }
    }

    /**
     * Field-of-view and orientation callbacks are ignored; canvas and main camera changes request
     * a rebuild.
     */
    private class ClearVRCameraListenerImpl implements  ClearVRCameraListener{
        ClearVRCameraListenerImpl(){}
        
        @Override
        public void cbFieldOfViewChanged (ClearVRCamera camera) {

        }

        @Override
        public void cbCanvasDimensionsChanged (ClearVRCamera camera) {
            // Only raises the flag; this callback allocates nothing and makes no GL calls.
            canvasDimensionHasChanged = true;
        }

        @Override
        public void cbMainCameraGotChanged (ClearVRCamera oldMainCamera, ClearVRCamera newMainCamera) {
            canvasDimensionHasChanged = true;
        }

        @Override
        public void cbScreenOrientationChanged (ClearVRCamera camera) {}
    }
}
