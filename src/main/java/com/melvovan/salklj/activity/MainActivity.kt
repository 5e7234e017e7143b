/*
 * Hosts five fragment pages behind a bottom menu. The pager only moves when a menu item is tapped.
 * The page callback restyles the menu so the selected item shows its highlighted icon and white
 * text. On start, the first-use time is recorded once and the use-time charge check runs. The
 * countdown of that check is released in onDestroy. The third menu item may be hidden for one
 * distribution channel once payment is cached. A second back press within two seconds exits.
 */
package com.melvovan.salklj.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.activity.result.contract.ActivityResultContracts
import com.melvovan.salklj.R
import com.melvovan.salklj.base.BaseAdActivity
import com.melvovan.salklj.databinding.ActivityMainBinding
import com.melvovan.salklj.fragment.MainLiveFragment
import com.melvovan.salklj.fragment.RadarFragment
import com.melvovan.salklj.fragment.SettingFragment
import com.melvovan.salklj.fragment.VistaListFragment
import com.melvovan.salklj.utils.UseTimeChargeUtil
import com.ly.tool.ext.ensureUse
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils

class MainActivity : BaseAdActivity<ActivityMainBinding>() {
    private val adapterFragmentPager: AdapterFragmentPager = AdapterFragmentPager(this)
    /**
     * The helper is created on first access, which is the judgeNeedPay call at the end of init.
     */
    private val useTimeChargeUtil: UseTimeChargeUtil by lazy {
        UseTimeChargeUtil(context)
    }

    /**
     * The launcher is registered as a field initializer, so registration happens before the
     * activity is started, as the result API requires. Any returned result triggers judgeIsPay.
     */
    private val myActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            judgeIsPay()
        }

    override fun init(savedInstanceState: Bundle?) {

        // The stored value is 0 only before the first launch. Later launches keep the original
        // timestamp.
        SpUtils.get("USE_TIME", 0L).let {
            // 若尚未记录开始使用时间，则记录当前时间
            if (it as Long == 0L) {
                SpUtils.put("USE_TIME", System.currentTimeMillis())
            }
        }

        //页面切换时更新底部菜单状态
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Resetting all five items first means only the newly selected item stays highlighted.
            // Positions 0–4 map to menu items 1–5.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setAllMenuDefault()
                when (position) {
                    0 -> {
                        binding.ivMenu1.setImageResource(R.drawable.ic_menu11)
                        binding.tvMenu1.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    1 -> {
                        binding.ivMenu2.setImageResource(R.drawable.ic_menu21)
                        binding.tvMenu2.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    2 -> {
                        binding.ivMenu3.setImageResource(R.drawable.ic_menu31)
                        binding.tvMenu3.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    3 -> {
                        binding.ivMenu4.setImageResource(R.drawable.ic_menu41)
                        binding.tvMenu4.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    4 -> {
                        binding.ivMenu5.setImageResource(R.drawable.ic_menu51)
                        binding.tvMenu5.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        })


        binding.pager.adapter = adapterFragmentPager
        // A limit of 5 with five pages keeps every page alive after it is first created.
        binding.pager.offscreenPageLimit = 5
        // Swiping is disabled, so the menu clicks below are the only way pages change.
        binding.pager.isUserInputEnabled = false
        binding.llMenu1.setOnClickListener { binding.pager.currentItem = 0 }
        binding.llMenu2.setOnClickListener { binding.pager.currentItem = 1 }
        binding.llMenu3.setOnClickListener { binding.pager.currentItem = 2 }
        binding.llMenu4.setOnClickListener { binding.pager.currentItem = 3 }
        binding.llMenu5.setOnClickListener { binding.pager.currentItem = 4 }
        // For this channel value, the third menu item shows only while CacheUtils reports no
        // payment. Page 2 stays in the pager either way; only its menu entry is hidden.
        if (PublicUtil.metadata("UMENG_CHANNEL").equals("huawei")) {
            if (!CacheUtils.isPay()) {
                binding.llMenu3.visibility = View.VISIBLE
            } else {
                binding.llMenu3.visibility = View.GONE
            }
        } else {
            binding.llMenu3.visibility = View.VISIBLE
        }
        //判断是否需要充值
        useTimeChargeUtil.judgeNeedPay()
    }

    private fun setAllMenuDefault() {
        binding.ivMenu1.setImageResource(R.drawable.ic_menu1)
        binding.tvMenu1.setTextColor(Color.parseColor("#848489"))
        binding.ivMenu2.setImageResource(R.drawable.ic_menu2)
        binding.tvMenu2.setTextColor(Color.parseColor("#848489"))
        binding.ivMenu3.setImageResource(R.drawable.ic_menu3)
        binding.tvMenu3.setTextColor(Color.parseColor("#848489"))
        binding.ivMenu4.setImageResource(R.drawable.ic_menu4)
        binding.tvMenu4.setTextColor(Color.parseColor("#848489"))
        binding.ivMenu5.setImageResource(R.drawable.ic_menu5)
        binding.tvMenu5.setTextColor(Color.parseColor("#848489"))
    }

    override fun createObserver() {
    }

    /**
     * Holds one instance of each page, created once when the adapter is built. The list order
     * fixes which fragment sits at each menu position.
     */
    class AdapterFragmentPager(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val fragments = ArrayList<Fragment>()

        init {
            fragments.add(RadarFragment())
            fragments.add(VistaListFragment())
            fragments.add(MainLiveFragment.newInstance())
            fragments.add(MapFragment())
            fragments.add(SettingFragment())
        }

        /**
         * Returns the pre-built instance for the position rather than creating a new fragment, so
         * the same object backs that page each time it is requested.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }


    }


    /**
     * Holds the time of the last back press that showed the exit hint; 0 means no hint has been
     * shown yet.
     */
    private var clickTime: Long = 0

    override fun onBackPressed() {
        // First press at time t shows the hint and stores t. A second press at t + 1500 exits,
        // while one at t + 2500 shows the hint again and resets the timer.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtils.show("再按一次退出应用")
            clickTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The countdown is disposed before super.onDestroy, so it stops before the activity
        // finishes tearing down.
        useTimeChargeUtil.countDownDispose()
        super.onDestroy()
    }

    private fun judgeIsPay() {
        // Runs ensureUse with an empty success callback and no fail callback.
        ensureUse(this, success = {
        }, fail = null)
    }
}
