package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Rect;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;

/**
 * Axis-aligned box stored as a center plus half-size extents. The size is always derived as twice
 * the extents.
 */
public final class ClearVRBounds {
    private static final String TAG = "ClearVRBounds";
    private Vector3 center;
    private Vector3 extents;

    /**
     * Constructs a new ClearVRBounds with its center and size set to (0, 0, 0) and (1.0, 1.0, 1.0), respectively.
     */
    public ClearVRBounds() {
        this(new Vector3(0.0d, 0.0d, 0.0d), new Vector3(1.0d, 1.0d, 1.0d));
    }

    /**
     * Constructs a new ClearVRBounds with <code>center</code> and <code>size</code>.
     *
     * @param center the center coordinates of the ClearVRBounds.
     * @param size   the size of the ClearVRBounds.
     */
    public ClearVRBounds(Vector3 center, Vector3 size) {
        this.center = center;
        // Only half the size is kept. For example, size (2, 4, 6) gives extents (1, 2, 3).
        this.extents = new Vector3(size.x / 2.0d, size.y / 2.0d, size.z / 2.0d);
    }

    /**
     * Returns a copy of <code>this</code>.
     * @return Returns a copy of this object.
     */
    public ClearVRBounds copy() {
        return new ClearVRBounds(this.center.copy(), this.getSize().copy());
    }

    /**
     * Make this bounding box encompass <code>point</code>.
     * @param point The point to encapsulate within this box.
     */
    public void encapsulate(Vector3 point) {
        // The box only grows. For example, center 0 with extents 1 and point (3, 0, 0) gives
        // center (1, 0, 0) and extents (2, 1, 1).
        setMinMax(Vector3.min(this.getMin(), point), Vector3.max(this.getMax(), point));
    }

    /**
     * Make this bounding box encompass <code>bounds</code>.
     * @param bounds The bounds to encapsulate within this box.
     */
    public void encapsulate(ClearVRBounds bounds) {
        // For an axis-aligned box, covering its two opposite corners covers the whole box.
        encapsulate(bounds.center.subtract(bounds.extents));
        encapsulate(bounds.center.add(bounds.extents));
    }

    /**
     * Expand the bounds by increasing its <code>size</code> by amount along each side.
     * @param amount How much the bounds should be expanded in every direction
     */
    public void expand(float amount) {
        // Halved because extents are half-sizes. For example, expand(2) grows the size by 2 on
        // every axis and each extent by 1.
        amount *= .5f;
        this.extents = this.extents.add(new Vector3(amount, amount, amount));
    }

    /**
     * Expand the bounds by increasing its <code>size</code> by <code>amount</code> along each side.
     * @param amount Vector3 that defines how much the bounds should be expanded in every direction
     */
    public void expand(Vector3 amount) {
        // Each axis is halved the same way as the scalar overload.
        this.extents = this.extents.add(amount.multiply(0.5f));
    }

    /**
     * Returns the center of the ClearVRBounds.
     * @return Returns the center of the ClearVRBounds
     * @see ClearVRBounds:setCenter(Vector3)
     */
    public Vector3 getCenter() {
        return this.center;
    }

    /**
     * Returns the extents of the ClearVRBounds.
     * @return Returns the extents of the ClearVRBounds
     * @see ClearVRBounds:setExtents(Vector3)
     */
    public Vector3 getExtents() {
        return this.extents;
    }

    /**
     * Returns the maximal point of the ClearVRBounds.
     * @return Returns the maximal point of the ClearVRBounds
     */
    public Vector3 getMax() {
        // The max corner is center + extents, and the min corner is center - extents.
        return this.center.add(this.extents);
    }

    /**
     * Returns the minimal point of the ClearVRBounds.
     * @return Returns the minimal point of the ClearVRBounds
     */
    public Vector3 getMin() {
        return this.center.subtract(this.extents);
    }

    /**
     * Returns the total size of the ClearVRBounds.
     * @return Returns the total size of the ClearVRBounds
     * @see ClearVRBounds:setSize(Vector3)
     */
    public Vector3 getSize() {
        return new Vector3(this.extents.x * 2.0d, this.extents.y * 2.0d, this.extents.z * 2.0d);
    }

    /**
     * Transforms the bounds from local space to world space.
     * @param transform The transform to apply.
     * @return The transformed bounds.
     */
    public ClearVRBounds localToWorldSpace(ClearVRTransform transform) {
        // The center is offset by the position only and is not scaled, while the size is scaled
        // per axis. For example, center (1, 0, 0), size 2, position (5, 0, 0) and scale (3, 1, 1)
        // give center (6, 0, 0) and size (6, 2, 2).
        Vector3 currentSize = getSize();
        Vector3 cottPos = transform.getPosition();
        Scale cottScale = transform.getLossyScale();
        ClearVRBounds cratBounds = new ClearVRBounds(
                new Vector3(cottPos.x + this.center.x, cottPos.y + this.center.y, cottPos.z + this.center.z),
                new Vector3((cottScale.x * currentSize.x), (cottScale.y * currentSize.y), (cottScale.z * currentSize.z))
        );

        return cratBounds;
    }

