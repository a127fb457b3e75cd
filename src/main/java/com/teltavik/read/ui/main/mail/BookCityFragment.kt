/*
 * Shows the book-city screen: a tab strip bound to a ViewPager that has one MailFragment page per
 * channel filter. On creation the tabs and pager are set up first, then the view model is asked
 * for channels. Each list it publishes replaces filters, refreshes the pager and gives every tab a
 * custom title view. The selected tab's title is larger, bold and dark, and the others are smaller
 * and grey. tabPosition remembers the choice so rebuilt tabs keep that style. Visibility changes
 * start or end TalkingData page tracking.
 */
package com.teltavik.read.ui.main.mail

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.reader.ppxs.R
import com.google.android.material.tabs.TabLayout
import com.teltavik.read.base.VMBaseFragment
import com.teltavik.read.databinding.FragmentCityBinding
import com.teltavik.read.ui.search.SearchActivity
import com.teltavik.read.utils.ext.ViewModelUtils
import com.teltavik.read.utils.viewbindingdelegate.viewBinding
import com.solbeno.network.model.CommenFilter
import com.tendcloud.tenddata.TalkingDataSDK
import com.blankj.utilcode.util.BarUtils
import org.jetbrains.anko.startActivity

/**
 * 书城
 */
class BookCityFragment :
	VMBaseFragment<BookCityViewModel>(R.layout.fragment_city) {
	private lateinit var pagerAdapter: ChannelPagerAdapter

	private val binding by viewBinding(FragmentCityBinding::bind)

	override val viewModel: BookCityViewModel
		get() = ViewModelUtils.getViewModel(this, BookCityViewModel::class.java)

	/**
	 * Index of the last selected tab; createTabView styles the title at this index as selected
	 * when the tabs are rebuilt.
	 */
	var tabPosition: Int = 0
	
	/**
	 * Channel list behind the pager; getCount and getItem read it, so it must be replaced before
	 * notifyDataSetChanged.
	 */
	var filters: List<CommenFilter> = ArrayList()

	override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
		// setupTabs must run before any channel data arrives, since updateTabs uses pagerAdapter,
		// which is lateinit and set only here.
		setupTabs()
		
		viewModel.getChannel()
		
		observeFilters()
	}

	override fun initView() {

	}

	override fun initData() {

	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		if (isVisibleToUser) {
			TalkingDataSDK.onPageBegin(activity, "书城")
		} else {
			TalkingDataSDK.onPageEnd(activity, "书城")
		}
	}

	fun observeFilters() {
		// Observed with the view lifecycle so updates stop once the view is destroyed.
		viewModel.channels.observe(viewLifecycleOwner) {
			updateTabs(it)
		}
	}
	

	fun setupTabs() {
		val layoutParams = LinearLayout.LayoutParams(-1, -2)
		// The top margin comes from BarUtils.getStatusBarHeight(); the right and bottom margins reuse the tab layout's
		// current bounds, which are 0 before layout.
		layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), binding.tabLayout.right, binding.tabLayout.bottom)
		binding.topLayout.layoutParams = layoutParams
		binding.tabLayout.setPadding(0, 0, 0, 10)
		pagerAdapter = ChannelPagerAdapter(childFragmentManager)
		binding.viewPager.adapter = pagerAdapter
		// Creates one tab per adapter page, and populateTabs later gives each of those tabs a
		// custom view.
		binding.tabLayout.setupWithViewPager(binding.viewPager)
		binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				tabPosition = tab.position
				val customView = tab.customView
				val textView = customView?.findViewById<TextView>(R.id.tab_title)
				textView?.textSize = 17f
				textView?.setTextColor(resources.getColor(R.color._2e2e2e))
				textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				val customView = tab.customView
				val textView = customView?.findViewById<TextView?>(R.id.tab_title)
				textView?.textSize = 14f
				textView?.setTextColor(resources.getColor(R.color._999999))
				textView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
			}

			override fun onTabReselected(tab: TabLayout.Tab) {}

		})
		binding.ivSearch.setOnClickListener {
			requireActivity().startActivity<SearchActivity>()
		}
	}

	inner class ChannelPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
		fun createTabView(position: Int): View {
			val inflater =
				context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val view = inflater.inflate(R.layout.bookcity_tab_style, null)
			val tab = view.findViewById<View>(R.id.tab_title) as TextView
			tab.text = filters[position].name
			// Only the selected tab is restyled here; the others keep the layout's default look.
			if (position == tabPosition) {
				tab.textSize = 17f
				tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
				tab.setTextColor(resources.getColor(R.color._2e2e2e))
			}
			return view
		}

		fun populateTabs(list: List<CommenFilter>) {
			filters = list
			notifyDataSetChanged()
			for (index in 0 until list.size) {
				// the tab view is built even when the tab is missing
				val tabView = createTabView(index)
				binding.tabLayout.getTabAt(index)?.setCustomView(tabView)
			}

			// Keeping every page alive means switching tabs never recreates a MailFragment; with 5
			// channels the limit is 5.
			binding.viewPager.offscreenPageLimit = list.size
		}

		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			container as ViewPager
			super.destroyItem(container, position, `object`)
		}

		/**
		 * Every page is made again on a change, so a list of the same size with other filters
		 * rebuilds its pages.
		 */
		override fun getItemPosition(`object`: Any): Int {
			return POSITION_NONE
		}

		override fun getCount(): Int {
			return filters.size
		}

		override fun getItem(position: Int): Fragment {
			val mailFragment = MailFragment()
			val bundle = Bundle()
			bundle.putInt("position", position)
			// Each page receives its index and its filter; CommenFilter must be Serializable for
			// putSerializable.
			bundle.putSerializable("bean", filters[position])
			mailFragment.arguments = bundle
			return mailFragment
		}

	}

	/**
	 * 添加筛选
	 */
	fun updateTabs(list: List<CommenFilter>) {
		// Emptying filters and notifying first drops every existing page before populateTabs
		// installs the new list, so the pager rebuilds from zero.
		this.filters = ArrayList()
		pagerAdapter.notifyDataSetChanged()
		pagerAdapter.populateTabs(list)
	}

}
