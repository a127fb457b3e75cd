package com.solbeno.network.model

/**
 * A book's catalog as the detail page lists it.
 */
class BookCatalogs {
    /**
     * Has no members, so a catalog entry here carries no data.
     */
    class BookCatalog
}
