/*
 * Signs outgoing OkHttp requests. intercept sends GET requests to addGetBaseParams and POST
 * requests to one of three body-specific builders, and passes any other method through unchanged.
 * Each path first collects the request's parameters into a map. It then adds a random nonce,
 * system "1" and the current time in milliseconds as ts, sends those three as headers, and adds a
 * sign header computed by SignUtils.signForInspiry over the whole map. The parameters come from
 * the URL query for GET and multipart requests, from non-empty fields for form bodies, and from a
 * parsed JSON object for any other body.
 */
package com.solbeno.network

import android.net.Uri
import android.text.TextUtils

import app.utils.common.SignUtils

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.nio.charset.Charset

class SignInterceptor : Interceptor {

    /**
     * These are compared with request.method by exact string match, so only these two uppercase
     * method names get signed.
     */
    private val REQUEST_METHOD_GET = "GET"
    private val REQUEST_METHOD_POST = "POST"

    private val REQUEST_COMMON_PARAM_PLATFORM = "2"
    private val REQUEST_COMMON_PARAM_PERSONALID = "0"
    private val REQUEST_COMMON_PARAM_USERID_DEFAULT = "0"
    private val REQUEST_COMMON_PARAM_TOKEN_DEFAULT = ""

    /**
     * OkHttp requests are immutable, so each branch returns a rebuilt copy, and chain.proceed
     * receives that signed copy rather than the original.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = if (REQUEST_METHOD_POST == request.method) {
            addPostBaseParams(request)
        } else if (REQUEST_METHOD_GET == request.method) {
            addGetBaseParams(request)
        } else {
            request
        }
        return chain.proceed(request)
    }

    /**
     * 为get请求添加基础请求参数
     */
    private fun addGetBaseParams(request: Request): Request {
        val url = request.url
        // Each query name maps to its decoded value. A repeated name keeps only its last value,
        // and a parameter with no value, such as ?flag, is stored as an empty string.
        val queryParams: MutableMap<String, String?> = HashMap()
        for (index in 0 until url.querySize) {
            queryParams.put(url.queryParameterName(index), url.queryParameterValue(index).orEmpty())
        }
        // For ?page=2 the signed map becomes {page=2, nonce=<random>, system=1, ts=<millis>}. The
        // URL itself is not changed, so the three added values reach the server only as headers.
        val time = System.currentTimeMillis()
        queryParams["nonce"] = "${randoms()}"
        queryParams["system"] = "1"
        queryParams["ts"] = "$time"
        val builder = request.newBuilder()
            .url(request.url)
            .addHeader("nonce", "${queryParams["nonce"]}")
            .addHeader("system", "${queryParams["system"]}")
            .addHeader("ts", "${queryParams["ts"]}")
        // The sign is computed only after the map is complete, so it covers the query values and
        // the three header values together.
        val sign = SignUtils.signForInspiry(queryParams)
        builder.addHeader("sign", sign)
        return builder.build()
    }

    /**
     * 添加post基础请求中body的参数
     */
    private fun addPostBaseParams(request: Request): Request {
        return if (request.body is FormBody) {
            formBodySign(request)
        } else if (request.body is MultipartBody) {
            multipartBodySign(request)
        } else if (request.body != null) {
            requestBodySign(request)
        } else {
            request
        }
    }

    /**
     * Only fields with a non-empty value go into the signed map. The original form body is posted
     * unchanged, so empty fields are still sent but are not covered by the sign.
     */
    private fun formBodySign(request: Request): Request {
        val formBody = request.body as FormBody?
        val builder = FormBody.Builder()
        val params: MutableMap<String, String?> = HashMap()
        for (index in 0 until formBody!!.size) {
            if (!formBody.value(index).isNullOrEmpty()) {
                builder.add(formBody.name(index), formBody.value(index))
                params[formBody.name(index)] = formBody.value(index)
            }
        }
        val time = System.currentTimeMillis()
        params["nonce"] = "${randoms()}"
        params["system"] = "1"
        params["ts"] = "$time"
        val builders = request.newBuilder()
            .url(request.url)
            .addHeader("nonce", "${params["nonce"]}")
            .addHeader("system", "${params["system"]}")
            .addHeader("ts", "${params["ts"]}")
        val sign = SignUtils.signForInspiry(params)
        builders.addHeader("sign", sign)
        builders.post(formBody)
        return builders.build()
    }

