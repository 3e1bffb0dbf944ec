/*
 * Pairs each WhatsApp client variant with its Android package name; getPackageNames lists the
 * names in declaration order.
 */
package cab.snapp.driver.auth.units.otp.whatsapp.enums

internal enum class WAClientType(val packageName:String) {
    CONSUMER("com.whatsapp"),
    BUSINESS("com.whatsapp.w4b");

    companion object {
        fun getPackageNames(): List<String> {
            return entries.map {
                return@map it.packageName
            }
        }
    }
}
