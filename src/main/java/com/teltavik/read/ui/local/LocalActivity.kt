/*
 * Hosts a two-page ViewPager2 with a TabLayout, where page 0 is LocalFragment and page 1 is
 * FileCategoryFragment. onActivityCreated fills the fragments list first, then initViews builds
 * the adapter that indexes into it. TabLayoutMediator calls configureTab for each tab to inflate a
 * custom title view. That view is styled from selectedTab, and a selection listener then restyles
 * titles (19sp bold black vs 16sp grey normal) as the user switches pages.
 */
package com.teltavik.read.ui.local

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
import com.teltavik.read.databinding.ActivityLocalBinding

class LocalActivity : VMBaseActivity<ActivityLocalBinding, LocalViewModel>() {
    /**
     * Starts at 0, so configureTab draws the first tab in selected style; the selection listener
     * keeps it current.
     */
    private var selectedTab = 0
    /**
     * Its size is also the page count returned by getItemCount, so fragments must hold at least
     * this many entries.
     */
    val tabTitles = arrayOf("智能导入", "手机目录")
    /**
     * Page i of the pager returns fragments[i].
     */
    val fragments : MutableList<Fragment> = mutableListOf()

    override fun getViewBinding(): ActivityLocalBinding {
        return ActivityLocalBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.run {
            // Added before initViews runs, because the adapter created there reads fragments by
            // position.
            fragments.add(LocalFragment())
            fragments.add(FileCategoryFragment())
        }

        initViews()
    }

    fun initViews() {
        // With only two pages, a limit of 1 keeps the neighbouring page alive while the other is
        // shown.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        // 设置TabLayout与ViewPager联动
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab,position)
        }.attach()

        // 监听Tab选择事件
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Records the position, then applies the same 19sp bold black style that configureTab
            // gives the initial selection.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setSelectedTab(tab.position)
                // 更新选中状态的字体样式
                val text = tab.customView?.findViewById<TextView>(R.id.tab_title)
                text?.setTextSize(19f)
                text?.setTextColor(resources.getColor(R.color.black))
                text?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }

            // Reverts to 16sp normal grey; configureTab never sets this style, so unselected tabs
            // start with the layout's own look.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 恢复未选中的字体样式
                val text = tab.customView?.findViewById<TextView>(R.id.tab_title)
                text?.setTextSize(16f)
                text?.setTextColor(resources.getColor(R.color.color_666666))
                text?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        binding.backIcon.setOnClickListener {
            onBackClick(it)
        }
    }


    fun setSelectedTab(position: Int) {
        selectedTab = position
    }

    /**
     * Inflates rank_top_style per tab and sets its title from tabTitles; only the tab equal to
     * selectedTab gets the selected style here.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = inflater.inflate(R.layout.rank_top_style, null)
        val textView = customView.findViewById<TextView>(R.id.tab_title)
        textView.text = tabTitles[position]

        // 如果当前是已选中的tab，设置字体大小为19sp、加粗并设为黑色
        if (position == selectedTab) {
            textView.textSize = 19f
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            textView.setTextColor(resources.getColor(R.color.black))
        }

        tab.customView = customView
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
