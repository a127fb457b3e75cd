/*
 * Shows the user's bookshelf as two grids: the user's own books, filtered by
 * BookViewModel.shelfMode and sorted by reading time, and an unfiltered recommendation list.
 * initView builds both lists and observers, then calls loadData. The view model answers through
 * shujiaData, and bindShelf merges those books with local Book database rows and the local-book
 * list kept in PrefsManager before filling both adapters. Edit mode starts when a
 * ShujiaDeleteEvent is posted on EventBus, which this fragment receives itself and answers by
 * showing a ShelfDeletePopup for exit, select-all and delete. shelfItems is the state that
 * bindShelf, the menus and the LiveEventBus handlers share.
 */
package com.teltavik.read.ui.main.bookshelf

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.utils.common.PreferenceHelper
import com.teltavik.read.event.ShujiaChangedEvent
import com.teltavik.read.event.ShujiaDeleteEvent
import app.ui.popup.ShelfPopupWindow
import app.ui.popup.shelf.ShelfItem
import app.ui.popup.screen.ShelfScreenPopupWindow
import app.utils.common.DateUtils
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import app.popup.ShelfDeletePopup
import com.app.reader.ppxs.R
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentBookShelfBinding
import com.teltavik.read.ui.MainViewModel
import com.teltavik.read.ui.history.BookHistoryActivity
import com.teltavik.read.ui.local.LocalActivity
import com.teltavik.read.ui.search.SearchActivity
import com.solbeno.network.PrefsManager
import com.solbeno.network.model.ShelfBookBean
import com.solbeno.network.model.ShujiaBean
import com.tendcloud.tenddata.TalkingDataSDK
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity

/**
 * The layout is passed to the base fragment, and binding reads from the view that layout produces.
 */
class BookshelfFragment : VMBaseFragment<BookViewModel>(R.layout.fragment_book_shelf) {
    /**
     * Scoped to this fragment's own ViewModelStore, so the chosen shelfMode filter lives only as
     * long as this fragment's store.
     */
    override val viewModel by createViewModelLazy(BookViewModel::class, { viewModelStore })