    /**
     * Builds the sign only from the URL query string. The parts are never read into the map, and
     * the original multipartBody is posted as it came.
     */
    private fun multipartBodySign(request: Request): Request {
        val time = System.currentTimeMillis()
        val params: MutableMap<String, String?> = HashMap()
        val multipartBody = request.body as MultipartBody?
        val builder = MultipartBody.Builder()
        for (index in 0 until multipartBody!!.size)
            builder.addPart(multipartBody.part(index))
        // encodedQuery keeps percent-escapes, so these values enter the sign in encoded form,
        // unlike the decoded values the GET path uses.
        val encodedQuery = Uri.parse(request.url.toString()).encodedQuery
        if (!TextUtils.isEmpty(encodedQuery)) {
            val split = encodedQuery!!.split("&").toTypedArray()
            for (query in split) {
                val keyValue = query.split("=")!!.toTypedArray()
                // A piece counts only if it splits into exactly two: "a=1" gives a→1, while "flag"
                // or "a=b=c" is skipped.
                if (keyValue.size == 2) {
                    params[keyValue[0]] = keyValue[1]
                    builder.addFormDataPart(keyValue[0], keyValue[1])
                }
            }
        }
        val url = request.url.newBuilder().build()
        params["nonce"] = "${randoms()}"
        params["system"] = "1"
        params["ts"] = "$time"
        val builds = request.newBuilder()
            .url(url)
            .addHeader("nonce", "${params["nonce"]}")
            .addHeader("system", "${params["system"]}")
            .addHeader("ts", "${params["ts"]}")
        val sign = SignUtils.signForInspiry(params)
        builds.addHeader("sign", sign)
        builds.post(multipartBody)
        return builds.build()
    }

    /**
     * Handles any other non-null POST body: it reads the body as text, turns it into a map with
     * getMap, and replaces the body with that map serialised as JSON.
     */
    private fun requestBodySign(request: Request): Request {
        val time = System.currentTimeMillis()
        val buffer = Buffer()
        val requestBody = request.body as RequestBody
        try {
            // If writing fails, the error is only printed and whatever reached the buffer is
            // parsed, so the request still goes on with a sign built from partial or empty
            // content.
            requestBody.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A charset named in the body's content type wins; without one, UTF-8 is used.
        var charset = Charset.forName("UTF-8")
        val contentType: MediaType? = requestBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"))
        }
        // Because the new body is built from this map, string fields with an empty value are
        // dropped, and a body that is not a JSON object becomes {}. The replacement always carries
        // the content type application/json with UTF-8.
        val params: MutableMap<String, Any> = getMap(buffer.readString(charset))
        // The body is rebuilt before the signing fields are added, so they only go into the sign
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            JSONObject(params).toString()
        )
        params["nonce"] = "${randoms()}"
        params["system"] = "1"
        params["ts"] = "$time"
        val builders = request.newBuilder()
            .url(request.url)
            .addHeader("nonce", "${params["nonce"]}")
            .addHeader("system", "${params["system"]}")
            .addHeader("ts", "${params["ts"]}")
        val sign = SignUtils.signForInspiry(params)
        builders.addHeader("sign", sign)
        builders.post(body)
        return builders.build()
    }

    /**
     * Returns the top-level keys of a JSON object in iteration order. Nested objects and arrays
     * are kept as JSON values. An empty string gives an empty map, and invalid JSON also gives an
     * empty map after the error is printed.
     */
    fun getMap(jsonString: String): MutableMap<String, Any> {
        val jsonObject: JSONObject
        val map: MutableMap<String, Any> = LinkedHashMap()
        try {
            if (jsonString.isNotEmpty()) {
                jsonObject = JSONObject(jsonString)
                val keyIterator = jsonObject.keys()
                while (keyIterator.hasNext()) {
                    val key = keyIterator.next()
                    val value = jsonObject[key]
                    // The test runs on toString, so only empty string values are skipped; JSON
                    // null, whose text is "null", is kept.
                    if (value.toString().isNullOrEmpty())
                        continue
                    map[key] = value
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }


    /**
     * The range is inclusive, so the nonce is an integer from 1000 to 1000000; nothing stops two
     * requests from getting the same value.
     */
    fun randoms(): Int {
        return (1000..1000000).random()
    }

}
