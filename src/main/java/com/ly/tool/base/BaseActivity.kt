/*
 * Base activity that builds its ViewBinding by reflection from the subclass's type argument, sets
 * it as the content view, and wires an optional shared header found by fixed view ids: a back
 * area, left and center titles, and a right slot showing text or an icon. onCreate runs in a fixed
 * order: binding, content view, optional EventBus registration, createObserver, header lookup,
 * then the subclass's init. One ProgressDialog is kept and reused; useRequest drives it from a
 * view model's load-state LiveData. onDestroy releases the dialog and unregisters from EventBus.
 * Header setters do nothing when the layout lacks the matching view.
 */
package com.ly.tool.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ly.tool.R
import com.ly.tool.net.RequestFailTip
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.PublicUtil
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * 描述 ：activity基类
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only by initViewBinding; if reflection fails it stays uninitialized and any read
     * throws.
     */
    lateinit var binding: VB
    lateinit var context: Context
    /**
     * Header views are nullable because findViewById returns null when a layout has no header with
     * these ids.
     */
    private var llReturn: View? = null
    private var ivReturn: ImageView? = null
    private var llRight: View? = null
    private var tvTitle: TextView? = null
    private var tvTitleCenter: TextView? = null
    private var tvRight: TextView? = null
    private var ivRight: ImageView? = null
    /**
     * Created lazily by showProgress and reused across calls until destroyProgress clears it.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * Must run after setContentView, because findViewById searches the content view that was
     * already set.
     */
    private fun initTitle() {
        llReturn = findViewById(R.id.llReturn)
        ivReturn = findViewById(R.id.ivReturn)
        llRight = findViewById(R.id.llRight)
        tvTitle = findViewById(R.id.tvTitle)
        tvTitleCenter = findViewById(R.id.tvTitleCenter)
        tvRight = findViewById(R.id.tvRight)
        ivRight = findViewById(R.id.ivRight)
        setReturn()
    }

    /**
     * 通过反射调用 VB 的 inflate 方法初始化 ViewBinding
     */
    private fun initViewBinding() {
        // Works only when the runtime class directly extends BaseActivity with a concrete binding
        // class as its first type argument; a deeper subclass or a type variable there leaves
        // binding unset.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            try {
                val tClass = type.actualTypeArguments[0] as Class<VB>
                val inflate =
                    tClass.getMethod("inflate", LayoutInflater::class.java)
                // inflate is the static factory generated for the binding class, so the receiver
                // is null; the root is inflated without a parent.
                binding = inflate.invoke(null, layoutInflater) as VB
            } catch (e: Exception) {
                // The error is only printed, so setContentView(binding.root) in onCreate then
                // throws on the uninitialized binding.
                e.printStackTrace()
            }
        }
    }

    abstract fun init(savedInstanceState: Bundle?)

    protected open fun useEventBus(): Boolean = false

    private fun setReturn() {
        llReturn?.setOnClickListener { setTitleReturnClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewBinding()
        setContentView(binding.root)
        context = this
        // useEventBus must return the same value in onDestroy, or registration and unregistration
        // will not match.
        if (useEventBus()) EventBus.getDefault().register(this) // 注册
        createObserver()
        initTitle()
        // Called last so subclasses can rely on binding, context, observers and header views being
        // ready.
        init(savedInstanceState)
    }

    override fun onDestroy() {
        destroyProgress()
        if (useEventBus()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    abstract fun createObserver() // 表示抽象函数，子类必须实现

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
        // The right area is always made visible, even for false; for example, true hides tvRight
        // and shows ivRight. Nothing is swapped unless both views exist.
        setRightShow(true)
        if (tvRight != null && ivRight != null) {
            tvRight?.visibility = if (show) View.GONE else View.VISIBLE
            ivRight?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does not call super, so only the header text changes, not the window title.
     */
    override fun setTitle(title: CharSequence) {
        tvTitle?.text = title
    }

    /**
     * 头布局标题字体设置成粗体
     */
    fun setTitleBold() {
        tvTitle?.let { PublicUtil.setTextViewBold(it) }
        tvTitleCenter?.let { PublicUtil.setTextViewBold(it) }
    }

    fun setTitleCenter(title: String){
        tvTitleCenter?.text = title
    }

    /**
     * 设置头部左边按钮点击事件
     */
    protected open fun setTitleReturnClick() {
        onBackPressed()
    }

    fun setTitleRight(content: CharSequence) {
        setRightShowImageView(false)
        tvRight?.text = content
    }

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
        // The observer follows the activity's lifecycle; a null or unlisted state does nothing.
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
                    RequestFailTip.execute(context, loadState)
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
        // A single dialog is reused, and its title, message and cancelable flag are updated on
        // every call; it is shown only when hidden, so repeated Loading states never stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(this)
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
     * 隐藏并释放加载对话框
     */
    protected open fun destroyProgress() {
        hideProgress()
        // Clearing the reference makes the next showProgress build a fresh dialog.
        loadingDialog = null
    }

    /**
     * activity的title显示用的布局
     */
    fun setTitle(
        content: CharSequence,
        showReturn: Boolean,
        isBold: Boolean = false
    ) {
        // Inside run, setTitleBold resolves to the activity's method, so both the left and the
        // center titles become bold.
        tvTitle?.run {
            text = content
            if (isBold) {
                setTitleBold()
            }
        }
        llReturn?.visibility = if (showReturn) View.VISIBLE else View.GONE
    }

    fun setTitleCenter(
        content: CharSequence,
        showReturn: Boolean
    ) {
        tvTitleCenter?.setText(content)
        llReturn?.visibility = if (showReturn) View.VISIBLE else View.GONE
    }

}