    /**
     * Set the center of the ClearVRBounds.
     * @param center The new center of the ClearVRBounds.
     * @see ClearVRBounds:getCenter()
     */
    public void setCenter(Vector3 center) {
        this.center = center;
    }

    /**
     * Set the extents of the ClearVRBounds.
     * @param extents The new extents of the ClearVRBounds.
     * @see ClearVRBounds:getExtents()
     */
    public void setExtents(Vector3 extents) {
        this.extents = extents;
    }

    /**
     * Set the bounds to the min and max value of the box.
     * @param min The minimum extents of the ClearVRBounds.
     * @param max The maximum extents of the ClearVRBounds.
     */
    public void setMinMax(Vector3 min, Vector3 max) {
        // Expects min <= max on each axis, otherwise the extents go negative. For example, min 0
        // and max (4, 2, 2) give extents and center (2, 1, 1).
        this.extents = max.subtract(min).multiply(0.5d);
        this.center = min.add(this.extents);
    }

    /**
     * Sets the total size of the ClearVRBounds.
     * @param size  The new size of the ClearVRBounds.
     * @see ClearVRBounds:getSize()
     */
    public void setSize(Vector3 size) {
        // The center is kept, so the box resizes around it.
        this.extents = new Vector3(size.x / 2.0d, size.y / 2.0d, size.z / 2.0d);
    }

    /**
     * Returns a formatted string.
     * @return Returns a readable formatted string representation of this object.
     */
    public String toString() {
        return String.format("Center: %s, size: %s, extents: %s", this.center, getSize(), this.extents);
    }

