package common

/**
 * A mainland mobile number: eleven digits starting with 1 and then 3 to 9.
 */
object PhoneValidator {

    /**
     * Example: 13812345678 matches; 12812345678 and ten-digit numbers do not.
     */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isValid(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}
