/*
 * Drives the driver app's money screens end to end against the shared test backend. Most tests
 * seed a driver's rides, bookings, card, vouchers or incentive plans at the backend, open a screen
 * from the dashboard, and then send presenter events or tap and type on screen. They wait with
 * AppHarness.idleUntil before checking presenter state, shown text or backend records. The
 * repository and presenter tests build those classes directly over network services and run calls
 * on the app's thread through AppHarness.onApp. Two private helpers walk a view tree and reduce
 * text to ASCII digits, so amounts and dates compare regardless of separators or Arabic-Indic
 * numerals.
 */
package cab.snapp.driver

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.core.AnalyticsProvider
import app.core.ScreenEvent
import cab.snapp.driver.performancereport.units.detail.DetailInteractor
import cab.snapp.driver.performancereport.units.income.IncomeInteractor
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.core.CardVoucherRequest
import app.core.ClientEvent
import app.core.CreditInfo
import app.core.CreditRepository
import app.core.DialogAction
import app.core.FinancialInteractor
import app.core.IncentiveHistoryPresenter
import app.core.IncentiveUiEvent
import app.core.IbanEntity
import app.core.BankAccountsInteractor
import android.Manifest
import android.content.Intent
import android.net.Uri
import app.core.IncentiveInteractor
import app.core.PerformanceReportInteractor
import app.core.RideDetailsPresenter
import app.core.RideDetailsEvent
import app.core.RideHistoryEvent
import app.core.RideHistoryInteractor
import app.core.IbanRepository
import app.core.IncentiveBridgeRepository
import app.core.StateProducerImpl
import app.core.TopUpDataProvider
import app.core.TopUpPresenter
import app.core.TopUpUiState
import app.core.UnseenIncentiveCount
import app.core.UpdateIbanRequest
import app.core.withDispatcherAndErrorHandler
import app.core.isIbanValid
import app.core.requestSnappCardPayment
import backend.CashOutMethod
import backend.IncentivePlan
import backend.addRide
import backend.book
import backend.credit
import backend.incentives
import backend.money
import backend.vouchers
import cab.snapp.driver.financial.repositories.network.BalyNetworkCreditApiService
import cab.snapp.driver.financial.units.topup.dehkhoda.TopUpTexts
import cab.snapp.driver.financial.units.topup.network.BalyNetworkTopUpApiService
import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.incentive.units.incentive.network.BalyNetworkIncentiveStatusApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class MoneyTest : AppTest() {
    /**
     * Shared harness backend: tests seed data on it before a screen loads, then read its records
     * to see what the app sent.
     */
    private val backend = AppHarness.backend

    /**
     * Lazily yields this view and then every descendant, depth first in child order, by recursing
     * into each ViewGroup child; a plain View yields only itself.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())

    /**
     * Maps each Arabic-Indic digit to ASCII by its offset from the first one (so '٣' minus '٠' is
     * 3, giving '3'), then keeps only digit characters. A shown "105,000" thus becomes "105000",
     * and a text with no digits becomes the empty string.
     */
    private fun digits(text: String) = text.map { if (it in '٠'..'٩') '0' + (it - '٠') else it }.filter(Char::isDigit).joinToString("")

    /** The financial home from the dashboard shows the ledger's credit; without a debit card there is no instant cash-out. */
    @Test
    fun financialHomeShowsTheLedgerCreditAndNoCashOutWithoutCard() {
        // One 100000 ride plus a 20000 voucher booking; the checks below imply the ride adds 85000
        // cashable credit and the voucher 20000 that is not cashable.
        val financial = onDashboard<FinancialInteractor>("09120000211", { backend.addRide(it, 100000.0, "Square", "Station"); backend.book(it, 20000.0, "voucher", "V-0") }) { it.attachFinancial(false) }
        // No card is seeded for this driver, so the no-debit-card view must come up.
        assertTrue(AppHarness.idleUntil { financial.state.value.visibleNoDebitCardView })
        // Total credit is 85000 + 20000 = 105000; digits() strips the formatting so the comparison
        // does not depend on separators.
        assertTrue(AppHarness.idleUntil { digits(financial.state.value.textTotalCreditTextView) == "105000" })
        // Only the ride's 85000 is cashable; the voucher's 20000 is left out.
        assertEquals("85000", digits(financial.state.value.textCashableCreditAmountTextView))
        // The history pages the ledger in.
        assertTrue(shows("voucher V-0"))
    }

    /** With a card, the financial home's instant cash-out pays the cashable credit out; what is left shows. */
    @Test
    fun instantCashOutPaysTheCashableCreditAndTheRestShows() {
        // Captured from the setup lambda so the backend records of this driver can be read after
        // the screen is up.
        lateinit var driver: backend.Driver
        val financial = onDashboard<FinancialInteractor>("09120000220", {
            driver = it
            backend.addRide(it, 100000.0, "Square", "Station")
            backend.book(it, 20000.0, "voucher", "V-0")
            // A stored card is what enables the instant cash-out button checked below.
            backend.money(it).card = JsonObject().apply { addProperty("card_number", "6037991234567890") }
        }) { it.attachFinancial(false) }
        // Events are sent only once the button is enabled, so the card and credit are loaded
        // before the click is handled.
        assertTrue(AppHarness.idleUntil { financial.state.value.enableCashOutActionButton })
        financial.state.presenterHandler.handleEvent(DialogAction.InstantCashOutActionButtonClicked)
        // The first cash-out shows a confirmation dialog; only its positive button starts the
        // payout.
        assertTrue(AppHarness.idleUntil { financial.state.value.visibleInstantCashOutDialogForFirstTime })
        financial.state.presenterHandler.handleEvent(DialogAction.InstantCashOutPositiveButtonClicked)
        // 105000 total minus the 85000 cashable paid out leaves the 20000 voucher credit.
        assertTrue(AppHarness.idleUntil { digits(financial.state.value.textTotalCreditTextView) == "20000" })
        // The triple's first element is the total credit, as the other tests read it; the ledger
        // now holds 20000 with nothing cashable.
        assertEquals(Triple(20000L, 0L, 20000L), backend.credit(driver))
    }

    /** With a card, the financial home's cash-out setting switches the daily cash-out to instant at the server. */
    @Test
    fun theCashOutSettingSwitchesTheDailyCashOutToInstant() {
        lateinit var driver: backend.Driver
        val financial = onDashboard<FinancialInteractor>("09120000231", {
            driver = it
            backend.money(it).card = JsonObject().apply { addProperty("card_number", "6037991234567890") }
        }) { it.attachFinancial(false) }
        assertTrue(AppHarness.idleUntil { financial.state.value.enableCashOutActionButton })
        // The setting click opens the choice, and ChangeCashOutMethod then applies it; the order
        // follows the dialog's flow.
        financial.state.presenterHandler.handleEvent(DialogAction.CashOutSettingClicked)
        financial.state.presenterHandler.handleEvent(DialogAction.ChangeCashOutMethod)
        // Passes only once the server's record has switched, not just the screen.
        assertTrue(AppHarness.idleUntil { backend.money(driver).cashOutMethod == CashOutMethod.INSTANT })
    }

    /** An IBAN entered from the financial home's bank accounts waits for the SMS token; the token's link confirms it at the server. */
    @Test
    fun ibanEnteredInTheBankAccountsIsConfirmedByTheSmsLink() {
        lateinit var driver: backend.Driver
        val financial = onDashboard<FinancialInteractor>("09120000221", { driver = it }) { it.attachFinancial(false) }
        // A valid IBAN under the rule tested in ibanRuleTakesOnlyIranianIbansWhoseCheckDigitsHold.
        val iban = "IR270170000000100324200001"
        // The event inside the childOf block is what attaches the bank accounts child.
        childOf<BankAccountsInteractor>(financial) { financial.state.presenterHandler.handleEvent(DialogAction.IbanSelected) }
        assertTrue(shows("Account holder"))
        AppHarness.type(screen, iban)
        // The holder name goes into the input at index 1; the IBAN went into the first one.
        AppHarness.type(screen, "Ali Rezaei", 1)
        AppHarness.click(screen, "Bank", exact = true)
        AppHarness.click(screen, "Melli", exact = true)
        AppHarness.click(screen, "Submit", exact = true)
        // A token at the backend means the IBAN is pending and waits for SMS confirmation; no IBAN
        // is stored yet.
        assertTrue(AppHarness.idleUntil { backend.money(driver).ibanToken != null })
        // Delivers the confirmation deep link carrying the backend's token to the running
        // activity, as tapping the SMS link would.
        launched.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("balydriver://open/main/bankinfo/" + backend.money(driver).ibanToken)))
        assertTrue(AppHarness.idleUntil { backend.money(driver).iban != null })
        // The stored IBAN is exactly what was typed.
        assertEquals(iban, backend.money(driver).iban!!.get("iban").asString)
        assertEquals("Ali Rezaei", backend.money(driver).iban!!.get("holder_name").asString)
    }

    /** A voucher topped up from the financial home's top-up is booked as credit; the error of an empty code sent before it goes. */
    @Test
    fun voucherTopUpFromTheFinancialHomeIsBookedAsCredit() {
        lateinit var driver: backend.Driver
        val financial = onDashboard<FinancialInteractor>("09120000215", { driver = it }) { it.attachFinancial(false) }
        // Seeds a redeemable voucher worth 30000 after the screen is up; the backend only reads it
        // at redemption.
        backend.vouchers()["V-7"] = 30000
        // The Add button must be on screen before the top-up child can be opened by clicking it.
        assertTrue(AppHarness.idleUntil { "Add" in AppHarness.texts(screen) })
        childOf<TopUpPresenter>(financial) { AppHarness.click(screen, "Add", exact = true) }
        AppHarness.click(screen, "Voucher", exact = true)
        assertTrue(shows("Use voucher"))
        // Submitting an empty code must show the invalid-code error first.
        AppHarness.click(screen, "Use voucher", exact = true)
        assertTrue(shows("This voucher code is not valid"))
        AppHarness.type(screen, "V-7")
        AppHarness.click(screen, "Use voucher", exact = true)
        assertTrue(shows("Credit added"))
        // Credit's first element is the total, so the voucher's full 30000 is now on the ledger.
        assertEquals(30000L, backend.credit(driver).first)
        // The earlier error is cleared once a valid code succeeds.
        assertFalse(AppHarness.onScreen(screen, "This voucher code is not valid"))
    }

    /** A bank top-up opens the gateway's page; paid there, the driver comes back by the app's top-up link to the new credit. A missing gateway, a missing amount or one out of range shows its message until mended, on the USSD tab too. */
    @Test
    fun gatewayTopUpOpensTheBanksPageAndTheCreditShowsOnReturn() {
        lateinit var driver: backend.Driver
        val financial = onDashboard<FinancialInteractor>("09120000222", { driver = it }) { it.attachFinancial(false) }
        val topUp = childOf<TopUpPresenter>(financial) { financial.state.presenterHandler.handleEvent(DialogAction.AddCreditClicked) }
        // Waits for the gateway list and for loading to end; clicks sent before that would hit an
        // empty list.
        assertTrue(AppHarness.idleUntil { topUp.state.value.ipgProviders.isNotEmpty() && !topUp.state.value.isLoading })
        // Each mistake shows its message until it is mended (no gateway, no amount, an amount out of range); the good amount paid last shows none.
        fun pay(amount: String) { AppHarness.type(screen, amount); AppHarness.click(screen, "Pay", exact = true) }
        assertTrue(shows("Pay"))
        // With no gateway chosen, the first Pay shows only the gateway message.
        AppHarness.click(screen, "Pay", exact = true)
        assertTrue(shows("Choose a payment gateway"))
        AppHarness.click(screen, "Gateway A", exact = true)
        AppHarness.click(screen, "Pay", exact = true)
        // Gateway chosen but no amount: the gateway message goes and the amount message takes its
        // place.
        assertTrue(shows("Enter a valid amount"))
        assertFalse(AppHarness.onScreen(screen, "Choose a payment gateway"))
        pay("450000")
        // 450000 is over the online limit; the presenter test shows that limit to be 400000.
        assertTrue(shows("above the maximum for online payment"))
        pay("50000")
        // Peeks without consuming, so the started gateway intent is still queued for the read
        // below.
        assertTrue(AppHarness.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        assertFalse(listOf("above the maximum", "Enter a valid amount").any { AppHarness.onScreen(screen, it) })
        // Takes the gateway intent and opens its URL on the test backend; the response's Location
        // header is the link that returns the driver to the app.
        val back = java.net.URL(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString).openConnection().getHeaderField("Location")
        // The backend books the payment when the gateway page is opened, before the app sees the
        // return link.
        assertEquals(50000L, backend.credit(driver).first)
        // Feeding the return link to the activity makes the top-up refresh and show the new 50000
        // credit.
        launched.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(back)))
        assertTrue(AppHarness.idleUntil { topUp.state.value.credit?.totalCredit?.toLong() == 50000L })
        // The USSD payment places a phone call, so CALL_PHONE is granted before paying on that
        // tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        AppHarness.click(screen, "USSD", exact = true)
        // 120 is below the USSD minimum of 250 checked in the presenter test.
        pay("120")
        assertTrue(shows("below the minimum for USSD payment"))
        pay("15000")
        // A valid USSD amount starts a call intent; nextStartedActivity consumes it.
        assertEquals(Intent.ACTION_CALL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
        assertFalse(AppHarness.onScreen(screen, "below the minimum"))
    }

    /** The incentive history opened from the incentives lists the ended plans. */
    @Test
    fun incentiveHistoryListsEndedPlans() {
        val incentives = onDashboard<IncentiveInteractor>("09120000216", {
            // A plan whose end date has passed, so it belongs in the history rather than the
            // active list.
            backend.incentives(it) += IncentivePlan(3, "Last winter", "2026-01-01 00:00:00", "2026-02-01 00:00:00", listOf(5 to 50000L))
        }) { it.attachIncentive(false) }
        val history = childOf<IncentiveHistoryPresenter>(incentives) { incentives.uiState.presenterHandler.handleEvent(IncentiveUiEvent.AttachIncentiveHistory) }
        assertTrue(shows("Last winter"))
        // The backend logs each request, which proves the history came from the history endpoint.
        assertTrue("GET /di/v1/driver/incentives/history" in backend.calls)
    }

    /** The incentives from the dashboard are fetched and marked seen at the backend. */
    @Test
    fun incentivesOpenedFromTheDashboardAreMarkedSeen() {
        lateinit var driver: backend.Driver
        onDashboard<IncentiveInteractor>("09120000212", {
            driver = it
            // A plan that has not ended yet, so it shows among the current incentives.
            backend.incentives(it) += IncentivePlan(1, "Weekend", "2026-01-01 00:00:00", "2099-01-01 00:00:00", listOf(5 to 50000L))
        }) { it.attachIncentive(false) }
        // Opening the incentives must mark every seeded plan seen at the backend.
        assertTrue(AppHarness.idleUntil { backend.incentives(driver).all { it.seen } })
        assertTrue(shows("Weekend"))
    }

    /** The performance report from the dashboard holds today's finished ride. */
    @Test
    fun performanceReportHoldsTodaysRide() {
        // A single ride finished today; the report should take it in.
        val report = onDashboard<PerformanceReportInteractor>("09120000213", { backend.addRide(it, 100000.0, "Square", "Station") }) { it.attachPerformanceReport() }
        assertTrue(AppHarness.idleUntil { report.state.value.performanceSkills.isNotEmpty() })
        // One seeded ride gives exactly one entry.
        assertEquals(1, report.state.value.performanceSkills.size)
    }

    /** The ride history from the dashboard lists the driver's rides newest first; a ride opens its details. */
    @Test
    fun rideHistoryListsTheRidesNewestFirst() {
        val history = onDashboard<RideHistoryInteractor>("09120000214", {
            backend.addRide(it, 50000.0, "Square", "Airport")
            // The Bazaar ride is added second, so it is the newest and must come first.
            backend.addRide(it, 70000.0, "Station", "Bazaar")
        }) { it.attachRideHistory() }
        assertTrue(AppHarness.idleUntil { history.state.value.rideHistoryList.size == 2 })
        assertEquals(listOf("Bazaar", "Airport"), history.state.value.rideHistoryList.map { it.destinationFormattedAddress })
        // A ride picked from the list opens its details.
        val details = childOf<RideDetailsPresenter>(history) { history.state.presenterHandler.handleEvent(RideHistoryEvent.OnRideItemClicked(history.state.value.rideHistoryList.last())) }
        assertTrue(AppHarness.idleUntil { details.state.value.rideHistoryInfo?.destinationFormattedAddress == "Airport" })
        // Its support button opens the support's questions about rides, through the app's deep link.
        details.state.presenterHandler.handleEvent(RideDetailsEvent.SupportClicked)
        // Robolectric only records the started support intent, so the test hands it back to the
        // activity to follow the deep link.
        launched.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(shows("A passenger left something in my car"))
    }

    /** An IBAN is "IR", at least 26 characters, and leaves 1 under mod 97. */
    @Test
    fun ibanRuleTakesOnlyIranianIbansWhoseCheckDigitsHold() {
        // Starts with "IR", is 26 characters long and passes the mod 97 check.
        assertTrue("IR270170000000100324200001".isIbanValid())
        // Same length and prefix, with the last digit changed so the mod 97 check fails.
        assertFalse("IR270170000000100324200002".isIbanValid())
        // One character short of 26, so it is refused.
        assertFalse("IR27017000000010032420000".isIbanValid())
        // Right length and digits, but the wrong country prefix.
        assertFalse("DE270170000000100324200001".isIbanValid())
    }

    /** An IBAN written in groups of four is refused by the rule, not thrown on. */
    @Test
    fun ibanRuleRefusesAnIbanWrittenInGroups() {
        // The spaces make it fail the rule; the call returns false instead of throwing.
        assertFalse("IR27 0170 0000 0010 0324 2000 01".isIbanValid())
    }

    /** An IBAN holds once the SMS token confirms it; a wrong token is refused (1132) and the old one stays. */
    @Test
    fun ibanHoldsOnceTheSmsTokenConfirmsIt() {
        val backend = AppHarness.backend
        val driver = signedIn("09120000204")
        val api = service(BalyNetworkIbanApiService::class.java)
        val repository = IbanRepository(api)
        AppHarness.onApp { repository.fetchIbanInformation() }
        assertTrue(AppHarness.idleUntil { repository.ibanData != null })
        // A driver without an IBAN gets an empty IbanEntity, not null.
        assertEquals(IbanEntity(), repository.ibanData)

        // Sending an IBAN only starts the SMS flow; the backend keeps a token for it.
        AppHarness.onApp { api.updateIban(UpdateIbanRequest("IR270170000000100324200001")) }
        // withDispatcherAndErrorHandler is what turns the refused response into the DataLayerError
        // cast below; runCatching captures it so the test can read its status.
        val refused = runCatching { AppHarness.onApp { withDispatcherAndErrorHandler { api.getConfirmIban("000000") } } }.exceptionOrNull()
        assertEquals(1132, (refused as DataLayerError).errorStatus)
        // The backend's real token confirms the pending IBAN.
        AppHarness.onApp { api.getConfirmIban(backend.money(driver).ibanToken!!) }
        // A fresh fetch is needed, since the repository holds only what it last read.
        AppHarness.onApp { repository.fetchIbanInformation() }
        assertTrue(AppHarness.idleUntil { repository.ibanData?.iban == "IR270170000000100324200001" })
        // The bank name matches the three digits after the IBAN's check digits.
        assertEquals("bank 017", repository.ibanData?.bankName)
        // A confirmed IBAN carries a non-empty date.
        assertTrue(repository.ibanData?.date?.date.orEmpty().isNotEmpty())
    }

    /** The credit read from the server feeds the stream, and the saved credit seeds the next start's. */
    @Test
    fun creditComesFromTheLedgerAndTheSavedOneSeedsTheNextStart() {
        val backend = AppHarness.backend
        val driver = signedIn("09120000201")
        backend.addRide(driver, 100000.0, "Square", "Station")
        backend.book(driver, 20000.0, "voucher", "V-0")
        val api = service(BalyNetworkCreditApiService::class.java)
        val repository = CreditRepository(api, configManager())
        // Subscribed before the fetch so it sees what the fetch pushes into the stream.
        val stream = repository.credit.test()

        val fetched = repository.fetchDriverCredit().test()
        AppHarness.idleUntil { fetched.values().isNotEmpty() }
        // Same arithmetic as the financial home: 85000 cashable from the ride, 20000 from the
        // voucher, 105000 in total.
        val expected = CreditInfo(cashableCredit = 85000, noneCashableCredit = 20000, totalCredit = 105000)
        assertEquals(expected, fetched.values().single())
        // The fetch also feeds the shared credit stream, not just its own result.
        assertEquals(expected, stream.values().last())

        // The value is saved before release; a new repository over the same config then starts
        // from it without fetching.
        repository.save()
        repository.release()
        val next = CreditRepository(api, configManager()).credit.test()
        AppHarness.idleUntil { next.values().isNotEmpty() }
        assertEquals(expected, next.values().last())
    }

    /** The top-up's checks of bank, amount limits (both inclusive) and codes, and the voucher refusals. */
    @Test
    fun topUpChecksBankAmountsAndVoucherCodes() {
        val backend = AppHarness.backend
        signedIn("09120000202")
        val texts = TopUpTexts(
            topUpPaymentBankMinimumLimitError = "min [-AMT-]", topUpPaymentBankMaximumLimitError = "max [-AMT-]",
            topUpPaymentUssdMinimumLimitError = "ussd min [-AMT-]", topUpPaymentMaximumLimitError = "too much",
            topUpPaymentAmountParsingError = "not a number", topUpPaymentInvalidSnappCardError = "invalid code",
            topUpPaymentUnusableSnappCardError = "used code", topUpTabItems = listOf("bank", "card"),
        )
        val events = mutableListOf<ClientEvent>()
        val api = service(BalyNetworkTopUpApiService::class.java)
        val presenter = TopUpPresenter().apply {
            // The event handler throws, so the test drives the presenter through its methods only,
            // never through routed events.
            state = StateProducerImpl(TopUpUiState(topUpTexts = texts)) { error("no events here") }
            // Records analytics events so a failed submission can be seen to report one.
            providerAnalytics = object : AnalyticsProvider {
                override fun sendEvent(event: ClientEvent) { events += event }
            }
            dataProvider = TopUpDataProvider().apply { topUpApiService = api }
        }
        // Submits on a tab with an amount and a selected bank, then returns the state right after.
        // Tab 0 is the bank tab, tab 1 asks for a national ID, and tab 2 is USSD.
        fun submit(tab: Int, amount: String, bank: Int = 1): TopUpUiState =
            presenter.onSubmitButtonClicks(tab, amount, bank).let { presenter.state.value }

        // A bank of -1 means none was chosen, which is reported before the amount is checked.
        assertTrue(submit(0, "5000", bank = -1).showBankNotSelectedError)
        // The [-AMT-] placeholder is filled with the limit; 999 fails, so the bank minimum is
        // 1000, inclusive.
        assertEquals("min 1000", submit(0, "999").minAmountErrorMessage)
        assertTrue(events.isNotEmpty())
        // 400001 fails, so the bank maximum is 400000, inclusive; this message also lands in
        // minAmountErrorMessage.
        assertEquals("max 400000", submit(0, "400001").minAmountErrorMessage)
        assertEquals("not a number", submit(0, "12x").bankAmountError)
        assertTrue(submit(1, "").showNationalIdNotEnteredError)
        // 249 fails, so the USSD minimum is 250.
        assertEquals("ussd min 250", submit(2, "249").minAmountErrorMessage)
        // An amount far above the limits gets the general too-much message on the USSD tab.
        submit(2, "10000000").let { assertTrue(it.showUssdAmountError); assertEquals("too much", it.ussdAmountError) }

        // A code unknown to the backend is reported as invalid.
        AppHarness.onApp { presenter.requestSnappCardPayment("NO-SUCH-CODE") }
        assertEquals("invalid code", presenter.state.value.cardCodeError)
        backend.vouchers()["V-1"] = 50000
        // Redeems the voucher straight through the API first, so the presenter's attempt finds it
        // already used.
        AppHarness.onApp { api.geCardVoucher(CardVoucherRequest("V-1")) }
        AppHarness.onApp { presenter.requestSnappCardPayment("V-1") }
        assertEquals("used code", presenter.state.value.cardCodeError)
        // Loading must end after a refusal as well as after a success.
        assertFalse(presenter.state.value.isLoading)
    }

    /** An amount that is not a number shows its error and ends the top-up's loading, on the bank and the USSD tab. */
    @Test
    fun topUpAmountThatIsNotANumberEndsTheLoading() {
        signedIn("09120000223")
        val presenter = TopUpPresenter().apply {
            state = StateProducerImpl(TopUpUiState(topUpTexts = TopUpTexts(topUpPaymentAmountParsingError = "not a number"))) { error("no events here") }
            dataProvider = TopUpDataProvider().apply { topUpApiService = service(BalyNetworkTopUpApiService::class.java) }
        }
        // An unparsable amount on the bank tab must both show the error and clear loading.
        presenter.onSubmitButtonClicks(0, "12x", 1)
        assertEquals("not a number", presenter.state.value.bankAmountError)
        assertFalse(presenter.state.value.isLoading)
        // The same amount on the USSD tab fills the USSD error field.
        presenter.onSubmitButtonClicks(2, "12x", 1)
        assertEquals("not a number", presenter.state.value.ussdAmountError)
        assertFalse(presenter.state.value.isLoading)
    }

    /** The unseen incentive count is polled at once, and marking them seen sends 0. */
    @Test
    fun unseenIncentivesArePolledAndMarkingThemSeenSendsZero() {
        val backend = AppHarness.backend
        val driver = signedIn("09120000203")
        backend.incentives(driver) += IncentivePlan(1, "Weekend", "2026-01-01 00:00:00", "2099-01-01 00:00:00", listOf(5 to 50000L))
        backend.incentives(driver) += IncentivePlan(2, "Nights", "2026-01-01 00:00:00", "2099-01-01 00:00:00", listOf(3 to 30000L))
        val repository = IncentiveBridgeRepository(service(BalyNetworkIncentiveStatusApiService::class.java))
        val counts = mutableListOf<UnseenIncentiveCount>()
        // On Robolectric the main dispatcher runs on the main looper, which idleUntil advances.
        val scope = CoroutineScope(Dispatchers.Main)
        // The collector is launched before polling starts so the first count is not missed.
        scope.launch { repository.unSeenIncentiveCountFlow.collect { counts += it } }
        scope.launch { repository.startUnseenIncentivePooling() }
        assertTrue(AppHarness.idleUntil { counts.isNotEmpty() })
        // Both seeded plans are unseen on the first poll.
        assertEquals(2, counts.first().unseenCount)

        // Marking the plans seen pushes a second count into the flow.
        AppHarness.onApp { repository.seenIncentive() }
        assertTrue(AppHarness.idleUntil { counts.size == 2 })
        assertEquals(0, counts.last().unseenCount)
        assertTrue(backend.incentives(driver).all { it.seen })
        // Cancels the collector and the poller so neither runs into later tests.
        scope.cancel()
    }
    /** The balance opens the financial home; its card button opens the bank accounts, where a card is registered at the server. */
    @Test
    fun debitCardAddedFromTheFinancialHomeIsKeptByTheServer() {
        // Builds a dashboard with one ride through the menu tests' helper; the third component is
        // not needed.
        val (controller, driver, _) = MenuTest.dashboard("09120000217") { backend.addRide(it, 100000.0, "Square", "Station") }
        val activity = controller.get()
        AppHarness.click(activity, "Balance")
        MenuTest.shows(activity, "Cashable credit")
        MenuTest.shows(activity, "Add a card")
        AppHarness.click(activity, "Add a card")
        // An explanation comes first; the card number can be typed only after Got it.
        MenuTest.shows(activity, "Got it")
        AppHarness.click(activity, "Got it")
        AppHarness.type(activity, "6037991234567890")
        AppHarness.click(activity, "Submit", exact = true)
        // Passes once the server has stored a card for the driver.
        assertTrue(AppHarness.idleUntil { backend.money(driver).card != null })
        assertEquals("6037991234567890", backend.money(driver).card!!.get("card_number").asString)
        // After saving, the screen shows the card's bank and lets it be edited.
        MenuTest.shows(activity, "Melli")
        MenuTest.shows(activity, "Edit card")
    }

    /** The report's details list each day's rides and net income; a day opens its income: what the rides took and the credit booked. */
    @Test
    fun performanceDetailListsTheDaysAndADayOpensItsIncome() {
        val report = onDashboard<PerformanceReportInteractor>("09120000218", { backend.addRide(it, 100000.0, "Square", "Station") }) { it.attachPerformanceReport() }
        assertTrue(AppHarness.idleUntil { report.state.value.performanceSkills.isNotEmpty() })
        val detail = childOf<DetailInteractor>(report) { report.state.presenterHandler.handleEvent(ScreenEvent.OnDetailsClicked) }
        assertTrue(shows("Activity"))
        // Locale.ROOT keeps the date's digits ASCII, matching what digits() produces.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        // A day row reads as the date's digits, then 1 for its one ride, then 85000 net income.
        // single() fails if no row or more than one row matches.
        val day = screen.window.decorView.all().filterIsInstance<TextView>().single { digits(it.text.toString()) == digits(today) + "1" + "85000" }
        // Walks up from the matched text through its parents to the first view with a click
        // listener and clicks it. The walk stops when a parent is not a View, and first() fails if
        // no clickable view is found.
        childOf<IncomeInteractor>(detail) { generateSequence(day as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() }
        assertTrue(shows("Ride income"))
        // The income shows both the ride's 100000 and the 85000 booked as credit.
        assertTrue(AppHarness.texts(screen).map(::digits).containsAll(listOf("100000", "85000")))
    }

    /** A driver without rides is told so, with no error beside it. */
    @Test
    fun rideHistoryWithoutRidesSaysSoWithoutAnError() {
        onDashboard<RideHistoryInteractor>("09120000219", {}) { it.attachRideHistory() }
        // An empty ride list shows the empty-state message.
        assertTrue(shows("You haven't had any rides yet"))
        // The empty state appears without the error message beside it.
        assertFalse(AppHarness.onScreen(screen, "Something went wrong"))
    }
}
