package com.evnono.clearvrengine;

/**
 * A ClearVRUISpriteHolder is a fairly simple component that can be used to show a 2D image as a
 * UI element. Set the sprite on the component using the {@link #setClearVRSprite} method.
 */
public class ClearVRUISpriteHolder extends ClearVRSpriteHolder {
    /**
     * Create instances through ClearVRSceneObject.addComponent.
     */
    public ClearVRUISpriteHolder(String sceneObjectName) {
        super(sceneObjectName);
        // Render queue 4000 sets where this UI sprite falls in the drawing order relative to other
        // materials.
        clearVRSpriteRenderer.getClearVRMaterial().setClearVRRenderQueue(4000);
        maybeAddAndSetupAlignmentHelper();
    }

    /**
     * Adds an alignment helper only on a rect transform. Configures one only once a sprite is set,
     * since its aspect ratio is needed; the constructor call therefore only adds the helper.
     */
    private void maybeAddAndSetupAlignmentHelper() {
        if (getTransform().getIsRectTransform() &&
                getComponent(ClearVRUIAlignmentHelper.class) == null) {
            getSceneObject().addComponent(ClearVRUIAlignmentHelper.class, "AlignmentHelper");
        }
        final ClearVRUIAlignmentHelper clearVRUIAlignmentHelper = getSceneObject().getComponent(ClearVRUIAlignmentHelper.class);
        if (clearVRUIAlignmentHelper != null && getClearVRSprite() != null) {
            clearVRUIAlignmentHelper.configure(ClearVRUIAlignmentHelper.AspectModes.WidthControlsHeight, getClearVRSprite().getAspectRatio());
        }
    }

    /**
     * Sets the sprite to show and configures the alignment helper with the sprite's aspect ratio.
     */
    @Override
    public void setClearVRSprite(ClearVRSprite clearVRSprite){
        super.setClearVRSprite(clearVRSprite);
        maybeAddAndSetupAlignmentHelper();
    }

}
