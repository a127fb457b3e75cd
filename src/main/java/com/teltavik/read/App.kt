/*
 * Application subclass whose onCreate runs module setup, stores the singleton and database, and
 * reads version info. It then creates notification channels, posts a startup RECREATE event and
 * configures the event bus and logger. Third-party SDKs start only in the main process, and only
 * once the IS_SHOW_PERMISSION preference is true. Night-mode changes arrive through
 * onConfigurationChanged and re-post RECREATE. Memory callbacks release Glide's caches, and the
 * companion exposes the instance, database and version fields, which are valid only after
 * onCreate.
 */
package com.teltavik.read

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Build
import android.os.Process

import androidx.annotation.RequiresApi

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatformConfig

import com.app.reader.ppxs.R
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.solbeno.library.base.BaseApplication
import com.solbeno.network.db.BookDatabase
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tendcloud.tenddata.TalkingDataSDK

import app.modules.ModuleManager
import app.utils.common.DisplayUtils
import app.utils.common.PreferenceHelper
import app.utils.common.ThemeConfig
import app.utils.common.VersionUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.teltavik.read.ad.AdManager

import org.litepal.LitePal

import java.util.HashMap

class App : BaseApplication() {
    /**
     * markStartTime sets this value, and logElapsedTime reports the time since then and resets it,
     * so consecutive calls each measure their own step.
     */
    private var startTime: Long = 0
    /**
     * Last seen night bits of uiMode; it is seeded in onCreate so that only a real change triggers
     * a recreate.
     */
    private var nightMode = Configuration.UI_MODE_NIGHT_UNDEFINED
    fun sendRecreateEvent() {
        ThemeConfig.refresh()

        LiveEventBus.get<String>("RECREATE").post("")
    }

    fun logElapsedTime(str: String) {
        // For example, a start at 1000 ms and a current time of 1250 ms logs 250.
        LogUtils.i("耗时--${str} = ${System.currentTimeMillis() - startTime}")
        markStartTime()
    }

    /**
     * onCreate checks SDK_INT before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannels() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        // Creates two low-importance channels with no lights, vibration or sound; notifications
        // must use the ids "channel_download" or "channel_read_aloud".
        notificationManager?.createNotificationChannels(
            listOf(
                NotificationChannel(
                    "channel_download",
                    getString(R.string.action_download),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                },
                NotificationChannel(
                    "channel_read_aloud",
                    getString(R.string.read_aloud),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    setSound(null, null)
                }

            )
        )
    }

    /**
     * Finds the running process whose pid matches this one; returns null when none is listed.
     */
    fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        activityManager.getRunningAppProcesses().forEach {
            if (it.pid == pid) return it.processName
        }
        return null
    }

    /**
     * Runs at construction, before onCreate, so these static defaults apply to every
     * SmartRefreshLayout created afterwards.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            return@setDefaultRefreshHeaderCreator MaterialHeader(context)//使用谷歌原生 MaterialHeader
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            return@setDefaultRefreshFooterCreator ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    fun initAnalytics() {
        val config = InitConfig(
            "YOUR_APP_ID",
            VersionUtils.getChannel()
        )
        config.setUriConfig(0)
        // Forwards the tag and the throwable's message to the error log.
        config.setLogger { tag: String?, throwable: Throwable? ->
            LogUtils.e("initJlAppLog: $tag${throwable?.message}")
        }
        config.setEnablePlay(true)
        config.setAutoStart(true)
        config.setAbEnable(true)
        AppLog.init(this, config)
    }

    fun initShareSdk() {
        LogUtils.e("--机型--->" + DeviceUtils.getModel())
        JShareInterface.setDebugMode(false)
//init share sdk
        val platformConfig = PlatformConfig()
            .setWechat(getString(R.string.wechat_appid), getString(R.string.wechat_appsecret))

        // WeChat credentials come from string resources.
        JShareInterface.init(VersionUtils.getApplication(), platformConfig)
        logElapsedTime("极光分享")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The mask keeps only the night bits of uiMode.
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (mode) {
            // UNDEFINED is ignored, and a change such as rotation that keeps the same mode posts
            // nothing.
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_YES -> if (mode != nightMode) {
                nightMode = mode
                sendRecreateEvent()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // instance is assigned only after initModules, so a getApp call made during module setup
        // would hit an uninitialised lateinit and throw.
        ModuleManager.getInstance().initModules(this)
        instance = this
        nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        Utils.init(this)
        LitePal.initialize(this)
        database = BookDatabase.get()
        // versionName falls back to "" when the package reports null.
        packageManager.getPackageInfo(packageName, 0)?.let {
            versionCode = it.versionCode
            versionName = it.versionName ?: ""
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
        // Posts a single RECREATE at startup, after the theme has been refreshed; the bus is
        // configured only after this post.
        sendRecreateEvent()
        LiveEventBus
            .config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)
        initLogger()

        // The main process is recognised by its name equalling the package name; other processes,
        // or a false flag, skip SDK setup here.
        if (packageName == getCurrentProcessName()) {
            if (PreferenceHelper.getBoolean("IS_SHOW_PERMISSION", false)) {
                initSdks()
            }
        }


    }


    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden, the whole memory cache is cleared, and the level is still passed
        // to Glide's own trimming.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }


    /**
     * 初始化SDK
     */
    fun initSdks() {
        // The timer restarts here, so the TalkingData log also covers AdManager.init, the share
        // log covers only its own step, and initAnalytics logs no time.
        markStartTime()
        AdManager.init(this)
        initTalkingData()
        initShareSdk()
        initAnalytics()
    }


    /**
     * Rejects every level, so output sent through Logger is suppressed.
     */
    class SilentLogAdapter(config: PrettyFormatStrategy) : AndroidLogAdapter(config) {
        //return false不输出log
        override fun isLoggable(logLevel: Int, logTag: String?): Boolean {
            return false
        }
    }

    fun initLogger() {
        val loggerConfig =
            PrettyFormatStrategy.newBuilder().tag("MY_TAG_APP").showThreadInfo(true)
                .build()
        // Adds one adapter per call; onCreate calls this once.
        Logger.addLogAdapter(SilentLogAdapter(loggerConfig))
    }

    fun initTalkingData() {
        TalkingDataSDK.init(
            this,
            DisplayUtils.getString(R.string.ta_app_id),
            VersionUtils.getChannel(),
            "自定义"
        )

        TalkingDataSDK.setReportUncaughtExceptions(true)
        logElapsedTime("TD统计")
    }


    fun markStartTime() {
        this.startTime = System.currentTimeMillis()
    }

    /**
     * The map holds at most one entry, eventId to label, and stays empty when either is null; the
     * event is sent with a value of 0.0.
     */
    fun trackEvent(eventId: String?, label: String?) {
        val kvs = HashMap<String, Any>()
        if (eventId != null && label != null) {
            kvs[eventId] = label
        }
        TalkingDataSDK.onEvent(getApp(), eventId, 0.0, kvs)
    }

    companion object {
        /**
         * Both lateinits are set in onCreate; calling getApp or getDatabase earlier throws.
         */
        private lateinit var instance: App
        private lateinit var database: BookDatabase


        fun getDatabase(): BookDatabase {
            return database
        }

        @JvmStatic
        fun getApp(): App {
            return instance
        }

        /**
         * Stays 0, and versionName stays "", until onCreate reads the package info.
         */
        var versionCode = 0

        var versionName = ""
    }

}
