/*
 * Shows one book's detail screen. A header view inside a RecyclerView is filled from
 * detailLiveData, the list below it from itemsLiveData, and a bottom bar holds read, listen, share
 * and add-to-shelf actions. onActivityCreated runs its steps in a fixed order: setupViews assigns
 * the lateinit header views, then observers and click listeners use them, and only then does
 * initData load the book from the intent extras that start() puts in. Event-bus messages reload
 * the data after a comment and mark the book as shelved when another screen adds it.
 */
package com.teltavik.read.ui.bookdetail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.reader.ppxs.R
import com.csdn.roundview.RoundLinearLayout
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityBookDetailBinding
import com.teltavik.read.ui.bookdetail.adapter.BookDetailAdapter
import com.teltavik.read.ui.bookdetail.vm.BookDetailViewModel
import com.teltavik.read.ui.comment.AllCommentActivity
import com.teltavik.read.ui.read.ReadAloudActivity
import com.teltavik.read.ui.read.ReadBookActivity
import com.teltavik.read.ui.vip.VipActivity
import com.teltavik.read.ui.widget.ExpandableTextView
import com.teltavik.read.ui.widget.flowlayout.FlowLayout
import com.teltavik.read.ui.widget.flowlayout.TagFlowLayout
import com.teltavik.read.utils.ext.observeEvent
import com.solbeno.network.AppCache
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.model.ReclassifyTypeResp
import app.ui.click.InvokeClickListener
import app.ui.tag.TagFlowAdapter
import com.teltavik.read.utils.BookDialogHelper
import com.teltavik.read.utils.ImageLoader
import utils.ShadeUtils
import com.teltavik.read.utils.ToastHelper
import app.utils.common.ThemeConfig
import com.teltavik.read.utils.ext.ViewModelUtils
import com.teltavik.read.utils.ext.gone
import com.teltavik.read.utils.ext.visible
import com.solbeno.utils.NumberFormatUtils
import app.utils.common.DisplayUtils
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import splitties.views.setCompoundDrawables

class BookDetailActivity : VMBaseActivity<ActivityBookDetailBinding, BookDetailViewModel>() {

    /**
     * Request code passed to ReadBookActivity by startReadBook; this class does not read any
     * result for it.
     */
    private val readRequestCode = 432

    /**
     * These header widgets are lateinit and stay unset until setupViews finds them in the inflated
     * header, so any use before that throws.
     */
    lateinit var mBookNameTv: TextView
    lateinit var mBookCoverIv: ImageView
    lateinit var mBookAuthorTv: TextView
    lateinit var mBookIntroTv: ExpandableTextView
    lateinit var mBookStateTv: TextView
    lateinit var mTvScore: TextView
    lateinit var ratingBar: RatingBar
    lateinit var tvRead: TextView
    lateinit var tvReadNum: TextView
    lateinit var tvPopularity: TextView
    lateinit var tvPopularityType: TextView
    lateinit var rlCore: RelativeLayout
    lateinit var llVip: RoundLinearLayout
    lateinit var mTagFlowLayout: TagFlowLayout
    lateinit var mSpreadIv: ImageView
    /**
     * Top icon for the add-to-shelf button, sized in onActivityCreated before it is first shown.
     */
    lateinit var topDrawable: Drawable

    /**
     * Builds one TextView chip per tag; the data comes from the comma-separated tag string parsed
     * in observeViewModel.
     */
    private val tagAdapter = object : TagFlowAdapter<ReclassifyTypeResp>() {
        override fun createView(
            parent: FlowLayout,
            position: Int,
            item: ReclassifyTypeResp?
        ): View {
            // Inflated with attachToRoot false so the flow layout adds the chip itself.
            return (LayoutInflater.from(this@BookDetailActivity).inflate(
                R.layout.item_tagflow_tv,
                mTagFlowLayout,
                false
            ) as TextView).apply {
                text = item?.name
            }
        }
    }

