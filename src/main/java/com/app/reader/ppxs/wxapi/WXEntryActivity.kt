/*
 * Runs both halves of a WeChat sign-in through one activity. A launch with the login extra
 * registers the app, sends a SendAuth request and closes. WeChat later opens the activity again,
 * and handleIntent passes its reply to onResp. The code from a successful reply is sent with
 * WxHttp to the token endpoint, and tokenHandler turns the JSON answer into a WxLoginEvent on the
 * main thread.
 */
package com.app.reader.ppxs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.event.WxLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import utils.WxHttp

/**
 * WeChat's entry screen. Opened with the "login" extra it asks WeChat to sign in; WeChat then
 * opens it with the answer, whose code is traded for the tokens, posted as "WX_LOGIN".
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    private val tokenHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A message without a result string is ignored; optString gives an empty string for
            // any field that is missing.
            val json = JSONObject(msg.data.getString("result") ?: return)
            LiveEventBus.get<WxLoginEvent>("WX_LOGIN").post(
                WxLoginEvent(
                    json.optString("openid"), json.optString("access_token"),
                    json.optString("refresh_token"), json.optString("scope")
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_appid), true)
        // The activity closes right after sending, so WeChat's answer comes back through a later
        // launch, not through this instance.
        if (intent.getBooleanExtra("login", false)) {
            api.registerApp(getString(R.string.wechat_appid))
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "login"
            api.sendReq(req)
            finish()
            return
        }
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see WeChat's answer instead of the
        // first launch.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only a successful auth reply is traded for tokens; cancelled or failed replies just
        // close the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val url = String.format(
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                getString(R.string.wechat_appid), getString(R.string.wechat_appsecret), resp.code
            )
            WxHttp.RequestAsync(tokenHandler, url, 1)
        }
        finish()
    }
}
