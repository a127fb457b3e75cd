/*
 * Keeps search history in LitePal with one row per key, and reads back the newest fifteen entries
 * by saveTime.
 */
package com.solbeno.network.db

import com.solbeno.network.db.entity.SearchHistory
import org.litepal.LitePal

class SearchHistoryDao {

    fun getListByTime(): List<SearchHistory> {
        return LitePal.order("saveTime desc").limit(15).find(SearchHistory::class.java)
    }

    fun insert(searchHistory: SearchHistory, key: String) {
        // Updates the row that has this key, or adds one.
        searchHistory.saveOrUpdate("key=?", key)
    }

    fun deleteAll() {
        LitePal.deleteAll(SearchHistory::class.java)
    }

}
