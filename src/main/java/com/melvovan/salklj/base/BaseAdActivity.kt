package com.melvovan.salklj.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity
import com.melvovan.salklj.R
import com.yingyongduoduo.ad.ADControl

/**
 * A screen with an ad area: the layout's adLayout is filled through the ad library.
 */
abstract class BaseAdActivity<VB : ViewBinding> : BaseActivity<VB>() {

    private var adControl: ADControl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.adLayout)?.let { adLayout ->
            adControl = ADControl().also { it.showAd(adLayout, this) }
        }
    }

    override fun onDestroy() {
        adControl?.destroyView()
        super.onDestroy()
    }
}
