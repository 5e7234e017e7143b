/*
 * Builds the settings screen: click handlers on the bound views open the explain, feedback, share,
 * about and protocol pages, send logged-out users to login, and run account deletion or logout
 * behind confirmation dialogs. The login and membership state shown on screen is drawn only by
 * initLoginData. That method runs at startup, after logout, after a successful deletion result,
 * and on each login-success or payment-success event. Logout and deletion both end by posting
 * ExitLoginEventBus. Deletion goes through LoginViewModel and only takes effect in the LiveData
 * observer.
 */
package com.melvovan.salklj.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.melvovan.salklj.R
import com.melvovan.salklj.activity.AboutActivity
import com.melvovan.salklj.activity.ExplainActivity
import com.melvovan.salklj.activity.FeedbackActivity
import com.melvovan.salklj.activity.ShareActivity
import com.melvovan.salklj.databinding.FragmentSettingBinding
import com.melvovan.salklj.dialog.TipDialog
import com.melvovan.salklj.eventbus.ExitLoginEventBus
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingFragment : BaseFragment<FragmentSettingBinding>() {

    /**
     * 登录viewModel
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Views are wired before initLoginData draws them, so the first render already shows the
     * cached login state.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLoginData()
    }

    private fun initView() {
        binding.apply {
            //校准说明
            llCalibrationInstructions.setOnClickListener {
                requireContext().startActivity<ExplainActivity>()
            }

            //反馈
            tvFeedback.setOnClickListener {
                requireContext().startActivity<FeedbackActivity>()
            }

            //用户协议
            tvAgreement.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), ProtocolActivity.USER_AGREEMENT)
            }

            //隐私协议
            tvPrivacyAgreement.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), ProtocolActivity.PROTOCOL)
            }

            //个人信息处理规则
            tvInfo.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), ProtocolActivity.INFO_PROTOCOL)
            }

            //第三方信息共享清单
            tvSdkShare.setOnClickListener {
                ProtocolActivity.startIntent(requireContext(), ProtocolActivity.SHARE_PROTOCOL)
            }

            //分享
            tvShare.setOnClickListener {
                requireContext().startActivity<ShareActivity>()
            }

            //关于
            tvAbout.setOnClickListener {
                requireContext().startActivity<AboutActivity>()
            }

            //登录注册
            tvUsername.setOnClickListener {
                // Tapping the name does nothing for a logged-in user; only logged-out users are
                // sent to LoginActivity.
                if (!CacheUtils.isLogin()) {
                    requireContext().startActivity<LoginActivity>()
                }
            }

            //会员中心
            llMember.setOnClickListener {
                // The member area works the same way: a logged-in user gets no action here.
                if (!CacheUtils.isLogin()) {
                    requireContext().startActivity<LoginActivity>()
                }
            }

            //注销账号
            tvDeleteAccount.setOnClickListener {
                requireContext().let {
                    TipDialog(it, "是否确定注销该账号？", "注销账号后将会清除该账号所有数据！")
                        .setListener(object : TipDialog.OnSelectorCallback {
                            // Confirming only opens a password prompt. The password is passed to
                            // deleteUserBySelf, and the screen updates later in the
                            // deleteUserBySelfLiveData observer, not here.
                            override fun onSelected() {
                                //注销账号，删除账号
                                DialogInputPassword(requireContext()).setListener { password, state ->
                                    viewModel.deleteUserBySelf(password)
                                }.show()
                            }
                        })
                        .show()
                }

            }

            //退出
            tvExit.setOnClickListener {
                requireContext().let {
                    TipDialog(it, "是否退出该账号？", "")
                        .setListener(object : TipDialog.OnSelectorCallback {
                            override fun onSelected() {
                                //退出，清除缓存
                                CacheUtils.exitLogin()
                                // The cache is cleared first so that initLoginData reads the
                                // logged-out state. That hides the delete and exit entries and
                                // resets the name to the login prompt before the logout event is
                                // posted.
                                initLoginData()
                                requireContext().toast("退出成功")
                                EventBus.getDefault().post(ExitLoginEventBus())
                            }
                        })
                        .show()
                }

            }

        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        // Both events are delivered with ThreadMode.MAIN, so the views are redrawn on the UI
        // thread.
        initLoginData()
    }

    /**
     * 支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

    override fun createObserver() {
        viewModel.apply {
            useRequest(viewModel)

            deleteUserBySelfLiveData.observe(this@SettingFragment) { result ->
                if (result.success()) {
                    initLoginData()
                    requireContext().toast("注销成功")
                    EventBus.getDefault().post(ExitLoginEventBus())
                }
            }

        }
    }


    /**
     * 初始化登录数据
     */
    private fun initLoginData() {
        // Both flags are read from CacheUtils once per call and used for every view below.
        val logged = CacheUtils.isLogin()
        val vip = CacheUtils.canUse(FeatureEnum.MAP_VR)
        binding.apply {
            //显示用户
            tvUsername.text = if (logged) CacheUtils.getUserName() else "登录/注册"
            //是否显示注销账号功能
            tvDeleteAccount.visibility = if (logged) View.VISIBLE else View.GONE
            //退出登录功能
            tvExit.visibility = if (logged) View.VISIBLE else View.GONE

            //显示会员中心，普通用户和会员用户样式不一样
            llMember.setBackgroundResource(
                if (vip) {
                    // The background depends only on the vip flag, whatever the login state. The
                    // member label, by contrast, checks logged first.
                    R.drawable.login_status_vip_background
                } else {
                    R.drawable.login_status_background
                }
            )
            //判断用户vip情况
            tvMember.text = if (logged) {
                if (vip) "会员用户" else "普通用户"
            } else
                "点击登录"


        }

    }

}
