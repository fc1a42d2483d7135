package com.evnono.clearvrengine;

/**
 * The base class for an ClearVR interaction controller class. Concrete classes can inherit from this base class if they implement the functionality to listen to a particular input and translate it into the interaction on a UI.
 */

public abstract class ClearVRInteractionControllerBase extends ClearVRBehaviourBase implements ClearVRInteractionControllerInterface {

    /**
     * Create an instance of {@link ClearVRInteractionControllerBase}
     * @param behaviourName a friendly name to identify the instance
     */

    public ClearVRInteractionControllerBase(String behaviourName) {
        // This base adds no state of its own; subclasses provide configure() and the input
        // handling.
        super(behaviourName);
    }


}
