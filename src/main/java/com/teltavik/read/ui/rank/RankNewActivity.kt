/*
 * Hosts the two ranking pages in a ViewPager2 with a matching TabLayout. onActivityCreated reads
 * location_id and section from the intent. setupViewPager then creates one RankFragment per entry
 * of tabTitles, each given a type and the location id, and binds custom tab views. selectedTab is
 * shared by the tab listener, which keeps it current, and bindTabView, which styles the first
 * selected tab bold at 19sp; a tab that loses selection returns to 16sp grey.
 */
package com.teltavik.read.ui.rank

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.reader.ppxs.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivityRankNewBinding
import org.jetbrains.anko.startActivity

class RankNewActivity : VMBaseActivity<ActivityRankNewBinding, RankNewViewModel>() {
    
    /**
     * Stays -1 when the intent has no location_id. createFragment reads it only when a page is
     * created, so it must be set before the pager builds its pages.
     */
    var locationId = -1
    var selectedTab = 0
    /**
     * Its size fixes the page and tab count at two.
     */
    val tabTitles = arrayOf("男生", "女生")
    
    companion object {
        fun start(
            context: Context,
            locationId: Int?,
            section: Int?
        ) {
            // Passed as extras that onActivityCreated reads back; section 2 opens the second page.
            context.startActivity<RankNewActivity>("location_id" to locationId, "section" to section)
        }
    }
    
    // Click handlers
    private fun onBackClicked(view: View) {
        finish()
    }
    
    override fun getViewBinding(): ActivityRankNewBinding {
        return ActivityRankNewBinding.inflate(layoutInflater)
    }
    
    private fun setupViewPager() {
        // With two pages, this keeps the page that is not current alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int = tabTitles.size
            
            override fun createFragment(position: Int): Fragment {
                val fragment = RankFragment()
                val args = Bundle()
                // Types are one-based: page 0 gets type 1, page 1 gets type 2.
                args.putInt("type", position + 1)
                args.putInt("location_id", locationId)
                fragment.arguments = args
                return fragment
            }
        }
        
        // attach calls bindTabView once per page. The listener below is added afterwards and
        // restyles tabs on later selection changes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabView(tab, position)
        }.attach()
        
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                val title = tab.customView?.findViewById<TextView>(R.id.tab_title)
                title?.setTextSize(19f)
                title?.setTextColor(resources.getColor(R.color.black))
                title?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val title = tab.customView?.findViewById<TextView>(R.id.tab_title)
                title?.setTextSize(16f)
                title?.setTextColor(resources.getColor(R.color.color_666666))
                title?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }
    
    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the layout params of the XML root are not applied.
        val tabView = inflater.inflate(R.layout.rank_top_style, null)
        val textView = tabView.findViewById<View>(R.id.tab_title) as TextView
        textView.text = tabTitles[position]
        
        // Only the selected tab is styled here; the others keep the layout's default look.
        if (position == selectedTab) {
            textView.setTextSize(19f)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(resources.getColor(R.color.black))
        }
        tab.setCustomView(tabView)
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A missing section defaults to 1, which leaves the first page current.
        val section = intent.getIntExtra("section", 1)
        locationId = intent.getIntExtra("location_id", -1)
        
        setupViewPager()
        
        if (section == 2) {
            // Moving to page 1 fires onTabUnselected for tab 0 and onTabSelected for tab 1, which
            // sets selectedTab to 1 and restyles both tabs.
            binding.viewPager.setCurrentItem(1)
        }
    }
}
