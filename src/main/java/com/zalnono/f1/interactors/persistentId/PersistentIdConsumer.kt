/*
 * Declares one callback that receives a persistent id string.
 */
package com.zalnono.f1.interactors.persistentId

interface PersistentIdConsumer {
    fun acceptPersistentId(id: String)
}
