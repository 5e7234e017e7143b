/*
 * Shows a full-width dialog that hands navigation off to one of three external map apps. Every
 * constructor runs init, which inflates the layout, widens the window and routes clicks on the
 * three app rows and the close icon to onClick. A caller may set a destination with setLatLng
 * before the user taps. onClick opens the chosen app with that destination, or without one when
 * none is set, and shows a toast if the app is not installed.
 */
package com.melvovan.salklj.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.amap.api.maps.model.LatLng
import com.melvovan.salklj.R
import com.melvovan.salklj.utils.OpenOtherMapHelp

class MapNaviDialog:Dialog, View.OnClickListener {

    /**
     * Destination handed to the chosen app; while null, each app is opened without a destination.
     */
    private var latLng:LatLng? = null

    private var tvTencent:TextView? = null
    private var tvAmap:TextView? = null
    private var tvBaidu:TextView? = null

    constructor(context:Context):super(context,R.style.dialog_translation) {
        this.init()
    }

    constructor(context:Context, themeResId:Int):super(context,themeResId) {
        this.init()
    }

    protected constructor(
        context:Context,
        cancelable:Boolean, cancelListener:DialogInterface.OnCancelListener?
    ):super(context, cancelable, cancelListener) {
        this.init()
    }

    /**
     * Returns this so it can be chained before show; only a value set before the tap is used.
     */
    fun setLatLng(latLng: LatLng?):MapNaviDialog {
        this.latLng = latLng
        return this
    }

    private fun init() {
        setContentView(R.layout.dialog_navi)
        setCanceledOnTouchOutside(true)
        val window:Window? = getWindow()
        val params:WindowManager.LayoutParams? = window?.attributes
        // Attributes are written back after editing so the window applies the new width and
        // height; with no window the size is left unchanged.
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = params
        }
        tvTencent = findViewById(R.id.tvTencent)
        tvAmap = findViewById(R.id.tvAmap)
        tvBaidu = findViewById(R.id.tvBaidu)
        // The !! calls expect dialog_navi to contain these ids; if one is missing, construction
        // throws here.
        tvTencent!!.setOnClickListener(this)
        tvAmap!!.setOnClickListener(this)
        tvBaidu!!.setOnClickListener(this)
        // ivClose has no branch in onClick, so a tap on it only reaches dismiss.
        findViewById<View>(R.id.ivClose).setOnClickListener(this)
    }

    override fun onClick(v:View) {
        when(v.id) {
            R.id.tvTencent -> {
                if (OpenOtherMapHelp.isTencentAvilible(getContext()))
                    if (latLng != null)
                        OpenOtherMapHelp.openTencentMap(getContext(),latLng!!,"")
                    else OpenOtherMapHelp.openTencentMapNotDestination(getContext())
                else Toast.makeText(getContext(),"未安装腾讯地图",Toast.LENGTH_SHORT).show()
            }

            R.id.tvAmap -> {
                if (OpenOtherMapHelp.isAmapAvilible(getContext()))
                    if (latLng != null)
                        OpenOtherMapHelp.openAmapMap(getContext(),latLng!!)
                    else OpenOtherMapHelp.openAmapMapNotDestination(getContext())
                else Toast.makeText(getContext(),"未安装高德地图",Toast.LENGTH_SHORT).show()

            }
            R.id.tvBaidu -> {
                if (OpenOtherMapHelp.isBaiduAvilible(getContext()))
                    if (latLng != null)
                        OpenOtherMapHelp.openBaiduMap(getContext(),latLng!!)
                    else OpenOtherMapHelp.openBaiduMapNotDestination(getContext())
                else Toast.makeText(getContext(),"未安装百度地图",Toast.LENGTH_SHORT).show()
            }
        }
        // Runs after every branch, so the dialog also closes after a not-installed toast.
        dismiss()
    }

}
