package com.evnono.clearvrengine;

/**
 * Derive any user interface component from this. Things like sliders, text, buttons, etc.
 */
public abstract class ClearVRUIBehaviourBase extends ClearVRBehaviourBase
{
    /**
     * Construct a ClearVRUIBehaviourBase object
     *
     * @param className the className
     */

    public ClearVRUIBehaviourBase(String className)
    {
        // The name is passed through to ClearVRBehaviourBase.
        super(className);
    }
}
