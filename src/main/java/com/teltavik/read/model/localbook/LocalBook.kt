package com.teltavik.read.model.localbook

import android.net.Uri
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.teltavik.read.App
import java.io.File

/**
 * A .txt file on the device read as a book: its path is the book id, its chapters start at the
 * chapter-title lines (第N章 ...), and the text of each chapter is read from the file.
 */
object LocalBook {

    /**
     * A title line must match as a whole line: optional spaces, tabs or full-width spaces, the
     * chapter marker, then at most 30 more characters. MULTILINE makes ^ and $ match at every
     * line.
     */
    private val chapterTitle =
        Regex("^[ \\t　]*第[0-9零〇一二两三四五六七八九十百千万]+[章节回卷集部篇].{0,30}$", RegexOption.MULTILINE)

    /**
     * Stores the file as a local book, so the reader finds it by its path.
     */
    fun importFile(uri: Uri): BookBean {
        val file = File(uri.path!!)
        val book = BookBean()
        book.book_id = file.absolutePath
        book.fileurl = file.absolutePath
        book.name = file.name
        book.islocal = 1
        // The chapter count comes from splitting the whole file, so an import reads the file in
        // full once.
        book.total_chapter = getChapterList(book).size
        App.getDatabase().bookDao.insert(book)
        return book
    }

    fun getChapterList(book: BookBean): List<BookChapter> {
        return split(book).mapIndexed { index, chapter ->
            BookChapter(book_id = book.book_id, index = index, name = chapter.first, is_free = 1, fileUrl = book.fileurl)
        }
    }

    fun getContent(book: BookBean, chapter: BookChapter): String {
        // Every call rereads and resplits the file. An index past the last chapter gives an empty
        // string.
        return split(book).getOrNull(chapter.chapterIndex)?.second ?: ""
    }

    // (title, text) of each chapter; the whole file is one chapter when no title line is found
    private fun split(book: BookBean): List<Pair<String, String>> {
        val text = File(book.fileurl).readText()
        val titles = chapterTitle.findAll(text).toList()
        if (titles.isEmpty()) return listOf(book.name to text.trim())
        val chapters = titles.mapIndexed { i, title ->
            val end = if (i + 1 < titles.size) titles[i + 1].range.first else text.length
            // A chapter's text runs from just after its title to the start of the next title line,
            // or to the end of the file for the last one.
            title.value.trim() to text.substring(title.range.last + 1, end).trim()
        }
        // text before the first title line is read as an opening chapter
        val opening = text.substring(0, titles[0].range.first).trim()
        // A non-empty opening takes index 0 under the book's name and shifts every titled chapter
        // up by one.
        return if (opening.isEmpty()) chapters else listOf(book.name to opening) + chapters
    }
}
