/*
 * Keeps renderers under a lock and sorts only when needed: adding a renderer or changing a render
 * queue just sets a flag. draw sorts once, copies the list, and then draws outside the lock, so
 * renderers can be added or removed while drawing without disturbing the loop.
 */
package com.evnono.clearvrengine;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps a scene's renderers sorted by render queue and draws them in that order for every eye of the camera.
 */
class RenderQueueManager {
    private final Object lock = new Object();
    private final ArrayList<ClearVRRendererBase> renderers = new ArrayList<>();
    private final ClearVRRendererBaseByRenderQueue byRenderQueue = new ClearVRRendererBaseByRenderQueue();
    private boolean needsSorting = false;

    void addClearVRRendererBase(ClearVRRendererBase rendererBase) {
        synchronized (lock) {
            // A duplicate add is ignored, so each renderer is drawn only once per eye.
            if (!renderers.contains(rendererBase)) {
                renderers.add(rendererBase);
                needsSorting = true;
            }
        }
    }

    void removeClearVRRendererBase(ClearVRRendererBase rendererBase) {
        synchronized (lock) {
            // Removal keeps the order of the remaining renderers, so no new sort is needed.
            renderers.remove(rendererBase);
        }
    }

    /** Called when a material's render queue changed. */
    void repopulateRenderQueues() {
        synchronized (lock) {
            needsSorting = true;
        }
    }

    void draw(ClearVRCamera camera) {
        if (camera == null) {
            return;
        }
        ArrayList<ClearVRRendererBase> toDraw;
        synchronized (lock) {
            if (needsSorting) {
                // Collections.sort is stable, so renderers with equal render queues keep their
                // insertion order.
                Collections.sort(renderers, byRenderQueue);
                needsSorting = false;
            }
            toDraw = new ArrayList<>(renderers);
        }
        // Drawing goes eye by eye: every renderer for eye 0, then every renderer for eye 1.
        for (int eye = 0; eye < camera.getNbEye(); eye++) {
            for (ClearVRRendererBase rendererBase : toDraw) {
                rendererBase.draw(camera, eye);
            }
        }
    }

    @Override
    public String toString() {
        synchronized (lock) {
            return String.format("Renderers in render queue: %d", renderers.size());
        }
    }
}
