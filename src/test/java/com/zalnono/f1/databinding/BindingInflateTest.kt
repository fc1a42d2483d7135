/*
 * Inflates view bindings under Robolectric with the app theme applied. The test passes when each
 * inflate finds every view it binds and throws nothing.
 */
package com.zalnono.f1.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.PropositionAtomFullProductMobileBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    @Test
    fun bindingsInflateTheirLayoutsWithEveryViewTheyLookUp() {
        // The ContextThemeWrapper gives inflation AppTheme's attributes, which a bare Application
        // context does not carry.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // text fields load AppCompat colour state lists
        ActivityLoginBinding.inflate(inflater)
        // price_layout also stands inside the included offer layout; the card's own one must be found first
        PropositionAtomFullProductMobileBinding.inflate(inflater)
    }
}
