/*
 * Supplies a new BookRepository on each call, so it can serve as a lazy initializer.
 */
package com.teltavik.read.ui.setting

import com.solbeno.network.repository.BookRepository

object BookRepositoryFactory :() -> BookRepository{
    override fun invoke(): BookRepository {
        return BookRepository()
    }
}
