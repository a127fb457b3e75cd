/*
 * Drives a sign-in screen that uses a phone number and SMS code, with WeChat sign-in as the other
 * route. Input goes from the text fields through validatePhone or validateInputs into
 * LoginVm.sendCode or LoginVm.login. The screen then reacts to the view model's userLiveData,
 * resultLiveData and loadingState, which are observed in observeViewModel. On the WeChat route, a
 * WX_LOGIN event delivers tokens, and the inner WxHandler chains async HTTP requests through
 * message codes 2, 3 and 4, reading and rewriting the shared token fields. wxHandler is assigned
 * only at the end of observeViewModel, and every WeChat request names it as its reply target.
 */
package com.teltavik.read.ui.user

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import com.app.reader.ppxs.R
import com.app.reader.ppxs.wxapi.WXEntryActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityLoginBinding
import com.teltavik.read.ui.web.WebActivity
import com.teltavik.read.utils.ext.observeEvent
import com.solbeno.network.AppCache

import com.teltavik.read.utils.ToastHelper
import common.PhoneValidator
import org.jetbrains.anko.internals.AnkoInternals
import com.solbeno.utils.NumberFormatUtils
import app.utils.common.PreferenceHelper
import app.utils.common.DisplayUtils
import com.teltavik.read.event.WxLoginEvent
import com.gyf.immersionbar.ImmersionBar
import utils.CharsetUtils
import utils.SendCodeTimer
import utils.WxHttp
import com.teltavik.read.utils.ext.getViewModel

import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

/**
 * 用户登录界面.负责处理用户的登录逻辑，包括手机号验证、验证码发送和用户登录。
 */
class LoginActivity : VMBaseActivity<ActivityLoginBinding, LoginVm>() {

    /** 协议许可状态 */
    private var agreementChecked = false

    /** 定时器，用于发送验证码后的倒计时 */
    private var countDownTimer: SendCodeTimer? = null

    /** 微信授权登录 */
    var openId: String? = null
    /**
     * The token fields are written by the WX_LOGIN subscriber and rewritten by the refresh branch
     * of WxHandler. Each later request URL is built from their current values, so the last writer
     * decides which token is sent.
     */
    var accessToken: String? = null
    var refreshToken: String? = null
    private var scope: String? = null

    /** 微信处理器，用于处理微信登录和用户信息获取 */
    private var wxHandler: WxHandler? = null

    /** 用户认证视图模型 */
    override val viewModel: LoginVm get() = getViewModel(LoginVm::class.java)