    companion object {
        /**
         * Puts the extras "bookId" and "source" on the intent; initData reads this intent, and
         * setupViews checks viewModel.source.
         */
        fun start(context: Context, bookId: String, source: Int) {
            context.startActivity<BookDetailActivity>(
                "bookId" to bookId,
                "source" to source
            )
        }
    }

    private val adapter: BookDetailAdapter by lazy { BookDetailAdapter() }

    /**
     * Each access goes through ViewModelUtils.getViewModel with this activity as owner.
     */
    override val viewModel: BookDetailViewModel
        get() = ViewModelUtils.getViewModel(this, BookDetailViewModel::class.java)

    override fun getViewBinding(): ActivityBookDetailBinding {
        return ActivityBookDetailBinding.inflate(layoutInflater)
    }

    override fun observeLiveBus() {
        super.observeLiveBus()
        // When a comment is posted elsewhere, the detail is reloaded from the same intent so the
        // comment list refreshes.
        observeEvent<String>("UP_COMMENT") {
            viewModel.initData(intent)
        }
        // Matches what a successful addToBookshelf callback sets, so the button looks the same
        // whichever screen added the book.
        observeEvent<Boolean>("ADD_SHELF") {
            binding.tvJoin.text = "已在书架"
            binding.tvJoin.setCompoundDrawables(top = topDrawable)
            binding.tvJoin.setTextColor(Color.parseColor("#999999"))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // setBounds is needed because setCompoundDrawables draws with the bounds it is given;
        // without them the icon would not appear at its natural size.
        topDrawable = getDrawable(R.drawable.icon_detail_add_shelf)!!
        topDrawable.setBounds(
            0,
            0,
            topDrawable.minimumWidth,
            topDrawable.minimumHeight
        )

        // The order matters: bindClickListeners and the observers dereference the header views
        // that setupViews assigns.
        setupViews()
        observeViewModel()
        bindClickListeners()
        viewModel.initData(intent)
    }

    private fun setupViews() {
        // the bottom action bar is hidden for source type 3
        if (viewModel.source == 3) {
            binding.llBottomFun.gone()
        } else {
            binding.llBottomFun.visible()
        }
        // Nested scrolling is off so the list scrolls together with its parent instead of on its
        // own.
        binding.detailRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.detailRecyclerView.adapter = adapter
        binding.detailRecyclerView.isNestedScrollingEnabled = false
        val headerView = LayoutInflater.from(this).inflate(
            R.layout.header_detail,
            binding.detailRecyclerView,
            false
        )
        // The header holds the book info and scrolls as the first row of the list.
        adapter.addHeaderView(headerView)
        // Each callback runs only once bookInfoLiveData has a value; before the book loads, the
        // comment actions do nothing.
        adapter.setCallback(object : BookDetailAdapter.Callback {
            override fun onCommentZan(id: Int) {
                viewModel.postZan(id)
            }

            override fun onAddComment() {
                viewModel.bookInfoLiveData.value?.let {
                    BookDialogHelper.addComment(this@BookDetailActivity, it.book_id.toInt(), 5)
                }
            }

            override fun onMoreBooks() {
                viewModel.refreshRecommendEntries()
            }

            override fun onCommentAll() {
                viewModel.bookInfoLiveData.value?.let {
                    this@BookDetailActivity.startActivity<AllCommentActivity>(
                        "bookId" to it.book_id.toLong(),
                        "bookName" to it.name
                    )
                }
            }

        })
        // The header is inflated by hand, so the views are looked up on headerView rather than
        // through the activity binding.
        mBookNameTv = headerView.findViewById(R.id.tv_book_name)
        mBookCoverIv = headerView.findViewById(R.id.iv_book_cover)
        mBookAuthorTv = headerView.findViewById(R.id.tv_book_author)
        mBookIntroTv = headerView.findViewById(R.id.tv_book_intro)
        mBookStateTv = headerView.findViewById(R.id.tv_book_state)
        mTvScore = headerView.findViewById(R.id.tv_core)
        ratingBar = headerView.findViewById(R.id.ratingBar)
        tvRead = headerView.findViewById(R.id.tv_read)
        tvReadNum = headerView.findViewById(R.id.tv_read_num)
        tvPopularity = headerView.findViewById(R.id.tvPopularity)
        tvPopularityType = headerView.findViewById(R.id.tvPopularityType)
        scorePeopleTv = headerView.findViewById(R.id.tv_sroce_people)
        rlCore = headerView.findViewById(R.id.rl_core)
        llVip = headerView.findViewById(R.id.ll_vip)
        mTagFlowLayout = headerView.findViewById(R.id.tag)
        // A large line limit lets all tags wrap instead of being cut to a few rows.
        mTagFlowLayout.setMaxLines(1000)
        mTagFlowLayout.setAdapter(tagAdapter)
        mSpreadIv = headerView.findViewById(R.id.iv_spread)

    }


    private fun observeViewModel() {
        if (ThemeConfig.isNightTheme()) {
            ShadeUtils.shift(ThemeConfig.primary(this), 1.05F)
        } else {
            ShadeUtils.shift(ThemeConfig.primary(this), 0.95F)
        }
        viewModel.detailLiveData.observe(this) { it ->
            if (it.book_info.is_add == 1) {
                binding.tvJoin.text = "已在书架"
                binding.tvJoin.setCompoundDrawables(top = topDrawable)
                binding.tvJoin.setTextColor(Color.parseColor("#999999"))
            } else {
                binding.tvJoin.text = "加入书架"
                binding.tvJoin.setTextColor(Color.parseColor("#353637"))
            }

            mBookNameTv.text = it.book_info.name
            mBookAuthorTv.text = it.book_info.book_author
            ImageLoader.load(mBookCoverIv, it.book_info.cover)

            // Builds "category | status · words", for example "X | Y · " followed by the formatted
            // total_words and the suffix 字.
            val bookState = SpannableStringBuilder()
            bookState.append(it.book_info.category + " | ")
            bookState.append(it.book_info.update_status + " · ")
            val wordStr = String.format("%s", NumberFormatUtils.format(it.book_info.total_words.toString()) + "字")
            bookState.append(wordStr)
            mBookStateTv.text = bookState


            mBookIntroTv.text = it.book_info.description
            mTvScore.text = it.book_info.score.toString()
            // The rating bar shows half the score, so a score of 8 gives 4.0 stars.
            ratingBar.rating = it.book_info.score!! * 0.5f
            // current_views fills both the number and its unit text; total_views does the same for
            // the popularity pair below.
            tvRead.text = NumberFormatUtils.formatNumber(it.book_info.current_views.toString())
            tvReadNum.text =
                NumberFormatUtils.formatUnit(it.book_info.current_views.toString()) + "人"
            tvPopularity.text = NumberFormatUtils.formatNumber(it.book_info.total_views.toString())
            tvPopularityType.text =
                NumberFormatUtils.formatUnit(it.book_info.total_views.toString())
            val list = arrayListOf<ReclassifyTypeResp>()
            // The string is trimmed only at its ends and then split on commas. Empty parts are
            // dropped, so " a,,b " gives the tags "a" and "b", while "a, b" keeps the leading
            // space in " b". A null tag_str leaves the previous tags in place.
            it.book_info.tag_str?.trim()?.split(",")?.let { tags ->
                tags.forEach { str ->
                    if (!TextUtils.isEmpty(str)) {
                        list.add(ReclassifyTypeResp(1, str, false))
                    }
                }
                tagAdapter.setData(list)
            }
        }
        viewModel.itemsLiveData.observe(this) {
            adapter.setList(it)
        }
        // Load state 2 shows the error view, 3 shows the empty view, and every other value just
        // ends the refresh.
        viewModel.loadStateLiveData.observe(this) {
            when (it) {
                2 -> binding.refreshLayout.showError()
                3 -> binding.refreshLayout.showEmpty()
                else -> binding.refreshLayout.showFinish()
            }
        }
        // Any position update redraws the whole list; the value itself is ignored.
        viewModel.updatePositionLiveData.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindClickListeners() {
        binding.titleBack.setOnClickListener {
            finish()
        }
        binding.tvAudio.setOnClickListener(InvokeClickListener {
            // The bookId is passed even when no book has loaded yet, in which case it is null.
            startActivity<ReadAloudActivity>("bookId" to viewModel.bookInfoLiveData.value?.book_id)
        })
        binding.tvRead.setOnClickListener(InvokeClickListener {
            viewModel.bookInfoLiveData.value?.let {
                startReadBook(it)
            }
        })
        binding.flShare.setOnClickListener(InvokeClickListener {
            viewModel.bookInfoLiveData.value?.let {
                // Builds the link by appending book_id to a base URL, for example base "…/" plus
                // id 12 gives "…/12".
                var shareUrl = DisplayUtils.getString(R.string.SHARE_URL) + it.book_id
                // a share url from the server config takes precedence over the built-in one
                if (!TextUtils.isEmpty(AppCache.sysInitBean?.commom_config?.config?.share_url)) {
                    shareUrl = AppCache.sysInitBean?.commom_config?.config?.share_url + it.book_id
                }
                BookDialogHelper.share(
                    this,
                    shareUrl,
                    it.name,
                    it.description,
                    it.cover
                )
            }
        })

        // Tapping either the text or the arrow toggles the intro; the toggle listener keeps the
        // arrow icon in step with the expanded state.
        mBookIntroTv.setOnClickListener(InvokeClickListener {
            mBookIntroTv.toggleExpanded()
        })
        mBookIntroTv.setToggleListener { isExpand ->
            if (isExpand) {
                mSpreadIv.setImageResource(R.drawable.ic_detail_content_up)
            } else {
                mSpreadIv.setImageResource(R.drawable.ic_detail_content_down)
            }
        }
        mSpreadIv.setOnClickListener { mBookIntroTv.toggleExpanded() }
        // The score area opens the full comment list, as onCommentAll does from the adapter.
        rlCore.setOnClickListener {
            viewModel.bookInfoLiveData.value?.let {
                startActivity<AllCommentActivity>(
                    "bookId" to it.book_id.toLong(),
                    "bookName" to it.name
                )
            }
        }
        llVip.setOnClickListener {
            startActivity<VipActivity>()
        }
        binding.tvJoin.setOnClickListener {
            // The label text doubles as the on-shelf flag, so a shelved book is not added twice.
            // The label is set from is_add, the ADD_SHELF event and the success callback.
            if (binding.tvJoin.text.equals("已在书架")) {
                return@setOnClickListener
            }
            // The callback runs only on success; after it, the button shows the shelved icon,
            // label and grey colour.
            viewModel.addToBookshelf(object : Function0<Unit> {
                override fun invoke() {
                    ToastHelper.show("加入书架成功")
                    binding.tvJoin.setCompoundDrawables(top = topDrawable)
                    binding.tvJoin.text = "已在书架"
                    binding.tvJoin.setTextColor(Color.parseColor("#999999"))
                }
            })
        }
    }

    /**
     * Opens the reader at the book's durChapterIndex, with open type 0 and an empty key.
     */
    private fun startReadBook(bookInfo: BookBean) {
        startActivityForResult<ReadBookActivity>(
            readRequestCode,
            "bookId" to bookInfo.book_id,
            "chapterIndex" to bookInfo.durChapterIndex,
            "bookOpenType" to 0,
            "key" to ""
        )
    }

    /**
     * Assigned in setupViews together with the other header views.
     */
    lateinit var scorePeopleTv: TextView
}
