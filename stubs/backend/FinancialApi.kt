// Part of the replacement of the app's backend for local runs and tests: the drivers' money. Every
// change of credit is a transaction in the driver's ledger (a ride's net income, a voucher or bank
// top-up, a cash-out); the credit is computed from the ledger: the total is the sum of all
// transactions, the cashable part what rides earned less what was cashed out (never below 0), the
// rest is not cashable. The bank details (an IBAN confirmed by a token sent by SMS, a debit card)
// and the cash-out method are kept per driver; vouchers are codes with an amount, each used once.
package backend

import com.google.gson.JsonObject
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

const val TRANSACTIONS_PER_PAGE = 10

/** Credit types of the app's CreditTypeEnum. */
object CreditType { const val RIDE = 1; const val USSD = 2; const val ONLINE = 3; const val CASH = 4; const val VOUCHER = 7 }

/** Cash-out methods of the app (FinancialInteractor): daily, instant, blocked. */
object CashOutMethod { const val DAILY = 1; const val INSTANT = 2; const val BLOCKED = 3 }

class Money {
    val transactions = mutableListOf<JsonObject>()
    var iban: JsonObject? = null
    /** The IBAN waiting for its SMS token, and the token sent. */
    var pendingIban: JsonObject? = null
    var ibanToken: String? = null
    var card: JsonObject? = null
    var cashOutMethod = CashOutMethod.DAILY
}

private val moneyStore = WeakHashMap<Backend, MutableMap<Driver, Money>>()
private val voucherStore = WeakHashMap<Backend, MutableMap<String, Long>>()

fun Backend.money(driver: Driver): Money = moneyStore.getOrPut(this) { mutableMapOf() }.getOrPut(driver) { Money() }

/** Voucher codes not yet used, with their amounts; tests add to them. */
fun Backend.vouchers(): MutableMap<String, Long> = voucherStore.getOrPut(this) { mutableMapOf() }

