/*
 * Tracks a free trial of the MAP_VR feature and prompts for payment when it runs out. judgeNeedPay
 * works out the remaining free seconds from a stored start time. It then either asks for payment
 * at once or starts an RxJava countdown that asks on completion. jumpPay re-checks access before
 * posting NeedPayEvent and showing a reusable purchase dialog. countDownDispose cancels a pending
 * countdown.
 */
package com.melvovan.salklj.utils;

import android.content.Context;
import android.content.Intent;

import com.ly.tool.activity.LoginActivity;
import com.ly.tool.activity.PayActivity;
import com.ly.tool.bean.NeedPayEvent;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.LogUtils;
import com.ly.tool.util.SpUtils;
import com.ly.tool.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 计算用户使用时长，判断是否需要收费
 */
public class UseTimeChargeUtil {

    private Context context;
    private DialogTextViewBuilder dialogTextViewBuilder;
    private Disposable mdDisposable;

    public UseTimeChargeUtil( Context context) {
        this.context = context;
    }

    public void judgeNeedPay() {
        LogUtils.e("useTime", "judgeNeedPay");
        try {
            //功能免费或已可使用时无需计时
            boolean freeOrCanUse = CacheUtils.isFreeOrCanUse(FeatureEnum.MAP_VR);
            if (freeOrCanUse) {
                return;
            }
            // Free allowance in milliseconds, e.g. a FREE_MINUTES of 10 gives 600000.
            long freeMinutesMill = CacheUtils.getConfigInt(SysConfigEnum.FREE_MINUTES) * 60 * 1000L;
            // Start time in epoch milliseconds. With no stored value the default 0 makes the
            // remaining time hugely negative, so payment is requested at once.
            long useTime = (Long) SpUtils.get("USE_TIME", 0L);
            LogUtils.e("useTime", "useTimeStr" + useTime);
            //剩余免费时长秒
            long leftFreeSeconds = (useTime + freeMinutesMill - System.currentTimeMillis()) / 1000;
            if (leftFreeSeconds <= 0) {
                jumpPay();
            } else {
                countDown(leftFreeSeconds);
            }
        } catch (Exception e) {
            // Any failure, such as the stored value not being a Long, is only logged, and no
            // countdown starts.
            e.printStackTrace();
            LogUtils.e("useTime", "Exception"+e.getMessage());
        }
    }

    private void countDown(long fs) {
        LogUtils.e("useTime", "countDown");
        // intervalRange emits fs + 3 ticks one second apart, starting immediately. Completion, and
        // so jumpPay, comes about fs + 2 seconds later; the ticks themselves only log.
        mdDisposable = Flowable.intervalRange(0, fs + 3, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LogUtils.e("useTime", "accept：" + aLong);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.e("useTime", "doOnComplete");
                        jumpPay();
                    }
                }).subscribe();
    }

    private void jumpPay() {
        // Checked again because access may have been granted while the countdown ran.
        boolean canUse = CacheUtils.isFreeOrCanUse(FeatureEnum.MAP_VR);
        if (!canUse) {
            EventBus.getDefault().post(new NeedPayEvent());
            showPay();
        }
    }


    public void countDownDispose() {
        if (mdDisposable != null && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
            mdDisposable = null;
        }
    }

    private void showPay() {
        // The dialog is built once and reused; later calls only show it again if it is not already
        // showing.
        if (dialogTextViewBuilder == null) {
            dialogTextViewBuilder = new DialogTextViewBuilder.Builder(context,
                    "温馨提示", "已超过体验时间，如需使用请购买会员，享受无限功能体验。", "购买会员")
                    .twoButton("取消")
                    .listener(new DialogTextViewBuilder.ListenerRealize() {

                        @Override
                        public void oneClick() {
                            super.oneClick();
                            // Buying needs an account, so logged-out users are sent to login
                            // first.
                            if (!CacheUtils.isLogin()) {
                                ToastUtils.show("请先登录账号");
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else {
                                context.startActivity(new Intent(context, PayActivity.class));
                            }
                        }

                    }).build(false);
            LogUtils.e("useTime", "tipBuild");
        } else {
            if (dialogTextViewBuilder.getAlertDialog().isShowing()) {
                return;
            }
            dialogTextViewBuilder.getAlertDialog().show();
            LogUtils.e("useTime", "tipShow");
        }
    }

}
