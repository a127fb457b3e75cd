/*
 * Hosts four tab fragments in a ViewPager that is driven by a bottom navigation bar, and reacts to
 * view-model data with an update download dialog, book-choice and recommendation dialogs and a
 * last-read banner. The base class's onActivityCreated hook sets up the pager, adapter and
 * navigation and then registers the LiveData observers. onPostCreate starts the update check, and
 * its result flows through appUpdateData into showUpdateDialog. When no update is needed, that
 * path hands control back to the view model with afterUpdateCheck. EventBus is registered in
 * onCreate and unregistered in onDestroy; it delivers share and tab-change events on the main
 * thread. fragmentCache is filled by the adapter and read by the tab handlers.
 */
package com.teltavik.read.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Px
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.app.reader.ppxs.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltavik.read.App
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityMainBinding
import com.teltavik.read.event.ShareEvent
import com.teltavik.read.event.TabChangeEvent
import com.teltavik.read.help.AppStartHelper
import app.utils.common.ThemeConfig
import com.teltavik.read.model.audio.ReadAloudManager
import com.teltavik.read.pop.UpgradeProgressDialog
import com.teltavik.read.service.BaseReadAloudService
import com.teltavik.read.task.LaunchTask
import com.teltavik.read.ui.book.dialog.ChooseBookDialog
import com.teltavik.read.ui.main.bookshelf.BookshelfFragment
import com.teltavik.read.ui.main.mail.BookCityFragment
import com.teltavik.read.ui.main.my.MyFragment
import com.teltavik.read.ui.main.type.TypeFragment
import com.teltavik.read.ui.read.ReadAloudActivity
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.welfare.WelfareActivity
import com.teltavik.read.utils.AppInitializer
import com.teltavik.read.utils.BookDialogHelper
import com.teltavik.read.utils.ImageLoader
import com.teltavik.read.utils.ext.ViewModelUtils
import com.teltavik.read.utils.ext.ViewUtils
import com.teltavik.read.utils.ext.visible
import com.teltavik.read.utils.ext.observeEvent
import app.utils.common.VersionUtils
import com.solbeno.network.PrefsManager
import com.solbeno.network.model.AppUpdateResp
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class MainActivity : VMBaseActivity<ActivityMainBinding, MainViewModel>()
    , BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener, ViewPager.OnPageChangeListener {

    /**
     * A SimpleOnPageChangeListener has empty methods, so the scroll callbacks forwarded to it do
     * nothing; only page selection has real handling here.
     */
    private val pageChangeListener = ViewPager.SimpleOnPageChangeListener()

    /**
     * Time in milliseconds of the back press that last showed the exit toast. Because it starts at
     * 0, the first press always shows the toast, since the current time minus 0 exceeds 2000.
     */
    private var lastBackPressTime = 0L

    /**
     * Maps a page index from 0 to 3 to its fragment. MainPagerAdapter.instantiateItem fills it,
     * and getItem reuses an entry before building a new fragment.
     */
    private val fragmentCache = HashMap<Int, Fragment>()
    /**
     * Set in onPageSelected. onKeyUp reads it so that back first returns to the bookshelf page.
     */
    private var currentPageIndex = 0
    private lateinit var currentFragment: Fragment

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Looks the view model up through ViewModelUtils on every call; all observers and handlers
     * here reach the view model this way.
     */
    fun getMainViewModel(): MainViewModel {
        return ViewModelUtils.getViewModel(this, MainViewModel::class.java)
    }

    private fun observeViewModel() {
        AppStartHelper.start()

        getMainViewModel().appUpdateData.observe(this, { appUpdateBean ->
            showUpdateDialog(appUpdateBean)
        })

        LaunchTask.run(this)

        // Tag 1 opens the book chooser for the current bookDetailData value and does nothing if
        // that value is null. Tag 2 shows the last-read banner, and any other tag is ignored.
        getMainViewModel().startActionData.observe(this) { tag ->
            when (tag) {
                1 -> {
                    val bookListInfo = getMainViewModel().bookDetailData.value
                    bookListInfo?.let {
                        val dialog = ChooseBookDialog(this, it.book_info, getMainViewModel().bookChoices)
                        // The chosen book id goes back to the view model through chooseBook.
                        dialog.setOnBookChosenListener(BookSelectListener(this))
                        dialog.show()
                    }

                }

                2 -> {
                    readLast()
                }
            }

        }

        // A payload with non-null book_ids shows the recommendation dialog and records the showing
        // through PrefsManager.setTeadyShow(1). A null payload or null book_ids falls back to the
        // last-read banner instead.
        getMainViewModel().recommendData.observe(this) {
            if (it != null && it.book_ids != null) {
                BookDialogHelper.showRecommend(this, it)
                PrefsManager.setTeadyShow(1)
            } else {
                readLast()
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds the activity explicitly and only forwards the
     * selected id.
     */
    class BookSelectListener(activity: MainActivity) : ChooseBookDialog.OnBookChosenListener {

        private val activity: MainActivity?

        init {
            this.activity = activity
        }

        override fun onBookSelected(bookId: String) {
            activity!!.getMainViewModel().chooseBook(bookId)
        }

    }

    /**
     * Each menu item jumps the pager, without smooth scrolling, to index 0 to 3. Returning false
     * tells BottomNavigationView not to mark the item itself; onPageSelected sets the checked
     * state once the pager reports the new page.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_bookshelf -> {
                binding.viewPagerMain.setCurrentItem(0, false)
                fragmentCache[0] as Fragment
            }

            R.id.menu_mail -> {
                binding.viewPagerMain.setCurrentItem(1, false)
                fragmentCache[1] as Fragment
            }

            R.id.menu_type -> {
                binding.viewPagerMain.setCurrentItem(2, false)
                fragmentCache[2] as Fragment
            }

            R.id.menu_my_config -> {
                binding.viewPagerMain.setCurrentItem(3, false)
                fragmentCache[3] as Fragment
            }
        }
        return false
    }

    /**
     * "RECREATE" is observed with an empty handler. For "audioState", the status is stored in
     * ReadAloudManager before the floating button is refreshed, because updateAloudButton reads it
     * back from there.
     */
    override fun observeLiveBus() {
        observeEvent<String>("RECREATE") {}
        observeEvent<Int>("audioState") {
            ReadAloudManager.setPlayStatus(it)
            updateAloudButton()
        }
    }

    /**
     * Loads the last-read book on the IO dispatcher and fills the banner on the main thread; if
     * there is no such book, nothing is shown. The banner hides after 5000 ms, on the close icon,
     * or once the read button opens the reader.
     */
    private fun readLast() {

        GlobalScope.launch(Dispatchers.Main) {
            val bookBean = withContext(Dispatchers.IO) {
                App.getDatabase().getBookDao().lastReadBook()
            }

            bookBean?.let {

                binding.lastReadLayout.visibility = View.VISIBLE

                binding.lastReadLayout.setOnClickListener {
                    // Consume clicks on the panel
                }

                binding.closeIcon.setOnClickListener {
                    binding.lastReadLayout.visibility = View.GONE
                }

                ImageLoader.load(binding.bookIcon, bookBean.getCover())
                binding.bookTitle.text = bookBean.getName()
                // The stored chapter index starts at zero, so a stored 4 is shown as chapter 5.
                binding.bookAuthor.text = "上次阅读到第${bookBean.getDurChapterIndex() + 1}章"

                // Created on the main thread inside the Main coroutine, so it posts to the main
                // looper. It hides the banner 5 s later even if the user already closed it.
                Handler().postDelayed({
                    binding.lastReadLayout.visibility = View.GONE
                }, 5000)

                binding.readButton.setOnClickListener {
                    // Opens the reader with the book id as a string, chapterIndex 0 and
                    // bookOpenType 1.
                    startActivity<ReadBookActivity>(
                        Pair("bookId", bookBean.getBook_id().toString())
                        , Pair("chapterIndex", 0), Pair("bookOpenType", 1))
                    binding.lastReadLayout.visibility = View.GONE
                }

            }
        }
    }


    /**
     * Resets and hides the floating read-aloud button when there is no current book or the play
     * status is 0. Otherwise it shows the button with that status and loads the book cover into
     * ivAloud.
     */
    private fun updateAloudButton() {
        if (ReadAloudManager.currentBook() == null) {
            binding.fvAloud.reset()
            binding.fvAloud.visible(false)
            return
        }
        val book = ReadAloudManager.currentBook()

        book?.let {
            var state: Int = ReadAloudManager.playStatus()
            if (state != 0) {
                binding.fvAloud.visible(true)
                binding.fvAloud.updateState(state)
                ImageLoader.load(binding.ivAloud, book.getCover())

            } else {
                binding.fvAloud.reset()
                binding.fvAloud.visible(false)
            }

        }
    }


    /**
     * The download dialog appears only when the server's version_code is strictly greater than the
     * installed one. For example, installed 12 against server 12 skips the dialog and calls
     * afterUpdateCheck.
     */
    private fun showUpdateDialog(appUpdateBean: AppUpdateResp) {

        if (VersionUtils.getVersionCode() < appUpdateBean.version_code) {

            AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create().setTitle(appUpdateBean.version_name)
                    .setContent(appUpdateBean.description)
                    .setDownloadUrl(appUpdateBean.download_url)
                )
                .apply {

                    // When is_force_update is 1, the force-update callback finishes this activity.
                    if (appUpdateBean.is_force_update == 1) {
                        setForceUpdateListener {
                            finish()
                        }
                    }

                    // getCustomDownloadingDialog builds an UpgradeProgressDialog, and updateUI
                    // casts the dialog it receives back to that type to push the progress. The
                    // cast depends on this listener being the one that created the dialog.
                    setCustomDownloadingDialogListener(object : CustomDownloadingDialogListener {
                        override fun getCustomDownloadingDialog(context: Context?, progress: Int, versionBundle: UIData?): Dialog {
                            return UpgradeProgressDialog((this@MainActivity))
                        }

                        override fun updateUI(dialog: Dialog?, progress: Int, versionBundle: UIData?) {
                            val upgradeProgressDialog = dialog as UpgradeProgressDialog
                            upgradeProgressDialog.updateProgress(progress)
                        }
                    })
                    // A failed download shows the library's failure dialog.
                    setShowDownloadFailDialog(true)
                }
                .executeMission(this)
        } else {
            getMainViewModel().afterUpdateCheck()
        }
    }

    /**
     * EventBus calls this on the main thread. The share result is reported with a toast for
     * completion, error or cancel, and the error message is also logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShare(shareEvent: ShareEvent) {
        JShareInterface.share(shareEvent.platform, shareEvent.params, object : PlatActionListener {
            override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
                Toast.makeText(this@MainActivity, "分享成功", Toast.LENGTH_SHORT).show()
            }

            override fun onError(platform: Platform?, action: Int, errCode: Int, error: Throwable?) {
                Logger.d(error?.message)
                Toast.makeText(this@MainActivity, "分享失败", Toast.LENGTH_SHORT).show()
            }

            override fun onCancel(platform: Platform?, action: Int) {
                Toast.makeText(this@MainActivity, "分享取消", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so initialization happens before the base class sets up the
        // activity.
        AppInitializer.init(this, application)

        super.onCreate(savedInstanceState)

        // Registration enables onShare and onChangeTab; onDestroy unregisters, matching this call.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Only a tracked, uncancelled back key-up is handled. On any page other than 0, back returns
     * to page 0. On page 0, a press more than 2000 ms after the recorded one shows the toast and
     * records the time. A press within 2000 ms exits: presses at 10000 and 11500 differ by 1500,
     * so the second one exits.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK && event.isTracking && !event.isCanceled) {
            if (currentPageIndex != 0) {
                binding.viewPagerMain.setCurrentItem(0)
                return true
            }
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, R.string.double_click_exit, Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                // If the read-aloud service is running, the activity finishes; otherwise the task
                // is moved to the back.
                if (BaseReadAloudService.isRun)
                    this.finish()
                else
                    moveTaskToBack(true)
            }
            return true
        }
        return super.onKeyUp(keyCode, event)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        ThemeConfig.applyStyle(binding.viewPagerMain)
        // A limit of 4 with four pages keeps every tab fragment alive instead of destroying
        // distant ones.
        binding.viewPagerMain.setOffscreenPageLimit(4)
        binding.viewPagerMain.adapter = MainPagerAdapter(supportFragmentManager)
        binding.viewPagerMain.addOnPageChangeListener(this)
        binding.viewPagerMain.setScrollable(false)

        // A null tint list keeps each icon's own colors instead of tinting them.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.itemTextColor = resources.getColorStateList(R.color.tabbar_textcolor)
        // A negative ThemeConfig.elevation means it is unset, so the theme default is used.
        binding.bottomNavigation.elevation =
            if (ThemeConfig.elevation < 0) ThemeConfig.defaultElevation(this) else ThemeConfig.elevation
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this)
        binding.bottomNavigation.setOnNavigationItemReselectedListener(this)

        observeViewModel()

        binding.ivAloud.setOnClickListener {
            val book = ReadAloudManager.currentBook()
            // Passes the current read-aloud book id, which is null when no book is loaded.
            startActivity<ReadAloudActivity>(
                Pair("bookId", book?.getBook_id())
            )
        }

        binding.ivSign.setOnClickListener {
            startActivity<WelfareActivity>(
            )
        }
    }

    /**
     * Maps tab codes 1, 2, 5 and 4 to pages 0, 1, 2 and 3 without smooth scrolling; other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(tabChangeEvent: TabChangeEvent) {
        when (tabChangeEvent.tab) {
            1 -> {
                Log.e("ya", "onChangeTab")
                binding.viewPagerMain.setCurrentItem(0,false)
                fragmentCache[0] as Fragment
            }
            2 -> {
                binding.viewPagerMain.setCurrentItem(1,false)
                fragmentCache[1] as Fragment
            }
            5 -> {
                binding.viewPagerMain.setCurrentItem(2,false)
                fragmentCache[2] as Fragment
            }
            4 -> {
                binding.viewPagerMain.setCurrentItem(3,false)
                fragmentCache[3] as Fragment
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The result arrives through appUpdateData, which observeViewModel hands to
        // showUpdateDialog.
        getMainViewModel().checkUpdate()
    }

    override fun onResume() {
        super.onResume()
        updateAloudButton()
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageChangeListener.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, @Px positionOffsetPixels: Int) {
        pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * Hides the soft keyboard, records the index and checks the matching navigation item. The
     * sign-in icon is visible only on page 0.
     */
    override fun onPageSelected(position: Int) {
        ViewUtils.hideSoftInput(binding.viewPagerMain)
        currentPageIndex = position
        if (position in 0..4)
            binding.bottomNavigation.menu.getItem(position).isChecked = true

        if (position == 0) {
            binding.ivSign.visibility = View.VISIBLE
        } else {
            binding.ivSign.visibility = View.GONE
        }
    }
    /**
     * Reselecting a tab has no effect.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        item.itemId
    }

    /**
     * Declared inner so it can read and fill the activity's fragmentCache. getItem returns the
     * cached fragment, or a new one if none is cached, and every position above 2 maps to
     * MyFragment.
     */
    inner class MainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (checkPosition(position)) {
                0 -> fragmentCache[0] ?: BookshelfFragment()
                1 -> fragmentCache[1] ?: BookCityFragment()
                2 -> fragmentCache[2] ?: TypeFragment()
                else -> fragmentCache[3] ?: MyFragment()
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var fragment = super.instantiateItem(container, position) as Fragment
            // The cache is filled here rather than in getItem because instantiateItem also returns
            // fragments restored by FragmentStatePagerAdapter, which never pass through getItem;
            // tab handlers cast these entries to Fragment.
            fragmentCache[checkPosition(position)] = fragment
            // checkPosition returns its input, so this reads back the entry just stored.
            currentFragment = fragmentCache[position] as Fragment
            return fragment
        }

        override fun getCount()= 4

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and re-create every page.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        /**
         * Returns the position unchanged, so cache keys equal pager positions.
         */
        fun checkPosition(position:Int): Int {
            return position
        }
    }


}