/** Books [amount] (negative for money paid out) in [driver]'s ledger. */
fun Backend.book(driver: Driver, amount: Double, kind: String, reference: String, at: Date = Date()): JsonObject {
    val type = when (kind) {
        "ride" -> CreditType.RIDE; "voucher" -> CreditType.VOUCHER; "online" -> CreditType.ONLINE
        "ussd" -> CreditType.USSD; else -> CreditType.CASH
    }
    val transaction = JsonObject().apply {
        addProperty("transaction_reference", "T-%d-%05d".format(Locale.ROOT, driver.id, money(driver).transactions.size + 1))
        addProperty("value", amount)
        addProperty("type", type)
        addProperty("txt", "$kind $reference")
        addProperty("created_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at))
    }
    money(driver).transactions += transaction
    return transaction
}

/** [driver]'s credit as computed from the ledger: total, cashable and not cashable. */
fun Backend.credit(driver: Driver): Triple<Long, Long, Long> {
    val ledger = money(driver).transactions
    val total = ledger.sumOf { it.get("value").asDouble }.toLong()
    val cashable = ledger.filter { it.get("type").asInt == CreditType.RIDE || it.get("type").asInt == CreditType.CASH }
        .sumOf { it.get("value").asDouble }.toLong().coerceIn(0, maxOf(total, 0))
    return Triple(total, cashable, total - cashable)
}

/** The IBAN rule of the app (IbanValidator): "IR", 26 characters, mod-97 check of 1. */
fun isValidIban(iban: String): Boolean {
    if (iban.length != 26 || !iban.startsWith("IR") || !iban.substring(2).all { it.isDigit() }) return false
    val rearranged = iban.substring(4) + "1827" + iban.substring(2, 4)
    return BigInteger(rearranged).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

private fun ok(data: Any?) = mapOf("status" to 200, "data" to data)

internal fun Backend.financialApi() {
    route("GET", "v2/driver/credit", Auth.REQUIRED) { call ->
        // The app reads this answer as the credit itself, without the status wrapper.
        val (total, cashable, noneCashable) = credit(call.me)
        mapOf("cashableCredit" to cashable, "noneCashableCredit" to noneCashable, "totalCredit" to total)
    }
    route("GET", "v2/driver/finance/transactions", Auth.REQUIRED) { call ->
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val list = money(call.me).transactions.asReversed().drop((page - 1) * TRANSACTIONS_PER_PAGE).take(TRANSACTIONS_PER_PAGE)
        ok(mapOf("transactions" to list))
    }
    route("GET", "v2/driver/finance/cashout/eligibility", Auth.REQUIRED) { call ->
        val money = money(call.me)
        if (money.card == null) throw Fail(400, 1126, "no debit card for instant cash-out")
        ok(mapOf("method" to money.cashOutMethod))
    }
    route("GET", "v2/driver/finance/cashout/method", Auth.REQUIRED) { call -> ok(mapOf("method" to money(call.me).cashOutMethod)) }
    route("PUT", "v2/driver/finance/cashout/method", Auth.REQUIRED) { call ->
        val method = call.str("method")?.toIntOrNull()
        if (method != CashOutMethod.DAILY && method != CashOutMethod.INSTANT) throw Fail(400, message = "unknown cash-out method")
        if (method == CashOutMethod.INSTANT && money(call.me).card == null) throw Fail(400, 1126, "no debit card for instant cash-out")
        money(call.me).cashOutMethod = method
        ok(mapOf("message" to "cash-out method changed"))
    }
    route("POST", "v2/driver/finance/cashout", Auth.REQUIRED) { call ->
        val money = money(call.me)
        if (money.card == null) throw Fail(400, 1126, "no debit card for instant cash-out")
        val cashable = credit(call.me).second
        if (cashable <= 0) throw Fail(400, 1123, "nothing to cash out")
        book(call.me, -cashable.toDouble(), "cashout", money.card!!.get("card_number").asString.takeLast(4))
        ok(mapOf("amount" to cashable))
    }
    route("GET", "v2/driver/iban", Auth.REQUIRED) { call ->
        val money = money(call.me)
        ok(money.iban ?: JsonObject())
    }
    route("POST", "v2/driver/iban", Auth.REQUIRED) { call ->
        val iban = call.str("iban")?.replace(" ", "")?.uppercase().orEmpty()
        if (!isValidIban(iban)) throw Fail(422, 1130, "invalid IBAN")
        val money = money(call.me)
        money.pendingIban = JsonObject().apply {
            addProperty("iban", iban)
            addProperty("holder_name", call.str("holder_name"))
            addProperty("bank_name", "bank ${iban.substring(4, 7)}")
            add("date", JsonObject().apply {
                addProperty("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
                addProperty("timezone", "UTC")
            })
        }
        // The token the driver's phone would receive by SMS (see otps for the login codes).
        money.ibanToken = (100000..999999).random().toString()
        ok(JsonObject())
    }
    route("POST", "v2/driver/iban/confirm/{ibanToken}", Auth.REQUIRED) { call ->
        val money = money(call.me)
        val pending = money.pendingIban ?: throw Fail(400, 1131, "no IBAN waiting for confirmation")
        if (call.params["ibanToken"] != money.ibanToken) throw Fail(400, 1132, "wrong confirmation token")
        money.iban = pending
        money.pendingIban = null
        money.ibanToken = null
        ok(JsonObject())
    }
    route("POST", "v2/driver/iban/resend/1", Auth.REQUIRED) { call ->
        val money = money(call.me)
        if (money.pendingIban == null) throw Fail(400, 1131, "no IBAN waiting for confirmation")
        money.ibanToken = (100000..999999).random().toString()
        ok(JsonObject())
    }
    route("GET", "v2/driver/card", Auth.REQUIRED) { call ->
        // DebitCardStatusResponse: the card under "status", null without one.
        ok(mapOf("status" to money(call.me).card))
    }
    route("PUT", "v2/driver/card", Auth.REQUIRED) { call ->
        val number = call.str("card_number")?.filter { it.isDigit() }.orEmpty()
        if (number.length != 16) throw Fail(422, 1140, "invalid card number")
        money(call.me).card = JsonObject().apply {
            addProperty("card_number", number)
            add("date", call.body.get("date")?.takeIf { it.isJsonObject })
        }
        ok(JsonObject())
    }
    // The banks' payment gateways (partners) a top-up can go through.
    route("GET", "v2/driver/payment/gateways", Auth.REQUIRED) { _ ->
        ok(mapOf("ipg_providers" to PAYMENT_GATEWAYS.map { (id, title) -> mapOf("provider" to id, "title" to title, "icon" to "", "is_enabled" to true) }))
    }
    route("POST", "v2/driver/finance/online-payment", Auth.REQUIRED) { call ->
        val amount = call.body.get("amount")?.asDouble ?: 0.0
        if (amount <= 0) throw Fail(400, message = "amount must be positive")
        // The app's own limit is 400,000; over it the gateway refuses (1044, as the app reads it).
        if (amount > MAX_ONLINE_PAYMENT) throw Fail(400, 1044, "amount over the online payment maximum")
        if (PAYMENT_GATEWAYS.none { it.first == call.query["provider"]?.toIntOrNull() }) throw Fail(400, message = "unknown gateway")
        val id = "P-%d-%d".format(Locale.ROOT, call.me.id, System.nanoTime())
        pendingPayments[id] = call.me to amount
        ok(mapOf("redirect_url" to "${url}ipg/$id?provider=${call.query["provider"] ?: 0}"))
    }
    // The bank's (partner's) payment page: opening it pays the amount and books it as credit.
    route("GET", "ipg/{id}") { call ->
        val (driver, amount) = pendingPayments.remove(call.params["id"]) ?: throw Fail(404, message = "unknown payment")
        book(driver, amount, "online", call.params["id"]!!)
        Reply(mapOf("paid" to amount), headers = mapOf("Location" to "balydriver://open/main/topup"))
    }
    route("PUT", "v2/driver/finance/voucher", Auth.REQUIRED) { call ->
        val code = call.str("voucher_code")?.trim().orEmpty()
        // The app's codes: 1017 a voucher already used, 1003 one that doesn't exist.
        if (code in usedVouchers()) throw Fail(400, 1017, "voucher already used")
        val amount = vouchers().remove(code) ?: throw Fail(400, 1003, "invalid voucher")
        usedVouchers() += code
        book(call.me, amount.toDouble(), "voucher", code)
        ok(mapOf("amount" to amount, "total_credit" to credit(call.me).first))
    }
}

private val pendingPayments = mutableMapOf<String, Pair<Driver, Double>>()
private val usedVoucherStore = WeakHashMap<Backend, MutableSet<String>>()

private fun Backend.usedVouchers(): MutableSet<String> = usedVoucherStore.getOrPut(this) { mutableSetOf() }

/** The payment gateways: their provider id and name. */
val PAYMENT_GATEWAYS = listOf(1 to "Gateway A", 2 to "Gateway B")
const val MAX_ONLINE_PAYMENT = 400_000.0
