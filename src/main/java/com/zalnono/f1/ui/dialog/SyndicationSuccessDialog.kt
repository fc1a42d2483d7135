/*
 * Subclasses pass a partner name and supply injection, an image URL and a close action; the base
 * class does the rest. onAttach injects the dictionary, device info and config. onCreate picks the
 * full-screen style, onCreateView inflates the shared layout and keeps its binding, and
 * onViewCreated fills that binding. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zalnono.f1.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.databinding.AppleSyndicateUserSuccessBinding
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The full-screen page shown once a syndicated subscription is linked; each partner names its dictionary keys,
 * its pictures and its close action.
 */
abstract class SyndicationSuccessDialog(private val partner: String) : DialogFragment() {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var config: Configuration

    private var binding: AppleSyndicateUserSuccessBinding? = null

    protected abstract val closeAction: () -> Unit

    protected abstract fun inject(component: AppComponent)

    protected abstract fun imageUrl(isTablet: Boolean): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BaseApplication).getAppComponent(false)?.let(::inject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenPopupDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AppleSyndicateUserSuccessBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Keys are built from the partner name, so for partner apple the title key is
        // apple_syndication_success_screen_title; a new partner needs its three keys in the
        // dictionary.
        binding.title.text = dictionary.getText("${partner}_syndication_success_screen_title")
        binding.description.text = dictionary.getText("${partner}_syndication_success_screen_description")
        binding.actionClose.text = dictionary.getText("${partner}_syndication_success_screen_cta")
        // closeAction is read once here, so the button keeps the action the subclass returned at
        // this moment.
        binding.actionClose.onClick(closeAction)
        val imageUrl = imageUrl(deviceInfo.isTablet())
        // An empty URL skips Picasso, which leaves the top image as the layout defines it.
        if (imageUrl.isNotEmpty()) {
            Picasso.get().load(imageUrl).into(binding.topImage)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the view be collected while the fragment itself
        // stays alive.
        binding = null
        super.onDestroyView()
    }
}
