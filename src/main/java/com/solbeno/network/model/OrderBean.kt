/*
 * Payment order data with signature and order number; Gson maps the JSON key package to packages,
 * since package is a Kotlin keyword.
 */
package com.solbeno.network.model

import com.google.gson.annotations.SerializedName

data class OrderBean(
    var appid: String,
    var partnerid: String,
    var prepayid: String,
    @SerializedName("package")
    var packages: String,
    var timestamp: String,
    var noncestr: String,
    var sign: String,
    var order_number: String,
    var pay: String
)
