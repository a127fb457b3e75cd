// Stand-in for the book server, which can't be had: an HTTP server on 127.0.0.1 that the start and
// the tests run in-process. It answers the paths BookService declares from the books, chapters and
// voices in books.json, computed from each request, serves the pictures it hands out from the image
// files beside books.json, and keeps the user's shelf, reading history,
// purchases, comments, check-ins and uploaded pictures while it runs. Orders for money stay unpaid unless a test's
// own call to pay() gives the payment service's notice. The code for a
// phone login is printed, not sent, and only that code is accepted. Every request must carry the
// sign SignUtils computes.
package bookserver

import app.utils.common.SignUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date

object BookServer {

    class Data(
        val channels: List<Choice>, val categories: List<Category>, val voices: List<Choice>,
        val audio_url: String, val share_url: String, val contact_string: String,
        val version: Map<String, Any>, val books: List<Book>, val comments: List<Comment>,
        val payments: List<Map<String, Any>>, val activity: Map<String, Any>,
        val sign_in_gold: List<Int>, val daily_task: List<Map<String, Any>>, val start_gold: Int
    )
    class Choice(val id: Int, val name: String)
    class Category(val id: Int, val name: String, val channel: Int)
    class Book(
        val book_id: Int, val name: String, val book_author: String, val channel: Int, val cate_id: Int,
        val category: String, val description: String, val update_status: Int, val total_words: Int,
        val score: Float, val total_views: Int, val tags: List<String>, val update_time: String,
        val chapters: List<Chapter>
    )
    class Chapter(val chapter_id: Long, val name: String, val price: Int, val content: String)
    class Comment(
        val id: Int, val book_id: Int, val user_name: String, val content: String, val star_number: Int,
        val create_time: String, var like_number: Int
    )
    class Read(val bookId: Int, val chapterId: Long, val chapterNum: Int, val time: Long)
    class ApiError(val code: Int, override val message: String) : RuntimeException(message)

    private val gson = Gson()
    private lateinit var data: Data
    private var server: HttpServer? = null
    lateinit var url: String

    // What the user did while the server runs
    private var gold = 0
    private var phone = ""
    private var token = ""
    private var nickname = "书友"
    private var slogan = ""
    private var headPic = ""
    private var autoPay = 0
    private var recommend = 1
    private var preference = 0
    private var freeTime = 0L
    private var readSeconds = 0L
    private var signDays = 0
    private var signedOn = ""
    private val shelf = LinkedHashSet<Int>()
    private val history = ArrayList<Read>()
    private val paid = HashSet<Long>()
    private val liked = HashSet<Int>()
    private val comments = ArrayList<Comment>()
    private val consumed = ArrayList<Map<String, Any>>()
    private val orders = LinkedHashMap<String, Int>()
    private val paidOrders = HashSet<String>()
    private val recharges = ArrayList<Map<String, Any>>()
    private var vipUntil = 0L
    private val codes = HashMap<String, String>()
    val feedback = ArrayList<Map<String, String>>()
    // Pictures uploaded, served under /upload/ by their names; the file of the request being answered
    private val uploads = HashMap<String, ByteArray>()
    private var upload: ByteArray? = null

    /** Starts the server once and answers its address, e.g. "http://127.0.0.1:41234/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server != null) return url
        data = javaClass.getResourceAsStream("/bookserver/books.json")!!.reader().use { gson.fromJson(it, Data::class.java) }
        reset()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            createContext("/upload/") { exchange -> serve(exchange, uploads[exchange.requestURI.path.substringAfterLast('/')]) }
            // The pictures it hands out, from the image files beside books.json
            listOf("/activity/", "/banner/").forEach { path ->
                createContext(path) { exchange -> serve(exchange, BookServer::class.java.getResourceAsStream("/bookserver" + exchange.requestURI.path)?.use { it.readBytes() }) }
            }
            createContext("/audio/") { exchange ->
                serve(exchange, runCatching { audio(exchange.requestURI.path.substringAfterLast('/').substringBefore('_').toLong()) }.getOrNull())
            }
            start()
        }
        url = "http://127.0.0.1:${server!!.address.port}/"
        return url
    }

    /** Forgets everything the user did: a fresh guest with the starting coins. */
    @Synchronized
    fun reset() {
        gold = data.start_gold; phone = ""; token = ""; nickname = "书友"; slogan = ""; headPic = ""; autoPay = 0
        recommend = 1; preference = 0; freeTime = 0; readSeconds = 0; signDays = 0; signedOn = ""; vipUntil = 0
        listOf(shelf, history, paid, liked, comments, consumed, orders.keys, codes.keys, paidOrders, recharges, uploads.keys).forEach { it.clear() }
        comments.addAll(data.comments.map { Comment(it.id, it.book_id, it.user_name, it.content, it.star_number, it.create_time, it.like_number) })
    }

