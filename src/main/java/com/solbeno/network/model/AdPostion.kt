/*
 * Holds the string keys that name ad positions, pos_1 to pos_6 plus four sj keys, as compile-time
 * constants in a companion object.
 */
package com.solbeno.network.model

class AdPostion {
    companion object {
        /** 启动页广告板块*/
        const val SPLASH = "pos_1"
        const val SJ_LIST = "pos_2"
        const val READ_BANNER = "pos_3"
        /** 章节页广告板块*/
        const val READ_REWARD_CHAPTER_END = "pos_4"
        const val READ_CHAPTER_CENTER = "pos_5"
        /** 听书页广告板块*/
        const val READ_ALOUD_BOOK = "pos_6"

        const val SJ_12 = "sj_12"
        const val SJ_5 = "sj_5"
        const val SJ_6 = "sj_6"
        const val SJ_7 = "sj_7"

    }
}
