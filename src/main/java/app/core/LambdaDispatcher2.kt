/*
 * Implements a single one-argument function whose behaviour is fixed at construction by caseIndex,
 * with `invoke` branching on that index. The three stored values hold whatever each branch needs,
 * and the branch casts them and the argument to concrete types. Most branches act through side
 * effects: they register lazy list items, configure networking, place layouts, handle text input,
 * publish a location or align constraints. Cases 3, 7, 8 and 9 instead return a new state object.
 * If a value's runtime type does not match what the selected branch expects, the failure appears
 * only when `invoke` runs, as a ClassCastException.
 */
package app.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.paging.compose.LazyPagingItems

import cab.snapp.driver.models.dataAccessLayer.entities.EditVehicleInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.ProfileConfigEntity
import cab.snapp.driver.models.dataAccessLayer.entities.ServiceTypeEnum
import cab.snapp.driver.profile.units.carspecs.ui.component.TypeFormPairValue
import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

import okhttp3.OkHttpClient

// Runs one of several captured blocks, chosen by caseIndex.
class LambdaDispatcher2 : Function1<Any?, Any?> {

    /**
     * Values 0 to 16 each have their own branch in `invoke`, and any other value, negatives
     * included, takes the constraint-alignment branch.
     */
    @JvmField
    val caseIndex: Int
    /**
     * These fields are untyped, so the type each must hold depends on caseIndex; the constructor
     * that built the object does not check it.
     */
    @JvmField
    val valueA: Any?
    @JvmField
    val valueB: Any?
    @JvmField
    val valueC: Any?

    constructor(valueA: Enum<*>?, valueB: Function3<*, *, *, *>?, valueC: List<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
    }

    /**
     * All four fields are `Any?` here and the parameter order differs from the field order, so
     * arguments placed in the wrong position still compile but fail at the casts in `invoke`.
     */
    constructor(valueC: Any?, valueA: Any?, caseIndex: Int, valueB: Any?) {
        this.caseIndex = caseIndex
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
    }

    /**
     * This constructor types only valueB, as a Function1, which matches the branches that cast
     * valueB to a one-argument callback.
     */
    constructor(valueC: Any?, valueB: Function1<*, *>?, caseIndex: Int, valueA: Any?) {
        this.caseIndex = caseIndex
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
    }

