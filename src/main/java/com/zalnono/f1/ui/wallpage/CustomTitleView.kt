/*
 * A Leanback title bar that shows only a text title. On creation it inflates its layout into
 * itself and sets a 16.5 size on the title text. When the application is a TvApplication, it also
 * takes the typeface from that app's font provider; otherwise the default typeface stays. Leanback
 * reaches the view through the adapter, which forwards titles to setTitle and reports no search
 * affordance.
 */
package com.zalnono.f1.ui.wallpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.leanback.widget.TitleViewAdapter
import com.zalnono.f1.TvApplication
import com.zalnono.f1.tv.databinding.CustomTitleViewBinding

class CustomTitleView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), TitleViewAdapter.Provider {

    private val mTitleViewAdapter: TitleViewAdapter = object : TitleViewAdapter() {

        override fun getSearchAffordanceView(): View? {
            return null
        }

        override fun setTitle(titleText: CharSequence?) {
            this@CustomTitleView.setTitle(titleText)
        }
    }

    private val mTitleView: TextView

    init {
        val binding = CustomTitleViewBinding.inflate(LayoutInflater.from(context), this)
        val fontProvider = (context?.applicationContext as? TvApplication)?.tvComponent
            ?.fontProvider
        mTitleView = binding.titleTv
        mTitleView.textSize = 16.5f
        mTitleView.typeface = fontProvider?.formula1DisplayBold
    }

    /**
     * A null title keeps the text already shown, but the title is still made visible.
     */
    fun setTitle(title: CharSequence?) {
        if (title != null) {
            mTitleView.text = title
        }
        mTitleView.visibility = View.VISIBLE
    }


    override fun getTitleViewAdapter(): TitleViewAdapter {
        return mTitleViewAdapter
    }
}
