package com.solbeno.network

import app.utils.common.SignUtils
import bookserver.BookServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInterceptorTest {

    @Test
    fun signedRequestsCarryTheSignatureSignUtilsComputes() {
        val url = BookServer.start() + "api/v1/rank/bookList?channel_id=1&type=1&page=1&count=5"
        var sent: Request? = null
        val client = ServiceCreator.httpClient.build().newBuilder()
            .addNetworkInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }
            .build()
        val answer = client.newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(answer, answer.contains("\"code\":200"))
        val request = sent!!
        val signed = hashMapOf<String, Any>(
            "channel_id" to "1", "type" to "1", "page" to "1", "count" to "5",
            "nonce" to request.header("nonce")!!, "system" to "1", "ts" to request.header("ts")!!
        )
        assertEquals(SignUtils.sign(signed), request.header("sign"))
        // Without the sign the server refuses the request.
        val unsigned = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(unsigned, unsigned.contains("\"code\":401"))
    }

    @Test
    fun emptyValuelessAndNestedParametersAreSentAndSignedAsTheServerChecksThem() {
        val base = BookServer.start()
        var sent: Request? = null
        val client = ServiceCreator.httpClient.build().newBuilder()
            .addNetworkInterceptor { chain -> sent = chain.request(); chain.proceed(chain.request()) }
            .build()
        // A parameter without a value, and an empty one that sorts last
        val query = base + "api/v1/rank/bookList?channel_id=1&flag&type=1&page=1&count=5&word="
        val answer = client.newCall(Request.Builder().url(query).build()).execute().body!!.string()
        assertTrue(answer, answer.contains("\"code\":200"))
        // A JSON body with an array and an object in it is posted as it was written
        val json = """{"content":"好看","pictures":["a.png","b.png"],"contact":{"qq":"10001"}}"""
        val post = Request.Builder().url(base + "api/v1/user/feedback")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        val posted = client.newCall(post).execute().body!!.string()
        assertTrue(posted, posted.contains("\"code\":200"))
        assertEquals(json, Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8())
    }
}