    /**
     * Scoped to the host activity's store, so it is the same instance any other fragment of that
     * activity gets.
     */
    private val mainViewModel by createViewModelLazy(
        MainViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })
    /**
     * Binds lazily from requireView(), so it is only usable while the fragment has a view.
     */
    private val binding by viewBinding { fragment -> FragmentBookShelfBinding.bind(fragment.requireView()) }
    /**
     * Assigned in initShelfList; any handler that reaches it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BookShelfAdapter
    /**
     * Created on the first deleteShujiaEvent and reused for every later one.
     */
    private var selectBar: ShelfDeletePopup? = null
    lateinit var recommendAdapter: BookShelfAdapter

    //书架列表
    var shelfItems = mutableListOf<ShelfItem>()

    /**
     * Called last in initView, after both adapters exist. The title opens the filter menu,
     * screenText enters delete mode, and editBookIcon opens the shelf menu.
     */
    private fun bindClicks() {
        binding.ivSearch.setOnClickListener { openSearch(it) }
        binding.editBookIcon.setOnClickListener { onImportClick(it) }
        binding.ivReadHistory.setOnClickListener { openHistory(it) }
        binding.appTitle.setOnClickListener {
            showSortMenu(it)
        }
        binding.screenText.setOnClickListener {
            onManageClick(it)
        }
    }

    private fun initRecommendList() {
        // Three columns per row; the recommendation grid uses the same column count as the shelf.
        binding.recommendList.layoutManager = GridLayoutManager(context, 3)
        binding.recommendList.isNestedScrollingEnabled = false
        recommendAdapter = BookShelfAdapter()
        // With stable ids, RecyclerView relies on the adapter's getItemId returning a distinct id
        // for each row.
        recommendAdapter.setHasStableIds(true)
        binding.recommendList.adapter = recommendAdapter
    }

    /**
     * Public and run again from onTypeSelected, so each call replaces the adapter with a fresh one
     * and drops its selection state.
     */
    fun initShelfList() {
        binding.shujiaList.layoutManager = GridLayoutManager(context, 3)
        binding.shujiaList.isNestedScrollingEnabled = false
        adapter = BookShelfAdapter()
        adapter.setHasStableIds(true)
        binding.shujiaList.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Only triggers the load. The result arrives later through shujiaData and reaches bindShelf.
     */
    private fun loadData() {
        viewModel.loadShelf()
    }

    /**
     * Rebuilds the whole shelf from a server response on each call. It also runs again when the
     * filter changes, without a network request.
     */
    fun bindShelf(shujiaBean: ShujiaBean) {
        // The stored weekly total is divided by 60 with integer division, so 754 shows 12 minutes.
        binding.shelfEditText.text = "本周读" + PrefsManager.getWeekReadTime().toLong() / 60 + "分钟"
        shelfItems.clear()
        val shelfMode = PreferenceHelper.getString("shelf_mode")
        // Row mode is 0 only when the preference is exactly "list"; an unset preference gives 1.
        var mode = 1
        val isList = "list" == shelfMode
        if (isList) {
            mode = 0
        }
        // A new list is created here, so the adapter receives a different list object on every
        // bind.
        shelfItems = mutableListOf()
        for (i in 0 until shujiaBean.list.size) {
            val item = ShelfItem(mode)
            item.book = shujiaBean.list[i]
            // When the local database has a row for this book, its durChapterTime replaces
            // readtime, and the later sort uses that value.
            App.getDatabase().getBookDao().getBook(shujiaBean.list[i].book_id)?.apply {
                shujiaBean.list[i].readtime = durChapterTime
            }
            // The title text is set inside the loop, so an empty list leaves the title showing
            // whatever label it had before.
            when (viewModel.shelfMode) {
                0 -> {
                    binding.appTitle.text = "筛选"
                    shelfItems.add(item)
                    binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

                }
                1 -> {
                    val time = DateUtils.dateToStamp(shujiaBean.list[i].last_chapter_update_time)
                    // 259200000 ms is 3 × 24 × 3600 × 1000, i.e. three days, which matches the
                    // label. A book whose last chapter update falls inside that window is kept.
                    if (System.currentTimeMillis() - time.toLong() < 259200000) {
                        shelfItems.add(item)
                    }
                    binding.appTitle.text = "3日内更新"
                    binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                2 -> {
                    val time = DateUtils.dateToStamp(shujiaBean.list[i].last_chapter_update_time)
                    // 604800000 ms is 7 × 24 × 3600 × 1000, i.e. seven days.
                    if (System.currentTimeMillis() - time.toLong() < 604800000) {
                        shelfItems.add(item)
                    }
                    binding.appTitle.text = "7日内更新"
                    binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                3 -> {
                    // chapter_num below 1 counts as not started.
                    if (shujiaBean.list[i].chapter_num < 1) {
                        shelfItems.add(item)
                    }
                    binding.appTitle.text = "尚未阅读"
                    binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                4 -> {
                    // Kept only strictly between the first and last chapter. With total 20,
                    // chapter 5 is kept, and chapters 0 and 20 are not.
                    if (shujiaBean.list[i].chapter_num > 0 && shujiaBean.list[i].chapter_num < shujiaBean.list[i].total_chapters) {
                        shelfItems.add(item)
                    }
                    binding.appTitle.text = "正在阅读"
                    binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                5 -> {
                    // A book with total_chapters 0 and chapter_num 0 passes this test, so it
                    // appears under both "not started" (3) and "finished" (5).
                    if (shujiaBean.list[i].chapter_num >= shujiaBean.list[i].total_chapters) {
                        shelfItems.add(item)
                    }
                    binding.appTitle.text = "已读完"
                    binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

                }
            }

        }
        // Local books take progress and chapter counts from the database before filtering. They
        // have no branch for modes 1 and 2, so the update-time filters never show them. Mode 6
        // shows only these books because the network loop has no case 6.
        val localBook = PrefsManager.getLocalBook()
        localBook?.let {
            for (i in localBook.indices) {
                App.getDatabase().getBookDao().getBook(localBook[i].book_id)?.let {
                    localBook[i].readtime = it.durChapterTime
                    localBook[i].chapter_num = it.durChapterIndex
                    localBook[i].total_chapters = it.total_chapter
                }
                val item = ShelfItem(mode)
                item.book = localBook[i]
                when (viewModel.shelfMode) {
                    0 -> {
                        binding.appTitle.text = "筛选"
                        shelfItems.add(item)
                        binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                    3 -> {
                        if (localBook[i].chapter_num < 1) {
                            shelfItems.add(item)
                        }
                        binding.appTitle.text = "尚未阅读"
                        binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    4 -> {
                        if (localBook[i].chapter_num > 0 && localBook[i].chapter_num < localBook[i].total_chapters) {
                            shelfItems.add(item)
                        }
                        binding.appTitle.text = "正在阅读"
                        binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    5 -> {
                        if (localBook[i].chapter_num >= localBook[i].total_chapters) {
                            shelfItems.add(item)
                        }
                        binding.appTitle.text = "已读完"
                        binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

                    }
                    6 -> {
                        binding.appTitle.text = "本地书"
                        shelfItems.add(item)
                        binding.appTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

                    }
                }
            }
        }
        //按阅读时间降序排序
        if (shelfItems.size > 1) {
            // Arguments are swapped to get descending order. compareValues ranks null below any
            // value, so books with no readtime end up last.
            shelfItems.sortWith(Comparator { p0, p1 ->
                return@Comparator compareValues(
                    p1.book?.readtime, p0.book?.readtime
                );
            })

        }

        // Populate recommended books
        val recommendItems = mutableListOf<ShelfItem>()
        // Recommendations skip the filter and the sort, but they use the same row mode.
        for (i in 0 until shujiaBean.recommend_list.size) {
            val item = ShelfItem(mode)
            item.book = shujiaBean.recommend_list[i]
            recommendItems.add(item)
        }
        recommendAdapter.setData(recommendItems)
        adapter.setData(shelfItems)

        // Only when both lists are empty is the shelf hidden. Connectivity then decides whether
        // the no-network view or the empty view is shown.
        if (shelfItems.size == 0 && recommendItems.size == 0) {
            binding.shujiaList.visibility = View.GONE
            if (!NetworkUtils.isConnected()) {
                binding.noNetView.noNetLayout.visibility = View.VISIBLE
            } else {
                binding.emptyView.contentLayout.visibility = View.VISIBLE

            }
            // Nothing is listed, so there is nothing to manage.
            binding.screenText.setTextColor(Color.parseColor("#999999"))
            binding.screenText.isClickable=false
            binding.editBookIcon.visibility = View.GONE
        } else {
            // The title is greyed out only when the unfiltered shelf is empty. With a filter
            // active it stays clickable, so the user can switch back even when nothing matches.
            if (shelfItems.size == 0 && viewModel.shelfMode == 0) {
                binding.appTitle.setTextColor(Color.parseColor("#999999"))
                binding.appTitle.isClickable=false
            } else {
                binding.appTitle.setTextColor(Color.parseColor("#666666"))
                binding.appTitle.isClickable=true

            }
            // Delete mode is disabled whenever the shelf itself is empty, because
            // deleteShujiaEvent reads adapter data at position 0.
            if (shelfItems.size == 0) {
                binding.screenText.setTextColor(Color.parseColor("#999999"))
                binding.screenText.isClickable=false

            } else {
                binding.screenText.setTextColor(Color.parseColor("#666666"))
                binding.screenText.isClickable=true
            }
            binding.shujiaList.visibility = View.VISIBLE
            // Clears an empty or no-network view left over from an earlier bind.
            if (binding.emptyView.contentLayout.visibility == View.VISIBLE) {
                binding.emptyView.contentLayout.visibility = View.GONE
            }
            if (binding.noNetView.noNetLayout.visibility == View.VISIBLE) {
                binding.noNetView.noNetLayout.visibility = View.GONE
            }

            binding.editBookIcon.visibility = View.VISIBLE
        }
        // hideLoading is posted 100 ms later on the view's handler, so it runs after the adapters
        // have taken the new data.
        binding.editBookIcon.postDelayed({
            hideLoading()
        }, 100)
    }

    private fun observeViewModel() {
        // State 2 turns on adapter edit mode. State 3 ends the refresh and turns edit mode off.
        // Any other value hides loading and ends the refresh.
        viewModel.stateData.observe(viewLifecycleOwner) { state ->
            if (state == 2) {
                adapter.setEditMode(true)
            } else if (state == 3) {
                binding.refreshLayout.finishRefresh()
                adapter.setEditMode(false)
            } else {
                hideLoading()
                binding.refreshLayout.finishRefresh()

            }
        }

        // This observer and the next use the fragment as lifecycle owner, while stateData uses
        // viewLifecycleOwner.
        viewModel.shujiaData.observe(this) {
            bindShelf(it)
        }

        // Each emission clears the selection list that getSelectedItems returns. The hasSelection
        // value is not read.
        viewModel.selectionData.observe(this) { hasSelection ->


            val selectedBooks = mutableListOf<ShelfBookBean>()
            for (shelfItem in adapter.getSelectedItems()) {
                val shujia = shelfItem.book
                if (shujia != null) {
                    selectedBooks.add(shujia)
                }
            }

            adapter.getSelectedItems().clear()


        }
    }

    /**
     * Keeps the popup labels in step with the selection. While selectBar is still null, nothing
     * changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeShujiaEvent(event: ShujiaChangedEvent) {
        if (adapter.getSelectedItems().size > 0) {
            selectBar?.deleteCountView?.text = String.format("删除(%d)", adapter.getSelectedItems().size)
        } else {
            selectBar?.deleteCountView?.text = "删除"
        }
        if (adapter.isAllSelected()) {
            selectBar?.selectAllView?.text = "取消全选"
        } else {
            selectBar?.selectAllView?.text = "全选"
        }
    }

    override fun registerEvents() {
        super.registerEvents()
        // Any "UP_SHELF" post triggers a full reload.
        arrayOf("UP_SHELF").forEach { event ->
            LiveEventBus.get(event, Boolean::class.java)
                .observe(this) {
                    loadData()

                }
        }
        arrayOf("CLOSE_SHELFAD").forEach { event ->
            LiveEventBus.get(event, Boolean::class.java)
                .observe(this) {

                    // Checks shelfItems but removes from the adapter, and only removes the first
                    // row when its itemType is 2.
                    if (shelfItems.size > 0) {
                        if (shelfItems[0].itemType == 2) {
                            adapter.removeItem(0)
                        }
                    }

                }
        }
    }

    override fun setupStatusBar() {
        ImmersionBar.with(context as Activity).apply {
            // The status bar is transparent and fitsSystemWindows is off, so content draws beneath
            // it. initView pads contentLayout by the status-bar height to make up for this.
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarColor(R.color._FFF4F4F4)
            statusBarDarkFont(true)
        }.init()
    }

    /**
     * Left empty; the first load is started from initView instead.
     */
    override fun onLazyLoad() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Needed so this fragment receives its own ShujiaDeleteEvent and ShujiaChangedEvent posts;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)
        setupStatusBar()
        binding.contentLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Adapters must exist before the observers are attached, because those observers call
        // adapter methods.
        initShelfList()

        initRecommendList()
        observeViewModel()

        // showLoading comes before loadData so that the hideLoading call in bindShelf or in the
        // stateData observer closes it.
        showLoading(true)
        loadData()
        bindClicks()
    }

    /**
     * The popup opens with the current mode preselected.
     */
    private fun showSortMenu(view: View) {
        val popupWindow =
            ShelfScreenPopupWindow(context as Activity, viewModel.shelfMode)
        popupWindow.setFilterListener(object : ShelfScreenPopupWindow.FilterListener {
            override fun onFilterSelected(shelfMode: Int) {
                viewModel.shelfMode = shelfMode
                // Re-binds the cached response instead of reloading. If nothing has loaded yet the
                // value is null and the choice only updates shelfMode.
                viewModel.shujiaData.value?.let {
                    bindShelf(it)
                }

            }

        })
        popupWindow.show(binding.appTitle)
    }

    private fun onManageClick(view: View) {
        // Received by deleteShujiaEvent on the main thread, which reads the first argument as the
        // adapter position to refresh.
        EventBus.getDefault().post(ShujiaDeleteEvent(0, 1))
    }

    private fun openSearch(view: View) {
        startActivity<SearchActivity>()
    }

    private fun openHistory(view: View) {
        startActivity<BookHistoryActivity>()
    }

    /**
     * Shelf menu anchored on editBookIcon, with actions for layout toggle, edit mode and local
     * import.
     */
    private fun onImportClick(view: View) {
        val popupWindow = ShelfPopupWindow(context as Activity)
        popupWindow.setMenuListener(object : ShelfPopupWindow.ShelfMenuListener {
            override fun onTypeSelected() {
                // Toggles between "list" and "grid"; an unset value becomes "list". The adapter is
                // rebuilt and data reloaded because bindShelf reads this preference to set each
                // ShelfItem's mode.
                val shelfDisplayType = PreferenceHelper.getString("shelf_mode")
                if (shelfDisplayType != "list") {
                    PreferenceHelper.putString("shelf_mode", "list")
                } else {
                    PreferenceHelper.putString("shelf_mode", "grid")
                }
                initShelfList()
                showLoading(true)
                loadData()
            }

            override fun onEditSelected() {
                // Returns early on an empty shelf, because deleteShujiaEvent indexes adapter data
                // at position 0.
                if (shelfItems.size == 0) {
                    return
                }
                EventBus.getDefault().post(ShujiaDeleteEvent(0, 1))
            }

            override fun onLocalSelected() {
                // On API 30 and above, access goes through the all-files settings screen. The
                // answer is checked in onActivityResult under request code 1000.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        startActivity<LocalActivity>()
                    } else {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + activity?.packageName)
                        startActivityForResult(intent, 1000)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // On API 23 to 29 the read and write storage permissions are requested at
                        // runtime, and LocalActivity opens only when every permission is granted.
                        PermissionX.init(requireActivity())
                            .permissions(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    startActivity<LocalActivity>()
                                }
                            }

                    }
                }

            }
        })
        popupWindow.show(binding.editBookIcon)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-checks the all-files permission after the user comes back from settings, and opens
        // the local import screen or shows a toast.
        if (requestCode == 1000 && Build.VERSION.SDK_INT >= 30) if (Environment.isExternalStorageManager()) {
            startActivity<LocalActivity>()
        } else {
            ToastUtils.showShort("存储权限获取失败")
        }
    }

    /**
     * Enters delete mode. It hides listParent and the recommendations, switches the adapter to
     * edit type 1, locks the title and manage controls, and shows the popup. event.position must
     * be a valid index into adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteShujiaEvent(event: ShujiaDeleteEvent) {
        binding.listParent.visibility = View.GONE
        binding.recommendList.visibility = View.GONE
        binding.refreshLayout.setEnableLoadMore(false)
        if (adapter.getData()[event.position].book != null) {
            adapter.updateItem(event.position, adapter.getData()[event.position])
        }
        adapter.setEditType(1)
        binding.appTitle.isClickable=false
        binding.screenText.isClickable=false
        adapter.notifyDataSetChanged()
        if (selectBar != null) {
            selectBar!!.show()

        } else {
            // The popup is attached to refreshLayout and kept in selectBar for later events.
            selectBar = ShelfDeletePopup(binding.refreshLayout, context as Activity)
            selectBar!!.show()
        }

        if (adapter.isAllSelected()) {
            selectBar?.selectAllView?.text = "取消全选"
        } else {
            selectBar?.selectAllView?.text = "全选"
        }
        if (adapter.getSelectedItems().size != 0) {
            selectBar?.deleteCountView?.text = "删除 (${adapter.getSelectedItems().size})"
        } else {
            selectBar?.deleteCountView?.text = "删除"
        }
        // The listener is set again on each event, replacing the one from the previous event.
        selectBar?.setOnClickListener { view ->
            when (view.id) {
                // Back reverses every change made when delete mode was entered.
                R.id.tv_sj_back -> {
                    adapter.exitEditMode()
                    adapter.setEditType(0)
                    binding.appTitle.isClickable=true
                    binding.screenText.isClickable=true
                    selectBar?.deleteCountView?.text = "删除"
                    adapter.notifyDataSetChanged()
                    selectBar?.hide()
                    binding.listParent.visibility = View.VISIBLE
                    binding.recommendList.visibility = View.VISIBLE
                }

                R.id.tv_delete_count -> {
                    // Network is required even when only local books are selected. The early
                    // return leaves the popup open and edit mode active.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("没有网路，请检查网络连接")
                        return@setOnClickListener
                    }
                    var ids = ""
                    selectBar?.hide()
                    for (item in adapter.getSelectedItems()) {
                        // 书籍 id 为数字的是书架上的网络书，其余为本地书
                        if (item.book?.book_id?.toIntOrNull() != null) {
                            // Network books add their shelf record id (id, not book_id) followed
                            // by a comma, e.g. "12,15,".
                            ids = ids + item.book?.id + ","
                        } else {
                            // For each local book, the stored list is read again, every entry
                            // whose fileurl matches is removed, and the list is written back.
                            val localBooks = PrefsManager.getLocalBook()
                            localBooks?.removeIf { isDeletedBook(item, it) }
                            PrefsManager.setLocalBook(localBooks)
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        // Removes the trailing comma, so "12,15," becomes "12,15".
                        val shujiaId =
                            ids.substring(0, ids.length - 1)
                        viewModel.delete(shujiaId)
                    } else if (adapter.getSelectedItems().size > 0) {
                        viewModel.loadShelf()
                    }
                    selectBar?.deleteCountView?.text = "删除"

                    adapter.exitEditMode()
                    adapter.setEditType(0)
                    binding.appTitle.isClickable=true
                    binding.screenText.isClickable=true
                    binding.listParent.visibility = View.VISIBLE
                    binding.recommendList.visibility = View.VISIBLE
                }

                // Toggles between selecting every row and clearing the selection through
                // exitEditMode, and updates both labels to match.
                R.id.tv_select_all -> {
                    if (!adapter.isAllSelected()) {
                        adapter.selectAll()
                        selectBar?.deleteCountView?.text = "删除 (" + adapter.getSelectedItems().size + ")"
                        selectBar?.selectAllView?.text = "取消全选"
                    } else {
                        adapter.exitEditMode()
                        selectBar?.deleteCountView?.text = "删除"
                        selectBar?.selectAllView?.text = "全选"
                    }
                }
            }
        }
    }

    /**
     * Works as a removeIf predicate. Every call first deletes the selected book's chapter and book
     * rows from the database, then returns whether bookBean has the same fileurl.
     */
    fun isDeletedBook(item: ShelfItem, bookBean: ShelfBookBean): Boolean {
        App.getDatabase().getChapterDao().deleteChapters(item.book?.book_id.toString() + "")
        App.getDatabase().getBookDao().deleteId("${item.book?.book_id}")
        return bookBean.fileurl == item.book?.fileurl
    }

    /**
     * Sends analytics page begin and end events under the shelf page name as the visibility hint
     * changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            TalkingDataSDK.onPageBegin(activity, "书架")
        } else {
            TalkingDataSDK.onPageEnd(activity, "书架")
        }
    }

    /**
     * Also subscribed to ShujiaChangedEvent, so each post runs this method and changeShujiaEvent.
     * Both write the same labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resumeEvent(event: ShujiaChangedEvent) {
        if (adapter.getSelectedItems().size > 0) {
            selectBar?.deleteCountView?.text = String.format("删除(%d)", adapter.getSelectedItems().size)
        } else {
            selectBar?.deleteCountView?.text = "删除"
        }
        if (adapter.isAllSelected()) {
            selectBar?.selectAllView?.text = "取消全选"
        } else {
            selectBar?.selectAllView?.text = "全选"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView; after this, EventBus no longer delivers events
        // to this fragment.
        EventBus.getDefault().unregister(this)
    }

}
