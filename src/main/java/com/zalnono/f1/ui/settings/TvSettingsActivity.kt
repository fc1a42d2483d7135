/*
 * Opens the player's track settings as their own screen. startActivity stores the chosen
 * SettingsType by its name in the intent, and onCreate reads it back and places the matching
 * fragment in the container. That fragment is the player's SettingsFragment, not the one in this
 * package.
 */
package com.zalnono.f1.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ActivityTvSettingsBinding
import com.zalnono.f1.ui.player.settings.SettingsFragment

/**
 * Hosts the player's track settings over the player: audio track, video quality or subtitles.
 */
class TvSettingsActivity : FragmentActivity() {

    enum class SettingsType { AUDIO_TRACK, VIDEO_QUALITY, SUBTITLES }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTvSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment it already had, so a new one is
        // placed only on first creation.
        if (savedInstanceState == null) {
            // A missing extra gives AUDIO_TRACK; a name that matches no constant makes valueOf
            // throw.
            val type = intent.getStringExtra(EXTRA_SETTINGS_TYPE)
                ?.let { SettingsType.valueOf(it) } ?: SettingsType.AUDIO_TRACK
            supportFragmentManager.beginTransaction()
                .replace(R.id.pref_container, SettingsFragment.newInstance(type))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_SETTINGS_TYPE = "settings_type"

        fun startActivity(context: Context, type: SettingsType) {
            context.startActivity(
                Intent(context, TvSettingsActivity::class.java).putExtra(EXTRA_SETTINGS_TYPE, type.name)
            )
        }
    }
}
