package com.evnono.clearvrengine;

import android.util.Log;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrplayer.ClearVRGesturesListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Random;

public class ClearVRObject implements ClearVRObjectInterface {

    private static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent(ClearVRObject.class.getSimpleName(), LogComponent.SDK);

    /**
     * A shared generator; calls to it happen only while idsLock is held.
     */
    private static final Random uniqueIDGenerator = new Random();
    private static final Object idsLock = new Object();
    private static final ArrayList<Integer> ids = new ArrayList<Integer>();

    private String name;

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(ClearVRObject.class.getSimpleName(), hashCode(), LogComponent.SDK);

    /**
     * Parent that is notified when this object is scheduled for destruction
     */
    ClearVRObjectLifeCycleInterface clearVRObjectLifeCycleInterface = null;

    public ClearVRGesturesListener _clearVRGesturesListener = null;
    public ClearVRGesturesListener clearVRGesturesListener = null;

    private boolean isDestroyPending = false;
    private boolean isDestroyed = false;

    private final int id;

    /**
     * Creates ClearVRObject with empty name
     */
    public ClearVRObject()
    {
        this("");
    }

    /**
     * Creates ClearVRObject with provided name
     *
     * @param name Name of the object
     */
    public ClearVRObject(String name)
    {
        // Create an unique id for this object
        synchronized (idsLock)
        {
            // If that number is already taken, find a new one.
            int randomNumber = uniqueIDGenerator.nextInt(Integer.MAX_VALUE - 1000); // Keeps the id from overflowing after adding 1000
            randomNumber += 1000; // Ids start at 1000
            // Retries until an unused id is found; the ids list is searched linearly, so each
            // check costs time proportional to the number of live objects.
            while (ids.contains(randomNumber))
            {
                randomNumber = uniqueIDGenerator.nextInt(Integer.MAX_VALUE - 1000);
                randomNumber += 1000;
            }

            this.id = randomNumber;
            // The id stays reserved until finalize() releases it.
            ids.add(this.id);
        }

        this.setName(name);

        TMLogger.debug(this.LOG_SUBCOMPONENT, "Created scene object id: %d, name: '%s', type: '%s'", this.getId(), this.getName(), this.getClass().getCanonicalName());
    }

    /**
     * Copy any ClearVRObject. Does not create a new reference, but a new instance with different
     * id.
     *
     * @param original ClearVRObject instance to copy
     * @return Copy of the original instance
     */
    public static <T extends ClearVRObject> T ___copy(final T original)
    {
        // Only name and parent are copied; the id is new and no other state is carried over.
        return ClearVRObject.___instantiate((Class<T>) original.getClass(), original.getName(), original.clearVRObjectLifeCycleInterface);
    }

    /**
     * Instantiates a ClearVRObject through its (String) constructor
     *
     * @param objectClass Class of the object
     * @param objectName Name of the object
     * @param clearVRObjectLifeCycleInterface Scene object life cycle interface
     * @param <T> SceneObject
     * @return Instantiated ClearVRObject, or null if construction failed
     */
    public static <T extends ClearVRObject> T ___instantiate(final Class<T> objectClass, final String objectName, final ClearVRObjectLifeCycleInterface clearVRObjectLifeCycleInterface)
    {
        Constructor<T> constructor;
        final Class<String> arguments[] = new Class[] { String.class };
        try
        {
            // getDeclaredConstructor also finds non-public constructors, but newInstance may still
            // fail on access; that lands in the catch below.
            constructor = objectClass.getDeclaredConstructor(arguments);
        }
        catch (final NoSuchMethodException e)
        {
            throw new RuntimeException(String.format("[ClearVR] Class %s does not implement constructor that takes a (String) as arguments. Error: %s", objectClass.getCanonicalName(), e));
        }

        T copyObject;
        try
        {
            // Construction errors are logged and give null, while a missing constructor throws;
            // callers must handle both outcomes.
            copyObject = constructor.newInstance(objectName);
        }
        catch (Exception e)
        {
            TMLogger.error(LOG_SUBCOMPONENT_STATIC, "An error occurred when instantiating ClearVRObject with name argument: %s. Error: %s", objectClass.getCanonicalName(), Log.getStackTraceString(e));
            return (null);
        }
        copyObject.setClearVRObjectLifeCycleInterface(clearVRObjectLifeCycleInterface);
        return (copyObject);
    }

