/*
 * Turns one store module bean into the vlayout delegate adapters for its section and appends them,
 * in display order, to a list the caller owns. addAdapters picks one of two layouts. A navigator
 * module yields a single navigator adapter. Any other module yields an optional title adapter
 * followed by a book adapter, which createAdapter chooses by the module type.
 */
package app.store.nav

import com.alibaba.android.vlayout.DelegateAdapter
import com.teltavik.read.ui.main.mail.adapter.FeaturedBookGridAdapter
import com.teltavik.read.ui.main.mail.adapter.RankedBookGridAdapter
import com.teltavik.read.ui.main.mail.adapter.BookInfoListAdapter
import com.teltavik.read.ui.main.mail.adapter.StoreNavigatorAdapter
import com.teltavik.read.ui.main.mail.adapter.StoreTypeAdapter
import com.teltavik.read.ui.main.mail.adapter.TypeTitleAdapter
import com.solbeno.network.model.BookStoreModuleBean

/**
 * 适配器工厂类
 *
 */
class StoreAdapterFactory {

    companion object {

        /**
         * Appends one adapter for type 2 and one or two for any other type. Position only matters
         * when it equals 1, which marks the title row as a type title.
         */
        fun addAdapters(adapters: MutableList<DelegateAdapter.Adapter<*>>, position: Int, type: Int, data: BookStoreModuleBean, size: Int) {
            val title = data.title
            val location = data.location
            val locationId = data.location_id
            val isHaveMore = data.is_have_more()
            val productId = data.product_id
            val isTypeTitle = position == 1

            // Type 2 yields only the navigator adapter, with no title row and no book list, even
            // when the bean has a title.
            if (type == 2) {
                val navList = data.nav_list
                val navigatorAdapter = StoreNavigatorAdapter()
                navigatorAdapter.setNavigators(navList)
                adapters.add(navigatorAdapter)
            }else {
                if (!title.isNullOrEmpty()) {
                    // The title row is added before the book adapter so that it sits above it.
                    // isHaveMore becomes true only when it equals 1, so any other value passes
                    // false.
                    adapters.add(TypeTitleAdapter(title, 0, type, size, isHaveMore == 1, location, locationId, isTypeTitle))
                }
                val adapter = createAdapter(type)
                // Title, id and info pattern are copied only when a title exists, so untitled
                // modules keep the adapter's own defaults.
                if (!title.isNullOrEmpty()) {
                    adapter.title = title
                    adapter.id = data.id
                    adapter.infoPattern = data.info_pattern
                }
                adapter.setBookList(data.book_list)
                adapters.add(adapter)
            }
        }

        /**
         * 创建不同的Adapter
         */
        fun createAdapter(type: Int): StoreTypeAdapter {
            // Types 3 and 27 share one layout, and any unknown type falls back to BookInfoListAdapter
            // instead of failing.
            return when (type) {
                3, 27 -> FeaturedBookGridAdapter()
                5 -> RankedBookGridAdapter()
                else -> BookInfoListAdapter()
            }
        }
    }
}
