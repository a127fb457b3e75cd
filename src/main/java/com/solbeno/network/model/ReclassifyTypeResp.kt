/*
 * Carries an id, an editable name and a check flag that starts false.
 */
package com.solbeno.network.model

import com.solbeno.utils.NumberFormatUtils

data class ReclassifyTypeResp(val id: Int, var name: String, var check: Boolean = false) {
    /**
     * Has no backing field, so it is recomputed from the current name on every read.
     */
    val bAuthorName: String
        get() = NumberFormatUtils.format(name)
}
