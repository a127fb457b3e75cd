/*
 * Runs the search screen by swapping three fragments in one container: hints at start, suggestions
 * while typing and results after submitting. Every text change first removes the results. Blank
 * input then removes the suggestions too. Otherwise the trimmed keyword is stored on the view
 * model, the suggestion fragment is shown and the keyword is posted on "SEARCH_HIT". Pressing
 * Enter swaps suggestions for results and saves the keyword to history. An existing results
 * fragment receives the new keyword through "SEARCH_CONTENT" instead of being rebuilt. The
 * "SEARCH_HINT" event writes a chosen hint into the input, which then follows the same text-change
 * path.
 */
package com.teltavik.read.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.app.reader.ppxs.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.VMBaseActivity
import com.teltavik.read.databinding.ActivitySearchBinding
import com.teltavik.read.ui.search.vm.SearchViewModel
import com.teltavik.read.utils.ext.getViewModel
import com.teltavik.read.utils.ext.observeEvent

class SearchActivity: VMBaseActivity<ActivitySearchBinding, SearchViewModel>() {

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override val viewModel: SearchViewModel
        get() = getViewModel(SearchViewModel::class.java)

    override fun observeLiveBus() {
        super.observeLiveBus()

        observeEvent<String>("SEARCH_HINT") {
            binding.searchInput.setText(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.reset()
        initListeners()
        showHintFragment()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initListeners() = with(binding) {
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            // Popping the results on every keystroke means typing after a search always returns to
            // suggestions.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 移除旧的 fragment

                supportFragmentManager.popBackStack(CONTENT_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // Trimming every character up to a space means input made only of spaces or
                // control characters counts as empty.
                if (s.toString().trim { it <= ' ' } == "") {
                    supportFragmentManager.popBackStack(HIT_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }else{
                    viewModel.keyword = s.toString().trim()
                    // This only creates the suggestion fragment when it is missing. If it is
                    // already shown, it learns the new keyword only from the event posted below.
                    showHitResults(viewModel.keyword)
                    // A new keyword restarts paging from the first page.
                    viewModel.page = 1
                    LiveEventBus.get<String>("SEARCH_HIT").post(viewModel.keyword)
                }
            }
            override fun afterTextChanged(s: Editable) = Unit
        })

        // Acting only on ACTION_DOWN submits once per Enter press instead of also on key up.
        // Returning true consumes the key.
        searchInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                submitSearch()
                true
            } else false
        }
        clearInputView.setOnClickListener {
            // Clearing the text runs the watcher's blank branch, which pops both the results and
            // the suggestions.
            searchInput.setText("")
            supportFragmentManager.popBackStack()
        }
        cancelText.setOnClickListener { onBackPressed() }
    }

    private fun submitSearch() {
        val keyword = binding.searchInput.text.toString().trim { it <= ' ' }

        // Pops the hit suggestions, if shown, before showing results; shown results stay.
        supportFragmentManager.popBackStack(HIT_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showContentFragment(keyword)
        // The keyword is saved even when it is empty after trimming.
        viewModel.saveSearchHistory(keyword)
    }



    /**
     * Results go on the back stack under their tag, so the pops by name in the text watcher and in
     * submitSearch can remove them. A new fragment gets the keyword as an argument. An existing
     * one gets it through the event.
     */
    private fun showContentFragment(data: String) {
        val fragment = supportFragmentManager.findFragmentByTag(CONTENT_FRAGMENT)
        supportFragmentManager.beginTransaction().apply {
            if (fragment == null) {
                val newFragment = SearchContentFragment().apply {
                    arguments = Bundle().apply {
                        putString("keyword", data)
                    }
                }
                viewModel.fragmentMap[CONTENT_FRAGMENT] = newFragment
                replace(R.id.container, newFragment, CONTENT_FRAGMENT)
                addToBackStack(CONTENT_FRAGMENT)
                commit()
            }else{
                LiveEventBus.get<String>("SEARCH_CONTENT").post(data)
            }

        }
    }

    /**
     * The hint fragment is never added to the back stack, so it stays at the bottom of the
     * container and reappears when the other fragments are popped. An instance already found by
     * tag is reused, and only a newly created one is recorded in fragmentMap.
     */
    private fun showHintFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(HINT_FRAGMENT)
        supportFragmentManager.beginTransaction().apply {
            val hintFragment = fragment ?: SearchHintFragment().also { viewModel.fragmentMap[HINT_FRAGMENT] = it }
            replace(R.id.container, hintFragment, HINT_FRAGMENT)
            commit()
        }
    }
    /**
     * Unlike showContentFragment, nothing is sent to an existing fragment here, because the caller
     * posts "SEARCH_HIT" itself.
     */
    private fun showHitResults(data: String) {
        val fragment = supportFragmentManager.findFragmentByTag(HIT_FRAGMENT)
        supportFragmentManager.beginTransaction().apply {
            if (fragment == null){
                val newFragment = HitSearchFragment().apply {
                    arguments = Bundle().apply {
                        putString("keyword", data)
                    }
                }
                viewModel.fragmentMap[HIT_FRAGMENT] = newFragment
                replace(R.id.container, newFragment, HIT_FRAGMENT)
                addToBackStack(HIT_FRAGMENT)
                commit()
            }
        }
    }

    /**
     * These tags also serve as back-stack names, so popBackStack with POP_BACK_STACK_INCLUSIVE
     * removes the named entry and every entry above it.
     */
    companion object {
        private const val HIT_FRAGMENT = "HitSearchFragment"
        private const val HINT_FRAGMENT = "SearchHintFragment"
        private const val CONTENT_FRAGMENT = "SearchContentFragment"
    }
}
