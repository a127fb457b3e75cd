/*
 * Holds the state for a screen where the reader buys chapters with gold and watches the payment
 * result. initData loads the purchase options for a chapter and builds one row per option, plus a
 * final footer row that shares the selected option's info. selectChapter moves the selection and
 * keeps the footer in step. orderPay charges for the footer's option, and checkOrder confirms an
 * order and refreshes the cached user. Each step reports progress through payStateLiveData.
 */
package com.teltavik.read.ui.read

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.base.BaseViewModel
import com.solbeno.network.AppCache
import com.solbeno.network.model.OrderBean
import com.solbeno.network.model.PayChapterInfoEntity
import com.solbeno.network.model.PayChapterInfoList
import com.solbeno.network.repository.BookRepository
import com.solbeno.network.repository.UserRepository
import com.teltavik.read.utils.ToastHelper

class PurchaseChapterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Neither repository is built until its getter is first read.
     */
    private val bookRepositoryLazy = lazy {
        BookRepository()
    }

    private val userRepositoryLazy = lazy {
        UserRepository()
    }

    private val bookRepository: BookRepository
        get() = bookRepositoryLazy.value


    var chapterId: Int = 0
    /**
     * Row whose option initData marks as chosen when data loads; selectChapter overwrites it.
     */
    var selectedIndex: Int = 0;

    private val userRepository: UserRepository
        get() = userRepositoryLazy.value

    var chaptersLiveData = MutableLiveData<MutableList<PayChapterInfoEntity>>()
    var orderLiveData = MutableLiveData<OrderBean>()
    val payStateLiveData = MutableLiveData<Int>()  //1初始2 支付中 3成功 4失败

    /**
     * Any failure, including the user refresh after the state has already reached 3, ends at state
     * 4.
     */
    fun checkOrder(order_number:String) {
        payStateLiveData.value = 2
        execute({
            payStateLiveData.value = 2
            bookRepository.checkOrder(order_number)
            payStateLiveData.value = 3
            ToastUtils.showShort("开通会员成功")
            val userInfo=userRepository.getUserInfo()
            AppCache.setUser(userInfo)
        }, {
            ToastHelper.show(it.message.toString())
            payStateLiveData.value = 4

        }, isShowDialog = false)
    }



    /**
     * Option rows of type 2, then one footer of type 3 as the last element; selectChapter and
     * orderPay rely on that order.
     */
    var chapters: MutableList<PayChapterInfoEntity> = mutableListOf()

    /**
     * Clearing every row before marking one keeps a single type-1 option. Example: with options 0
     * to 3 and index 2, rows 0, 1 and 3 get type 0, and the footer at position 4 takes row 2's
     * info object.
     */
    fun selectChapter(index: Int) {
        selectedIndex=index
        chapters.forEach {
           val info =it.payChapterInfoList.info
            if(info!=null){
                info.type=0
            }

        }
        var info = chapters[index].payChapterInfoList.info
        if (info != null) {
            info.type = 1
        }
        //统计底部
        chapters[chapters.size-1].payChapterInfoList.info = chapters[index].payChapterInfoList.info

        chaptersLiveData.value = chapters
    }

    fun initData(intent: Intent) {
        // A missing extra yields chapter 0.
        chapterId = intent.getIntExtra("chapterId", 0)
        execute({
            payStateLiveData.value = 2
            var chaptersData = bookRepository.payChapterInfo(chapterId)
            chapters.clear()

            // Each row carries the book fields and the full list, with its own entry as info.
            chaptersData.list.forEach {
                it.type = 0
                val chapterList =
                    PayChapterInfoList(
                        chaptersData.book_id,
                        chaptersData.book_name,
                        chaptersData.user_gold,
                        chaptersData.list,
                        it
                    )
                //消耗金币章节
                chapters.add(PayChapterInfoEntity(chapterList,2))

            }
            //统计底部
            val info = chapters[selectedIndex].payChapterInfoList.info
            if (info != null) {
                info.type = 1
            }
            // The footer wraps the whole response, and its info is the same object as the selected
            // row's.
            chaptersData.info =chapters[selectedIndex].payChapterInfoList.info
            chapters.add(PayChapterInfoEntity(chaptersData,3))

            chaptersLiveData.value = chapters
        }, {
            ToastHelper.show((it.message).toString())

        })
    }

    fun orderPay() {
        payStateLiveData.value = 2
        execute({
            val info =chapters[chapters.size-1].payChapterInfoList.info
            if(info!=null){
                // The option is taken from the footer, so it is the one selectChapter last set.
                bookRepository.payMultipleChapters(chapterId,info.id)
                //发送读取章节通知
                LiveEventBus.get<Int>("payChapters").post(info.num)
            }

            payStateLiveData.value = 3


        }, {
            ToastHelper.show(it.message.toString())
            payStateLiveData.value = 4
        })
    }

}