    /**
     * The payment service's notice that the user paid this order: the coins, gift and VIP days of
     * its package are credited and kept as records (1 coins, 2 gift coins, 3 VIP). Only a test's own
     * call gives it.
     */
    @Synchronized
    fun pay(orderNumber: String) {
        val item = data.payments.first { (it["id"] as Double).toInt() == (orders[orderNumber] ?: throw ApiError(404, "订单不存在")) }
        if (!paidOrders.add(orderNumber)) return
        val coins = (item["gold"] as Double).toInt()
        val gift = (item["gold_gift"] as String).toInt()
        val days = (item["vip_days"] as String).toLong()
        val now = System.currentTimeMillis() / 1000
        gold += coins + gift
        if (days > 0) vipUntil = maxOf(vipUntil, now) + days * 86400
        fun record(type: Int, expiry: String) = recharges.add(mapOf("id" to recharges.size + 1, "type" to type, "user_id" to 1,
            "title" to item["title"]!!, "gold" to coins, "gold_gift" to gift, "gold_gift_use" to 0, "gold_gift_expire_time" to expiry,
            "vip_days" to item["vip_days"]!!, "order_number" to orderNumber, "total_price" to item["price"]!!, "create_time" to now(), "update_time" to now()))
        if (days > 0) record(3, "") else record(1, "")
        if (gift > 0) record(2, time(now + (item["gold_gift_days"] as String).toLong() * 86400))
    }

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val p = params(exchange)
            mapOf("code" to 200, "message" to "ok", "data" to route(exchange.requestURI.path, p))
        } catch (e: ApiError) {
            mapOf("code" to e.code, "message" to e.message)
        } catch (e: Exception) {
            mapOf("code" to 500, "message" to (e.message ?: e.toString()))
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun serve(exchange: HttpExchange, bytes: ByteArray?) {
        exchange.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
        exchange.responseBody.use { out -> bytes?.let { out.write(it) } }
    }

    // A chapter read aloud: silence as long as reading its text takes at 4 characters a second, as 8 kHz 16-bit mono WAV.
    private fun audio(chapterId: Long): ByteArray {
        val size = 16000 * maxOf(1, (chapterOf(chapterId).second.content.length + 3) / 4)
        return ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + size); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(size)
        }.array()
    }

    // The request's parameters, as the app signed them; a wrong sign is refused.
    private fun params(exchange: HttpExchange): Map<String, String> {
        val p = HashMap<String, String>()
        upload = null
        decode(exchange.requestURI.rawQuery, p)
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val raw = exchange.requestBody.readBytes()
        val body = raw.toString(Charsets.UTF_8)
        when {
            type.startsWith("application/x-www-form-urlencoded") -> decode(body, p)
            // The file part's bytes: after its headers' blank line, up to the next boundary
            type.startsWith("multipart/") -> String(raw, Charsets.ISO_8859_1).let { text ->
                val start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4
                upload = raw.copyOfRange(start, text.indexOf("\r\n--" + type.substringAfter("boundary="), start))
            }
            body.isNotBlank() -> JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
                p[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        val signed = HashMap<String, Any>(p.filterValues { it.isNotEmpty() })
        listOf("nonce", "system", "ts").forEach { signed[it] = exchange.requestHeaders.getFirst(it) ?: "" }
        if (SignUtils.signForInspiry(signed) != exchange.requestHeaders.getFirst("sign")) throw ApiError(401, "签名错误")
        return p
    }

    private fun decode(text: String?, into: MutableMap<String, String>) {
        text?.split("&")?.filter { it.contains("=") }?.forEach {
            val (k, v) = it.split("=", limit = 2)
            into[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
        }
    }

    private fun route(path: String, p: Map<String, String>): Any = when (path) {
        "/api/v1/sysInit" -> sysInit()
        "/api/v1/home" -> home(p.int("channel_id"))
        "/api/v1/home/tagList" -> list(data.books.filter { it.tags.any { t -> tags().indexOf(t) + 1 == p.int("tag_id") } })
        "/api/v1/book/bookList" -> list(data.books.filter { it.channel == p.int("id") }.sortedByDescending { it.total_views })
        "/api/v1/book/newBookList" -> mapOf("remark" to "新书", "book_list" to data.books.filter { it.channel == p.int("id") }.sortedByDescending { it.update_time }.map { book(it) })
        "/api/v1/book/userRecommendList" -> list(page(data.books.filter { it.book_id !in shelf }.sortedByDescending { it.score }, p.int("page"), p.int("count")))
        "/api/v1/book/bookRecommend" -> mapOf("id" to p.int("type"), "url" to "", "location" to 0, "title" to "猜你喜欢",
            "book_ids" to recommended().joinToString(",") { it.book_id.toString() }, "books_info" to recommended().map { book(it) })
        "/api/v1/book/searchBooks" -> search(p)
        "/api/v1/book/hotSearch" -> mapOf("total_page" to 1, "list" to data.books.filter { it.channel == p.int("type") }
            .sortedByDescending { it.total_views }.take(5).map { searchBean(it) })
        "/api/v1/category" -> mapOf("list" to data.categories.filter { it.channel == p.int("channel_id") }.map { mapOf("id" to it.id, "name" to it.name) })
        "/api/v1/category/search" -> list(page(filter(data.books.filter { it.channel == p.int("type") && (p.int("cate_id") == 0 || it.cate_id == p.int("cate_id")) },
            p.int("update_status"), p.int("word_status")), p.int("page"), p.int("count")))
        "/api/v1/rank/bookList" -> rank(p)
        "/api/v1/book/bookInfo" -> bookInfo(find(p.int("book_id")))
        "/api/v1/book/bookChapter" -> find(p.int("book_id")).let { b ->
            val all = b.chapters.mapIndexed { i, c -> chapter(b, c, i) }
            mapOf("book_info" to book(b), "chapter_list" to page(if (p["sort"] == "desc") all.reversed() else all, p.int("page"), p.int("count")))
        }
        "/api/v1/book/bookChapterInfo" -> content(p.long("chapter_id"))
        "/swoole/api/v1/book/chapterAudio" -> p.long("chapter_id").let { id ->
            content(id).let { if (it["chapterContent"] == "") throw ApiError(402, "请先购买本章") }
            mapOf("url" to url + data.audio_url.format(id, p.int("per"), p.int("spd")))
        }
        "/api/v1/book/addBookShelf" -> done(shelf.add(find(p.int("book_id")).book_id))
        "/api/v1/book/delBookShelf" -> done(shelf.removeAll(p["ids"].orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()))
        "/api/v1/book/bookShelf" -> shujia(p)
        "/api/v1/book/subBookRead" -> done(read(p.int("book_id"), p.long("chapter_id"), p.int("chapter_num")))
        "/api/v1/book/subBookHistory" -> done(read(p.int("book_id"), 0, 0))
        "/api/v1/user/userReadHistory" -> readHistory(p.int("page"))
        "/api/v1/user/clearUserReadHistory" -> done(history.clear())
        "/api/v1/book/userReadStatis" -> done(p.long("duration").let { readSeconds += it })
        "/api/v1/book/payChapter" -> done(buy(listOf(p.long("chapter_id"))))
        "/api/v1/order/payChapterInfo" -> payChapterInfo(p.long("chapter_id"))
        "/api/v1/order/payMultipleChapters" -> done(buy(following(p.long("chapter_id"), p.int("pay_id"))))
        "/api/v1/comment/list" -> comments.filter { it.book_id == p.int("book_id") }.let { all ->
            mapOf("total_page" to pages(all.size, p.int("count")), "list" to page(all, p.int("page"), p.int("count")).map { comment(it) })
        }
        "/api/v1/comment/zan" -> done(comments.first { it.id == p.int("comment_id") }.let { if (liked.add(it.id)) it.like_number++ })
        "/api/v1/comment/addComment" -> done(comments.add(0, Comment((comments.maxOfOrNull { it.id } ?: 0) + 1, find(p.int("book_id")).book_id,
            nickname, p["content"].orEmpty(), p.int("star_number"), now(), 0)))
        "/api/v1/sendSMS" -> done(p["phone_number"].orEmpty().let { number ->
            if (number.length != 11) throw ApiError(400, "手机号码不正确")
            codes[number] = (100000..999999).random().toString()
            println("BookServer: the code for $number is ${codes[number]}")
        })
        "/api/v1/login" -> {
            val number = p["phone_number"].orEmpty()
            if (codes[number] == null || codes[number] != p["code"]) throw ApiError(400, "验证码错误")
            codes.remove(number); phone = number; token = "token-$number"
            user()
        }
        "/api/v1/logout" -> done(run { phone = ""; token = "" })
        "/api/v1/deleteAccount" -> done(reset())
        "/api/v1/user" -> user()
        "/api/v1/user/editUserInfo" -> done(edit(p))
        "/user/updateuser" -> { edit(p); user() }
        "/api/v1/user/setReadPreference" -> done(run { preference = p.int("read_preference") })
        "/api/v1/user/setAutoPayChapter" -> done(run { autoPay = p.int("is_auto_pay_chapter") })
        "/api/v1/user/setRecommend" -> done(run { recommend = p.int("is_recommend") })
        "/api/v1/user/feedback" -> done(feedback.add(p))
        "/api/v1/user/userConsume" -> mapOf("total_count" to consumed.size, "total_page" to pages(consumed.size, p.int("count")),
            "list" to page(consumed.reversed(), p.int("page"), p.int("count")))
        "/api/v1/user/userRecharge" -> mapOf("total_count" to recharges.size, "total_page" to pages(recharges.size, p.int("count")),
            "list" to page(recharges.reversed(), p.int("page"), p.int("count")))
        "/api/v1/signIn" -> benefits()
        "/api/v1/signIn/operation" -> done(signIn())
        "/api/v1/ads/getFreeTime" -> mapOf("free_time" to freeTime, "is_vip" to vip())
        "/api/v1/ads/watchVideos" -> {
            freeTime = maxOf(freeTime, System.currentTimeMillis() / 1000) + 20 * 60
            mapOf("free_time" to freeTime, "is_vip" to vip())
        }
        "/api/v1/order/paymentInfo" -> mapOf("list" to data.payments.filter { (it["type"] as Double).toInt() == p.int("type") }.map { payment(it) },
            "gold" to gold, "is_vip" to vip(), "vip_expire_time" to vipExpiry())
        "/api/v1/order/orderPay" -> {
            val number = "NO" + System.currentTimeMillis() + orders.size
            orders[number] = p.int("payment_id")
            mapOf("order_number" to number, "pay" to p["pay_method"].orEmpty(), "appid" to "", "partnerid" to "",
                "prepayid" to "", "package" to "", "timestamp" to "", "noncestr" to "", "sign" to "")
        }
        "/api/v1/order/getOrderInfo" -> if (p["order_number"] in paidOrders) done(Unit) else if (p["order_number"] in orders) throw ApiError(400, "订单未支付") else throw ApiError(404, "订单不存在")
        "/api/v1/activity" -> data.activity.let { a ->
            a + mapOf("bg" to (a["bg"] as List<*>).map { url + it }, "button" to url + a["button"], "create_time" to "", "update_time" to "", "is_participate" to "0",
                "payment_info" to payment(data.payments.first { (it["id"] as Double).toInt() == (a["payment_id"] as Double).toInt() }))
        }
        "/api/v1/public/version" -> data.version + mapOf("id" to 1, "channel_code" to "", "create_time" to "", "update_time" to "",
            "operator_id" to 0, "platform" to 2, "product_id" to "")
        "/api/v1/public/actionReport", "/api/v1/book/selectedSearchBooks" -> done(Unit)
        "/api/v1/public/uploadPic" -> "${uploads.size + 1}.png".let { name ->
            uploads[name] = upload ?: throw ApiError(400, "没有文件")
            mapOf("url" to url + "upload/" + name)
        }
        else -> throw ApiError(404, "没有这个接口：$path")
    }

    private fun Map<String, String>.int(key: String) = this[key]?.toDoubleOrNull()?.toInt() ?: 0
    private fun Map<String, String>.long(key: String) = this[key]?.toDoubleOrNull()?.toLong() ?: 0L
    private fun done(@Suppress("UNUSED_PARAMETER") any: Any?) = emptyMap<String, Any>()
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    private fun time(seconds: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(seconds * 1000))
    private fun today() = now().substring(0, 10)
    private fun pages(size: Int, count: Int) = if (count <= 0) 1 else (size + count - 1) / count
    private fun <T> page(list: List<T>, page: Int, count: Int): List<T> =
        if (count <= 0) list else list.drop((maxOf(page, 1) - 1) * count).take(count)

    private fun find(bookId: Int) = data.books.firstOrNull { it.book_id == bookId } ?: throw ApiError(404, "书籍不存在")
    private fun chapterOf(chapterId: Long): Pair<Book, Chapter> = data.books.firstNotNullOfOrNull { b ->
        b.chapters.firstOrNull { it.chapter_id == chapterId }?.let { b to it }
    } ?: throw ApiError(404, "章节不存在")
    private fun tags() = data.books.flatMap { it.tags }.distinct()
    private fun status(b: Book) = if (b.update_status == 2) "完结" else "连载中"
    private fun recommended() = data.books.filter { it.book_id !in shelf }.sortedByDescending { it.score }.take(3)

    private fun book(b: Book) = mapOf(
        "book_id" to b.book_id.toString(), "name" to b.name, "cover" to "", "book_author" to b.book_author,
        "category" to b.category, "description" to b.description, "score" to b.score, "update_status" to status(b),
        "total_views" to b.total_views, "current_views" to 0, "comment_count" to comments.count { it.book_id == b.book_id },
        "total_words" to b.total_words, "total_chapter" to b.chapters.size,
        "source_last_chapter_title" to b.chapters.last().name, "is_add" to if (b.book_id in shelf) 1 else 0,
        "tag_str" to b.tags.joinToString(",")
    )

    private fun list(books: List<Book>) = mapOf("list" to books.map { book(it) })

    private fun searchBean(b: Book) = mapOf("id" to b.book_id, "book_id" to b.book_id, "name" to b.name, "author" to b.book_author,
        "book_author" to b.book_author, "category_name" to b.category, "category2_name" to "", "cover" to "", "description" to b.description)

    private fun filter(books: List<Book>, updateStatus: Int, words: Int) = books.filter {
        (updateStatus == 0 || it.update_status == updateStatus) && when (words) {
            1 -> it.total_words < 300000
            2 -> it.total_words in 300000..1000000
            3 -> it.total_words > 1000000
            else -> true
        }
    }

    private fun search(p: Map<String, String>): Any {
        val key = p["keywords"].orEmpty()
        val found = filter(data.books.filter { it.name.contains(key) || it.book_author.contains(key) || it.description.contains(key) },
            p.int("update_status"), p.int("words_status"))
        val sorted = when (p.int("sort")) {
            2 -> found.sortedByDescending { it.total_views }
            3 -> found.sortedByDescending { it.score }
            else -> found
        }
        // Pages of 3, so that the few books here can fill more than one page.
        return mapOf("total_page" to pages(sorted.size, 3), "list" to page(sorted, p.int("page"), 3).map { searchBean(it) })
    }

    private fun rank(p: Map<String, String>): Any {
        val books = data.books.filter { it.channel == p.int("channel_id") }
        val ranked = when (p.int("type")) {
            2 -> books.sortedByDescending { it.score }
            3 -> books.filter { it.update_status == 2 }.sortedByDescending { it.total_views }
            else -> books.sortedByDescending { it.total_views }
        }
        return mapOf("total_page" to pages(ranked.size, p.int("count")), "list" to page(ranked, p.int("page"), p.int("count")).map {
            mapOf("book_id" to it.book_id, "name" to it.name, "cover" to "", "book_author" to it.book_author, "category" to it.category,
                "description" to it.description, "update_status" to status(it), "total_views" to it.total_views, "score" to it.score)
        })
    }

    private fun sysInit() = mapOf("commom_config" to mapOf(
        "config" to mapOf("share_url" to data.share_url, "contact_string" to data.contact_string),
        "ads_config" to mapOf("pos_ads" to emptyList<String>(), "is_hide_ads" to 1, "time" to 20, "num" to 5, "url" to "", "content" to emptyList<Any>()),
        "search_type" to data.channels,
        "sort_filter" to listOf(mapOf("id" to 1, "name" to "综合排序"), mapOf("id" to 2, "name" to "人气最高"), mapOf("id" to 3, "name" to "评分最高")),
        "update_status_filter" to listOf(mapOf("id" to 0, "name" to "全部"), mapOf("id" to 1, "name" to "连载"), mapOf("id" to 2, "name" to "完结")),
        "words_filter" to listOf(mapOf("id" to 0, "name" to "全部"), mapOf("id" to 1, "name" to "30万字以下"),
            mapOf("id" to 2, "name" to "30-100万字"), mapOf("id" to 3, "name" to "100万字以上")),
        "feedback_type" to listOf(mapOf("id" to 1, "name" to "功能建议"), mapOf("id" to 2, "name" to "内容问题"), mapOf("id" to 3, "name" to "其他")),
        "audio_per" to data.voices, "channel" to data.channels
    ))

    private fun home(channel: Int): Any {
        val books = data.books.filter { it.channel == channel }
        val tags = books.flatMap { it.tags }.distinct()
        // A module's location id is the list of its books that bookList answers, its channel's
        fun module(id: Int, type: Int, title: String, list: List<Book>, more: (MutableMap<String, Any?>) -> Unit = {}) =
            mutableMapOf<String, Any?>("id" to id, "type" to type, "title" to title, "book_list" to list.map { book(it) }, "location" to 0,
                "location_id" to channel, "product_id" to 0, "is_have_more" to 1, "info_pattern" to 0, "weight" to 0).apply(more)
        return mapOf("list" to listOf(
            module(channel * 10 + 1, 1, "", emptyList()) {
                it["banner_list"] = books.take(2).mapIndexed { i, b -> mapOf("id" to i + 1, "book_id" to b.book_id, "icon" to url + "banner/${i + 1}.png",
                    "location" to 1, "positon" to i, "product_id" to 0, "location_id" to b.book_id) }
            },
            module(channel * 10 + 2, 2, "", emptyList()) {
                it["nav_list"] = listOf(
                    mapOf("id" to 1, "title" to "福利", "icon" to "", "location" to 2, "location_id" to 0),
                    mapOf("id" to 2, "title" to data.activity["title"], "icon" to "", "location" to 3,
                        "location_id" to (data.activity["id"] as Double).toInt()),
                    mapOf("id" to 3, "title" to "排行榜", "icon" to "", "location" to 4, "location_id" to channel))
            },
            module(channel * 10 + 4, 4, "热门标签", books.filter { tags.isNotEmpty() && tags[0] in it.tags }) {
                it["tag_list"] = tags.map { t -> mapOf("id" to tags().indexOf(t) + 1, "name" to t) }
            },
            module(channel * 10 + 3, 3, "人气推荐", books.sortedByDescending { it.total_views })
        ))
    }

    private fun bookInfo(b: Book) = mapOf(
        "book_info" to book(b) + mapOf("chapter_name" to b.chapters[0].name, "content" to b.chapters[0].content),
        "comment_info" to comments.filter { it.book_id == b.book_id }.take(3).map { comment(it) },
        "recommend_list" to data.books.filter { it.channel == b.channel && it.book_id != b.book_id }.map { book(it) }
    )

    private fun comment(c: Comment) = mapOf("id" to c.id, "content" to c.content, "user_name" to c.user_name, "head_pic" to "",
        "star_number" to c.star_number, "create_time" to c.create_time, "like_number" to c.like_number, "is_zan" to if (c.id in liked) 1 else 0)

    private fun chapter(b: Book, c: Chapter, index: Int) = mapOf(
        "chapter_id" to c.chapter_id, "book_id" to b.book_id.toString(), "chapterIndex" to index, "name" to c.name,
        "is_free" to if (c.price == 0) 1 else 0, "is_pay" to if (c.chapter_id in paid) 1 else 0, "price" to c.price, "gold" to gold,
        "create_time" to b.update_time, "update_time" to b.update_time, "chapterUrl" to ""
    )

    // A priced chapter opens once bought; with automatic buying on, it is bought here if the coins suffice.
    private fun content(chapterId: Long): Map<String, Any> {
        val (b, c) = chapterOf(chapterId)
        if (c.price > 0 && c.chapter_id !in paid && autoPay == 1 && gold >= c.price) buy(listOf(chapterId))
        val open = c.price == 0 || c.chapter_id in paid
        return mapOf("bookId" to b.book_id.toString(), "chapterId" to chapterId, "chapterContent" to if (open) c.content else "",
            "is_free" to if (c.price == 0) 1 else 0, "is_pay" to if (c.chapter_id in paid) 1 else 0, "price" to c.price, "gold" to gold)
    }

    // Buys the unpaid chapters among these, all or none, from the coins.
    private fun buy(chapterIds: List<Long>) {
        val unpaid = chapterIds.map { chapterOf(it) }.filter { (_, c) -> c.price > 0 && c.chapter_id !in paid }
        val cost = unpaid.sumOf { it.second.price }
        if (cost > gold) throw ApiError(402, "书币不足")
        gold -= cost
        unpaid.forEach { (b, c) ->
            paid.add(c.chapter_id)
            consumed.add(mapOf("id" to consumed.size + 1, "user_id" to 1, "book_id" to b.book_id, "chapter_id" to c.chapter_id,
                "gold" to c.price, "create_time" to now(), "book_name" to b.name, "chapter_name" to c.name))
        }
    }

    private val options = listOf(1 to "本章", 10 to "后10章", 50 to "后50章", 0 to "剩余全部")

    private fun following(chapterId: Long, payId: Int): List<Long> {
        val (b, _) = chapterOf(chapterId)
        val rest = b.chapters.dropWhile { it.chapter_id != chapterId }.filter { it.chapter_id !in paid && it.price > 0 }
        val num = options.getOrNull(payId - 1)?.first ?: throw ApiError(400, "没有这个选项")
        return (if (num == 0) rest else rest.take(num)).map { it.chapter_id }
    }

    private fun payChapterInfo(chapterId: Long): Any {
        val (b, c) = chapterOf(chapterId)
        val list = options.mapIndexed { i, (num, title) ->
            val ids = following(chapterId, i + 1)
            mapOf("id" to i + 1, "name" to c.name, "type" to 1, "num" to ids.size, "coupon_type" to 0, "coupon" to 0, "title" to title,
                "gold" to ids.sumOf { id -> chapterOf(id).second.price })
        }
        return mapOf("book_id" to b.book_id, "book_name" to b.name, "user_gold" to gold, "list" to list, "info" to list[0])
    }

    private fun read(bookId: Int, chapterId: Long, chapterNum: Int) {
        find(bookId)
        val last = history.firstOrNull { it.bookId == bookId }
        history.removeAll { it.bookId == bookId }
        history.add(0, if (chapterId == 0L && last != null) Read(bookId, last.chapterId, last.chapterNum, System.currentTimeMillis())
        else Read(bookId, chapterId, chapterNum, System.currentTimeMillis()))
    }

    private fun readHistory(page: Int): Any = mapOf("page_size" to "10", "total_count" to history.size, "page_number" to maxOf(page, 1),
        "list" to page(history, page, 10).map { r ->
            val b = find(r.bookId)
            book(b) + mapOf("durChapterIndex" to maxOf(r.chapterNum - 1, 0), "durChapterTime" to r.time,
                "durChapterTitle" to (b.chapters.firstOrNull { it.chapter_id == r.chapterId }?.name ?: ""))
        })

    private fun shujia(p: Map<String, String>): Any {
        fun shelfBook(b: Book) = mapOf("id" to b.book_id, "book_id" to b.book_id.toString(), "name" to b.name, "book_author" to b.book_author,
            "update_status" to status(b), "category" to b.category, "cover" to "", "description" to b.description,
            "last_chapter_update_time" to b.update_time, "total_chapters" to b.chapters.size,
            "chapter_num" to (history.firstOrNull { it.bookId == b.book_id }?.chapterNum ?: 0))
        return mapOf("list" to page(shelf.reversed().map { find(it) }, p.int("page"), p.int("count")).map { shelfBook(it) },
            "recommend_list" to recommended().map { shelfBook(it) })
    }

    private fun vip() = if (vipUntil > System.currentTimeMillis() / 1000) 1 else 0
    private fun vipExpiry() = if (vip() == 1) time(vipUntil) else ""

    private fun user() = mapOf("token" to token, "uid" to "1", "user_id" to 1, "nickname" to nickname, "slogan" to slogan, "gender" to 0,
        "head_pic" to headPic, "is_vip" to vip(), "vip_expire_time" to vipExpiry(), "vip_expire_timestamp" to if (vip() == 1) vipUntil else 0L, "gold" to gold, "phone_number" to phone, "read_preference" to preference,
        "is_auto_pay_chapter" to autoPay, "is_recommend" to recommend)

    private fun edit(p: Map<String, String>) {
        p["nickname"]?.let { nickname = it }
        p["slogan"]?.let { slogan = it }
        p["head_pic"]?.let { headPic = it }
    }

    private fun payment(it: Map<String, Any>) = it + mapOf("id" to (it["id"] as Double).toInt(), "type" to (it["type"] as Double).toInt(),
        "gold" to (it["gold"] as Double).toInt(), "mark_title" to "", "is_once" to 0, "is_recommend" to 0, "create_time" to "", "desc" to "",
        "product_id" to 0, "is_enable" to 1, "user_type" to 0, "update_time" to "")

    private fun benefits(): Any {
        val signedToday = signedOn == today()
        // Days signed in the current week of seven; today's is the next one unless already signed
        val week = if (signedToday) (signDays - 1) % 7 + 1 else signDays % 7
        val todayIndex = if (signedToday) week - 1 else week
        return mapOf("is_sign_in" to if (signedToday) 1 else 0, "sign_in_days" to signDays,
            "day_gold" to data.sign_in_gold[signDays % 7], "week_gold" to data.sign_in_gold.sum(),
            "sign_in" to data.sign_in_gold.mapIndexed { i, g -> mapOf("id" to i + 1, "type" to 1, "gold" to g, "title" to "第${i + 1}天",
                "is_sign_in" to if (i < week) 1 else 0, "day_type" to if (i < todayIndex) 0 else if (i == todayIndex) 1 else 2) },
            "daily_task" to data.daily_task.map { t ->
                // Progress by the task's type: 1 phone bound, 2 minutes read, 3 recharges, 4 coins spent, 5 books on the shelf
                val done = when ((t["type"] as Double).toInt()) {
                    1 -> if (phone.isEmpty()) 0 else 1
                    2 -> (readSeconds / 60).toInt()
                    3 -> paidOrders.size
                    4 -> consumed.sumOf { it["gold"] as Int }
                    else -> shelf.size
                }
                val need = (t["completion_conditions"] as Double).toInt()
                t + mapOf("id" to (t["id"] as Double).toInt(), "type" to (t["type"] as Double).toInt(), "gold" to (t["gold"] as Double).toInt(),
                    "location" to (t["location"] as Double).toInt(), "icon" to "", "completion_conditions" to need,
                    "completed_condition" to minOf(done, need), "is_completed" to if (done >= need) 1 else 0)
            },
            "banner" to emptyList<Any>())
    }

    private fun signIn() {
        if (signedOn == today()) throw ApiError(400, "今天已经签到过了")
        gold += data.sign_in_gold[signDays % 7]
        signDays++
        signedOn = today()
    }
}
