package com.evnono.clearvrview;

import com.evnono.clearvrcorewrapper.RectInt;

import java.util.Objects;

/**
 * Class that stores the canvas dimensions and the source of these dimensions.
 */
final class CanvasDimensions {
    /**
     * Contains the source of this {@link CanvasDimensions}.
     */
    private CanvasDimensionsSource source;

    /**
     * Contains the canvas dimensions as reported by
     * this {@link #source source}.
     */
    private RectInt dimensions;

    /**
     * Creates a new instance using already existing
     * {@link RectInt rect} and {@link CanvasDimensionsSource source}.
     *
     * @param newDimensions The dimensions for this object.
     * @param source        The source that determined these dimensions.
     */
    public CanvasDimensions(RectInt newDimensions, CanvasDimensionsSource source) {
        // Keeps the caller's RectInt reference as given; only update(CanvasDimensions) goes
        // through copy().
        this.dimensions = newDimensions;
        this.source = source;
    }

    /**
     * Creates a new instance with the given width and height
     * and {@link CanvasDimensionsSource source}.
     *
     * @param newWidth  The width for this object.
     * @param newHeight The height for this object.
     * @param source    The source that determined these dimensions.
     */
    public CanvasDimensions(int newWidth, int newHeight, CanvasDimensionsSource source) {
        this.dimensions = new RectInt(0, 0, newWidth, newHeight);
        this.source = source;
    }

    /**
     * Compares the specified object with this object for equality.
     * Two instances are considered equal if (and only if) they
     * have the same values for the following
     * fields: {@link #source} and {@link #dimensions}.
     *
     * @param o The object that this object should be compared to.
     * @return <code>true</code> if the provided object is equal to,
     * false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match instead of instanceof; since the class is final, the two
        // behave alike.
        if (o == null || !(CanvasDimensions.class == o.getClass())) return false;
        CanvasDimensions that = (CanvasDimensions) o;
        // Source is compared by identity, so equal sizes reported by different sources are not
        // equal.
        return this.source == that.source && this.dimensions.equals(that.dimensions);
    }

    /**
     * Getter for {@link #dimensions}.
     *
     * @return The dimensions reported by {@link #source}.
     */
    public RectInt getDimensions() {
        return this.dimensions;
    }

    /**
     * Getter for {@link #source}.
     *
     * @return The {@link CanvasDimensionsSource} of these dimensions.
     */
    public CanvasDimensionsSource getSource() {
        return this.source;
    }

    /**
     * Check for valid dimensions.
     * Note that a {@link RectInt} with a width or height of 0 is considered to
     * be invalid, anything else is considered to be valid.
     *
     * @return true if the canvas dimensions are valid, false otherwise
     */
    public boolean hasValidDimensions() {
        // Only zero counts as invalid; a negative width or height passes this check.
        return this.dimensions.getWidth() != 0 && this.dimensions.getHeight() != 0;
    }

    /**
     * Returns a hash code value for the object.
     * This method is supported for the benefit of hash tables such as those provided by
     * HashMap.
     * <p>
     * Since we override {@link #equals(Object)},
     * we also override this method as it should be done.
     *
     * @return A hash code value for this object.
     * @implSpec Two instances that are equal according to {@link #equals(Object)} should also
     * have the same hash code. Two instances have the same hash code if they
     * have the same values for all of their fields used in {@link #equals(Object)}
     * (which in this implementation is {@link #source} and {@link #dimensions}).
     */
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(this.source, this.dimensions);
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A {@link String} containing all class fields and their values
     */
    @Override
    public String toString() {
        return "Dimensions: " + this.dimensions.toStringWH() + ". Source: " + this.source;
    }

    /**
     * Replaces this object's dimensions and source with the provided width,
     * height and source.
     *
     * @return true if the new values differ from the previous ones, false otherwise.
     */
    public boolean update(int newWidth, int newHeight, CanvasDimensionsSource newSource) {
        // Builds a temporary instance so all overloads share one comparison and copy path.
        return update(new CanvasDimensions(newWidth, newHeight, newSource));
    }

    /**
     * Replaces this object's dimensions and source with the provided rect
     * and source.
     *
     * @return true if the new values differ from the previous ones, false otherwise.
     */
    public boolean update(RectInt newRect, CanvasDimensionsSource newSource) {
        // The rect reaches this object through copy() in update(CanvasDimensions), not by storing
        // newRect itself.
        return update(new CanvasDimensions(newRect, newSource));
    }

    /**
     * Replaces this object's dimensions (by a copy) and source with
     * those of the provided object.
     *
     * @return true if the new values differ from the previous ones, false otherwise.
     */
    public boolean update(CanvasDimensions newDimensions) {
        // Compared against the old state before anything is assigned; a changed source alone
        // counts as an update.
        boolean didUpdate = !this.equals(newDimensions);
        // Stored via copy() so this object does not hold the argument's rect.
        this.dimensions = newDimensions.dimensions.copy();
        this.source = newDimensions.source;
        return didUpdate;
    }
}
