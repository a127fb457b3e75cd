/*
 * Exercises MyFragment, UserInfoActivity, SettingActivity with OtherConfigFragment, LoginActivity,
 * FeedBackActivity and AboutUsActivity against the book server started before each test. Login
 * state is not set through the login screen. logIn writes "is_login" = "1" to PreferenceHelper and
 * caches the server's user in AppCache.user, which is cleared after every test. The tests click
 * views, answer started activities with receiveResult, and then read the user back from the server
 * to check that edits and switches reached it.
 */
package com.teltavik.read.ui.main.my

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.utils.common.PreferenceHelper
import bookserver.BookServer
import com.app.reader.ppxs.R
import com.solbeno.network.AppCache
import com.solbeno.network.ServiceCreator
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.databinding.FragmentMyBinding
import com.teltavik.read.ui.about.AboutUsActivity
import com.teltavik.read.ui.feedback.FeedBackActivity
import com.teltavik.read.ui.history.BookHistoryActivity
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.ui.setting.OtherConfigFragment
import com.teltavik.read.ui.setting.SettingActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.teltavik.read.ui.user.EditNameActivity
import com.teltavik.read.ui.user.LoginActivity
import com.teltavik.read.ui.user.UserInfoActivity
import com.teltavik.read.ui.vip.VipActivity
import com.teltavik.read.ui.web.WebActivity
import com.allenliu.versionchecklib.v2.ui.PromptDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import android.widget.EditText
import android.widget.TextView
import com.solbeno.network.repository.BookRepository
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.teltavik.read.waitFor

/**
 * The My tab, the profile with its avatar and nickname, the settings' switches and logout, and About.
 */
@RunWith(RobolectricTestRunner::class)
class MyScreensTest {

    /**
     * Reads the user as the server holds it, under runBlocking.
     */
    private val repository = UserRepository()

    @Before
    fun startServer() {
        // Every repository and screen in the test talks to this server.
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    @After
    fun forgetTheUser() {
        // Clears the cached user, so a test that calls logIn leaves no user for the next.
        AppCache.user = null
    }

    /**
     * Both the flag and the cached user are set, since the screens below read one or the other.
     */
    private fun logIn() {
        PreferenceHelper.put("is_login", "1")
        AppCache.user = runBlocking { repository.getUserInfo() }
    }

    private fun myTab(): Pair<AppCompatActivity, FragmentMyBinding> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // bind wraps the fragment's existing view without inflating a new one.
        return activity to FragmentMyBinding.bind(fragment.requireView())
    }

    /**
     * Clicks, then returns and removes the started activity's class name, or null if none started.
     */
    private fun opened(activity: AppCompatActivity, view: View): String? {
        view.performClick()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun myTabShowsTheUserCoinsAndVipStateAndOpensItsEntries() {
        val (activity, my) = myTab()
        // The name arrives without logIn, so the tab's data comes from the server either way.
        waitFor { my.nameText.text == "书友" }
        assertEquals("30书币", my.callText.text.toString())
        assertEquals("开通", my.historyText.text.toString())
        // Without the login flag, the profile row leads to login.
        assertEquals(LoginActivity::class.java.name, opened(activity, my.mUserInfo))
        // Each entry's click is matched to the class it starts.
        assertEquals(FeedBackActivity::class.java.name, opened(activity, my.coinTitleText))
        assertEquals(SettingActivity::class.java.name, opened(activity, my.rechargeText))
        assertEquals(RechargeActivity::class.java.name, opened(activity, my.optionsText))
        assertEquals(VipActivity::class.java.name, opened(activity, my.historyText))
        assertEquals(BookHistoryActivity::class.java.name, opened(activity, my.coinText))
        // The same row now opens the profile, so the flag is read at click time.
        PreferenceHelper.put("is_login", "1")
        assertEquals(UserInfoActivity::class.java.name, opened(activity, my.mUserInfo))
    }

    @Test
    fun aNewAvatarAndAnEditedNicknameAreSavedOnTheServerAndShown() {
        logIn()
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // A four-byte file whose bytes are compared with what the server serves after the upload.
        val picture = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        activity.binding.avatarLayout.performClick()
        // Choosing the gallery in the dialog starts a picker for a result, answered below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open_gallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The result is built with PictureSelector.putIntentResult and carries the temp file's
        // path in androidQToPath.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { androidQToPath = picture.path })))
        // Waits until the cached user holds a picture URL after the upload.
        waitFor { AppCache.user?.head_pic.orEmpty().isNotEmpty() }
        // The server's picture URL returns exactly the uploaded bytes.
        assertArrayEquals(picture.readBytes(), URL(runBlocking { repository.getUserInfo() }.head_pic).readBytes())

        assertEquals("书友", activity.binding.nameContentText.text.toString())
        activity.binding.nameLayout.performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditNameActivity::class.java.name, edit.intent.component?.className)
        // Result code 11 with the "content" extra answers the name editor.
        shadowOf(activity).receiveResult(edit.intent, 11, Intent().putExtra("content", "夜读人"))
        waitFor { activity.binding.nameContentText.text == "夜读人" }
        // The new nickname is stored on the server, not only shown.
        assertEquals("夜读人", runBlocking { repository.getUserInfo() }.nickname)
    }

