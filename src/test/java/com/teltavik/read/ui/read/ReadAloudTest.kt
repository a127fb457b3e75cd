/*
 * Checks ReadAloudActivity and the ReadAloudManager it drives against the book server. Opening the
 * player starts the book's first chapter, with AudioPlayService started for playback. AudioTrack
 * is shadowed, so the head never moves and a chapter never ends by itself. Tests move between
 * chapters, change speed, timer, voice and catalogue through the option dialogs, and buy paid
 * chapters through AudioPayDialog, checking coins on the server. ReadAloudManager's state is
 * reached statically and outlives each activity, so every test closes its screens and clears the
 * manager's book and chapters afterwards.
 */
package com.teltavik.read.ui.read

import android.app.Dialog
import android.content.Intent
import android.media.AudioTrack
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bookserver.BookServer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.app.reader.ppxs.R
import com.solbeno.network.ServiceCreator
import com.solbeno.common.AudioConfig
import com.solbeno.network.AppCache
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.model.audio.ReadAloudManager
import com.teltavik.read.ui.MainActivity
import com.teltavik.read.service.AudioPlayService
import com.teltavik.read.ui.recharge.RechargeActivity
import com.teltavik.read.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.read.dialog.AudioPayDialog

/**
 * The player plays the chapter audio the book server names, moves between chapters, keeps its
 * speed and timer, puts the book on the shelf and sells a paid chapter for the user's coins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReadAloudTest.SilentAudioTrack::class])
class ReadAloudTest {

    /** The device's audio output: it takes the chapter's audio but plays none of it, so the chapter stays playing. */
    @Implements(AudioTrack::class)
    class SilentAudioTrack : ShadowAudioTrack() {
        @Implementation
        override fun getPlaybackHeadPosition() = 0
    }

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Chapter audio, books and coins all come from this server.
        ServiceCreator.setBaseUrl(BookServer.start())
        BookServer.reset()
    }

    // The screens a case opens; closed after it, so that none of them answers a later case's events.
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun stopPlayer() {
        // Screens go first, then the manager is stopped and its book and chapters emptied, so the
        // next test starts from no book.
        screens.forEach { it.pause().stop().destroy() }
        ReadAloudManager.stop(app)
        ReadAloudManager.book = null
        ReadAloudManager.chapters.clear()
    }

    /**
     * True only while playStatus() returns 1 and the current chapter has this name.
     */
    private fun playing(chapter: String) =
        ReadAloudManager.playStatus() == 1 && ReadAloudManager.currentChapter()?.name == chapter

    /**
     * Also requires the screen's label to name the chapter, so manager and UI agree.
     */
    private fun shows(activity: ReadAloudActivity, chapter: String) =
        playing(chapter) && activity.binding.chapterName.text.toString() == "当前播放：$chapter"

    // Opens the player on a book, which starts playing its first chapter.
    private fun play(bookId: String = "1", first: String = "第一章 山门"): ReadAloudActivity {
        // The book is chosen only by the "bookId" extra.
        val intent = Intent(app, ReadAloudActivity::class.java).putExtra("bookId", bookId)
        val activity = Robolectric.buildActivity(ReadAloudActivity::class.java, intent).setup().also { screens.add(it) }.get()
        waitFor { shows(activity, first) }
        return activity
    }

    private fun payDialog(): Dialog {
        // The latest dialog must both be an AudioPayDialog and be showing, since another dialog
        // may have been shown last.
        waitFor { ShadowDialog.getLatestDialog() is AudioPayDialog && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog()
    }

    // Taps the row of the open option dialog.
    private fun choose(position: Int) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_content)
        // Measure and layout make the list bind its holders, so the row exists for the click.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted, so its result is set before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playsInTheServiceChangesChapterAndBuysAPaidOne() {
        val activity = play()
        assertEquals("作者：云上客", activity.binding.author.text.toString())
        // Opening the player started AudioPlayService.
        assertEquals(AudioPlayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The play button toggles playStatus() from 1 to 3 and back.
        activity.binding.ivReadAloudPlay.performClick()
        waitFor { ReadAloudManager.playStatus() == 3 }
        activity.binding.ivReadAloudPlay.performClick()
        waitFor { ReadAloudManager.playStatus() == 1 }
        activity.binding.tvReadAloudAddBookshelf.performClick()
        // The label changes at once; the server's is_add follows later.
        assertEquals("已加入书架", activity.binding.tvReadAloudAddBookshelf.text.toString())
        waitFor { runBlocking { BookRepository().getBookInfo(1L) }.book_info.is_add == 1 }

        activity.binding.nextButton.performClick()
        waitFor { shows(activity, "第二章 试剑") }
        activity.binding.prevButton.performClick()
        waitFor { shows(activity, "第一章 山门") }

        activity.binding.nextButton.performClick()
        waitFor { shows(activity, "第二章 试剑") }
        // The third chapter is paid, so the sheet opens and playStatus() becomes 4 instead of
        // playing.
        activity.binding.nextButton.performClick()
        val pay = payDialog()
        assertEquals(4, ReadAloudManager.playStatus())
        assertEquals("余额：30书币", pay.findViewById<TextView>(R.id.tv_balance).text.toString())
        // This row turns auto-buy on in ReadBookConfig.
        pay.findViewById<View>(R.id.cl_auto_buy).performClick()
        assertTrue(ReadBookConfig.isAutoBuy)
        pay.findViewById<View>(R.id.tv_purchase).performClick()
        // Buying plays the chapter and closes the sheet.
        waitFor { shows(activity, "第三章 星图") }
        assertFalse(pay.isShowing)
        // Auto-buy on and coins enough: the next paid chapter is bought and plays without the sheet
        activity.binding.nextButton.performClick()
        waitFor { shows(activity, "第四章 出山") }
        assertFalse(pay.isShowing)
        // 30 coins before, 10 after the two chapters bought.
        assertEquals(10, runBlocking { UserRepository().getUserInfo() }.gold)
    }

    @Test
    fun speedTimerVoiceAndCatalogChoices() {
        AppCache.setSysInitBean(runBlocking { BookRepository().sysInit() })
        val activity = play()
        activity.binding.speedText.performClick()
        // Option 2 of the speed list sets 1.25.
        choose(2)
        assertEquals(1.25f, ReadAloudManager.speed)
        activity.binding.alarmLayout.performClick()
        // Option 1 turns the timer on at "15:00"; option 0 turns it off.
        choose(1)
        assertTrue(ReadAloudManager.isTimerEnabled())
        assertEquals("15:00", activity.binding.tvReadAloudAlarm.text.toString())
        activity.binding.alarmLayout.performClick()
        choose(0)
        assertFalse(ReadAloudManager.isTimerEnabled())
        assertEquals("播完当前章节", activity.binding.tvReadAloudAlarm.text.toString())
        activity.binding.alarmLayout.performClick()
        // The timer is turned on again to check that it survives the chapter change.
        choose(1)

        activity.binding.nextButton.performClick()
        waitFor { shows(activity, "第二章 试剑") }
        // Speed and timer stay as set after moving to the next chapter.
        assertEquals(1.25f, ReadAloudManager.speed)
        assertTrue(ReadAloudManager.isTimerEnabled())

        activity.binding.voiceLayout.performClick()
        choose(1)
        assertEquals(1, AudioConfig.getVoice())
        assertEquals("标准男声", activity.binding.openingText.text.toString())
        // The voice change reloads the chapter; it is over once the spinner hides and the chapter
        // is unchanged.
        waitFor { shows(activity, "第二章 试剑") && !activity.binding.loaddingPb.isVisible }

        activity.binding.catalogue.performClick()
        // Catalogue row 0 goes back to the first chapter.
        choose(0)
        waitFor { shows(activity, "第一章 山门") }
    }

    @Test
    fun withoutEnoughCoinsThePaySheetSendsToRechargeAndOffersMoreChapters() {
        val activity = play("3", "第一章 破炉")
        activity.binding.nextButton.performClick()
        val pay = payDialog()
        pay.findViewById<View>(R.id.cl_auto_buy).performClick()
        // Auto-buy is on and the first paid chapter of book 3 is bought.
        pay.findViewById<View>(R.id.tv_purchase).performClick()
        waitFor { shows(activity, "第二章 炉火") }

        activity.binding.nextButton.performClick()
        // With auto-buy on but 10 coins left, the sheet shows again for the next chapter.
        waitFor { pay.isShowing && pay.findViewById<TextView>(R.id.tv_balance).text.toString() == "余额：10书币" }
        assertEquals("余额不足，去充值", pay.findViewById<TextView>(R.id.tv_purchase).text.toString())
        // When coins are short, the purchase button leads to recharge.
        pay.findViewById<View>(R.id.tv_purchase).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // tv_more opens the chapter purchase screen for chapter 303.
        pay.findViewById<View>(R.id.tv_more).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(PurchaseChapterActivity::class.java.name, it.component!!.className)
            assertEquals(303, it.getIntExtra("chapterId", 0))
        }
    }

    @Test
    fun progressWhileTheBarIsDraggedLeavesTheDraggedPlaceAndTheReleaseSeeksThere() {
        val seek = play().binding.speedSeekBar
        // The bar needs a length and a width before a touch maps to a progress.
        waitFor { seek.max > 0 && seek.width > 0 }
        val y = seek.height / 2f
        // Down at the middle, then a move to three quarters 50 ms later.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seek.width / 2f, y, 0))
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, seek.width * 0.75f, y, 0))
        val dragged = seek.progress
        // A progress of 0 posted during the drag must not move the bar.
        LiveEventBus.get<Int>("audioProgress").post(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dragged, seek.progress)
        // Releasing seeks the player to the dragged place, so its progress is at least that far.
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, seek.width * 0.75f, y, 0))
        assertTrue(ReadAloudManager.progress() >= dragged)
    }

    @Test
    fun aHeldBookWithoutAChapterIsFetchedAgainAndPlays() {
        // The held book comes from the directory without a current chapter; the player has to
        // fetch it again and still start the first chapter.
        ReadAloudManager.book = runBlocking { BookRepository().getDirectory(1L) }.book_info
        play()
    }

    @Test
    fun aBookTheServerLacksShowsItsError() {
        // Book 99 is not on the server.
        val intent = Intent(app, ReadAloudActivity::class.java).putExtra("bookId", "99")
        val activity = Robolectric.buildActivity(ReadAloudActivity::class.java, intent).setup().also { screens.add(it) }.get()
        waitFor { ShadowToast.getTextOfLatestToast() == "书籍不存在" }
        // The error shows as a toast and loadState becomes 4.
        assertEquals(4, activity.viewModel.loadState.value)
    }

    @Test
    fun theMainScreensListenButtonShowsWhileABookPlaysAndOpensThePlayer() {
        play()
        // The main screen is built while the player's book is held.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens.add(it) }.get()
        val button = main.findViewById<View>(R.id.fv_aloud)
        ReadAloudManager.pause(app)
        // With the player paused, the floating listen button shows.
        waitFor { button.visibility == View.VISIBLE }
        // The button reopens the player on the held book, id "1".
        main.findViewById<View>(R.id.iv_aloud).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ReadAloudActivity::class.java.name, opened.component?.className)
        assertEquals("1", opened.getStringExtra("bookId"))
    }
}
