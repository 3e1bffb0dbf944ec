/*
 * Runs a ride-rating screen. The star rating, its label, the selected tab and the reason lists
 * live in the injected state producer, and they change only through updater objects passed to
 * state.update. The chosen reason ids are kept separately, in two sets on this class. The handlers
 * change those sets and the state together, and toRequestModel later combines the stars with the
 * sets. onAttach must run first: it registers the event collector, closes the bottom bar and
 * starts loading the rating.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.ride.rating.dehkhoda.RatingRideKey
import cab.snapp.driver.ride.rating.models.entities.ReasonPageType
import cab.snapp.driver.ride.rating.units.rating.textResource.RideRatingTextResource
import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import cab.snapp.driver.riderating.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class RatingInteractor : UnitPresenterBase<RatingInteractor, RatingRouter, RatingView, RatingMembersInjectionTarget, RideRatingTextResource, RatingRideKey>() {

    // ========================================================================
    // DI Injections
    // ========================================================================

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<RideRatingTextResource, RatingRideKey>>

    @Inject
    lateinit var state: StateProducer<RatingUiState, UpdateReason>

    @Inject
    lateinit var rideRatingActions: MutableSharedFlow<RideRatingAction>

    /**
     * Holds the reason ids picked while the positive list is shown. Updaters that receive this
     * interactor can read these sets.
     */
    var selectedPositiveReasons: HashSet<Int> = hashSetOf()
    var selectedNegativeReasons: HashSet<Int> = hashSetOf()

    /**
     * Both sets are replaced with empty ones after the reset updater runs. Closing the page and
     * submitting are launched in two different scopes and not awaited, so they run independently
     * of each other and of this method's return.
     */
    fun handleCloseButton() {
        state.update(RatingClosedUpdater())
        state.update(ReasonsResetUpdater())
        selectedNegativeReasons = hashSetOf()
        selectedPositiveReasons = hashSetOf()
        presenterScope.launch {
            closeRatingPage()
        }
        interactorScope.launch {
            submitRating()
        }
    }

    fun handleDismissToast() {
        state.update(ToastDismissUpdater())
    }

    fun handleDriverRatedToPassenger() {
        state.update(DriverRatedUpdater())
        presenterScope.launch {
            closeRatingPage()
        }
    }

    // Toggles the reason in the set of the list that is currently shown
    fun handleSelectItemReason(item: RatingReasonItem) {
        // The four branches cover every combination of shown list and membership, so exactly one
        // runs. For example, with the positive list shown and id 3 already selected, id 3 is
        // removed and PositiveReasonRemovedUpdater is applied.
        if (state.value.showPositiveList && selectedPositiveReasons.contains(item.id)) {
            selectedPositiveReasons.remove(item.id)
            state.update(PositiveReasonRemovedUpdater(this))
        } else if (state.value.showPositiveList && !selectedPositiveReasons.contains(item.id)) {
            selectedPositiveReasons.add(item.id)
            state.update(PositiveReasonAddedUpdater(this))
        } else if (!state.value.showPositiveList && selectedNegativeReasons.contains(item.id)) {
            selectedNegativeReasons.remove(item.id)
            state.update(NegativeReasonRemovedUpdater(this))
        } else if (!state.value.showPositiveList && !selectedNegativeReasons.contains(item.id)) {
            selectedNegativeReasons.add(item.id)
            state.update(NegativeReasonAddedUpdater(this))
        }
    }

    fun handleUpdateRatingReason(rating: Float) {
        state.update(RatingReasonUpdater(this, rating))
        showRatingLabel(rating)
    }

    fun handleUpdateSelectedTabIndex(index: Int, showPositiveList: Boolean) {
        state.update(SelectedTabUpdater(showPositiveList, index))
    }

    fun observeRateChanging(rating: Float) {
        applyRating(rating)
        // Ratings below MIN_RATE are shown with the lowest label, so 0.5 is labelled as 1.
        // applyRating has already set the label with the same clamp.
        showRatingLabel(if (rating >= MIN_RATE) rating else MIN_RATE)
    }

    fun saveGreatRatingIfNeeded() {
        // Only a rating whose whole part is exactly 5 marks rating as allowed.
        if (getRatingStars() == GREAT_RATING_STAR) {
            dataProvider.markRatingAsAllowed()
        }
    }

    // One star sends the negative reasons, five stars the positive ones, any other rating both
    fun toRequestModel(): RatingRequestModel {
        return RatingRequestModel(
            getRatingStars(),
            when (state.value.rating.toInt()) {
                1 -> selectedNegativeReasons.toList()
                5 -> selectedPositiveReasons.toList()
                else -> (selectedPositiveReasons + selectedNegativeReasons).toList()
            }
        )
    }

    fun getRatingStars() = state.value.rating.toInt()

    fun applyRating(rating: Float) {
        // Ratings under MIN_RATE go through RatingMaxStarsUpdater instead of RatingStarsUpdater.
        // The label is then set, and RatingUiUpdater gets this interactor last.
        if (rating >= MIN_RATE) state.update(RatingStarsUpdater(rating))
        else state.update(RatingMaxStarsUpdater())
        showRatingLabel(if (rating >= MIN_RATE) rating else MIN_RATE)
        state.update(RatingUiUpdater(this))
    }

    fun showRatingLabel(rating: Float) {
        // The label index is rating.toInt() - 1, so 3.7 picks index 2, ride_rate_so_so. Only
        // ratings from 1 up to, but not reaching, 6 map to a valid index. If resourceProvider or
        // its resources are null, no update happens.
        resourceProvider
            ?.resources
            ?.getString(ratingStarLabels[rating.toInt() - 1])
            ?.let { state.update(RatingLabelUpdater(it)) }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        state.collectEvents(RatingEventCollector(this))
        state.update(CloseRatingBottomBar())
        presenterScope.launch {
            loadRatingOnAttach()
        }
    }

    /**
     * Always returns true, so the back press is consumed here. The Started action is emitted on
     * interactorScope without waiting for it.
     */
    override fun onBackPressed(): Boolean {
        interactorScope.launch {
            rideRatingActions.emit(RideRatingAction.Started)
        }
        return true
    }

    override fun onDehkhodaTextNotify(rideRatingTextResource: RideRatingTextResource) {
        super.onDehkhodaTextNotify(rideRatingTextResource)
        state.update(DehkhodaTextHandler(rideRatingTextResource))
    }

    /**
     * View Interface
     */
    interface RatingView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
        override fun onAttach()
        override fun onDetach()
    }

    companion object {
        /**
         * DEFAULT_TAB and POSITIVE_TAB are both 0, so the default tab is the positive one.
         */
        const val DEFAULT_TAB: Int = 0
        const val POSITIVE_TAB: Int = 0
        const val NEGATIVE_TAB: Int = 1
        const val MIN_RATE: Float = 1f
        const val GREAT_RATING_STAR: Int = 5
        const val WAITING_TIME: Long = 2000

        val ratingStarLabels = listOf(
            R.string.ride_rate_very_bad,
            R.string.ride_rate_bad,
            R.string.ride_rate_so_so,
            R.string.ride_rate_good,
            R.string.ride_rate_very_good
        )

        /**
         * One star gives the negative page only, 2 to 4 stars give both pages, and any other
         * value, including 5, 0 or negatives, gives the positive page only. This matches how
         * toRequestModel chooses reason sets.
         */
        fun reasonPageTypesFor(stars: Int): List<ReasonPageType> {
            return when {
                stars == 1 -> listOf(ReasonPageType.NEGATIVE)
                stars in 2..4 -> listOf(ReasonPageType.POSITIVE, ReasonPageType.NEGATIVE)
                else -> listOf(ReasonPageType.POSITIVE)
            }
        }
    }

    /**
     * Always null, whatever bundle onAttach received.
     */
    override val savedInstanceState: Bundle? get() = null

    override val savedInstanceTag: String get() = "Rating_TAG"
}
