/*
 * Record of gold a user spent on one chapter of a book.
 */
package com.solbeno.network.model

data class ConsumeCard(
    var id: Int,
    var user_id: Int,
    var book_id: Int,
    var chapter_id: Int,
    var gold: Int,
    var create_time: String,
    var book_name: String,
    var chapter_name: String
)
