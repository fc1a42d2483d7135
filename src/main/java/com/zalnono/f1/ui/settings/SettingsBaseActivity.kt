/*
 * Shared base for settings screens. onCreate inflates the common settings layout, and setting it
 * as content fires onContentChanged, which installs the layout's toolbar as the action bar with an
 * empty title and a back arrow. Pressing that arrow finishes the activity. Subclasses supply
 * setupSettingsAdapter, and settingsAdapter stays null until they assign it.
 */
package com.zalnono.f1.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ActivitySettingsBinding
import com.zalnono.f1.ui.BaseActivity

abstract class SettingsBaseActivity : BaseActivity() {

    protected lateinit var binding: ActivitySettingsBinding

    protected var settingsAdapter: SettingsAdapter? = null

    abstract fun setupSettingsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setContentView, because setContentView triggers
        // onContentChanged, which reads binding.toolbarApp. Swapping the two lines would read an
        // uninitialized lateinit.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onContentChanged() {
        super.onContentChanged()

        configureToolbar()
    }

    private fun configureToolbar() {
        val toolbar: Toolbar = binding.toolbarApp
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setTitle("")
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
