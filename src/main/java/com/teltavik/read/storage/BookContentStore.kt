/*
 * Keeps chapter texts as files under the app's files directory, in one folder per book id and one
 * file per chapter index. save writes a file, clearContent deletes one and clear deletes the whole
 * tree.
 */
package com.teltavik.read.storage

import app.utils.common.VersionUtils
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import java.io.File

/**
 * Chapter texts kept on the device, one file per chapter under book_cache/<book id>/.
 */
object BookContentStore {

    private val root: File
        get() = File(VersionUtils.getApplication().filesDir, "book_cache")

    /**
     * For example, book id "42" with chapter index 3 gives filesDir/book_cache/42/3.txt.
     */
    private fun file(book: BookBean, chapter: BookChapter) =
        File(File(root, book.book_id), "${chapter.chapterIndex}.txt")

    @JvmStatic
    fun save(book: BookBean, chapter: BookChapter, content: String) {
        val file = file(book, chapter)
        // Creates the book's folder on its first save, so writeText has a folder to write into.
        // writeText replaces any earlier text.
        file.parentFile?.mkdirs()
        file.writeText(content)
    }

    @JvmStatic
    fun clearContent(book: BookBean, chapter: BookChapter) {
        file(book, chapter).delete()
    }

    @JvmStatic
    fun clear() {
        root.deleteRecursively()
    }
}
