package app.common.core.pay.alipay

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={...}"; resultStatus
 * 9000 means paid.
 */
class PayResult {

    var resultStatus: String? = null
        private set

    /**
     * A null answer leaves resultStatus as it was.
     */
    fun parse(raw: String?) {
        raw?.split(";")?.forEach { part ->
            if (part.substringBefore("=", "").trim() == "resultStatus") {
                // "resultStatus={9000}" yields "9000"; a part without "={" yields "".
                resultStatus = part.substringAfter("={", "").removeSuffix("}")
            }
        }
    }
}
