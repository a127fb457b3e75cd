package com.teltavik.read.ui.recharge.recard

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.RechargeCard
import com.solbeno.network.repository.UserRepository

import com.blankj.utilcode.util.LogUtils

class RechargeCardFgViewModel(application: Application) : BaseViewModel(application) {
    private val repository by lazy {
        UserRepository()
    }

    private lateinit var mList: MutableList<RechargeCard>
    private val cards = MutableLiveData<List<RechargeCard>>()
    var page = 1
    // 2 loading, 3 loaded, 4 load failed, 5 loading more, 6 more loaded, 7 load more failed, 8 no more data
    private val loadState = MutableLiveData<Int>()
    fun getCardsLiveData(): MutableLiveData<List<RechargeCard>> = cards
    fun getLoadStateLiveData(): MutableLiveData<Int> = loadState

    /**
     * Resets to the first page and replaces the whole list.
     */
    fun loadFirstPage() {
        page = 1
        launch({
            loadState.value = 2
            repository.userRecharge(20,page).also {
                // mList is set only here, so loadMore relies on loadFirstPage having succeeded first.
                mList = it.list as MutableList<RechargeCard>
                cards.value = mList
            }
            loadState.value = 3
        }, {
            LogUtils.e(it.message)
            loadState.value = 4
        }, isShowDialog = false)

    }

    fun loadMore() {
        launch({
            loadState.value = 5
            // The page advances before the request; the failure handler steps it back so a retry
            // asks for the same page.
            page += 1
            val list = repository.userRecharge(20, page).also {
                mList.addAll(it.list)
                cards.value = mList
            }

            loadState.value = 6
            // State 8 follows state 6 once the page just loaded is the last one.
            if (page >= list.total_page) {
                loadState.value = 8
            }

        }, { page -= 1;loadState.value = 7})

    }
}
