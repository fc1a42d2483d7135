package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * A [ClearVRMesh] is a geometrical description of a shape.
 * This class stores the vertices, UVs, normals and indices describing the shape of the mesh, together with its local bounds.
 *
 * When updating mesh (e.g. vertices, normals, UVs, indices), use setters. Getters return the internal buffers, which can be modified in-place.
 * After modifying them, don't forget to call the respective setters (with a different source buffer) so the mesh is marked dirty.
 */
public class ClearVRMesh extends ClearVRObject {

    /**
     * Size of the float needed for building the buffer.
     */
    public static final int FLOAT_SIZE = 4;

    /**
     * Size of the short needed for building the buffer.
     */
    public static final int SHORT_SIZE = 2;

    /**
     * Keyed by hashCode() so log lines from different meshes can be told apart; a subclass creates
     * its own subcomponent alongside this one.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(ClearVRMesh.class.getSimpleName(), hashCode(), LogComponent.SDK);

    private ClearVRBounds boundsLocalSpace;

    private FloatBuffer uvs;
    private int uvsCount;

    private ShortBuffer indices;
    private int indexCount;

    private FloatBuffer normals;
    private int normalsCount;

    /**
     * Holds x, y, z per vertex, so vertexCount is the number of floats, three times the number of
     * vertices.
     */
    private FloatBuffer vertices;
    /**
     * Counts floats, not vertices: 4 vertices give a vertexCount of 12.
     */
    private int vertexCount;

    private boolean markDynamic = false; // If set to true, will bypass the isDirty flag and always report the mesh as dirty

    private boolean isDirty; // Cleared by getIsDirtyAndMarkAsNotDirty(), set again by every setter

    /**
     * Calls ClearVRMesh object constructor with empty name
     */
    public ClearVRMesh()
    {
        this(""); // Make name optional
    }

    /**
     * Creates ClearVRMesh object and resets mesh buffers
     *
     * @param name Name of mesh for debugging
     */
    public ClearVRMesh(String name)
    {
        // The super constructor runs first, so the id and name exist before any buffer is set up.
        super(name);
        this.boundsLocalSpace = new ClearVRBounds();
        this.isDirty = true; // Force initial update
        // Each reset goes through a setter, so every buffer is a non-null direct buffer with count
        // 0 once the constructor returns.
        this.resetVertices();
        this.resetUVs();
        this.resetNormals();
        this.resetIndices();
    }

    private void resetIndices()
    {
        this.setIndices(new short[0]);
    }

    private void resetNormals()
    {
        this.setNormals(new float[0]);
    }

    private void resetUVs()
    {
        this.setUVs(new float[0]);
    }

    private void resetVertices()
    {
        // setVertices also calls updateBounds, which a subclass may override; that override runs
        // before the subclass's own fields are set.
        this.setVertices(new float[0]);
    }

    /**
     * Gets the bounds of this mesh in local space
     *
     * @return [ClearVRBounds] of this mesh
     */
    public ClearVRBounds getBoundsLocalSpace()
    {
        return boundsLocalSpace;
    }

    /**
     * Gets the current index count for the ClearVRMesh
     *
     * @return Number of indices
     */
    public final int getIndexCount()
    {
        return this.indexCount;
    }

    /**
     * Returns the indices buffer. If you modify this, please be sure to use [setIndices(indices: ShortBuffer)] to apply those changes
     *
     * @return Indices of the mesh
     */
    public final ShortBuffer getIndices()
    {
        return indices;
    }

    /**
     * @return If the mesh is considered to be dirty. In that case the engine will treat it as a synchronization point.
     */
    public final boolean getIsDirty()
    {
        if (this.markDynamic)
        {
            return true;
        }
        else
        {
            return (this.isDirty);
        }
    }

    /**
     * @return Returns if the ClearVRMesh is dirty and sets its internal dirty state to false, so this can be used as a synchronization point
     */
    public final boolean getIsDirtyAndMarkAsNotDirty()
    {
        if (this.markDynamic)
        {
            return true;
        }
        else
        {
            // The old value is kept so that clearing the flag and returning the state happen in
            // one call.
            boolean isDirtySave = this.isDirty;
            this.isDirty = false;
            return isDirtySave;
        }
    }

    /**
     * @return Returns if ClearVRMesh should always be considered dirty
     */
    public final boolean getIsMarkDynamic()
    {
        return markDynamic;
    }

    public final FloatBuffer getNormals()
    {
        return this.normals;
    }

    public final int getNormalsCount()
    {
        return this.normalsCount;
    }

    /**
     * Gets a reference to the UVs of the ClearVRMesh. If you modify this, please be sure to use [setUVs(uvs: FloatBuffer)] to apply those changes.
     *
     * @return FloatBuffer with all the UVs
     */
    public final FloatBuffer getUvs()
    {
        return this.uvs;
    }

    public final int getUvsCount()
    {
        return this.uvsCount;
    }

    public final int getVertexCount()
    {
        return this.vertexCount;
    }