    /**
     * Returns Unit for the side-effect branches and a copied state object for branches 3, 7, 8 and
     * 9.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Registers one lazy item per list element, keyed by applying ItemKeyDispatcher(0)
                // to the element, with a null content type. Compose requires keys to be unique
                // within a list, so distinct elements must map to distinct keys.
                val scope = p1 as LazyListScope
                val list = valueC as List<Any?>
                val function1 = valueB as (Any?) -> Unit
                val keySelector = ItemKeyDispatcher(0)

                scope.items(
                    list.size,
                    { index -> keySelector.invoke(list[index]) as Any },
                    { _ -> null },
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        AudioDeviceItemLambda(
                            list,
                            valueA as Int?,
                            list,
                            function1
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            1 -> {
                // Logs the step name through the NetworkLogger first, then hands the OkHttp
                // builder and the authenticator to the config builder.
                val recordToLog = p1 as AnnotationConfigBuilder
                val interceptor = valueC as NetworkLogger
                val httpClient = valueA as OkHttpClient.Builder
                val tokenAuthenticator = valueB as TokenAuthenticator
                interceptor.recordToLog("attachAuthenticatorTo")
                recordToLog.attachAuthenticatorTo(httpClient, tokenAuthenticator)
                return Unit
            }

            2 -> {
                // Places the child at x 0 and z-index 10, so it is drawn above siblings with a
                // lower z-index. For BOTTOM the child sits flush with the bottom edge: with a
                // maxHeight of 800 and a child height of 120, y is 680. The constraints are read
                // only in that branch.
                val userImpress = p1 as Placeable.PlacementScope
                val type = valueC as VerticalPosition
                val alreadySeenPlaceable = valueA as Placeable
                when (type) {
                    VerticalPosition.BOTTOM -> with(userImpress) {
                        alreadySeenPlaceable.place(
                            0,
                            (valueB as Constraints).maxHeight - alreadySeenPlaceable.height,
                            10.0f
                        )
                    }

                    VerticalPosition.TOP -> with(userImpress) {
                        alreadySeenPlaceable.place(
                            0,
                            0,
                            10.0f
                        )
                    }
                }
                return Unit
            }

            3 -> {
                // Both entities may be null, and they are passed through unchanged to the screen's
                // form builder along with the UI state.
                val viewModel = p1 as EditCarSpecsUiState
                val screen = valueC as EditCarSpecsScreen
                val forYouEntity = valueA as ProfileConfigEntity?
                val ibanEntity = valueB as EditVehicleInfoEntity?
                return screen.buildFormItems(forYouEntity, ibanEntity, viewModel)
            }

            4 -> {
                // A 6-character code runs the supplier and then the callback. Shortening an
                // already complete code runs only the supplier: going from "123456" to "12345"
                // runs the supplier but skips the callback.
                val code = p1 as String
                val supplier = valueC as () -> Unit
                val function1 = valueB as (String) -> Unit
                val entity = valueA as MutableState<String>

                if (code.length == 6) {
                    supplier.invoke()
                    function1.invoke(code)
                } else if (entity.value.length == 6 && code.length < 6) {
                    supplier.invoke()
                }

                // This assignment comes after the checks so that the branch above compares against
                // the previous code rather than the new one.
                entity.value = code
                return Unit
            }

            5 -> {
                // The callback runs only when both the selection and the callback are non-null,
                // and the list in valueC is forwarded even if it is null.
                val page = p1 as String
                val selection = valueA as TypeFormPairValue?

                if (selection != null) {
                    val function3 = valueB as ((String, List<Any?>?, TypeFormPairValue) -> Unit)?
                    if (function3 != null) {
                        function3.invoke(page, valueC as List<Any?>?, selection)
                    }
                }

                return Unit
            }

            // Same logic as case 5, but for the other TypeFormPairValue type.
            6 -> {
                val page = p1 as String
                val selection =
                    valueA as cab.snapp.driver.common.compose.components.carComponents.TypeFormPairValue?

                if (selection != null) {
                    val function3 = valueB as ((String, List<Any?>?, cab.snapp.driver.common.compose.components.carComponents.TypeFormPairValue) -> Unit)?
                    if (function3 != null) {
                        function3.invoke(page, valueC as List<Any?>?, selection)
                    }
                }

                return Unit
            }

            7 -> {
                // Performs one countdown tick on a total-seconds counter held in valueC. Starting
                // from 125, the counter becomes 124, the seconds part is 4 and the minutes part is
                // 2, which gives "02:04". The seconds and minutes are also written into the refs
                // in valueA and valueB for later readers.
                val uiState = p1 as IbanUiState
                val minute = valueC as Ref.IntRef
                minute.element = minute.element - 1
                val remainingSeconds = minute.element % 60

                val second = valueA as Ref.IntRef
                second.element = remainingSeconds

                val minutes = minute.element / 60
                (valueB as Ref.IntRef).element = minutes

                return uiState.copy(
                    countDownText = String.format(
                        "%02d:%02d",
                        minutes,
                        second.element
                    )
                )
            }

            8 -> {
                // Copies ride fields into the state. A missing passenger name becomes an empty
                // string, and when carBoxDetails is absent the box package info and recipient
                // fields are null. isCarBox is true only for CAR_DELIVERY.
                val state = p1 as InRideUIState
                val ride = valueC as BaseRideEntity
                val stateMachine = valueA as InRideInteractor
                val name = ride.passengerName
                val currentPassengerName = name ?: ""
                val origin = ride.origin
                val destination = ride.destination
                val stops = ride.snappDriverRideOptions?.extraDestination
                // The interactor's data provider must be an InRideDataProvider, otherwise this
                // cast throws.
                val dataProvider = stateMachine.getDataProvider() as InRideDataProvider
                val isRoundTrip = dataProvider.isRoundTrip()
                val priceCalculationType = ride.priceCalculationType
                val serviceInfo = ride.carBoxDetails?.boxPackageInfo
                val telPassengerPhone = ride.passengerPhone
                val recipientName = ride.carBoxDetails?.recipientName
                val recipientCellphone = ride.carBoxDetails?.recipientCellphone
                val isCarBox = ride.serviceType == ServiceTypeEnum.CAR_DELIVERY
                // The token comes from the captured valueB and may be null.
                val token = valueB as String?

                return state.copy(
                    currentPassengerName = currentPassengerName,
                    origin = origin,
                    destination = destination,
                    stops = stops,
                    isRoundTrip = isRoundTrip,
                    token = token,
                    priceCalculationType = priceCalculationType,
                    telPassengerPhone = telPassengerPhone,
                    serviceInfo = serviceInfo,
                    recipientName = recipientName,
                    recipientPhone = recipientCellphone,
                    isCarBox = isCarBox
                )
            }

            9 -> {
                // Reads the three refs when the copy is made, so it uses whatever values were
                // written into them before this call.
                val state = p1 as InRideUIState
                val formatted = valueA as Ref.ObjectRef<String?>
                val dispatch = valueC as Ref.BooleanRef
                val forward = valueB as Ref.BooleanRef
                return state.copy(
                    inRidePrice = formatted.element,
                    netIncomeFail = dispatch.element,
                    showInRideGross = forward.element
                )
            }

            10 -> {
                // Registers items without keys, with the count taken from the paging items'
                // current itemCount. The item content receives the paging items, the state and the
                // callback.
                val scope = p1 as LazyListScope
                val pagingItems = valueC as LazyPagingItems<*>
                val function1 = valueB as (Any?) -> Unit
                val stateMutable = valueA as State<*>

                scope.items(
                    count = pagingItems.itemCount,
                    itemContent = composableLambdaInstance(
                        -2027024981,
                        true,
                        PagingMessageItem(
                            pagingItems,
                            stateMutable,
                            function1
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            11 -> {
                // Registers three default URL path pairs: the endpoint's ode number, the env value
                // from valueA and the region value from valueB.
                val recordToLog = p1 as AnnotationConfigBuilder
                val entity = valueC as DynamicEndpointEntity
                val env = valueA as String
                val region = valueB as String

                recordToLog.setDefaultUrlPaths(
                    "ode" to entity.getOdeNumber(),
                    "odeAccessAndRegion" to env,
                    "protocol" to region
                )
                return Unit
            }

            12 -> {
                // The tick value is not used. Each call builds a location message from the last
                // known location, if there is one.
                val tick = p1 as Long?
                val fileDownloadEntity = valueC as OnlineDataProvider
                val sendLocationModel = valueB as MqttTopic
                val fileSize = fileDownloadEntity.getLocationUtil().getLastLocation()
                var location: SendLocationModel? = null

                if (fileSize != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val requestUrl = Date(currentTimeMillis)
                    // Formats the current time in UTC to seconds precision with a literal Z
                    // suffix. A new formatter is created on each call, because SimpleDateFormat
                    // instances are not thread-safe.
                    val surveyIdHash = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                    surveyIdHash.setTimeZone(TimeZone.getTimeZone("UTC"))
                    val rideHashId = surveyIdHash.format(requestUrl)
                    val latitude = fileSize.getLatitude()
                    val longitude = fileSize.getLongitude()
                    // Speed, accuracy and bearing are truncated toward zero by toInt, so 12.9
                    // becomes 12.
                    val speed = fileSize.getSpeed().toInt()
                    val accuracy = fileSize.getAccuracy().toInt()
                    val brand = fileSize.getBearing().toInt()
                    // When valueA is null, all three battery fields are null.
                    val sourceBatteryStatus = valueA as DownloadSource?
                    val batteryLevel = sourceBatteryStatus?.getBatteryLevel()
                    val batteryStatus = sourceBatteryStatus?.getChargePlug()
                    val model = sourceBatteryStatus?.getChargeStatus()
                    val locationUpdateBody = LocationUpdateBody(
                        latitude,
                        longitude,
                        brand,
                        accuracy,
                        speed,
                        1,
                        model,
                        batteryStatus,
                        batteryLevel,
                        rideHashId
                    )
                    val sendLocationModel1 = SendLocationModel(locationUpdateBody)
                    location = sendLocationModel1
                }

                // The monitoring event is sent only when client visual monitoring is enabled. It
                // carries the same JSON that is published below.
                if (EndpointConfigManager.isClientVisualMonitoringEnabled()) {
                    val chuckerCollector = fileDownloadEntity.getChuckerCollector()
                    chuckerCollector.onEventReceived(
                        "Sending Location",
                        fileDownloadEntity.getGson().toJson(location)
                    )
                }

                // Publishes the serialized location to the topic in valueB, using
                // CallbackDispatcher(22) as the callback.
                fileDownloadEntity.getMqttConnection().publish(
                    fileDownloadEntity.getGson().toJson(location),
                    sendLocationModel,
                    CallbackDispatcher(22)
                )
                return Unit
            }

            13 -> {
                // p1 is a character offset. The lookup finds annotations with the tag in valueA
                // whose range covers that offset, and the supplier runs if at least one matches.
                val annotatedString = p1 as Int
                val annotatedString2 = valueC as AnnotatedString
                val annotatedString3 = valueA as String
                val supplier = valueB as () -> Unit

                val annotatedString4 = annotatedString2.getStringAnnotations(
                    annotatedString3,
                    annotatedString,
                    annotatedString
                ).firstOrNull()
                if (annotatedString4 != null) {
                    supplier.invoke()
                }
                return Unit
            }

            14 -> {
                // Keeps only digit characters and puts the cursor at the end. For example, "12a3"
                // becomes "123" with the cursor at 3.
                val pinEntered = p1 as String
                val updatePin = valueC as (String, String) -> Unit
                val formattedTile = valueA as String
                val userInputState = valueB as MutableState<TextFieldValue>

                val filteredText = StringBuilder()
                for (element in pinEntered) {
                    if (Character.isDigit(element)) {
                        filteredText.append(element)
                    }
                }
                val string = filteredText.toString()
                userInputState.value = userInputState.value.copy(
                    text = string,
                    selection = TextRange(string.length)
                )

                // Reads the text back from the state after the assignment, so the callback
                // receives the filtered digits.
                updatePin.invoke(formattedTile, userInputState.value.text)
                return Unit
            }

            15 -> {
                // Registers items without a key, so each item is identified by its position. The
                // item content gets the list twice, the optional BottomsheetUiItem and the
                // callback.
                val scope = p1 as LazyListScope
                val mojHandler = valueC as List<Any?>
                val function1 = valueB as (Any?) -> Unit

                scope.items(
                    mojHandler.size,
                    null,
                    { _ -> null },
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        DialogFieldItemLambda(
                            mojHandler,
                            valueA as BottomsheetUiItem?,
                            function1,
                            mojHandler
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            16 -> {
                // Registers one keyless item per ride in the paging items, and each item's content
                // receives the callback and the RideHistoryUiState.
                val scope = p1 as LazyListScope
                val function1 = valueB as (Any?) -> Unit
                val rideHashId = valueA as RideHistoryUiState
                val ride = valueC as LazyPagingItems<*>

                scope.items(
                    count = ride.itemCount,
                    itemContent = composableLambdaInstance(
                        343424738,
                        true,
                        RideItemsContent(ride, function1, rideHashId)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }

            else -> {
                // Handles every caseIndex outside 0 to 16. It aligns the reference through
                // AnchorAligner using the anchor position's percent.
                val scope = p1 as ConstrainScope
                val aligner = valueC as AnchorAligner
                val reference = valueA as ConstrainedLayoutReference
                val anchorPosition = valueB as AnchorPosition

                aligner.align(scope, reference, anchorPosition.percent)
                return Unit
            }
        }
    }
}
