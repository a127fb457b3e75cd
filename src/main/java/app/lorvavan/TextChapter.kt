/*
 * Wraps a BookChapter with its text and reads the chapter's id, title, price and pay flags
 * straight from it, so updateBuyState changes what isBuy and isLocked report. The pages are
 * assigned from outside once the text is laid out.
 */
package app.lorvavan

import com.solbeno.network.db.entity.BookChapter
import text.model.Page

/**
 * 一章的文字、购买状态和排版后的页
 */
class TextChapter(val chapter: BookChapter, val text: String) {
    val chapterId: Int
        get() = chapter.chapter_id.toInt()
    val title: String
        get() = chapter.name
    val isFree: Int
        get() = chapter.is_free
    val isBuy: Int
        get() = chapter.is_pay
    val chapterPrice: Int?
        get() = chapter.price
    /** 章节内容返回时用户的书币余额 */
    val userCoin: Int?
        get() = chapter.gold

    /** 需要购买才能阅读 */
    val isLocked: Boolean
        get() = isFree == 0 && isBuy == 0 && chapter.price > 0

    /** 排版后的页，页面尺寸或样式改变后重新排版 */
    var pages: List<Page.TextPage>? = null

    /**
     * Returns null when the chapter is not laid out or the index is out of range; getReadLength
     * then gives 0.
     */
    fun getPage(index: Int): Page.TextPage? = pages?.getOrNull(index)

    /** 该页之前的字数 */
    fun getReadLength(pageIndex: Int): Int = getPage(pageIndex)?.offsetInText ?: 0

    fun updateBuyState(state: Int) {
        chapter.is_pay = state
    }
}
