/*
 * Used to sort renderers into draw order by the render queue of each renderer's material.
 */
package com.evnono.clearvrengine;

import java.util.Comparator;

/*
 * Orders renderers by the render queue of their material, lowest first; renderers without a material go last.
 */
class ClearVRRendererBaseByRenderQueue implements Comparator<ClearVRRendererBase> {

    @Override
    public int compare(final ClearVRRendererBase first, final ClearVRRendererBase second) {
        return Integer.compare(getRenderQueue(first), getRenderQueue(second));
    }

    private static int getRenderQueue(ClearVRRendererBase rendererBase) {
        ClearVRMaterial material = rendererBase.getClearVRMaterial();
        // Integer.MAX_VALUE sorts renderers without a material after all others. Integer.compare
        // avoids the overflow that a subtraction against that value would cause.
        return material != null ? material.getClearVRRenderQueue() : Integer.MAX_VALUE;
    }
}