    /**
     * Gets a reference to the vertices.
     *
     * @return FloatBuffer with the vertices for this ClearVRMesh
     */
    public final FloatBuffer getVertices()
    {
        return this.vertices;
    }

    /**
     * Prints the vertices, UVs, normals and indices of the mesh to the log
     */
    public void printMesh()
    {
        // Arrays are sized by the counts, which equal each buffer's limit after a setter, so get()
        // reads every element.
        float vertexArray[] = new float[this.vertexCount];
        float uvArray[] = new float[this.uvsCount];
        float normalArray[] = new float[this.normalsCount];
        short indexArray[] = new short[this.indexCount];

        // Each get() moves the position to the limit; the flips below return it to 0 so later
        // readers see the full buffer.
        this.vertices.get(vertexArray);
        this.uvs.get(uvArray);
        this.normals.get(normalArray);
        this.indices.get(indexArray);

        // Flip sets the limit to the current position, which equals the old limit here, so the
        // readable range stays the same.
        this.vertices.flip();
        this.uvs.flip();
        this.normals.flip();
        this.indices.flip();

        TMLogger.debug(LOG_SUBCOMPONENT, "%s\nVertices: %s\nUVs: %s\nNormals: %s\nIndices: %s", this, Arrays.toString(vertexArray), Arrays.toString(uvArray), Arrays.toString(normalArray), Arrays.toString(indexArray));
    }

    /**
     * Sets the local bounds of this mesh
     *
     * @param bounds [ClearVRBounds] to set for this mesh
     */
    public final void setBoundsLocalSpace(ClearVRBounds bounds)
    {
        this.boundsLocalSpace = bounds;
    }

    /**
     * Sets the triangle indices for a mesh from a ShortBuffer. The contents are copied into
     * a direct buffer and the mesh is marked dirty.
     *
     * @param indices Buffer with the triangle indices for this mesh.
     */
    public final void setIndices(ShortBuffer indices)
    {
        this.isDirty = true;

        // A new direct buffer is made only when the size changes; same-size updates reuse the
        // existing native memory.
        if (this.indices == null || this.indices.capacity() != indices.limit())
        {
            // Native byte order lets the native side read the shorts without swapping; 6 indices
            // take 12 bytes.
            this.indices = ByteBuffer.allocateDirect(indices.limit() * SHORT_SIZE).order(ByteOrder.nativeOrder()).asShortBuffer();
        }

        try
        {
            // put() throws IllegalArgumentException when the source is this same buffer, which
            // happens when a getIndices() result is passed back in.
            this.indices.put(indices);
        }
        catch (IllegalArgumentException e)
        {
            throw new RuntimeException("[ClearVR] Tried to update indices while source and destination are the same. Remember that getIndices() returns a ShortBuffer that can be modified in-place.");
        }
        // Flip makes the copied data readable from position 0 up to the number of shorts written.
        this.indices.flip();
        this.indexCount = this.indices.limit();
    }

    /**
     * Sets the ClearVRMesh dirty. If this mesh is dirty, it will trigger an update in the
     * renderer on the next synchronisation point.
     *
     * @param isDirty True if mesh needs an update in the engine
     */
    public final void setIsDirty(boolean isDirty)
    {
        this.isDirty = isDirty;
    }

    /**
     * Indicates to the engine that this mesh will be changed in a synchronization point each frame.
     * It will then always be reported as dirty, so only set to true if the mesh will be updated
     * every frame.
     *
     * @param value True if mesh will be updated every frame in a synchronization point
     */
    public final void setMarkDynamic(boolean value)
    {
        this.markDynamic = value;
    }

