/*
 * Loads chapter text for the reader and hands it to ReadState. Local books are read from their
 * file. Other books are fetched through the repository, and free or paid text is saved to the
 * content store. A per-book set of chapter indexes that are still downloading stops the same
 * chapter being requested twice, and the set is cleared when each request finishes. A capped list
 * of log messages is also kept here.
 */
package app.lorvavan

import com.app.reader.ppxs.R
import com.teltavik.read.App
import com.teltavik.read.storage.BookContentStore
import com.teltavik.read.model.localbook.LocalBook
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.repository.BookRepository
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object ChapterDownloader {

    /**
     * Only addLog trims this list, oldest first, so it holds at most 1001 messages.
     */
    val recentLogs = ArrayList<String>()

    private val repository: BookRepository by lazy {
        BookRepository()
    }

    // book id -> indexes of the chapters whose download is in progress
    private val downloadingChapters = ConcurrentHashMap<Long, CopyOnWriteArraySet<Int>>()

    fun addLog(message: String?) {

        // Null messages are dropped rather than logged.
        message ?: return

        synchronized(this) {
            // Trimming starts only once the size is over 1000, so at 1001 entries one is removed
            // and one added, and the size stays at 1001.
            if (recentLogs.size > 1000) recentLogs.removeAt(0)
            recentLogs.add(message)
        }

    }

    fun download(scope: CoroutineScope, book: BookBean, chapter: BookChapter, resetPageOffset: Boolean = false) {

        // A local book's chapter text comes from its file, not from the server.
        if (book.isLocalBook) {
            ReadState.showContent(book, chapter, LocalBook.getContent(book, chapter), resetPageOffset = resetPageOffset)
            return
        }

        val bookId = book.book_id.toLong()
        // A chapter that is already being fetched for this book is not requested again.
        if (downloadingChapters[bookId]?.contains(chapter.chapterIndex) == true) return
        if (downloadingChapters[bookId] == null) downloadingChapters[bookId] = CopyOnWriteArraySet()
        downloadingChapters[bookId]?.add(element = chapter.chapterIndex)

        val job = repository.getContents(scope, book, chapter)

        job.onSuccess { content ->

            var text = content.chapterContent

            // Only the payment fields present in the response overwrite the chapter's values.
            content.is_pay?.let { chapter.is_pay = it }
            content.price?.let { chapter.price = it }
            content.gold?.let { chapter.gold = it }
            content.is_free?.let { chapter.is_free = it }

            // Text is stored only when the chapter is free or paid for and the text is not blank.
            if (content.is_free == 1 || content.is_pay == 1) {

                if (text.isNotBlank()) {

                    BookContentStore.save(book, chapter, text)

                }

            }

            val readBook = ReadState.currentBook()

            // If the reader has moved to another book, the result is still stored but not shown.
            if (readBook?.book_id == book.book_id) {

                text = text.ifBlank { App.getApp().getString(R.string.content_empty) }

                ReadState.showContent(
                    book,
                    chapter,
                    text,
                    resetPageOffset = resetPageOffset
                )

            }

        }

        job.onError { throwable ->

            val readBook = ReadState.currentBook()

            if (readBook?.book_id == book.book_id)
                // On failure, the error message is shown in place of the chapter text.
                ReadState.showContent(book, chapter, throwable.message ?: throwable.toString(), resetPageOffset = resetPageOffset)

        }

        job.onFinally {

            // onFinally runs after both success and error, so the index is always released and the
            // chapter can be requested again. An emptied set is removed with its book.
            downloadingChapters[book.book_id.toLong()]?.remove(chapter.chapterIndex)

            if (downloadingChapters[book.book_id.toLong()].isNullOrEmpty())
                downloadingChapters.remove(book.book_id.toLong())

            ReadState.clearChapter(chapter.chapterIndex)

        }

    }

}