    /**
     * Convert this bounding box from world space to screen space.
     * @param targetCamera The camera to use to transform from world to screen space.
     * @return The relative screen space.
     */
    public Rect worldSpaceToScreenSpaceRect(final ClearVRCamera targetCamera) {

        // The orthographic case uses world x and y directly. The perspective case projects all 8
        // corners and takes their bounding rectangle.
        Vector3 focalCenter = this.center;
        Vector3 focalExtents = this.extents;

        Vector3 mmm;
        Vector3 pmm;
        Vector3 mmp;
        Vector3 pmp;
        Vector3 mpm;
        Vector3 ppm;
        Vector3 mpp;
        Vector3 ppp;

        Vector3 minPoint;
        Vector3 maxPoint;

        switch (targetCamera.getClearVRCameraType()) {
            case Orthographic:
                // Z is dropped and nothing is projected.
                minPoint = new Vector3(focalCenter.x - focalExtents.x, focalCenter.y - focalExtents.y, 0.0d);
                maxPoint = new Vector3(focalCenter.x + focalExtents.x, focalCenter.y + focalExtents.y, 0.0d);
                return new Rect(minPoint.x, minPoint.y, maxPoint.x - minPoint.x, maxPoint.y - minPoint.y);
            case Perspective:
                // TODO: Check if this works if behind camera.

                // Each of the 8 corners of the box is projected to screen space and the
                // smallest rectangle enclosing all projected corners is returned.

                // mmm = minX; minY; minZ;
                // pmm = maxX; minY; minZ;
                // mmp = minX; minY; maxZ;
                // pmp = maxX; minY; maxZ;
                // -----
                // mpm = minX; maxY; minZ;
                // ppm = maxX; maxY; minZ;
                // mpp = minX; maxY; maxZ;
                // ppp = maxX; maxY; maxZ;
                mmm = new Vector3(focalCenter.x - focalExtents.x, focalCenter.y - focalExtents.y, focalCenter.z - focalExtents.z);
                // The first projected corner seeds both min and max, so every later corner has
                // something to compare against.
                Vector3 mmmScreen = targetCamera.worldToScreenPoint(mmm);
                minPoint = new Vector3(mmmScreen.x, mmmScreen.y, 0.0d);
                maxPoint = new Vector3(mmmScreen.x, mmmScreen.y, 0.0d);

                pmm = new Vector3(focalCenter.x + focalExtents.x, focalCenter.y - focalExtents.y, focalCenter.z - focalExtents.z);
                Vector3 pmmScreen = targetCamera.worldToScreenPoint(pmm);
                // On a tie the new value is taken, which changes nothing.
                minPoint = new Vector3(minPoint.x >= pmmScreen.x ? pmmScreen.x : minPoint.x,
                        minPoint.y >= pmmScreen.y ? pmmScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= pmmScreen.x ? pmmScreen.x : maxPoint.x,
                        maxPoint.y <= pmmScreen.y ? pmmScreen.y : maxPoint.y, 0.0d);

                mmp = new Vector3(focalCenter.x - focalExtents.x, focalCenter.y - focalExtents.y, focalCenter.z + focalExtents.z);
                Vector3 mmpScreen = targetCamera.worldToScreenPoint(mmp);
                minPoint = new Vector3(minPoint.x >= mmpScreen.x ? mmpScreen.x : minPoint.x,
                        minPoint.y >= mmpScreen.y ? mmpScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= mmpScreen.x ? mmpScreen.x : maxPoint.x,
                        maxPoint.y <= mmpScreen.y ? mmpScreen.y : maxPoint.y, 0.0d);

                pmp = new Vector3(focalCenter.x + focalExtents.x, focalCenter.y - focalExtents.y, focalCenter.z + focalExtents.z);
                Vector3 pmpScreen = targetCamera.worldToScreenPoint(pmp);
                minPoint = new Vector3(minPoint.x >= pmpScreen.x ? pmpScreen.x : minPoint.x,
                        minPoint.y >= pmpScreen.y ? pmpScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= pmpScreen.x ? pmpScreen.x : maxPoint.x,
                        maxPoint.y <= pmpScreen.y ? pmpScreen.y : maxPoint.y, 0.0d);

                mpm = new Vector3(focalCenter.x - focalExtents.x, focalCenter.y + focalExtents.y, focalCenter.z - focalExtents.z);
                Vector3 mpmScreen = targetCamera.worldToScreenPoint(mpm);
                minPoint = new Vector3(minPoint.x >= mpmScreen.x ? mpmScreen.x : minPoint.x,
                        minPoint.y >= mpmScreen.y ? mpmScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= mpmScreen.x ? mpmScreen.x : maxPoint.x,
                        maxPoint.y <= mpmScreen.y ? mpmScreen.y : maxPoint.y, 0.0d);

                ppm = new Vector3(focalCenter.x + focalExtents.x, focalCenter.y + focalExtents.y, focalCenter.z - focalExtents.z);
                Vector3 ppmScreen = targetCamera.worldToScreenPoint(ppm);
                minPoint = new Vector3(minPoint.x >= ppmScreen.x ? ppmScreen.x : minPoint.x,
                        minPoint.y >= ppmScreen.y ? ppmScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= ppmScreen.x ? ppmScreen.x : maxPoint.x,
                        maxPoint.y <= ppmScreen.y ? ppmScreen.y : maxPoint.y, 0.0d);

                mpp = new Vector3(focalCenter.x - focalExtents.x, focalCenter.y + focalExtents.y, focalCenter.z + focalExtents.z);
                Vector3 mppScreen = targetCamera.worldToScreenPoint(mpp);
                minPoint = new Vector3(minPoint.x >= mppScreen.x ? mppScreen.x : minPoint.x,
                        minPoint.y >= mppScreen.y ? mppScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= mppScreen.x ? mppScreen.x : maxPoint.x,
                        maxPoint.y <= mppScreen.y ? mppScreen.y : maxPoint.y, 0.0d);


                ppp = new Vector3(focalCenter.x + focalExtents.x, focalCenter.y + focalExtents.y, focalCenter.z + focalExtents.z);
                Vector3 pppScreen = targetCamera.worldToScreenPoint(ppp);
                minPoint = new Vector3(minPoint.x >= pppScreen.x ? pppScreen.x : minPoint.x,
                        minPoint.y >= pppScreen.y ? pppScreen.y : minPoint.y, 0.0d);
                maxPoint = new Vector3(maxPoint.x <= pppScreen.x ? pppScreen.x : maxPoint.x,
                        maxPoint.y <= pppScreen.y ? pppScreen.y : maxPoint.y, 0.0d);

                // Width and height are max minus min, so for the perspective case they are never
                // negative.
                return new Rect(minPoint.x, minPoint.y, maxPoint.x - minPoint.x, maxPoint.y - minPoint.y);
            default:
                // Any other camera type yields an empty rectangle at the origin.
                return new Rect(0.0d, 0.0d, 0.0d, 0.0d);
        }
    }

    /**
     * Returns a formatted string of this object.
     *
     * @return Returns a readable string representation of this object.
     */
    public String toString(int decimals) {
        // Rounding is left to Vector3.toString(int).
        return "Center: " + this.center.toString(decimals) + ", size: " + getSize().toString(decimals) + ", extents: " + this.extents.toString(decimals);
    }
}
