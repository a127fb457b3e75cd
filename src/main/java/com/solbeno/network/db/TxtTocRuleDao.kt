/*
 * Stores TxtTocRule rows through LitePal: enabled returns the rows whose enable column is 1,
 * insert saves an array as a batch, and delete clears the table.
 */
package com.solbeno.network.db

import com.solbeno.network.db.entity.TxtTocRule
import org.litepal.LitePal

class TxtTocRuleDao {

    fun enabled(): List<TxtTocRule> {
        return LitePal.where("enable=?", "1").find(TxtTocRule::class.java);
    }

    fun insert() {

    }

    fun insert(txtTocRule: Array<out TxtTocRule>) {
        LitePal.saveAll(txtTocRule.toList())
    }

    fun delete() {
        LitePal.deleteAll(TxtTocRule::class.java)
    }
}
