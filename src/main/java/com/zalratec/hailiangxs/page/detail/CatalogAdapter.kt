/*
 * Lists book catalog entries in a RecyclerView, one item_catalog row per entry. Both lateinit
 * fields must be assigned before the adapter is attached, or getItemCount and onCreateViewHolder
 * throw UninitializedPropertyAccessException. Each holder registers itself as its root view's
 * click listener.
 */
package com.zalratec.hailiangxs.page.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.reader.ppxs.R
import com.solbeno.network.model.BookCatalogs

class CatalogAdapter: RecyclerView.Adapter<CatalogAdapter.BaseVH>() {
    lateinit var catalogs : ArrayList<BookCatalogs.BookCatalog>
    lateinit var inflater  : LayoutInflater

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // The position indexes catalogs directly, so the list must not change without a matching
        // notify call.
        holder.bindCatalog(catalogs.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return BaseVH(
            inflater.inflate(
                R.layout.item_catalog,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return catalogs.size;
    }
    inner class  BaseVH(@JvmField val  rootView: View) : RecyclerView.ViewHolder(rootView), View.OnClickListener{
        init {
            // Set once when the holder is created, not on each bind, so a recycled row keeps a
            // single listener.
            getRootView()?.setOnClickListener(this)
        }
        public open fun bindCatalog(catalogs: BookCatalogs.BookCatalog):Unit{};
        public open  fun getRootView():View? = rootView
        override fun onClick(v: View) {

        }
    }

}
