/*
 * Loads the core's bound packages at most once per process by touching each generated class, so
 * their static initialisation has run before other code calls into them.
 */
package com.evnono.clearvrcorewrapper;

import cyvaren.Cyvaren;
import go.Seq;
import quasario.Quasario;

/**
 * Loads the core (the bound quasario and cyvaren packages) once per process.
 */
public class ClearVRBootstrap {
    /**
     * Read and written only inside the synchronized method, and only ever set to true.
     */
    private static boolean isBootstrapped = false;

    private ClearVRBootstrap() {
    }

    public static synchronized void bootstrapClearVR() {
        if (isBootstrapped) {
            return;
        }
        Seq.touch();
        Cyvaren.touch();
        Quasario.touch();
        isBootstrapped = true;
    }
}
