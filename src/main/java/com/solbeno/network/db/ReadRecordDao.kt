/*
 * Loads every saved ReadRecord through LitePal, with the largest readTime first.
 */
package com.solbeno.network.db

import com.solbeno.network.db.entity.ReadRecord
import org.litepal.LitePal

class ReadRecordDao {

    // Longest read first.
    fun getAll(): List<ReadRecord> = LitePal.order("readTime desc").find(ReadRecord::class.java)
}
