/*
 * Declares destroy(), which ClearVRObject implements by handing itself to its parent or destroying
 * itself directly.
 */
package com.evnono.clearvrengine;

public interface ClearVRObjectInterface {

    void destroy();

}