    public static boolean getIsClassClearVRBehaviourInterface(final Class clazz)
    {
        return ClearVRBehaviourInterface.class.isAssignableFrom(clazz);
    }

    public static boolean getIsClassClearVRSceneComponentInterface(final Class clazz)
    {
        return ClearVRSceneComponentInterface.class.isAssignableFrom(clazz);
    }

    public static boolean getIsClassClearVRSceneObjectInterface(final Class clazz)
    {
        return ClearVRSceneObjectInterface.class.isAssignableFrom(clazz);
    }

    //**************************************************************************************************************************************************************************

    /**
     * Destroys the object immediately, calling destroyed() once
     */
    public final synchronized void _destroy()
    {
        // Set before the check so a repeated call still marks the object pending.
        this.isDestroyPending = true;
        if (this.isDestroyed)
        {
            return;
        }
        // Set before destroyed() so a re-entrant call from inside destroyed() returns early and
        // the hook runs only once.
        this.isDestroyed = true;
        this.destroyed();
    }

    @Override
    public final synchronized void destroy()
    {
        this.isDestroyPending = true;

        // With a parent, destruction is handed to the parent and is not immediate; without one, it
        // happens right away.
        if (this.clearVRObjectLifeCycleInterface != null)
        {
            this.clearVRObjectLifeCycleInterface._cbChildScheduledForDestruction(this); // Parent takes care of the destruction
            // Clearing the link means a second destroy() call destroys immediately instead of
            // notifying the parent again.
            this.clearVRObjectLifeCycleInterface = null; // Clear reference
        }
        else
        {
            this._destroy();
        }
    }

    @Override
    public boolean equals(final Object other)
    {
        if (other == null)
        {
            return (false);
        }

        if (!(other instanceof ClearVRObject))
        {
            return (false);
        }

        if (other == this)
        {
            return (true);
        }

        // Equality is by id, but hashCode is not overridden, so equal objects can still hash
        // differently.
        return (this.getId() == ((ClearVRObject) other).getId());
    }

    @Override
    public void finalize()
    {
        // When this object gets removed, there's no need to occupy an ID
        synchronized (idsLock)
        {
            // Integer.valueOf makes this remove by value; remove(int) would treat the id as a list
            // position.
            ids.remove(Integer.valueOf(this.id));
        }
        TMLogger.debug(this.LOG_SUBCOMPONENT, "Finalized scene object id: %d, name: '%s', type: '%s'", this.getId(), this.getName(), this.getClass().getCanonicalName());
    }

    public final int getId()
    {
        return (this.id);
    }

    public boolean getIsObjectOfClass(Class c)
    {
        return(c.isInstance(this));
    }

    public final String getName()
    {
        return name;
    }

    /**
     * @return True if this component was scheduled for destruction
     */
    public final boolean isDestroyPending()
    {
        return (this.isDestroyPending);
    }

    /**
     * Set the [ClearVRObjectLifeCycleInterface] for this object. This is the parent of this object, which will be
     * notified when this object needs to be destroyed.
     *
     * @param clearVRObjectLifeCycleInterface Parent to notify on destruction
     */
    public final void setClearVRObjectLifeCycleInterface(ClearVRObjectLifeCycleInterface clearVRObjectLifeCycleInterface)
    {
        this.clearVRObjectLifeCycleInterface = clearVRObjectLifeCycleInterface;
    }

    /**
     *
     * @param name New name for this scene object
     */
    public final void setName(String name)
    {
        this.name = name;
    }

    public void _update()
    {
        // NOP
    }

    /**
     * Called when destroyed. Can be used to clean up resources. Override this in subclasses. Use
     * destroy() from the calling side instead
     */
    public void destroyed()
    {
        // NOP. Will be called from _destroy()
    }

    @Override
    public String toString()
    {
        // Shows a pending marker only between scheduling and the actual destruction.
        String destroyStatus = (this.isDestroyPending && !this.isDestroyed) ? " (about to be destroyed)" : "";
        return(String.format("Name: '%s', id: %d%s", this.name, this.id, destroyStatus));
    }

}
