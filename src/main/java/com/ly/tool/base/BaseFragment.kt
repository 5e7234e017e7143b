/*
 * Base fragment that inflates its ViewBinding by reflection from the subclass's type argument and
 * returns that binding's root as its view. It wires the same optional header as the activity base,
 * looking it up inside the fragment's own view. onCreateView runs a fixed order: binding, EventBus
 * registration when requested and not already present, createObserver, header lookup, then init;
 * onDestroyView releases the dialog and unregisters. Back behavior is opt-in: handleOnBackPressed
 * stores a callback and hooks the system back dispatcher, and the header back area falls back to
 * that stored callback when no explicit one is given.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.net.RequestFailTip
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.PublicUtil
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Setup repeats on every onCreateView, so a fragment whose view is destroyed and recreated runs
 * createObserver and init again.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    //自定义返回按钮
    private var onBackPressed: (() -> Unit)? = null

    /**
     * Header views are nullable because findViewById returns null when the fragment layout has no
     * header with these ids.
     */
    private var llReturn: View? = null
    private var ivReturn: ImageView? = null
    private var llRight: View? = null
    private var tvTitle: TextView? = null
    private var tvTitleCenter: TextView? = null
    private var tvRight: TextView? = null
    private var ivRight: ImageView? = null
    /**
     * Created lazily by showProgress and reused until destroyProgress clears it.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * 每个fragment都有一个ViewBinding
     */
    lateinit var binding: VB


    /**
     * 在子类中所有UI相关的命令在这里进行
     */
    abstract fun init(savedInstanceState: Bundle?)

    //表示子类可选覆写的函数  子类不需要一定覆写
    protected open fun useEventBus(): Boolean = false

    /**
     * activity的title显示用的布局
     */
    private fun initTitle(view: View) {
        // Searches only the fragment's inflated root, not the hosting activity's views.
        llReturn = view.findViewById(R.id.llReturn)
        ivReturn = view.findViewById(R.id.ivReturn)
        llRight = view.findViewById(R.id.llRight)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvTitleCenter = view.findViewById(R.id.tvTitleCenter)
        tvRight = view.findViewById(R.id.tvRight)
        ivRight = view.findViewById(R.id.ivRight)
        // Called with no argument, so header clicks fall back to the stored onBackPressed field,
        // which is read at click time.
        setTitleReturn()
    }

    /**
     * 通过反射实现 ViewBinding 的初始化
     * actualTypeArguments[0]是第1个泛型参数的类型信息，即 BaseFragment<VB : ViewBinding> 中的VB
     */
    private fun initViewBinding() {
        // 获取运行时的泛型父类
        val type = javaClass.genericSuperclass

        // Works only when the runtime class directly extends BaseFragment with a concrete binding
        // class; otherwise binding stays unset and binding.root in onCreateView throws.
        if (type is ParameterizedType) {  // 表示泛型类型
            try {
                val tClass = type.actualTypeArguments[0] as Class<VB>
                val inflate =
                    tClass.getMethod("inflate", LayoutInflater::class.java)
                // Uses the fragment's own layoutInflater rather than the inflater parameter; the
                // root is created without a parent, and the fragment manager attaches it.
                binding = inflate.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                // The error is only printed, leaving binding uninitialized for the reads that
                // follow.
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the callback for the header back area and also intercepts system back presses. The
     * dispatcher callback is bound to viewLifecycleOwner, so it is removed when the view is
     * destroyed.
     */
    fun handleOnBackPressed(onBackPressed: () -> Unit) {
        this.onBackPressed = onBackPressed
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Resolves to the function parameter, which shadows the property of the same
                    // name.
                    onBackPressed()
                }
            })
    }

    /**
     * 设置头部左边按钮点击事件
     */
    fun setTitleReturn(backPressed: (() -> Unit)? = null) {
        // An explicit backPressed wins; otherwise the stored callback runs. If neither is set, the
        // click does nothing, unlike the activity base, which falls back to onBackPressed.
        llReturn?.setOnClickListener {
            if (backPressed != null) {
                backPressed()
            } else {
                onBackPressed?.invoke()
            }
        }
    }

    /**
     * 观察 使用了该BaseFragment父类的 viewModel 的数据变化
     */
    abstract fun createObserver()

    /**
     * 隐藏并释放加载对话框
     */
    protected open fun destroyProgress() {
        hideProgress()
        loadingDialog = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initViewBinding()
        // The isRegistered check stops a second register call when the view is recreated while the
        // fragment instance is still registered.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .register(this) // 注册
        createObserver()
        initTitle(binding.root)

        init(savedInstanceState)

        return binding.root
    }

    override fun onDestroyView() {
        destroyProgress()
        // Unregisters with the view rather than the fragment, matching registration in
        // onCreateView.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault()
            .unregister(this)

        super.onDestroyView()
    }

    /**
     * 是否显示头布局右边箭头
     *
     * @param show true:显示，false:不显示
     */
    fun setRightShow(show: Boolean) {
        llRight?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 是否显示头布局右边图片
     */
    fun setRightShowImageView(show: Boolean) {
        // The right area is always made visible; true shows ivRight and hides tvRight, false does
        // the reverse, and only when both views exist.
        setRightShow(true)
        if (tvRight != null && ivRight != null) {
            tvRight?.visibility = if (show) View.GONE else View.VISIBLE
            ivRight?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置头布局标题
     */
    fun setTitle(content: CharSequence) {
        tvTitle?.setText(content)
    }

    /**
     * 头布局标题字体设置成粗体
     */
    fun setTitleBold() {
        tvTitle?.let { PublicUtil.setTextViewBold(it) }
        tvTitleCenter?.let { PublicUtil.setTextViewBold(it) }
    }

    fun setTitleCenter(title: String) {
        tvTitleCenter?.text = title
    }

    /**
     * 头布局右边文字
     */
    fun setTitleRight(content: CharSequence) {
        setRightShowImageView(false)
        tvRight?.setText(content)
    }

    /**
     * 头布局右边按钮
     */
    fun setTitleRightImageView(resId: Int) {
        setRightShowImageView(true)
        ivRight?.setImageResource(resId)
    }

    /**
     * 显示加载对话框，不想传参的时候使用
     */
    protected open fun showProgress() {
        showProgress("", "加载中...", true)
    }

    /**
     * 这是表示接受参数中有 E： 方法不知道 E： 具体是什么类型，在谁调该方法的时候，需要传入实现 BaseViewModel 的参数
     */
    protected open fun <E : BaseViewModel> useRequest(viewModel: E) {
        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner; a null or
        // unlisted state does nothing.
        viewModel.loadStateLiveData.observe(this) { loadState: LoadState? ->
            when (loadState) {
                is LoadState.Loading -> {
                    // 请求中
                    showProgress()
                }

                is LoadState.Succeed -> {
                    // 请求成功
                    hideProgress()
                }

                is LoadState.Fail -> {
                    // 请求失败
                    hideProgress()
                    // requireContext throws if the fragment is no longer attached when a failure
                    // arrives.
                    RequestFailTip.execute(requireContext(), loadState)
                }

                else -> {

                }
            }
        }
    }

    /**
     * 显示加载对话框
     *
     * @param title 标题
     * @param msg   内容
     */
    protected open fun showProgress(title: String, msg: String, isCancel: Boolean) {
        // One dialog is reused, and its settings are refreshed on every call; it is shown only
        // when hidden, so repeated Loading states do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(context)
        }
        loadingDialog!!.setTitle(title)
        loadingDialog!!.setMessage(msg)
        loadingDialog!!.setCancelable(isCancel)
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * 隐藏加载对话框
     */
    protected open fun hideProgress() {
        loadingDialog?.dismiss()
    }

    /**
     * 设置头布局标题
     */
    fun setTitle(
        content: CharSequence,
        showReturn: Boolean,
        isBold: Boolean = false,
    ) {
        // Inside run, setTitleBold resolves to the fragment's method, so both titles become bold.
        tvTitle?.run {
            text = content
            if (isBold) {
                setTitleBold()
            }
        }
        llReturn?.setVisibility(if (showReturn) View.VISIBLE else View.GONE)
    }

    /**
     * 设置中间标题，设置返回键
     */
    fun setTitleCenter(
        content: CharSequence,
        showReturn: Boolean
    ) {
        tvTitleCenter?.text = content
        llReturn?.setVisibility(if (showReturn) View.VISIBLE else View.GONE)
    }

}
