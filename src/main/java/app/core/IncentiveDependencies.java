/*
 * Declares what an implementer must supply: the dehkhoda provider, config manager, incentive
 * repository and a shared flow of history actions.
 */
package app.core;

import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface IncentiveDependencies {

    DehkhodaProvider dehkhoda();

    ConfigManagerApi configManagerApi();

    IncentiveRepository getIncentiveRepository();

    MutableSharedFlow<IncentiveHistoryActions> getIncentiveHistoryActions();

}
