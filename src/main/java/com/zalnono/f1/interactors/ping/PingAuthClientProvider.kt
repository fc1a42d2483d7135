package com.zalnono.f1.interactors.ping

/** Supplies the Ping client, or null when none is available. */
interface PingAuthClientProvider {
    /**
     * Null when no Ping client is available; the refresher then schedules nothing and treats a
     * pending refresh as failed.
     */
    val pingAuthClient: PingAuthClient?
}
