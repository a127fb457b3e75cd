/*
 * Shows a full-width drop-down filter panel with four three-column grids of filters: all books,
 * recent updates, reading status and local books. Construction wires each grid to its own adapter
 * and click handler, then fills the adapters; a tap reads the tapped filter's id, passes it to the
 * FilterListener and hides the panel. show dims the host activity window to 0.4 alpha, and any
 * dismissal restores it to 1 through the dismiss listener. Filter ids 0 to 6 are unique across the
 * four groups, so one onFilterSelected(Int) callback can tell them apart.
 */
package app.ui.popup.screen

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teltavik.read.ui.main.bookshelf.screen.ShelfScreenAdapter
import com.solbeno.network.model.CommenFilter

class ShelfScreenPopupWindow(mAcitivty: Activity,adapterType: Int) : PopupWindow() {

    /**
     * Passed unchanged to every ShelfScreenAdapter; this class does not read it otherwise.
     */
    private var adapterType: Int = adapterType
    private val activity: Activity
    private var contentView: View
    /**
     * Null until setFilterListener is called; taps then still hide the panel but report nothing.
     */
    private var filterListener: FilterListener? = null
    private var allFilters: MutableList<CommenFilter> = mutableListOf()
    /**
     * Each adapter stays null until initRecyclerViews creates it, and initFilterData skips any
     * still-null adapter through its safe calls.
     */
    private var allBooksAdapter: ShelfScreenAdapter? = null
    private var updateFilters: MutableList<CommenFilter> = mutableListOf()
    private var updateAdapter: ShelfScreenAdapter? = null
    private var readFilters: MutableList<CommenFilter> = mutableListOf()
    private var readAdapter: ShelfScreenAdapter? = null
    private var localFilters: MutableList<CommenFilter> = mutableListOf()
    private var localAdapter: ShelfScreenAdapter? = null

    init {
        activity = mAcitivty
        //获取 LayoutInflater 来加载布局文件
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // 加载布局文件
        contentView = inflater.inflate(R.layout.pop_shelf_screen, null)
        apply {
            setContentView(contentView)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isFocusable = true  // 可以聚焦
            update()
            isOutsideTouchable = false      // 外部点击不关闭弹窗
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setOnDismissListener {
                resetAlpha()
            }
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        // Order matters: the adapters must exist before initFilterData hands them the lists,
        // otherwise every setList is skipped and the grids stay empty.
        initRecyclerViews()
        initFilterData()
        // The fields are swapped for new empty lists after the adapters received the filters, so
        // from here on they no longer refer to the items shown in the grids.
        allFilters = mutableListOf()
        updateFilters = mutableListOf()
        readFilters = mutableListOf()
        localFilters = mutableListOf()
    }

    /**
     * 重置背景透明度
     */
    private fun resetAlpha() {
        setWindowAlpha(1f)
    }

    /**
     * All four item handlers behave alike: the cast holds because each adapter only receives
     * CommenFilter lists, and with no listener set only hideWindow runs.
     */
    private fun onAllItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val filter = adapter.getItem(position) as CommenFilter
        filterListener?.onFilterSelected(filter.id)
        hideWindow()
    }

