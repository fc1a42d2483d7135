/*
 * Hosts the upgrade flow. After injection it gets its view model, inflates the layout and swaps a
 * fragment into one container each time the view model's destination changes. The view model
 * starts at the upgrade page and later moves to the welcome page, and each page replaces the
 * previous fragment. A spinner LiveData drives the progress bar, back presses pop fragments or
 * finish the activity, and the toolbar is set up whenever the content view changes.
 */
package com.zalnono.f1.ui.upgrades

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ActivityUpgradesBinding
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.utils.toVisibleOrGone
import javax.inject.Inject
import timber.log.Timber

class UpgradesActivity : BaseActivity() {

    companion object {
        const val TAG = "UPGRADE"
    }

    @Inject
    lateinit var viewModelFactory: MobileViewModelFactory

    private lateinit var viewModel: UpgradesActivityViewModel
    private lateinit var binding: ActivityUpgradesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs first because the view model lookup below reads the lateinit factory,
        // which would throw if it were unset.
        invokeOrRestartApp {
            inject(this@UpgradesActivity)
        }

        // A provider scoped to this activity returns the same instance across configuration
        // changes, so a recreated activity observes the existing state.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(UpgradesActivityViewModel::class.java)
        binding = ActivityUpgradesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackNavigation()

        observe(viewModel)
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = supportFragmentManager

                // With more than one back-stack entry, back pops the top entry, and otherwise it
                // finishes the activity. Fragments opened by openFragment add no entries.
                if (fragmentManager.backStackEntryCount > 1) {
                    fragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
    }

    private fun observe(viewModel: UpgradesActivityViewModel) {
        viewModel.spinner.observe(this, ::showLoading)

        // LiveData delivers its latest destination to each new observer, so a recreated activity
        // replaces the current page's fragment again.
        viewModel.navigateTo.observe(this) { destination ->
            Timber.tag(TAG).d("destination: $destination")

            when (destination) {
                Destination.UPGRADE_PAGE -> {
                    openFragment(UpgradesPageFragment())
                }

                Destination.WELCOME_PAGE -> {
                    openFragment(
                        UpgradesConfirmationPageFragment()
                    )
                }

                else -> {
                    // Unknown
                }
            }
        }
    }

    private fun openFragment(fragment: Fragment) {
        // replace removes the fragment already in the container, and there is no addToBackStack
        // call, so back from the welcome page does not return to the upgrade page.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /* region Toolbar area */
    override fun onContentChanged() {
        super.onContentChanged()

        // setContentView triggers this callback, and onCreate assigns binding before calling
        // setContentView, so binding.toolbarApp is ready here.
        configureToolbar()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbarApp)
        supportActionBar?.also { actionBar ->
            actionBar.title = ""
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up finishes the whole activity, unlike the back callback, which may first pop a
                // fragment.
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    /* endregion */

    override fun showLoading(show: Boolean) {
        // The spinner LiveData starts as false, and that value is delivered here when the activity
        // first observes it.
        binding.progressBar.visibility = show.toVisibleOrGone()
    }

}
