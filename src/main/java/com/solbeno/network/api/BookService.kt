/*
 * Declares the Retrofit endpoints for search, the store home, categories, chapters and audio, the
 * shelf, the account, payments, comments and reporting. Each method is a suspend call whose reply
 * is wrapped in ApiResult, so callers unwrap it with apiData and handle ApiException; only
 * getImage returns a raw ResponseBody. Every relative path starts with "/", so Retrofit resolves
 * it against the host of the base URL and drops any path the base URL carries. Parameters travel
 * in three ways: @Query into the URL, @Field into a form body, and @Body as a RequestBody the
 * caller builds.
 */
package com.solbeno.network.api

import com.solbeno.network.model.ActivitysResp
import com.solbeno.network.model.AppUpdateResp
import com.solbeno.network.model.BaseBean
import com.solbeno.network.model.Benefits
import com.solbeno.network.model.BookDetailBean
import com.solbeno.network.model.BookStoreContentResult
import com.solbeno.network.model.BookStoreResult
import com.solbeno.network.model.ChapterAudioBean
import com.solbeno.network.model.ChapterContent
import com.solbeno.network.model.ChapterResp
import com.solbeno.network.model.CommentList
import com.solbeno.network.model.ConsumeCardList
import com.solbeno.network.model.Default
import com.solbeno.network.model.FenleiListBean
import com.solbeno.network.model.FreeTimeBean
import com.solbeno.network.model.HistoryBean
import com.solbeno.network.model.NewBook
import com.solbeno.network.model.OrderBean
import com.solbeno.network.model.PayChapterInfoList
import com.solbeno.network.model.PaymentPage
import com.solbeno.network.model.RankBookList
import com.solbeno.network.model.RechargeCardList
import com.solbeno.network.model.RecommendResp
import com.solbeno.network.model.SearchResultBean
import com.solbeno.network.model.ShujiaBean
import com.solbeno.network.model.SysInitBean
import com.solbeno.network.model.UpdateBean
import com.solbeno.network.model.UserInfoBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface BookService {
    /**
     * All five parameters are non-null, so every filter and the page number always appear in the
     * URL, with each Int written as its decimal text.
     */
    @GET("/api/v1/book/searchBooks")
    suspend fun searchBook(
        @Query("keywords") name: String,
        @Query("update_status") update_status: Int,
        @Query("words_status") words_status: Int,
        @Query("sort") sort: Int,
        @Query("page") pageIndex: Int
    ): ApiResult<SearchResultBean>

    /**
     * 推荐
     */
    @GET("/api/v1/book/bookRecommend")
    suspend fun recommend(@Query("type") type: Int): ApiResult<RecommendResp>

    /**
     * channel_id is a String here but an Int in getFenleiHomeList and rankBook; either way it
     * reaches the URL as text.
     */
    @GET("/api/v1/home")
    suspend fun getBookStoreList(@Query("channel_id") channel_id: String): ApiResult<BookStoreResult>

    /**
     * tag_id is passed as a String and sent unchanged as a query value.
     */
    @GET("/api/v1/home/tagList")
    suspend fun getHomeTagContentBook(@Query("tag_id") tag_id: String): ApiResult<BookStoreContentResult>

    /**
     * getBookList and getNewBookList use the same id query name but return different reply types.
     */
    @GET("/api/v1/book/bookList")
    suspend fun getBookList(@Query("id") id: Int): ApiResult<BookStoreContentResult>

    /**
     * The reply type here is NewBook rather than the BookStoreContentResult that the neighbouring
     * list calls return.
     */
    @GET("/api/v1/book/newBookList")
    suspend fun getNewBookList(@Query("id") id: Int): ApiResult<NewBook>

    /**
     * Paging is driven by page and count. The same pair recurs in getSearchList, getDirectory,
     * rankBook, getShujiaList and getCommentList.
     */
    @GET("/api/v1/book/userRecommendList")
    suspend fun getLoadMoreBook(
        @Query("page") page: Int,
        @Query("count") count: Int
    ): ApiResult<BookStoreContentResult>

    /**
     * 广告时间
     */
    @GET("/api/v1/ads/getFreeTime")
    suspend fun getFreeTime(): ApiResult<FreeTimeBean>

    /**
     * 看视频
     */
    @POST("/api/v1/ads/watchVideos")
    suspend fun watchVideos(): ApiResult<FreeTimeBean>

    /**
     * type is a String here, while recommend takes its type as an Int.
     */
    @GET("/api/v1/book/hotSearch")
    suspend fun getHot(@Query("type") type: String): ApiResult<SearchResultBean>

    /**
     * Uses the same path as searchBook but sends only keywords, with no filter, sort or page
     * parameters.
     */
    @GET("/api/v1/book/searchBooks")
    suspend fun getSuggetData(@Query("keywords") name: String): ApiResult<SearchResultBean>

    /**
     * 根据分类查书
     *
     * @param cate_id 分类id
     */
    @GET("/api/v1/category/search")
    suspend fun getSearchList(
        @Query("type") type: Int,
        @Query("cate_id") cate_id: Int,
        @Query("word_status") word_status: Int,
        @Query("update_status") update_status: Int,
        @Query("count") count: Int,
        @Query("page") page: Int
    ): ApiResult<BookStoreContentResult>

    /**
     * Only channel_id is sent; the reply lists the categories that getSearchList then queries by
     * cate_id.
     */
    @GET("/api/v1/category")
    suspend fun getFenleiHomeList(@Query("channel_id") channel_id: Int): ApiResult<FenleiListBean>

    /**
     * 请求书籍目录
     *
     * @param page 页码
     */
    @GET("/api/v1/book/bookChapter")
    suspend fun getDirectory(
        @Query("book_id") book_id: Long,
        @Query("sort") sort: String,
        @Query("count") count: Int,
        @Query("page") page: Int
    ): ApiResult<ChapterResp>

    /**
     * 章节内容
     */
    @GET("/api/v1/book/bookChapterInfo")
    suspend fun getChapterContent(@Query("chapter_id") chapter_id: Long): ApiResult<ChapterContent>

    /**
     * This path sits under /swoole instead of /api/v1, so it shares the host but not the prefix.
     * per and spd are passed through exactly as given.
     */
    @GET("/swoole/api/v1/book/chapterAudio")
    suspend fun getChapterAudio(
        @Query("chapter_id") chapter_id: Long,
        @Query("per") per: Int,
        @Query("spd") spd: Int
    ): ApiResult<ChapterAudioBean>

    /**
     * 获取排行榜列表
     */
    @GET("/api/v1/rank/bookList")
    suspend fun rankBook(
        @Query("channel_id") channel_id: Int,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): ApiResult<RankBookList>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/sendSMS")
    suspend fun getCode(
        @Field("phone_number") mobile: String,
        @Field("type") type: String
    ): ApiResult<Default>

    /**
     * 激活账号
     */
    @POST("/api/v1/sysInit")
    suspend fun sysInit(): ApiResult<SysInitBean>

    /**
     * 登陆
     */
    @POST("/api/v1/login")
    suspend fun login(@Body body: RequestBody): ApiResult<UserInfoBean>

    /**
     * 退出
     */
    @POST("/api/v1/logout")
    suspend fun getLogout(): ApiResult<BaseBean>

    /**
     * 选择偏好
     */
    @FormUrlEncoded
    @POST("/api/v1/user/setReadPreference")
    suspend fun setReadPreference(@Field("read_preference") read_preference: Int): ApiResult<Default>

    /**
     * 版本号
     */
    @GET("/api/v1/public/version")
    suspend fun appUpdate(@Query("version_code") version_code: Int): ApiResult<AppUpdateResp>

    /**
     * book_id is a Long here and in getDirectory, but an Int in subBookRead, payChapter and
     * getCommentList.
     */
    @GET("/api/v1/book/bookInfo")
    suspend fun getBookInfo(@Query("book_id") book_id: Long): ApiResult<BookDetailBean>

    /**
     * book_id goes as a form field and is typed as a String, unlike the numeric book ids used
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("/api/v1/book/addBookShelf")
    suspend fun joinShujia(@Field("book_id") book_id: String): ApiResult<Default>

    /**
     * ids is one form field, so several shelf entries must already be joined into a single string
     * by the caller.
     */
    @FormUrlEncoded
    @POST("/api/v1/book/delBookShelf")
    suspend fun deleShujia(@Field("ids") ids: String): ApiResult<Default>

    /**
     * Reads the shelf with GET and paging queries, while adding to and removing from the shelf use
     * form-encoded POSTs.
     */
    @GET("/api/v1/book/bookShelf")
    suspend fun getShujiaList(
        @Query("count") count: Int,
        @Query("page") page: Int
    ): ApiResult<ShujiaBean>

    /**
     * Uses POST even though it sends no parameters; the reply type is the same UserInfoBean that
     * login returns.
     */
    @POST("/api/v1/user")
    suspend fun getUserInfo(): ApiResult<UserInfoBean>

    /**
     * 记录阅读进度
     *
     * @param book_id 书籍id
     * @param chapter_id 章节id
     */
    @FormUrlEncoded
    @POST("/api/v1/book/subBookRead")
    suspend fun subBookRead(
        @Field("chapter_num") chapter_num: Int,
        @Field("book_id") book_id: Int,
        @Field("chapter_id") chapter_id: Int
    ): ApiResult<Default>

    /**
     * 订阅付费章节
     *
     * @param book_id 书籍id
     * @param chapter_id 章节id
     */
    @FormUrlEncoded
    @POST("/api/v1/book/payChapter")
    suspend fun payChapter(
        @Field("book_id") book_id: Int,
        @Field("chapter_id") chapter_id: Int
    ): ApiResult<Default>

    /**
     * 是否自动订阅完算
     */
    @FormUrlEncoded
    @POST("/api/v1/user/setAutoPayChapter")
    suspend fun setAutoPayChapter(@Field("is_auto_pay_chapter") is_auto_pay_chapter: Int): ApiResult<Default>

    /**
     * Fetches sign-in data with a POST that takes no parameters; setSignIn is the separate call
     * that performs the sign-in.
     */
    @POST("/api/v1/signIn")
    suspend fun getSignIn(): ApiResult<Benefits>

    /**
     * 签到
     *
     */
    @POST("/api/v1/signIn/operation")
    suspend fun setSignIn(): ApiResult<Default>

    /**
     * 获取钱包记录
     */
    @FormUrlEncoded
    @POST("/api/v1/user/userConsume")
    suspend fun userConsume(
        @Field("count") count: Int,
        @Field("page") page: Int
    ): ApiResult<ConsumeCardList>

    /**
     * 获取充值记录
     */
    @FormUrlEncoded
    @POST("/api/v1/user/userRecharge")
    suspend fun userRecharge(
        @Field("count") count: Int,
        @Field("page") page: Int
    ): ApiResult<RechargeCardList>

    /**
     * 获取充值页面
     */
    @FormUrlEncoded
    @POST("/api/v1/order/paymentInfo")
    suspend fun getVipList(@Field("type") type: Int): ApiResult<PaymentPage>

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("/api/v1/order/orderPay")
    suspend fun orderPay(
        @Field("type") type: Int,
        @Field("pay_method") pay_method: String,
        @Field("payment_id") payment_id: String
    ): ApiResult<OrderBean>

    /**
     * 查询订单
     *
     * @param order_number 订单号
     */
    @FormUrlEncoded
    @POST("/api/v1/order/getOrderInfo")
    suspend fun checkOrder(@Field("order_number") order_number: String): ApiResult<Default>

    /**
     * 反馈
     */
    @POST("/api/v1/user/feedback")
    suspend fun feedback(@Body body: RequestBody): ApiResult<Default>

    /**
     * Takes a single chapter_id; the reply lists pay options whose ids payMultipleChapters takes
     * as pay_id.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/payChapterInfo")
    suspend fun payChapterInfo(@Field("chapter_id") chapter_id: Int): ApiResult<PayChapterInfoList>

    /**
     * 是否开启推荐
     */
    @FormUrlEncoded
    @POST("/api/v1/user/setRecommend")
    suspend fun setRecommend(@Field("is_recommend") is_recommend: Int): ApiResult<Default>

    /**
     * 活动
     *
     * @param activity_id 活动id
     */
    @FormUrlEncoded
    @POST("/api/v1/activity")
    suspend fun activity(@Field("activity_id") activity_id: Int): ApiResult<ActivitysResp>

    /**
     * Sends both the chapter and the chosen pay option as form fields and returns only a Default
     * result.
     */
    @FormUrlEncoded
    @POST("/api/v1/order/payMultipleChapters")
    suspend fun payMultipleChapters(
        @Field("chapter_id") chapter_id: Int,
        @Field("pay_id") pay_id: Int
    ): ApiResult<Default>

    @POST("/api/v1/public/actionReport")
    suspend fun actionReport(@Body body: RequestBody): ApiResult<Default>

    /**
     * 评论
     */
    @GET("/api/v1/comment/list")
    suspend fun getCommentList(
        @Query("book_id") book_id: Int,
        @Query("count") count: Int,
        @Query("page") page: Int
    ): ApiResult<CommentList>

    /**
     * 点赞
     *
     * @param commentId 评论id
     */
    @FormUrlEncoded
    @POST("/api/v1/comment/zan")
    suspend fun postZan(
        @Field("comment_id") commentId: Int,
        @Field("type") type: Int
    ): ApiResult<Default>

    /**
     * 评论
     *
     * @param book_id 书籍id
     * @param content 内容
     * @param star_number 星数
     */
    @FormUrlEncoded
    @POST("/api/v1/comment/addComment")
    suspend fun addComment(
        @Field("book_id") book_id: Int,
        @Field("star_number") star_number: Int,
        @Field("content") content: String
    ): ApiResult<Default>

    /**
     * 上传图片
     */
    @Multipart
    @POST("/api/v1/public/uploadPic")
    suspend fun updateUserImg(
        @QueryMap params: Map<String, String>,
        @Part file: MultipartBody.Part
    ): ApiResult<UpdateBean>

    /**
     * This path lies outside the /api/v1 prefix that almost every other endpoint uses.
     */
    @POST("/user/updateuser")
    suspend fun updateUserInfo(@Body body: RequestBody): ApiResult<UserInfoBean>

    @Streaming
    @GET
    suspend fun getImage(@Url imageUrl: String): ResponseBody

    /**
     * A POST with no parameters; it returns a Default result rather than any history data.
     */
    @POST("/api/v1/user/clearUserReadHistory")
    suspend fun deleteHistory(): ApiResult<Default>

    /**
     * 浏览历史
     */
    @POST("/api/v1/user/userReadHistory")
    suspend fun bookHistory(@Body body: RequestBody): ApiResult<HistoryBean>

    /**
     * The search input travels only in the caller-built body, and the reply is a Default result.
     */
    @POST("/api/v1/book/selectedSearchBooks")
    suspend fun selectedSearchBooks(@Body body: RequestBody): ApiResult<Default>

    /**
     * Takes its edits as a caller-built body and returns BaseBean, whereas updateUserInfo returns
     * UserInfoBean.
     */
    @POST("/api/v1/user/editUserInfo")
    suspend fun editUserInfo(@Body body: RequestBody): ApiResult<BaseBean>

    /**
     * This account removal is sent as a GET with no parameters, unlike the other state-changing
     * calls, which use POST.
     */
    @GET("/api/v1/deleteAccount")
    suspend fun deleteAccount(): ApiResult<Default>

    /**
     * 请求更新统计
     */
    @POST("/api/v1/book/userReadStatis")
    suspend fun addReadeInfo(@Body body: RequestBody): ApiResult<BaseBean>

    /**
     * Sends book_id as an Int form field, while joinShujia sends book_id as a String.
     */
    @FormUrlEncoded
    @POST("/api/v1/book/subBookHistory")
    suspend fun subBookHistory(@Field("book_id") bookId: Int): ApiResult<Default>

}
