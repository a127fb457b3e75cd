package com.solbeno.network.model

/**
 * The store page of one channel, module by module.
 */
data class BookStoreResult(
    var list: List<BookStoreModuleBean>
)
