/*
 * Hosts two tabs in a ViewPager2, recharge records and consumption records, with a TabLayout whose
 * tabs use an inflated custom view. onActivityCreated fills fragments before setupViewPager,
 * because the adapter returns fragments by position and reports tabTitles.size items; both must
 * keep the same length. currentTab holds the selected position. configureTab uses it to make the
 * selected title 19sp, bold and black. The selection listener restyles titles on each change: 19sp
 * bold black when selected, 16sp normal color_666666 when not. The intent extra cardType 1 opens
 * the consumption tab.
 */
package com.teltavik.read.ui.recharge.recard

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
import com.teltavik.read.databinding.ActivityRechargeCardBinding

//充值记录与消费记录，各占一个标签
class RechargeCardActivity : VMBaseActivity<ActivityRechargeCardBinding, RechargeCardViewModel>() {

    //保存当前选中的Tab
    private var currentTab = 0
    val tabTitles = arrayOf("充值记录", "消费记录")
    var fragments: MutableList<Fragment> = ArrayList<Fragment>();

    override fun getViewBinding():ActivityRechargeCardBinding = ActivityRechargeCardBinding.inflate(layoutInflater)

    fun setCurrentTab(tb:Int){
        currentTab=tb
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.rank_top_style,null)
        val tabTitle = tabView.findViewById<View>(R.id.tab_title) as TextView
        tabTitle.text = tabTitles[position]
        // Only the title at currentTab gets the selected style here; the others keep the layout's
        // default style until the listener changes them.
        if(position==currentTab){
            tabTitle.setTextSize(19f)
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tabTitle.setTextColor(resources.getColor(R.color.black))
        }
        tab.setCustomView(tabView)
    }

    private fun setupViewPager() {
        // With two pages, a limit of 1 keeps the page not shown alive beside the current one.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.adapter=object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // Returns the instances created in onActivityCreated instead of creating new ones.
            override fun createFragment(position: Int):Fragment = fragments[position]
            override fun getItemCount():Int = tabTitles.size
        }
       TabLayoutMediator(binding.tabLayout,binding.viewPager){
           tab,position-> configureTab(tab,position)
        }
            .attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps currentTab in step, so configureTab styles the right title if the mediator
                // rebuilds the tabs.
                setCurrentTab(tab.getPosition())
                val tabView = tab.getCustomView()
                val tabUserSelected = tabView?.findViewById<TextView>(R.id.tab_title)//用户选择
                tabUserSelected?.setTextSize(19f)
                tabUserSelected?.setTextColor(resources.getColor(R.color.black))
                tabUserSelected?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.getCustomView()
                val tabUserSelected = tabView?.findViewById<TextView>(R.id.tab_title)//用户取消选择
                tabUserSelected?.setTextSize(16f)
                tabUserSelected?.setTextColor(resources.getColor(R.color.color_666666))
                tabUserSelected?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
         // A missing extra gives 0, and any value other than 1 leaves the first tab showing.
         val cardType=intent.getIntExtra("cardType",0)
        fragments.add(RechargeCardFragment())
        fragments.add(ConsumeRecardFragment())
        setupViewPager()
        // Changing the page makes the mediator select tab 1, so the listener updates currentTab
        // and restyles both titles.
        if(cardType==1)binding.viewPager.currentItem=1 //如果带参跳转，则设置到对应标签显示
    }



}
