/*
 * Runs a VIP purchase screen. Once login is confirmed it lists products from PayViewModel and lets
 * the user pay with Alipay or WeChat Pay, but only after the agreement box is checked. The view
 * model's confirm-order results start the payment: WeChat orders go to the WeChat SDK as a PayReq,
 * and Alipay orders go to payOrderCoroutine. Both payment results lead to getOrderStatus, which
 * polls the server and posts the outcome into orderStatusLiveData; that observer shows the result
 * and closes the screen on success. confirmOrderVO carries the current order from the confirm
 * observers to the result handlers, so an order must be confirmed before any result arrives.
 */
package com.ly.tool.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ly.tool.R
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.databinding.ActivityPayBinding
import com.ly.tool.dialog.DialogTextViewBuilder
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.ext.ensureLogin
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.bean.PayResult
import com.ly.tool.net.common.bean.WxPayAppOrderResult
import com.ly.tool.net.common.bean.WxPayExtraData
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.LogUtils
import com.ly.tool.util.NetUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.PayViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the ProductAdapter listener and subscribes to EventBus login and WeChat payment events.
 */
class PayActivity : BaseActivity<ActivityPayBinding>(), ProductAdapter.PayAdapterListener {
    internal val viewModel: PayViewModel by viewModels()
    internal val adapter: ProductAdapter = ProductAdapter(this, this)
    /**
     * Set by the two pay buttons just before payVip runs, and it chooses the PayTypeEnum used for
     * the order.
     */
    private var isAlipay: Boolean = false
    var relRoots3: RelativeLayout? = null
    var checkBox: ImageView? = null
    /**
     * Whether the user accepted the VIP agreement. payVip refuses to order while this is false;
     * the checkbox and tvClicks3 toggle it, and tv2 forces it to true.
     */
    var mFlag = false
    /**
     * Loop flag shared by every polling coroutine started by getOrderStatus.
     */
    private val shouldLoading = AtomicBoolean(true)
    private lateinit var productList: List<ProductVO>
    /**
     * Assigned by the WeChat and Alipay confirm-order observers. Reading it before either has
     * fired throws UninitializedPropertyAccessException, so payment results must follow a
     * confirmed order.
     */
    private lateinit var confirmOrderVO: ConfirmOrderVO


    /**
     * Window sizing is applied first whatever the login state. Listeners, buttons, the list and
     * the product load are set up only when ensureLogin succeeds; otherwise the screen closes.
     */
    override fun init(savedInstanceState: Bundle?) {
        initLayout()
        ensureLogin({
            initView()
            initShowPayButton()
            initRecyclerView()
            viewModel.loadProducts(FeatureEnum.MAP_VR)
        }) {
            finish()
        }
    }

    /**
     * Checks login again each time the screen comes back to the front; the tip's second callback
     * closes the screen.
     */
    override fun onResume() {
        super.onResume()
        if (!CacheUtils.isLogin()) {
            NotLoginTip.getInstance().show(context, {
            }, {
                finish()
            })
        }
    }

    /**
     * Runs the whole of init again, which re-registers the click listeners and reloads the
     * products after a login from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        init(null)
    }

    private fun initView() {
        binding.tvAliPay.setOnClickListener {
            isAlipay = true
            payVip()
        }
        binding.tvWxPay.setOnClickListener {
            isAlipay = false
            payVip()
        }

        binding.ivClose.setOnClickListener { finish() }
        // A user who already has the feature only gets a warning dialog; buying is still allowed.
        if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogTextViewBuilder
                .Builder(context, "温馨提示", "当前已是VIP，请谨慎购买。", "我知道了").build(false)
        }
        // relRoots3 is the agreement prompt panel that payVip shows while mFlag is false.
        relRoots3 = findViewById(R.id.relRoots3)
        binding.imgCloses.setOnClickListener { v: View -> binding.relRoots3.visibility = View.GONE }
        // Accepting from the prompt hides it, marks the checkbox and retries the payment in one
        // tap.
        binding.tv2.setOnClickListener {
            binding.relRoots3.visibility = View.GONE
            mFlag = true
            checkBox!!.setImageResource(if (mFlag) R.mipmap.check_c else R.mipmap.check_n)
            payVip()
        }
        // Assigned after the tv2 listener above is registered, but before any click can run, so
        // that listener's checkBox!! finds it set.
        checkBox = findViewById(R.id.checkbox)
        binding.tvClicks3.setOnClickListener { v: View? ->
            mFlag = !mFlag
            checkBox!!.setImageResource(if (mFlag) R.mipmap.check_c else R.mipmap.check_n)
        }
        checkBox!!.setOnClickListener { v: View? ->
            mFlag = !mFlag
            checkBox!!.setImageResource(if (mFlag) R.mipmap.check_c else R.mipmap.check_n)
        }
        binding.tvClickHyfwxy.setOnClickListener { v: View? ->
            ProtocolActivity.startIntent(
                context,
                ProtocolActivity.VIP_PROTOCOL
            )
        }
        binding.tvClicks222.setOnClickListener { v: View? ->
            ProtocolActivity.startIntent(
                context,
                ProtocolActivity.VIP_PROTOCOL
            )
        }
    }


    /**
     * Stretches the window to full width with content height, so the activity lays out like a
     * bottom dialog.
     */
    private fun initLayout() {
        val params = window?.attributes
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        setTitle("VIP会员订阅", showReturn = true)
    }

