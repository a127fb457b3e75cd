/*
 * Builds one tab per search type listed in the cached system init config. Each page is a new
 * SearchRedFragment carrying that type's id under "id", and each tab is titled with the type's
 * name. Only the visible page is resumed.
 */
package com.teltavik.read.ui.search.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.teltavik.read.ui.search.SearchRedFragment
import com.solbeno.network.AppCache
import com.solbeno.network.model.CommenFilter

class SearchFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    /**
     * Read once when the adapter is built, so later changes to the cache do not change the tabs.
     */
    private val filters: List<CommenFilter>? = AppCache.getSysInitBean()?.commom_config?.search_type

    override fun getCount(): Int {
        // A null list, for example when the config has no search types, makes this throw a
        // NullPointerException.
        return filters!!.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment = SearchRedFragment()
        val bundle = Bundle()
        // The key "id" is the one SearchRedFragment reads to choose what to load.
        bundle.putInt("id", filters?.get(position)?.id!!)
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null name comes out as the text "null", because toString on a nullable value returns
        // that.
        return filters?.get(position)?.name.toString()
    }


}
