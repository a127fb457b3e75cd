/*
 * Adapter for a book detail screen that mixes comment rows and book rows in one list, each chosen
 * by an integer item type. Types 1 to 4 share the comment layout, 5 is the chapter summary, 6 is
 * the empty-comments placeholder, 7 is the chapter preview and 8 is the recommended-books grid.
 * onCreateDefViewHolder attaches a view binding to each holder, and convert later fetches that
 * binding with getViewBinding and fills it, first by entity class and then by item type. Taps
 * either go to the Callback set through setCallback or start the chapter list or reader screens
 * directly. The nested grid shares one recommendAdapter and the gridLayoutManager field across
 * binds.
 */
package com.teltavik.read.ui.bookdetail.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.read.databinding.DetailChapterBookRecommendItemBinding
import com.teltavik.read.databinding.DetailChapterContentItemBinding
import com.teltavik.read.databinding.DetailChapterItemBinding
import com.teltavik.read.databinding.DetailCommentItemBinding
import com.teltavik.read.databinding.DetailCommentNodataBinding
import com.teltavik.read.ui.chapter.ChapterListActivity1
import com.teltavik.read.ui.read.ReadBookActivity
import com.solbeno.network.model.CommentEntity
import com.solbeno.network.model.MultiBooksEntity
import com.teltavik.read.holder.binding
import com.teltavik.read.holder.getViewBinding
import app.common.core.utils.ContentFormatter
import app.utils.common.DisplayUtils
import com.teltavik.read.utils.ImageLoader
import app.ui.click.item.InvokeItemClickListener
import org.jetbrains.anko.startActivity
import java.util.ArrayList

/**
 * Starts with an empty ArrayList, so nothing is shown until rows are handed to the base adapter.
 */
