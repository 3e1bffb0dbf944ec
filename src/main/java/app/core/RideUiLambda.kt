/*
 * Packs many small one-argument transforms into one function object, and the integer given at
 * construction picks which transform runs. Most selectors copy a rating, chat or history UI state
 * with one or more fields changed. Others serialise a record to JSON through an adapter singleton,
 * or build an object from a ConfigStoreApi. Selector 25 lays out the ride-details screen as a
 * constraint set. For the rating bar and time it creates new RideUiLambda instances with selectors
 * 26 and 27, and for the remaining elements it uses RideDetailsConstrainLambda instances. Every
 * branch casts its argument, so pairing a selector with the wrong argument type throws
 * ClassCastException.
 */
package app.core

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import cab.snapp.driver.ride.models.entities.ride.RideDetailsEntity
import cab.snapp.driver.ride.models.entities.ride.RideInfoMapper

// Several small lambdas share this class; selector picks the body that runs.
class RideUiLambda(private val selector: Int) : Function1<Any, Any> {
    /**
     * Selectors 28 and above all reach the Float-only branches at the end.
     */
    override fun invoke(arg: Any): Any {
        when (selector) {
            // Selectors 0 to 5 each change a single RatingReportUiState field through copy.
            0 -> return ((arg as RatingReportUiState).copy(showEmptyView = false))
            1 -> return ((arg as RatingReportUiState).copy(showErrorView = true))
            2 -> return ((arg as RatingReportUiState).copy(showLoadingView = true))
            3 -> return ((arg as RatingReportUiState).copy(showDistributionLoading = true))
            4 -> return ((arg as RatingReportUiState).copy(showErrorView = false))
            5 -> return ((arg as RatingReportUiState).copy(showEmptyComments = true))
            // The !! throws NullPointerException if the adapter singleton is unset. The JSON
            // string comes back typed as Any.
            6 -> return (RideRecordJsonAdapter.Companion.INSTANCE!!.toJson((arg as RideRecord)))
            7 -> return (RestrictedAppLayoutJsonAdapter.Companion.INSTANCE!!.toJson((arg as RestrictedAppLayout)))
            8 -> return (RideInfoFactory.newInstance((arg as ConfigStoreApi)))
            // Selectors 9 to 17 set or clear RideChatScreenState fields: the new-message
            // indicator, the disconnection dialog, the send button and the typing marker.
            9 -> return ((arg as RideChatScreenState).copy(showNewMessageIndicator = false))
            10 -> return ((arg as RideChatScreenState).copy(showDisConnectionErrorDialog = false))
            11 -> return ((arg as RideChatScreenState).copy(showNewMessageIndicator = true))
            12 -> return ((arg as RideChatScreenState).copy(showSendMsgBtn = false))
            13 -> return ((arg as RideChatScreenState).copy(showTyping = true))
            14 -> return ((arg as RideChatScreenState).copy(showDisConnectionErrorDialog = true))
            15 -> return ((arg as RideChatScreenState).copy(showDisConnectionErrorDialog = false))
            16 -> return ((arg as RideChatScreenState).copy(showSendMsgBtn = true))
            17 -> return ((arg as RideChatScreenState).copy(showTyping = false))
            // Three selectors share this body.
            18, 19, 22 -> return BoxMeasurePolicies.ofConfigStore(arg as ConfigStoreApi, "it", arg)
            20 -> return ((arg as RideHistoryUiState).copy(error = null))
            // Resets the history to an empty first page with no loading, no error and the end not
            // reached, so the next load starts from the beginning.
            21 -> return ((arg as RideHistoryUiState).copy(rideHistoryList = emptyList(), endReachedList = false, loading = false, error = null, currentPage = 0))
            23 -> return (RideInfoMapper.newInstance((arg as ConfigStoreApi)))
            24 -> return (RideDetailsEntity.newInstance((arg as ConfigStoreApi)))
            25 -> {
                // Each createRefFor id matches the composable that carries the same layoutId.
                val constraintSetScope = arg as ConstraintSetScope
                constraintSetScope.constrain(
                    constraintSetScope.createRefFor("rideDetailRatingBar"),
                    RideUiLambda(26) as ConstrainScope.() -> Unit,
                )

                // The time reference is kept in a val because the date and ride code are placed
                // against it. The rating bar's reference is not kept because nothing refers to it.
                val createRefFor = constraintSetScope.createRefFor("rideDetailsTime")

                constraintSetScope.constrain(
                    createRefFor,
                    RideUiLambda(27) as ConstrainScope.() -> Unit,
                )

                val createRefFor2 = constraintSetScope.createRefFor("rideDetailsDate")

                // The anchors form a chain. Time anchors date and ride code, ride code anchors
                // support and divider 1, and divider 1 anchors the cost label. The cost label then
                // anchors cost and the cancelled label, and the cancelled label anchors the badge
                // and divider 2.
                constraintSetScope.constrain(
                    createRefFor2,
                    RideDetailsConstrainLambda(createRefFor, 4),
                )

                val createRefFor3 = constraintSetScope.createRefFor("rideDetailsRideCode")

                constraintSetScope.constrain(
                    createRefFor3,
                    RideDetailsConstrainLambda(createRefFor, 5),
                )

                val createRefFor4 = constraintSetScope.createRefFor("rideDetailsSupport")

                constraintSetScope.constrain(
                    createRefFor4,
                    RideDetailsConstrainLambda(createRefFor3, 6),
                )

                val createRefFor5 = constraintSetScope.createRefFor("rideDetailsDivider1")

                constraintSetScope.constrain(
                    createRefFor5,
                    RideDetailsConstrainLambda(createRefFor3, 7),
                )

                val createRefFor6 = constraintSetScope.createRefFor("rideDetailsRideCostLabel")

                constraintSetScope.constrain(
                    createRefFor6,
                    RideDetailsConstrainLambda(createRefFor5, 8),
                )

                val createRefFor7 = constraintSetScope.createRefFor("rideDetailsRideCost")

                constraintSetScope.constrain(
                    createRefFor7,
                    RideDetailsConstrainLambda(createRefFor6, 0),
                )

                val createRefFor8 = constraintSetScope.createRefFor("rideDetailsRideWasCanceledLabel")

                constraintSetScope.constrain(
                    createRefFor8,
                    RideDetailsConstrainLambda(createRefFor6, 1),
                )

                val createRefFor9 = constraintSetScope.createRefFor("rideDetailsFalsePositiveBadge")

                constraintSetScope.constrain(
                    createRefFor9,
                    RideDetailsConstrainLambda(createRefFor8, 2),
                )

                val createRefFor10 = constraintSetScope.createRefFor("rideDetailsDivider2")

                constraintSetScope.constrain(
                    createRefFor10,
                    RideDetailsConstrainLambda(createRefFor8, 3),
                )
                // Returns Unit so the result fits the ConstraintSetScope.() -> Unit shape.
                return Unit
            }
            26 -> {
                val constrainScope = arg as ConstrainScope
                // Pins the rating bar to the parent's top-end corner.
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.top.linkTo(constrainScope.parent.top)
                return Unit
            }
            27 -> {
                val constrainScope = arg as ConstrainScope
                // Pins the time to the parent's top-start corner.
                constrainScope.top.linkTo(constrainScope.parent.top)
                constrainScope.start.linkTo(constrainScope.parent.start)
                return Unit
            }
            28 -> {
                // This branch and the else branch only check that the argument is a Float and then
                // return Unit. Any other type throws.
                arg as Float
                return Unit
            }
            else -> {
                arg as Float
                return Unit
            }
        }
    }

}
