package com.app.reader.ppxs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay's result screen. WeChat opens it with the answer to a payment, whose code (0 paid,
 * -1 failed, -2 cancelled) is posted as "OPENVIP" to the screen that placed the order.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_appid))
        // A launch WeChat cannot handle closes the screen straight away.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only payment answers are posted; others just close.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The code is posted as is: 0 paid, -1 failed, -2 cancelled.
            LiveEventBus.get<Int>("OPENVIP").post(resp.errCode)
        }
        // Closes after every answer.
        finish()
    }
}
