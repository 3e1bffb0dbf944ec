package app.core

import cab.snapp.driver.ride.rating.units.rating.ui.RatingUiState
import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

// The rating page's parts under the names RatingRideModule gives them.

/** The rating page's composable contract: its composable holders as the view's navigator container. */
typealias ComposableContract = ComposableHolderWrapper

/** The rating page's view over [composableContract], writing through [presenterHandler]. */
fun RatingPresenterContract(
    composableContract: NavigatorContainer,
    presenterHandler: PresenterHandler<RatingUiState, UpdateReason>,
): RatingInteractor.RatingView = RatingPageView(composableContract, presenterHandler)

/** The scope the rating page's state producer binds its actions in. */
fun RatingInteractor.asBinder(): CoroutineScope = InteractorActionBinder(this)()

/**
 * [StateProducerImpl] as RatingRideModule calls it: [initialValue] is its initial state and
 * [actionBinders] its presenter scope. (The nullable type only keeps this form apart from the
 * constructor's; the module always passes one.)
 */
fun <S, E> StateProducerImpl(initialValue: S, actionBinders: (() -> CoroutineScope)?): StateProducer<S, E> =
    StateProducerImpl(initialValue, actionBinders!!)

/**
 * [DehkhodaTextResolver] as RatingRideModule calls it: [resourceProvider], [dehkhodaKey] and
 * [textResourceType] are its resource provider, keys and texts class. (The nullable type only keeps
 * this form apart from the constructor's; the module always passes one.)
 */
fun <T : DehkhodaTexts, K : DehkhodaKeys> DehkhodaTextResolver(
    resourceProvider: ResourceProvider?,
    dehkhodaKey: K,
    textResourceType: KClass<T>,
): DehkhodaTextResolver<T, K> = DehkhodaTextResolver(resourceProvider!!, dehkhodaKey, textResourceType)
