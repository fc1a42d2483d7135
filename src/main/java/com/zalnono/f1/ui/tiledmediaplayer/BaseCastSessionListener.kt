/*
 * Gives empty bodies to all nine cast session callbacks for any Session type. A subclass overrides
 * only the events it needs, and every other start, resume, suspend or end notification is ignored.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

abstract class BaseCastSessionListener : SessionManagerListener<Session> {
    override fun onSessionEnded(session: Session, error: Int) {}
    override fun onSessionEnding(session: Session) {}
    override fun onSessionResumeFailed(session: Session, error: Int) {}
    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}
    override fun onSessionResuming(session: Session, sessionId: String) {}
    override fun onSessionStartFailed(session: Session, error: Int) {}
    override fun onSessionStarted(session: Session, sessionId: String) {}
    override fun onSessionStarting(session: Session) {}
    override fun onSessionSuspended(session: Session, reason: Int) {}
}