    /**
     * Sets the normal for each vertex. The contents are copied into a direct buffer and the mesh is marked dirty.
     *
     * @param normals FloatBuffer indicating the normal for each vertex.
     */
    public final void setNormals(FloatBuffer normals)
    {
        this.isDirty = true;
        // Same rule as setIndices: a new buffer only when the length changes, otherwise the copy
        // overwrites in place.
        if (this.normals == null || this.normals.capacity() != normals.limit())
        {
            this.normals = ByteBuffer.allocateDirect(normals.limit() * FLOAT_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        try
        {
            this.normals.put(normals);
        }
        catch (IllegalArgumentException e)
        {
            throw new RuntimeException("[ClearVR] Tried to update normals while source and destination are the same. Remember that getNormals() returns a FloatBuffer that can be modified in-place.");
        }
        this.normals.flip();
        this.normalsCount = this.normals.limit();
    }

    /**
     * Sets the UVs of the mesh
     *
     * @param uvs Buffer with u/v coordinates for each vertex
     */
    public final void setUVs(FloatBuffer uvs)
    {
        this.isDirty = true;
        if (this.uvs == null || this.uvs.capacity() != uvs.limit())
        {
            this.uvs = ByteBuffer.allocateDirect(uvs.limit() * FLOAT_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        try
        {
            this.uvs.put(uvs);
        }
        catch (IllegalArgumentException e)
        {
            throw new RuntimeException("[ClearVR] Tried to update UVs while source and destination are the same. Remember that getUVs() returns a FloatBuffer that can be modified in-place.");
        }
        this.uvs.flip();
        this.uvsCount = this.uvs.limit();
    }

    /**
     * Sets the vertex positions (x, y, z per vertex) of the mesh from a FloatBuffer.
     * The contents are copied into a direct buffer, the mesh is marked dirty and its bounds are recomputed.
     *
     * @param vertices Buffer with the vertex positions.
     */
    public final void setVertices(FloatBuffer vertices)
    {
        this.isDirty = true;
        // Vertices follow the same reuse rule as the other buffers, but also refresh the bounds
        // afterward.
        if (this.vertices == null || this.vertices.capacity() != vertices.limit())
        {
            this.vertices = ByteBuffer.allocateDirect(vertices.limit() * FLOAT_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        try
        {
            this.vertices.put(vertices);
        }
        catch (IllegalArgumentException e)
        {
            throw new RuntimeException("[ClearVR] Tried to update vertices while source and destination are the same. Remember that getVertices() returns a FloatBuffer that can be modified in-place.");
        }
        this.vertices.flip();
        this.vertexCount = this.vertices.limit();
        // Bounds are recomputed only here; edits made in place through getVertices() don't update
        // them until setVertices is called.
        this.updateBounds();
    }

    @Override
    public String toString()
    {
        return String.format("Mesh: %s.\nLocal bounds: %s\nVertices: %d, uvs: %d, normals: %d, indices: %d",
                             super.toString(), this.boundsLocalSpace.toString(3), this.vertexCount, this.uvsCount, this.normalsCount, this.indexCount);
    }

    /**
     * Recomputes the local bounds of the mesh from its vertices, keeping the current center.
     */
    public void updateBounds() // Override in your own ClearVRMesh subclass if you have a cheaper way to compute the bounds
    {
        // Basic algorithm below: walks over all vertices
        Vector3 boundsVector3 = new Vector3(0, 0, 0);
        // Steps by 3 because each vertex is x, y, z; a vertexCount that isn't a multiple of 3
        // would read past the limit.
        for (int i = 0; i < this.vertexCount; i += 3)
        {
            // Doubling the largest absolute coordinate gives the full size around a center at the
            // origin: x of -1.5 gives a size of 3.0.
            boundsVector3.x = Math.max(boundsVector3.x, Math.abs(this.vertices.get(i) * 2.0));
            boundsVector3.y = Math.max(boundsVector3.y, Math.abs(this.vertices.get(i + 1) * 2.0));
            boundsVector3.z = Math.max(boundsVector3.z, Math.abs(this.vertices.get(i + 2) * 2.0));
        }
        // Keep a minimal depth so the bounds are never flat
        if (boundsVector3.z < 0.0001)
        {
            boundsVector3.z = 0.0001;
        }
        // The center is kept from the previous bounds; only the size comes from the vertices.
        this.setBoundsLocalSpace(new ClearVRBounds(this.boundsLocalSpace.getCenter(), boundsVector3));
    }

    //**************************************************************************************************************************************************************************

    /**
     * Overload for setUVs(uvs: FloatBuffer) taking a float array.
     *
     * @param uvs Float array of uvs to set for this ClearVRMesh
     */
    public final void setUVs(float[] uvs)
    {
        // Redundant with the FloatBuffer setter, which marks the mesh dirty too.
        this.isDirty = true;
        // A heap buffer is only a temporary source; the FloatBuffer overload copies it into the
        // mesh's own direct buffer.
        FloatBuffer uvBuffer = FloatBuffer.allocate(uvs.length);
        uvBuffer.put(uvs);
        // Flip makes the limit equal to the array length, which the overload uses as the element
        // count.
        uvBuffer.flip();
        this.setUVs(uvBuffer);
    }

    /**
     * Overload for setIndices(indices: ShortBuffer) taking a short array.
     *
     * @param indices Short array to set for this ClearVRMesh
     */
    public final void setIndices(short[] indices)
    {
        this.isDirty = true;
        ShortBuffer indexBuffer = ShortBuffer.allocate(indices.length);
        indexBuffer.put(indices);
        indexBuffer.flip();
        this.setIndices(indexBuffer);
    }

    /**
     * Overload for setNormals(normals: FloatBuffer) taking a float array.
     *
     * @param normals Float array to set for this ClearVRMesh
     */
    public final void setNormals(float[] normals)
    {
        this.isDirty = true;
        FloatBuffer normalBuffer = FloatBuffer.allocate(normals.length);
        normalBuffer.put(normals);
        normalBuffer.flip();
        this.setNormals(normalBuffer);
    }

    /**
     * Overload for setVertices(vertices: FloatBuffer) taking a float array.
     *
     * @param vertices Float array to set for this ClearVRMesh
     */
    public final void setVertices(float[] vertices)
    {
        this.isDirty = true;
        FloatBuffer vertexBuffer = FloatBuffer.allocate(vertices.length);
        vertexBuffer.put(vertices);
        vertexBuffer.flip();
        this.setVertices(vertexBuffer);
    }
}