class BookDetailAdapter() : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * Built on first use and reused by every type-8 row; the spacing decoration below reads its
     * itemCount, so it must be the adapter attached to rvBook.
     */
    val recommendAdapter by lazy { DetailRecommendBookAdapter() }

    /**
     * Each type is mapped to the layout the base class inflates for it. Types 1 to 4 all use
     * detail_comment_item and are told apart only by which sub-views convert makes visible.
     */
    init {
        addItemType(
            1,
            R.layout.detail_comment_item
        )
        addItemType(
            2,
            R.layout.detail_comment_item
        )
        addItemType(
            3,
            R.layout.detail_comment_item
        )
        addItemType(
            4,
            R.layout.detail_comment_item
        )
        addItemType(
            5,
            R.layout.detail_chapter_item
        )
        addItemType(6, R.layout.detail_comment_nodata)
        addItemType(7, R.layout.detail_chapter_content_item)
        addItemType(8, R.layout.detail_chapter_book_recommend_item)
    }

    /**
     * The binding chosen here must match the layout registered in init, because convert fetches it
     * by class with getViewBinding. A view type not listed throws IllegalStateException.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseHolder = super.onCreateDefViewHolder(parent, viewType)
        return when (viewType) {
            1 -> baseHolder.binding {
                DetailCommentItemBinding.bind(it)
            }
            2 -> baseHolder.binding {
                DetailCommentItemBinding.bind(it)
            }
            3 -> baseHolder.binding {
                DetailCommentItemBinding.bind(it)
            }
            4 -> baseHolder.binding {
                DetailCommentItemBinding.bind(it)
            }
            5 -> baseHolder.binding {
                DetailChapterItemBinding.bind(it)
            }
            6 -> baseHolder.binding {
                DetailCommentNodataBinding.bind(it)
            }
            7 -> baseHolder.binding {
                DetailChapterContentItemBinding.bind(it)
            }
            8 -> baseHolder.binding {
                DetailChapterBookRecommendItemBinding.bind(it)
            }
            else -> throw IllegalStateException()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // A row is handled only when both its class and its type match a branch. For example, a
        // CommentEntity with type 4 or a MultiBooksEntity with type 2 gets no binding.
        if (item is CommentEntity) {
            when (item.itemType) {
                // Both the icon and the text on the empty placeholder go to onAddComment.
                6 -> {
                    helper.getViewBinding<DetailCommentNodataBinding>().apply {
                        ivAddComment.setOnClickListener {
                            listener?.onAddComment()
                        }
                        tvEditComment.setOnClickListener {
                            listener?.onAddComment()
                        }
                    }
                }
                // Types 1, 2 and 3 each set all three container visibilities, because a holder of
                // one of these types can be rebound with content of another.
                1 -> {
                    helper.getViewBinding<DetailCommentItemBinding>().apply {
                        llAddComment.visibility = View.VISIBLE
                        clComment.visibility = View.GONE
                        clCommentAll.visibility = View.GONE
                        helper.itemView.setOnClickListener(InvokeItemClickListener {
                            listener?.onAddComment()
                        })
                    }
                }
                2 -> {
                    helper.getViewBinding<DetailCommentItemBinding>().apply {
                        llAddComment.visibility = View.GONE
                        clComment.visibility = View.VISIBLE
                        clCommentAll.visibility = View.GONE
                        tvComment.text = item.commentList.content
                        tvNick.text = item.commentList.user_name
                        ImageLoader.load(ivHead, item.commentList.head_pic)
                        // star_number is halved for the rating bar, so a star_number of 7 shows
                        // 3.5 stars.
                        ratingBar.rating = 0.5f * item.commentList.star_number
                        tvTime.text = item.commentList.create_time
                        tvZannum.text = item.commentList.like_number.toString()
                        // An is_zan of 1 means the comment is already liked, and the red icon is
                        // shown.
                        if (item.commentList.is_zan == 1) {
                            ivZan.setImageResource(R.drawable.ic_zan_red)
                        } else {
                            ivZan.setImageResource(R.drawable.ic_zan_gray)
                        }
                        llZan.setOnClickListener {
                            // a comment can only be liked once
                            if (item.commentList.is_zan == 1) {
                                return@setOnClickListener
                            }
                            // The flag is set on the item itself, so a second tap on the same
                            // object stops at the guard above and onCommentZan is called only once
                            // for it.
                            item.commentList.is_zan = 1
                            // like_number is incremented too, so a rebound row shows the new count.
                            tvZannum.text = (++item.commentList.like_number).toString()
                            ivZan.setImageResource(R.drawable.ic_zan_red)
                            tvZannum.visibility = View.VISIBLE
                            // The callback gets the comment id only after the count and icon have
                            // already changed on screen.
                            listener?.onCommentZan(item.commentList.id)
                        }
                    }
                }
                3 -> {
                    helper.getViewBinding<DetailCommentItemBinding>().apply {
                        llAddComment.visibility = View.GONE
                        clComment.visibility = View.GONE
                        clCommentAll.visibility = View.VISIBLE
                        helper.itemView.setOnClickListener(InvokeItemClickListener {
                            listener?.onCommentAll()
                        })
                    }
                }
            }
        } else if (item is MultiBooksEntity) {
            when (item.itemType) {
                // Type 4 reuses the comment layout only to put the book name into tvComment; no
                // other sub-view is touched.
                4 -> helper.getViewBinding<DetailCommentItemBinding>().tvComment.text =
                    item.book?.book_info?.name
                5 -> {
                    helper.getViewBinding<DetailChapterItemBinding>().apply {
                        tvBookUpdate.text =
                            item.book?.book_info?.source_last_chapter_title + " · "
                        tvBookCate.text =
                            item.book?.book_info?.update_status
                        // ChapterListActivity1 receives the book id under the "bookId" extra.
                        helper.itemView.setOnClickListener(InvokeItemClickListener {
                            context.startActivity<ChapterListActivity1>(
                                "bookId" to item.book?.book_info?.book_id
                            )
                        })
                    }
                }
                7 -> {
                    helper.getViewBinding<DetailChapterContentItemBinding>().apply {
                        // The content and title are written only when they are non-null, so a
                        // missing value leaves whatever text the view already held.
                        item.book?.book_info?.content?.let { bookChapterContent.text =
                            ContentFormatter.formatContent(it) }
                        item.book?.book_info?.chapter_name?.let { bookChapterTitle.text = it }
                        bookChapterButton.setOnClickListener(InvokeItemClickListener {
                            // first click expands the preview, the next one opens the reader
                            if (bookDetailChapterShadow.isShown) {
                                bookDetailChapterShadow.visibility = View.GONE
                                // The line cap set by the layout is lifted so the whole
                                // preview text shows.
                                bookChapterContent.maxLines = Int.MAX_VALUE
                                bookChapterButton.setCompoundDrawables(null, null, null, null)
                                bookChapterButton.text = "继续阅读第二章"
                                ivBookChapterButton.setBackgroundResource(R.drawable.icon_detail_end)
                            } else {
                                // Reader arguments: chapterIndex is raised to at least 1, so a
                                // durChapterIndex of 0 or 1 sends 1 and 5 sends 5. The !! throws
                                // if the book, book_info or durChapterIndex is null. bookId is
                                // sent as a string.
                                context.startActivity<ReadBookActivity>(
                                    "bookId" to item.book?.book_info?.book_id.toString(),
                                    "chapterIndex" to if (item.book?.book_info?.durChapterIndex!! < 2) {
                                        1
                                    } else {
                                        item.book?.book_info?.durChapterIndex
                                    },
                                    "bookOpenType" to 2,
                                    "key" to ""
                                )
                            }
                        })
                    }
                }
                8 -> {
                    // A null or empty bookBeans leaves this row unbound.
                    if (!item.bookBeans.isNullOrEmpty()) {
                        helper.getViewBinding<DetailChapterBookRecommendItemBinding>().apply {
                            // A new four-column manager is made on every bind and stored in the
                            // field, so the decoration, which is added only once, reads the
                            // current spanCount.
                            gridLayoutManager = GridLayoutManager(context, 4)
                            rvBook.layoutManager = gridLayoutManager
                            // This guard stops the same decoration from being added again on each
                            // rebind; without it the offsets would pile up.
                            if (rvBook.itemDecorationCount < 1){
                                rvBook.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(
                                        outRect: Rect,
                                        view: View,
                                        parent: RecyclerView,
                                        state: RecyclerView.State
                                    ) {
                                        super.getItemOffsets(outRect, view, parent, state)
                                        val itemPosition = parent.getChildAdapterPosition(view)
                                        // no bottom spacing for the last row
                                        if (itemPosition < recommendAdapter.itemCount - gridLayoutManager!!.spanCount){
                                            outRect.bottom = DisplayUtils.dp2px(10)
                                        }
                                        // Every cell gets a 16dp right offset, whatever its
                                        // column.
                                        outRect.right = DisplayUtils.dp2px(16)
                                    }
                                })
                            }
                            recommendAdapter.setNewData(null)
                            rvBook.adapter = recommendAdapter
                            // toMutableList hands the adapter a new list rather than bookBeans
                            // itself.
                            recommendAdapter.setNewData(item.bookBeans?.toMutableList())
                            // The "more" link goes to onMoreBooks.
                            tvRecycler.setOnClickListener(InvokeItemClickListener {
                                listener?.onMoreBooks()
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * This stays null until setCallback is called, and every tap that goes through listener?. does
     * nothing before then. The private setter leaves setCallback as the only way to assign it from
     * outside.
     */
    var listener: Callback? = null
        private set

    fun setCallback(l: Callback) {
        listener = l
    }

    /**
     * Actions the host screen handles. onCommentZan gets the id of a comment that has already been
     * marked liked on screen.
     */
    interface Callback {
        public fun onAddComment()
        public fun onCommentAll()
        public fun onCommentZan(id: Int)
        public fun onMoreBooks()
    }

    /**
     * Replaced on each type-8 bind. The decoration dereferences it with !!, which relies on it
     * being set before rvBook lays out, as the bind code does.
     */
    var gridLayoutManager: GridLayoutManager? = null

}