    /**
     * Checks run in this order: network, agreement, selected product. For example, with no network
     * the agreement prompt never appears, and with the agreement unchecked no product check or
     * order happens.
     */
    private fun payVip() {
        if (!NetUtil.isNetWorkAvailable(this)) {
            ToastUtils.show("请连接网络")
            return
        }
        if (!mFlag) {
            relRoots3!!.visibility = View.VISIBLE
            return
        }
        val pte =
            if (isAlipay) PayTypeEnum.ALIPAY_APP else PayTypeEnum.WXPAY_APP
        val checkedProduct = adapter.getCheckedProduct()
        if (checkedProduct != null) {
            val confirmOrderDto = ConfirmOrderDto(
                checkedProduct.sku, pte,
                "", getPayDesc(), checkedProduct.price, ""
            )

            // WeChat and Alipay orders go through separate view-model calls, so each reply reaches
            // its own LiveData observer below.
            if (pte == PayTypeEnum.WXPAY_APP) {
                viewModel.wxConfirmOrder(confirmOrderDto)
            } else {
                viewModel.confirmOrder(confirmOrderDto)
            }

        } else {
            ToastUtils.show("请选择商品")
        }
    }

    /**
     * Any PayResultEventBus starts polling for the last confirmed order; the event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: PayResultEventBus) {
        getOrderStatus(confirmOrderVO.orderNo)
    }

    override fun createObserver() {
        //绑定基类请求loadding
        useRequest(viewModel)

        viewModel.apply {
            //产品列表
            productListLiveData.observe(this@PayActivity, {
                if (it.isEmpty()) {
                    ToastUtils.show("无商品列表")
                    return@observe
                }
                productList = it
                productList[0].checked = true
                adapter.setCheckedProduct(productList[0])
                adapter.setDatas(productList)


            })

            //微信支付提交订单返回
            wxConfirmOrderLiveData.observe(this@PayActivity, {
                confirmOrderVO = it
                // Runs on IO. It parses paymentData JSON into WxPayAppOrderResult, copies its
                // signed fields into a PayReq, and packs the order number, product name and price
                // into extData as JSON. Polling does not start here; it waits for a
                // PayResultEventBus.
                lifecycleScope.launch(Dispatchers.IO) {
                    val wxappId = CacheUtils.getLoginData().getConfig("wxappId", "")
                    val api = WXAPIFactory.createWXAPI(
                        this@PayActivity,
                        wxappId
                    )
                    val payOrder =
                        Gson().fromJson(it.paymentData, WxPayAppOrderResult::class.java)
                    val checkedProduct = adapter.getCheckedProduct()

                    val request = PayReq()
                    request.appId = payOrder.appId
                    request.partnerId = payOrder.partnerId
                    request.prepayId = payOrder.prepayId
                    request.packageValue = payOrder.packageValue
                    request.nonceStr = payOrder.nonceStr
                    request.timeStamp = payOrder.timeStamp
                    request.sign = payOrder.sign
                    request.extData = Gson().toJson(
                        WxPayExtraData(
                            it.orderNo,
                            checkedProduct.name,
                            checkedProduct.price
                        )
                    )
                    // The app id is registered with the SDK before sendReq. The send result is
                    // only logged, so a failed launch leaves the screen waiting with no message.
                    api.registerApp(wxappId)
                    val sendReqResult: Boolean = api.sendReq(request)
                    if (sendReqResult) {
                        LogUtils.e("支付调起")

                    } else {
                        LogUtils.e("支付没调起")
                    }
                }
            })

            //支付宝提交订单返回
            confirmOrderLiveData.observe(this@PayActivity, {
                confirmOrderVO = it
                //进行支付宝支付
                lifecycleScope.launch(Dispatchers.IO) {
                    payOrderCoroutine(this@PayActivity, it)
                }
            })

            // Only the exact status strings listed show a toast and stop. Every other status,
            // including success codes, is settled by asking the server through getOrderStatus
            // rather than trusting the client result.
            alipayResultLiveData.observe(this@PayActivity, {
                val payResult = PayResult(it)
                /**
                 * 支付宝返回码
                 * 4000 订单支付失败
                 * 5000 重复请求
                 * 6001 用户中途取消
                 * 6002 网络连接出错
                 * 其余返回码查询订单状态
                 */
                val resultStatus = payResult.resultStatus
                if (TextUtils.equals(resultStatus, "4000")) {
                    ToastUtils.show("订单支付失败")
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    ToastUtils.show("重复请求")
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("用户取消")
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    ToastUtils.show("网络错误")
                } else if (TextUtils.equals(resultStatus, "其它")) {
                    ToastUtils.show("其它支付错误")
                } else {
                    //其它
                    getOrderStatus(confirmOrderVO.orderNo)
                }
            })

            // Hides the progress dialog that getOrderStatus opened. On success it returns
            // RESULT_OK and closes; on failure it shows the message and the screen stays open.
            orderStatusLiveData.observe(this@PayActivity, {
                hideProgress()
                if (it.success()) {
                    ToastUtils.show("支付成功")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastUtils.show(it.getMessage())
                }
            })
        }
    }

    /**
     * Calls can overlap, for example a WeChat event and a second tap. Each call sets the shared
     * flag again and starts its own loop, so a final status from any loop stops all of them at
     * their next check.
     */
    private fun getOrderStatus(orderNo: String) {
        showProgress("温馨提示", "正在同步支付数据,请稍后...", true)
        val api = HttpUtils.getService(ServiceApiKotlin::class.java)
        shouldLoading.set(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // Polls the server until the order leaves PENDING. PENDING waits 3000 ms before the
            // next query. A failed response, or a status not handled below, is queried again at
            // once without that wait. PAID, CLOSED and REFUNDED clear shouldLoading and end the
            // coroutine; each new call sets it again. Closing the screen cancels the coroutine,
            // which ends the loop.
            do {
                if (!shouldLoading.get()) {
                    return@launch
                }
                val response = api.orderStatus(OrderStatusDto(orderNo))
                if (response.success()) {
                    when (response.data.payStatus) {
                        PayStatusEnum.PENDING -> {
                            try {
                                // This blocks the IO thread instead of suspending, so a
                                // cancellation is only seen at the while check after the sleep
                                // returns, up to 3000 ms later.
                                Thread.sleep(3000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                        PayStatusEnum.PAID -> {
                            shouldLoading.set(false)
                            // Paid orders refresh the user's features into the cached login data
                            // before success is reported. If that refresh fails, a failure message
                            // is posted even though payment went through. postValue is used
                            // because this runs off the main thread.
                            val responseUserFeatures = api.userFeatures(BaseDto())
                            if (responseUserFeatures.success()) {
                                val loginData = CacheUtils.getLoginData()
                                loginData.userFeatures = responseUserFeatures.data
                                CacheUtils.setLoginData(loginData)
                                EventBus.getDefault().post(PaySucceedEventBus())
                                viewModel.orderStatusLiveData.postValue(ApiResponse.ok())
                            } else {
                                viewModel.orderStatusLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重试"))
                            }
                            return@launch
                        }
                        PayStatusEnum.CLOSED -> {
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("交易已关闭"))
                            return@launch

                        }
                        PayStatusEnum.REFUNDED -> {
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(ApiResponse.fail("已退款"))
                            return@launch
                        }
                    }
                }
            } while (shouldLoading.get() && isActive)
        }
    }

    /**
     * Reports which payment apps are installed, checked by their package names. For example,
     * Alipay present and WeChat absent gives "有 支付宝；无 微信。".
     */
    private fun getPayDesc(): String {
        val desc = StringBuffer()
        if (PublicUtil.checkApkExist("com.eg.android.AlipayGphone")) {
            desc.append("有 支付宝；")
        } else {
            desc.append("无 支付宝；")
        }
        if (PublicUtil.checkApkExist("com.tencent.mm")) {
            desc.append("有 微信。")
        } else {
            desc.append("无 微信。")
        }
        return desc.toString()
    }

    /**
     * Alipay shows unless the disableAlipay config is true. WeChat needs a non-empty wxappId and
     * the WeChat app installed. For example, with disableAlipay false and an empty wxappId only
     * Alipay shows and the spacer is hidden.
     */
    private fun initShowPayButton() {
        val disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false)
        var wxappId = true
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""))) {
            wxappId = false
        }
        binding.tvAliPay.visibility = View.GONE
        binding.tvWxPay.visibility = View.GONE
        if (!disableAlipay) {
            binding.tvAliPay.visibility = View.VISIBLE
        }
        val showWxPay = wxappId && isWxInstall()
        if (showWxPay) {
            binding.tvWxPay.visibility = View.VISIBLE
        }
        // The spacer only separates the two buttons when both are shown
        if (disableAlipay || !showWxPay) {
            binding.paySpace.visibility = View.GONE
        }
    }


    /**
     * Builds a WeChat API with the configured app id only to ask whether the WeChat app is
     * installed.
     */
    fun isWxInstall(): Boolean {
        val api = WXAPIFactory.createWXAPI(
            this@PayActivity,
            CacheUtils.getLoginData().getConfig("wxappId", "")
        )
        return api.isWXAppInstalled
    }


    private fun initRecyclerView() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
    }

    /**
     * loginSucceed and onWxPayResult only receive events while this activity is registered with
     * EventBus, which this override requests.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCheckMoney(money: String) {

    }

}