    @Test
    fun settingsSwitchesReachTheServerAndLogoutReturnsTheTabToLoggedOut() {
        logIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The logout entry shows only while logged in.
        assertEquals(View.VISIBLE, settings.binding.tvLoginOut.visibility)
        settings.binding.autoPaySwitch.isChecked = true
        settings.binding.personalizedSwitch.isChecked = false
        // Both switch changes reach the server: auto-pay becomes 1 and recommendation 0.
        waitFor { runBlocking { repository.getUserInfo() }.let { it.is_auto_pay_chapter == 1 && it.is_recommend == 0 } }

        settings.binding.tvLoginOut.performClick()
        // Logging out finishes the settings screen and writes "0" to the flag.
        waitFor { settings.isFinishing }
        assertEquals("0", PreferenceHelper.getString("is_login"))
        val (activity, my) = myTab()
        // A fresh tab then sends the profile row to login.
        assertEquals(LoginActivity::class.java.name, opened(activity, my.mUserInfo))
    }

    @Test
    fun settingsHostTheOtherPreferencesCheckForAnUpdateAndRebuildOnALanguageChange() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // The preferences fragment is hosted in the settings layout under fragment_other_config.
        val other = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_other_config) as OtherConfigFragment
        assertEquals("版本 1.0", other.findPreference<Preference>("check_update")!!.summary)
        // 检查更新 shows the version the book server offers
        other.findPreference<Preference>("check_update")!!.performClick()
        // The update prompt from versionchecklib appears only after the server answers.
        waitFor { (ShadowDialog.getLatestDialog() as? PromptDialog)?.isShowing == true }
        assertEquals("发现新版本 1.1.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_version).text.toString())
        // Changing the language and running the looper replaces the fragment; the check compares
        // instances by identity.
        other.findPreference<ListPreference>("language")!!.value = "tw"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.fragment_other_config) !== other)
    }

    @Test
    fun aWrongLoginCodeAndAnEmptyFeedbackAreRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.mLoginTelEt).setText("13800138000")
        login.findViewById<EditText>(R.id.mLoginCodeEt).setText("000000")
        login.findViewById<View>(R.id.iv_chose).performClick()
        login.findViewById<View>(R.id.mLoginBtn).performClick()
        // The server refuses the code, and the refusal shows as this toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        // != "1" lets the flag be either missing or "0".
        assertTrue(PreferenceHelper.getString("is_login") != "1")

        // The sysInit answer is cached before the feedback screen opens.
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
        // The server's feedback count is taken first, so the unchanged count shows that nothing
        // was sent.
        val sent = BookServer.feedback.size
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // Spaces only, which the screen refuses before any request.
        feedback.findViewById<EditText>(R.id.et_feed).setText("  ")
        feedback.findViewById<View>(R.id.buttonReport).performClick()
        assertEquals(feedback.getString(R.string.feedback_not_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        assertEquals(sent, BookServer.feedback.size)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreementInAWebView() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The screen shows "V1.0".
        assertEquals("V1.0", about.binding.tvVersion.text.toString())
        about.binding.tvUserArgument.performClick()
        val intent = shadowOf(about).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", web.binding.mTitleView.title)
        // The web view loads exactly the URL passed in KEY_URL.
        assertEquals(intent.getStringExtra(WebActivity.KEY_URL), shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
