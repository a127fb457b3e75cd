package app.common.core.pay.alipay

/**
 * The result string that the Alipay SDK's PayTask.pay gives back, in the form
 * `resultStatus={9000};memo={...};result={...}`; "9000" means the order was paid.
 */
class PayResult {

    var resultStatus: String? = null

    fun parse(rawResult: String?) {
        rawResult ?: return
        for (part in rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = part.substringAfter("={").removeSuffix("}")
            }
        }
    }
}
