/*
 * Hides the tile grid when a cast session starts. It brings the grid back and hides the casting
 * status text when the session ends or fails to start. Other session callbacks keep the base class
 * behaviour.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.zalnono.f1.mobile.databinding.ActivityPlayerTmMultiBinding
import com.zalnono.f1.ui.setInvisible
import com.google.android.gms.cast.framework.Session

class TiledPlayerCastListener(
    private val binding: ActivityPlayerTmMultiBinding,
    private val holder: TiledPlayerViewHolder,
) : BaseCastSessionListener() {

    override fun onSessionStarted(session: Session, sessionId: String) {
        binding.gridContainer.setInvisible()
    }

    override fun onSessionEnded(session: Session, error: Int) {
        holder.hideCastingScreen(binding)
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        holder.hideCastingScreen(binding)
    }

}