    private fun onUpdateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val filter = adapter.getItem(position) as CommenFilter
        filterListener?.onFilterSelected(filter.id)
        hideWindow()
    }

    private fun onReadItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Example: position 1 in this grid is "正在阅读", so onFilterSelected receives 4.
        val filter = adapter.getItem(position) as CommenFilter
        filterListener?.onFilterSelected(filter.id)
        hideWindow()
    }

    private fun onLocalItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val filter = adapter.getItem(position) as CommenFilter
        filterListener?.onFilterSelected(filter.id)
        hideWindow()
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha            屏幕透明度0.0-1.0 1表示完全不透明
     */
    fun setWindowAlpha(bgAlpha: Float) {
        // Reads the attributes, changes alpha and assigns them back, since the reassignment is
        // what applies them; FLAG_DIM_BEHIND is added on each call and not cleared here.
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    /**
     * 关闭弹窗并恢复背景透明度
     */
    fun hideWindow() {
        // dismiss fires the dismiss listener, which already resets alpha, and the explicit call
        // then sets the same value of 1 again.
        dismiss()
        setWindowAlpha(1F)
    }

    /**
     * Builds the fixed filter groups and pushes each into its adapter; ids run 0 (all books), 1
     * and 2 (3- and 7-day updates), 3 to 5 (unread, reading, finished) and 6 (local).
     */
    fun initFilterData() {
        // 第1组 - 全部书籍
        allFilters = mutableListOf<CommenFilter>()
        val allBooks = CommenFilter().apply {
            name = "全部书籍"
            id = 0
        }
        allFilters.add(allBooks)
        allBooksAdapter?.setList(allFilters)

        // 第2组 - 更新
        updateFilters = mutableListOf<CommenFilter>()
        val threeDays = CommenFilter().apply {
            name = "3日内更新"
            id = 1
        }
        val sevenDays = CommenFilter().apply {
            name = "7日内更新"
            id = 2
        }
        updateFilters.add(threeDays)
        updateFilters.add(sevenDays)
        updateAdapter?.setList(updateFilters)

        // 第3组 - 阅读
        readFilters = mutableListOf<CommenFilter>()
        val unRead = CommenFilter().apply {
            name = "尚未阅读"
            id = 3
        }
        val reading = CommenFilter().apply {
            name = "正在阅读"
            id = 4
        }
        val bookRead = CommenFilter().apply {
            name = "已读完"
            id = 5
        }
        readFilters.add(unRead)
        readFilters.add(reading)
        readFilters.add(bookRead)
        readAdapter?.setList(readFilters)

        // 第4组 - 本地
        localFilters = mutableListOf<CommenFilter>()
        val localBooks = CommenFilter().apply {
            name = "本地书"
            id = 6
        }
        localFilters.add(localBooks)
        localAdapter?.setList(localFilters)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Each grid gets a fresh adapter of the same adapterType and a three-column GridLayoutManager,
     * so a one-item group fills a single cell and the three reading filters fill one row.
     */
    fun initRecyclerViews() {
        val allBooksRecycler = contentView.findViewById<RecyclerView>(R.id.rc_all)
        allBooksAdapter = ShelfScreenAdapter(adapterType)
        allBooksRecycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 3)
        allBooksRecycler.adapter = allBooksAdapter
        allBooksAdapter?.setOnItemClickListener { adapter, view, position ->
            onAllItemClick(adapter,view,position)
        }

        val updateRecycler = contentView.findViewById<RecyclerView>(R.id.rc_update)
        updateAdapter = ShelfScreenAdapter(adapterType)
        updateRecycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 3)
        updateRecycler.adapter = updateAdapter
        updateAdapter?.setOnItemClickListener { adapter, view, position ->
            onUpdateItemClick(adapter,view,position)
        }

        val readRecycler = contentView.findViewById<RecyclerView>(R.id.rc_read)
        readAdapter = ShelfScreenAdapter(adapterType)
        readRecycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 3)
        readRecycler.adapter = readAdapter
        readAdapter?.setOnItemClickListener { adapter, view, position ->
            onReadItemClick(adapter,view,position)
        }

        val localRecycler = contentView.findViewById<RecyclerView>(R.id.rc_local)
        localAdapter = ShelfScreenAdapter(adapterType)
        localRecycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 3)
        localRecycler.adapter = localAdapter
        localAdapter?.setOnItemClickListener { adapter, view, position ->
            onLocalItemClick(adapter,view,position)
        }
    }

    /**
     * 添加菜单的点击事件
     * @param call
     */
    fun setFilterListener(call: FilterListener) {
        filterListener = call
    }

    fun show(v:View) {
        if (!isShowing){
            showAsDropDown(v)
        }
        // Dims on every call, even when the panel is already showing and showAsDropDown is
        // skipped.
        setWindowAlpha(0.4f)
    }

    /**
     * The type passed is the tapped filter's id, 0 to 6 as set in initFilterData.
     */
    interface FilterListener {
        fun onFilterSelected(type: Int)
    }
}
