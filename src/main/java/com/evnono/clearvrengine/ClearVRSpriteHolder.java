package com.evnono.clearvrengine;

/**
 * This class is used to control sprites. It can be configured to use
 * a certain ClearVRSprite, whose texture is shown on a quad mesh that
 * is adjusted to the aspect ratio of the sprite.
 */
public class ClearVRSpriteHolder extends ClearVRBehaviourBase{

    final ClearVRSpriteRenderer clearVRSpriteRenderer;
    private final ClearVRMeshQuad clearVRMeshQuad;
    private ClearVRSprite clearVRSprite;
    private static final String TAG = "ClearVRSpriteHolder";

    /**
     * Instantiates a new Clear VR Sprite holder.
     * @param nameOverride The name to use for the renderer.
     */
    public ClearVRSpriteHolder(String nameOverride) {
        super(nameOverride);
        // Both components are added before either is checked, so on failure a partially built
        // scene object stays behind.
        clearVRSpriteRenderer = this.getSceneObject().addComponent(ClearVRSpriteRenderer.class, "Quad-MR");
        ClearVRMeshFilter clearVRMeshFilter = this.getSceneObject().addComponent(ClearVRMeshFilter.class, "MeshFilter");

        if(clearVRSpriteRenderer == null){
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshRenderer!");
        }
        if(clearVRMeshFilter == null){
            throw new RuntimeException("[ClearVR] Unable to instantiate ClearVRMeshFilter!");
        }

        clearVRMeshQuad = new ClearVRMeshQuad("Quad");
        clearVRMeshFilter.setMesh(clearVRMeshQuad);
    }

    @Override
    public void destroyed() {
        // Destroying the holder also destroys the sprite it holds. A sprite shared between holders
        // would then be destroyed twice.
        if(clearVRSprite!=null){
            clearVRSprite.destroy();
        }
        clearVRMeshQuad.destroy();
    }

    public ClearVRSprite getClearVRSprite() {
        return clearVRSprite;
    }

    /**
     * This method is used to set sprites. Pass the ClearVRSprite
     * that should be displayed.
     * @param clearVRSprite the ClearVRSprite object to set as the current one.
     */
    public void setClearVRSprite(ClearVRSprite clearVRSprite) {
        // The previously set sprite is replaced without being destroyed. A null sprite throws here
        // after the field has already been cleared.
        this.clearVRSprite = clearVRSprite;
        this.clearVRSpriteRenderer.getClearVRMaterial().setMainTexture(clearVRSprite.getClearVRTexture());
        // The quad's vertices are reshaped so that the texture keeps the sprite's proportions.
        this.clearVRMeshQuad.adjustVerticesToMatchAspectRatio(clearVRSprite.getAspectRatio());
    }

    @Override
    public String toString() {
        return String.format("%s. %s", super.toString(), this.clearVRSprite);
    }
}
