/*
 * Fetches the user's consumption records from UserRepository, 20 per page, and publishes the
 * growing list plus numeric load states for the fragment to observe. loadFirstPage resets to page
 * 1 and replaces the list, while loadMore moves to the next page, appends to that list and
 * publishes it again. The states are 2 and 3 for first-page loading and done, 4 for first-page
 * failure, 5 and 6 for more loading and done, 7 for a failed extra page, and 8 when the last page
 * is reached.
 */
package com.teltavik.read.ui.recharge.recard

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.model.ConsumeCard
import com.solbeno.network.repository.UserRepository

import com.blankj.utilcode.util.LogUtils

class ConsumeCardFgViewModel(application: Application) :
    BaseViewModel(application) {
    private val repository by lazy { UserRepository() }
    /**
     * After any loadMore this holds every page loaded so far, not just the newest page.
     */
    var cardListLiveData= MutableLiveData<List<ConsumeCard>>()
    /**
     * consumeList is only assigned by loadFirstPage, so loadMore must not run before the first page has
     * loaded.
     */
    private lateinit var consumeList:MutableList<ConsumeCard>
    /**
     * One-based number of the last page requested.
     */
    var pageIndex=1
    val loadStateLiveData = MutableLiveData<Int>()

    fun  loadFirstPage(){ //加载第一页消费记录
        pageIndex=1;
       launchRequest(
           block={
               loadStateLiveData.value = 2
               val data= repository.userConsume(20,pageIndex)
               consumeList=data.list as MutableList<ConsumeCard>
               cardListLiveData.value=consumeList
               loadStateLiveData.value = 3
           },
           error={
               e->
               LogUtils.e(e.message);
               loadStateLiveData.value = 4
           },
           showLoading = false
       )
    }
    //上拉加载数据
    fun loadMore(){
        // On failure the counter steps back, so the next loadMore asks for the same page again.
        launchRequest(
            block={
                loadStateLiveData.value = 5
                pageIndex = pageIndex+1
                val data= repository.userConsume(20,pageIndex)
                consumeList.addAll(data.list)
                cardListLiveData.value=consumeList
                loadStateLiveData.value = 6
                if(pageIndex>=data.total_page){
                    // If total_page is 3, the second loadMore fetches page 3, and 3 >= 3 posts 8
                    // right after 6.
                    loadStateLiveData.value = 8
                }
            },
            error={
                pageIndex = pageIndex-1
                loadStateLiveData.value = 7
            }
        )


    }





}
