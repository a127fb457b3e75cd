package common

/**
 * Mainland mobile numbers: eleven digits, starting with 1 and a second digit from 3 to 9.
 */
object PhoneValidator {

    private val PHONE = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String): Boolean = PHONE.matches(phone)
}
