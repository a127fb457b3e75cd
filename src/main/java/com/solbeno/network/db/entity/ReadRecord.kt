package com.solbeno.network.db.entity

import org.litepal.crud.LitePalSupport

/**
 * How long a book has been read, in milliseconds.
 */
class ReadRecord(var bookName: String = "", var readTime: Long = 0L) : LitePalSupport()
