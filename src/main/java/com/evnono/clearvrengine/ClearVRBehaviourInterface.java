package com.evnono.clearvrengine;

/**
 * ClearVRBehaviourBase implements this and calls start once before the first update.
 */
public interface ClearVRBehaviourInterface {
    // This interface must be exposed to speciffic game objects 

    // Called once,  when the component needs it's start to be executed
    void start();  

    // Called every frame
    void update();
    
    // for ClearVRTransform:
    void cbTransformChildrenChanged();
    void cbTransformParentChanged();    
}
