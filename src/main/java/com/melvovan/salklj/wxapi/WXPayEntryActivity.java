/*
 * Receives WeChat SDK callbacks for payment results. It registers with the WeChat API using the
 * app id from the cached login config, then passes each incoming intent to the SDK, which calls
 * back onResp. A successful payment posts an event on the default EventBus, and a failed or
 * cancelled one shows a toast. In each of these pay cases the activity finishes itself.
 */
package com.melvovan.salklj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ly.tool.constants.Constant;
import com.ly.tool.net.eventbus.PayResultEventBus;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //使用云端配置的appid
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig(Constant.WXAPPID_KEY, ""));

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this new one, not the
        // intent that launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Only pay responses are handled. Any other response type does nothing and leaves the
        // activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // On success only the event is posted and no toast is shown; subscribers react to the
            // payment result.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                EventBus.getDefault().post(new PayResultEventBus());
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                //支付失败
                ToastUtils.show("支付失败");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                //支付取消
                ToastUtils.show("用户取消");
            } else {
                // Error codes other than the three handled above show the same failure message as
                // ERR_COMM.
                ToastUtils.show("支付失败");
            }
            finish();

        }
    }
}
