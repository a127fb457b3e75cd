package com.teltavik.read.stats

import com.solbeno.network.repository.EventRepository
import kotlinx.coroutines.GlobalScope

/**
 * Tells the server what the reader tapped: type is the kind of entry ("1" recommend dialog,
 * "5" store book, "6" store navigator), sourceId where it sat, bookId the book it led to.
 */
object StatsReporter {

    @JvmStatic
    fun report(type: String, sourceId: String, bookId: String) {
        // Given GlobalScope, the report is not tied to the calling screen's lifetime.
        EventRepository().actionReport(
            GlobalScope,
            hashMapOf("type" to type, "source_id" to sourceId, "book_id" to bookId)
        )
    }
}