    /**
     * 创建视图绑定实例并返回
     *
     * @return 返回视图绑定实例
     */
    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        val statusBar = ImmersionBar.with(this)
        statusBar.transparentStatusBar()
        statusBar.fitsSystemWindows(false)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
    }

    /**
     * 活动创建后的初始化操作
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Listeners and watchers are attached before the agreement text and the observers are set
        // up, so the buttons respond as soon as the layout is shown.
        bindClickListeners()//绑定点击事件
        addInputWatchers()//添加输入框 TextWatcher 以处理输入变化
        //定义用户协议和隐私政策的文本
        val agreementText = "已阅读并同意 用户协议 和 隐私政策"
        val spannableString = SpannableString(agreementText)
        //设置用户协议的跳转
        val clickAgreement = LinkSpan(DisplayUtils.getString(R.string.AGREEMENT_URL), "用户协议")
        val clickPrivacy = LinkSpan(DisplayUtils.getString(R.string.PRIVACY_URL), "隐私政策")
        //设置文本中的用户协议和隐私政策的点击事件
        val agreementStart = agreementText.indexOf("用")
        // Worked example: in the agreement text, the first "用" is at index 7 and "和" is at index
        // 12. These two indexes are the only anchors for both spans.
        val privacyStart = agreementText.indexOf("和")
        // The end index is exclusive, so the span covers indexes 7 to 10. That is the four
        // characters of the user agreement and leaves out the space at 11.
        spannableString.setSpan(clickAgreement, agreementStart, privacyStart - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Index 12 plus 2 skips "和" and the space and lands on index 14. The span runs to the text
        // length of 18, so it covers the four characters of the privacy policy.
        spannableString.setSpan(clickPrivacy, privacyStart + 2, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        //设置文本视图的点击和高亮颜色
        binding.bottomTip.movementMethod = LinkMovementMethod.getInstance()
        // The eight-digit form is read as ARGB, so the leading 36 is the alpha of the grey shown
        // behind a pressed link.
        binding.bottomTip.highlightColor = Color.parseColor("#36969696").toInt()
        binding.bottomTip.text = spannableString
        // 观察视图模型中的数据变化
        observeViewModel()
    }

    // 观察视图模型中的数据变化，并处理相应事件
    private fun observeViewModel() {
        viewModel.apply {
            // 用户回调
            userLiveData.observe(this@LoginActivity) { user ->
                // 登录成功，保存登录状态和用户信息么，完成登录流程
                PreferenceHelper.put("is_login", "1")
                AppCache.token = user.token
                AppCache.user = user
                LiveEventBus.get<Boolean>("UP_USER").post(true)
                LiveEventBus.get<Boolean>("UP_SHELF").post(true)
                ToastHelper.show("登录成功")
                finish()
            }
            // 验证码回调
            resultLiveData.observe(this@LoginActivity) { result ->
                if (result?.code == 200) {//验证码发送成功
                    // CodeSentRunnable updates the button and starts the countdown on the UI
                    // thread.
                    runOnUiThread(
                        CodeSentRunnable(
                            this@LoginActivity
                        )
                    )
                } else {//验证码发送失败
                    result?.message?.let { ToastHelper.show(it) }
                    setCodeSendEnabled(true)
                }
            }
            // 观察视图模型中的加载状态变化
            loadingState.observe(this@LoginActivity) { state ->
                // 根据加载状态显示或隐藏加载对话框
                when (state) {
                    2 -> showLoadingDialog()
                    3, 4 -> dismissLoadingDialog()
                }
            }
        }
        // 创建微信处理器实例，用于处理微信登录和用户信息获取
        wxHandler = WxHandler()
    }

    /** 倒计时式发送按钮状态切换 */
    fun setCodeSendEnabled(enable: Boolean) {
        binding.getCodeButton.isEnabled = enable
    }

    /**
     * 订阅事件
     */
    override fun observeLiveBus() {
        super.observeLiveBus()
        observeEvent<WxLoginEvent>("WX_LOGIN") { event ->
            // 开始获取个人信息
            this@LoginActivity.openId = event.openId
            this@LoginActivity.accessToken = event.accessToken
            this@LoginActivity.refreshToken = event.refreshToken
            this@LoginActivity.scope = event.scope
            // The WeChat chain starts only when both the token and the openid arrived. Otherwise
            // the user sees a toast and no request is made.
            if (accessToken != null && openId != null) {
                val url = String.format(
                    "https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s",
                    accessToken, openId
                )
                // Code 2 tells WxHandler.handleMessage to treat the reply as the token check.
                WxHttp.RequestAsync(wxHandler, url, 2)
            } else {
                Toast.makeText(this@LoginActivity, "请先获取code", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * 处理微信回调
     */
    inner class WxHandler : Handler {
        /**
         * The handler is bound to the main looper, so handleMessage and the runOnUiThread call
         * inside it both run on the UI thread.
         */
        constructor() : super(Looper.getMainLooper())

        private fun saveWechatUser(activity: LoginActivity, nickName: String, imageUrl: String) {
            // Nothing is saved when openId is null. Otherwise the view model gets the openid, the
            // decoded nickname and the avatar URL.
            activity.openId?.let { id -> viewModel.saveWxUser(id, nickName, imageUrl) }
        }

        // 回调消息处理
        override fun handleMessage(msg: Message) {
            val activity = this@LoginActivity
            val data = msg.data
            when (msg.what) {
                2 -> {
                    try {//判断token是否过期
                        val json = JSONObject(data.getString("result"))
                        // getInt throws when errcode is missing, and the catch below only logs
                        // that. In that case the chain stops with no message to the user.
                        val errCode =  json.getInt("errcode")
                        // errcode 0 means the access token is still accepted, so the flow goes
                        // straight to the profile request (code 4). Any other value sends the
                        // refresh request (code 3) instead.
                        if (errCode == 0) {//token有效继续获取用户信息
                            val url = String.format(
                                "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                                activity.accessToken, activity.openId
                            )
                            WxHttp.RequestAsync(activity.wxHandler ,url, 4)
                        } else {//token过期刷新refresh_token
                            val url = String.format(
                                "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                                "YOUR_WECHAT_APP_ID", activity.refreshToken
                            )
                            WxHttp.RequestAsync(activity.wxHandler, url, 3)
                        }
                    } catch (e: JSONException) {
                        Log.e("TAG", e.message.toString())
                    }
                }
                4 -> {
                    try {//请求头像
                        val json = JSONObject(data.getString("result"))
                        // A missing headimgurl or nickname throws before anything is saved. The
                        // generic catch below then shows the exception message as a toast.
                        val imageUrl: String = json.getString("headimgurl")
                        //下载头像
                        WxHttp.DownLoadImage(activity.wxHandler, imageUrl, 5)
                        //按检测到的编码重新解码昵称
                        val originalCharset = CharsetUtils.detectCharset(json.getString("nickname"))
                        val nickName: String = json.getString("nickname")
                        val originalBytes = nickName.toByteArray(Charset.forName(originalCharset))
                        val resultString = String(originalBytes, Charset.forName("utf-8"))
                        activity.runOnUiThread(Runnable {
                            saveWechatUser(activity, resultString, imageUrl)
                        })
                    } catch (e: Exception) {
                        ToastHelper.show(e.message.toString())
                    }
                }

                3 -> try {//刷新access_token
                    val json = JSONObject(data.getString("result"))
                    // A successful refresh replaces all four shared token fields before the
                    // profile request (code 4) is built. The profile call therefore uses the new
                    // access token and openid.
                    activity.openId = json.getString("openid")
                    activity.accessToken = json.getString("access_token")
                    activity.refreshToken = json.getString("refresh_token")
                    activity.scope = json.getString("scope")
                    val url = String.format(
                        "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                        activity.accessToken, activity.openId
                    )
                    WxHttp.RequestAsync(activity.wxHandler,  url, 4)
                } catch (e: JSONException) {
                    Log.e("", e.message.toString())
                    ToastHelper.show(e.message.toString())
                }
            }
        }
    }

    /** 消除未处理的Runnable回调事件 */
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message and callback on this handler. Replies already
        // queued are then not handled after the screen is gone.
        wxHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        binding.getCodeButton.setOnClickListener { onSendCodeClick(it) }
        binding.loginButton.setOnClickListener { v: View -> onLoginSubmitClick(v) }
        binding.wechatLoginIcon.setOnClickListener { v: View -> onWechatLoginClick(v) }
        binding.chooseIcon.setOnClickListener { v: View -> onAgreementToggleClick(v) }
        binding.backIcon.setOnClickListener { v: View -> onBackClick(v) }
    }

    /**
     * 添加 TextWatcher
     */
    private fun addInputWatchers() {
        binding.loginTelEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val phoneNumber = s.toString()
                // The login button turns on only when the phone text is exactly 11 characters and
                // the trimmed code is exactly 6 characters. Any other combination disables it and
                // swaps in the inactive background.
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
                    //手机号正确，判断验证码是否正确
                    if (!TextUtils.isEmpty(binding.loginCodeEdit.text.toString().trim()) &&
                        binding.loginCodeEdit.text.toString().trim().length == 6
                    ) {
                        //手机号验证码都正确，可以下一步操作
                        binding.loginButton.isEnabled = true
                        binding.loginButton.setBackgroundResource(R.drawable.shap_primary_status)
                    } else {//手机号正确，验证码不正确，不能下一步操作
                        binding.loginButton.isEnabled = false
                        binding.loginButton.setBackgroundResource(R.drawable.shap_false_status)
                    }
                } else {//手机号不正确，验证码正确不正确，不能下一步操作
                    binding.loginButton.isEnabled = false
                    binding.loginButton.setBackgroundResource(R.drawable.shap_false_status)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.loginCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                val code = s.toString()
                // This mirrors the phone watcher with the roles swapped. Both watchers have to
                // apply the same rule, because either field can be the last one edited.
                if (!TextUtils.isEmpty(code) && code.length == 6) {
                    //验证码正确，判断手机号是否正确
                    if (!TextUtils.isEmpty(binding.loginTelEdit.text.toString().trim()) &&
                        binding.loginTelEdit.text.toString().trim().length == 11
                    ) {
                        //手机号验证码都正确，可以下一步操作
                        binding.loginButton.isEnabled = true
                        binding.loginButton.setBackgroundResource(R.drawable.shap_primary_status)
                    } else {//验证码正确，手机号不正确，不能下一步操作
                        binding.loginButton.isEnabled = false
                        binding.loginButton.setBackgroundResource(R.drawable.shap_false_status)
                    }
                } else {//验证码不正确，不能下一步操作
                    binding.loginButton.isEnabled = false
                    binding.loginButton.setBackgroundResource(R.drawable.shap_false_status)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * 验证电话号码并请求验证码
     */
    private fun onSendCodeClick(view: View) {
        // sendCode runs only after the network, emptiness and format checks pass. The agreement
        // checkbox is not checked on this path.
        if (validatePhone()) viewModel.sendCode(binding.loginTelEdit.text.toString())
    }

    /**
     * 验证输入并尝试登录
     */
    private fun onLoginSubmitClick(view: View) {
        // The raw field texts are passed without trimming. validateInputs has already rejected
        // empty values and invalid phone numbers.
        if (validateInputs()) viewModel.login(binding.loginTelEdit.text.toString(), binding.loginCodeEdit.text.toString())
    }

    /**
     * 处理微信登录点击
     */
    private fun onWechatLoginClick(view: View) {
        // The activity is started with the extra login=true. Sign-in then continues in the
        // WX_LOGIN subscription in observeLiveBus once an event carrying tokens arrives.
        AnkoInternals.internalStartActivity(this, WXEntryActivity::class.java, arrayOf("login" to true))
    }

    /**
     * 切换协议同意状态
     */
    private fun onAgreementToggleClick(view: View) {
        // agreementChecked starts as false, so the first tap marks the agreement as accepted.
        // validateInputs reads this flag before allowing login.
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            binding.chooseIcon.setImageResource(R.drawable.ic_login_agreement_sel)
        } else {
            binding.chooseIcon.setImageResource(R.drawable.ic_vip_normal)
        }
    }

    /**
     * 返回按钮被点击时调用
     */
    private fun onBackClick(view: View) {
        // The soft keyboard is hidden before finishing so that it does not stay open over the
        // previous screen.
        KeyboardUtils.hideSoftInput(this)
        finish()
    }

    /**
     * 处理电话号码验证
     */
    private fun validatePhone(value: Boolean = false): Boolean {
        //检查网络是否连接
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showWarning(this, "网络不给力")
            return false
        }
        val phoneNumber: String = binding.loginTelEdit.text.toString()
        if (TextUtils.isEmpty(phoneNumber)) {//输入电话为空，弹出提示
            ToastHelper.showWarning(this, "请您输入手机号")
            return false
        }
        // Emptiness is tested before the format check, so an empty field gets its own prompt.
        if (!PhoneValidator.isValid(phoneNumber)) {
            ToastHelper.showWarning(this, "不是有效的手机号码")
            return false
        }
        // Focus moves to the code field after a valid phone number so the user can type the code
        // next.
        binding.loginTelEdit.clearFocus()
        binding.loginCodeEdit.requestFocus()
        return true
    }

    /**
     * 验证登录所需的输入字段
     */
    private fun validateInputs(): Boolean {
        val phoneNumber: String = binding.loginTelEdit.text.toString()
        val authCode: String = binding.loginCodeEdit.text.toString()
        // Checks run in a fixed order: phone empty, code empty, phone format, network, then
        // agreement. Only the first failure is shown.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastHelper.showWarning(this, "手机号为空")
            return false
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastHelper.showWarning(this, "验证码为空")
            return false
        }
        if (!PhoneValidator.isValid(phoneNumber)) {
            ToastHelper.showWarning(this, "不是有效的手机号码")
            return false
        }
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showWarning(this, "网络不给力")
            return false
        }
        if (!agreementChecked) {
            ToastHelper.showWarning(this, "请阅读并同意相关协议")
            return false
        }
        return true
    }

    /**
     * 验证码发送倒数计时事件
     */
    private inner class CodeSentRunnable(private val activity: LoginActivity) : Runnable {
        override fun run() {
            //验证码发送成功
            ToastHelper.show("验证码发送成功")
            // The label starts at 60 seconds, which matches the 60000 ms duration given to the
            // timer.
            binding.getCodeButton.text = "重新发送" + 60 + "s"
            activity.setCodeSendEnabled(true)
            binding.getCodeButton.setTextColor(Color.parseColor("#888887"))
            // The timer is created on the first successful send and reused for later sends. It
            // ticks every 1000 ms for a total of 60000 ms and updates getCodeButton.
            if (countDownTimer == null) {
                countDownTimer =
                    SendCodeTimer(60000L, 1000L, binding.getCodeButton)
            }
            countDownTimer?.start()
        }
    }

    /**
     * 自定义点击的span
     */
    inner class LinkSpan(private val url: String, private val title: String) : ClickableSpan() {
        /**
         * Each span opens WebActivity with its own title and URL, taken from the string resources
         * in onActivityCreated.
         */
        override fun onClick(widget: View) {
            //进入网页展示协议内容
            AnkoInternals.internalStartActivity(
                this@LoginActivity,
                WebActivity::class.java,
                arrayOf(WebActivity.KEY_TITLE to title, WebActivity.KEY_URL to url)
            )
        }
        /**
         * super is not called here, so only the underline is set. The link colour that
         * ClickableSpan would normally apply is not set.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 重写此方法来自定义文本的样式
            ds.isUnderlineText = true // 显示下划线
        }
    }

}
