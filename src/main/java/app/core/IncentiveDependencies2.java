/*
 * Declares what an incentive component needs from its host: config access, a text container, a
 * shared flow of incentive actions and the global incentive repository.
 */
package app.core;

import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface IncentiveDependencies2 {
    ConfigManagerApi configManagerApi();

    DehkhodaContainer dehkhodaContainer();

    MutableSharedFlow<IncentiveActions> getIncentiveActions();

    IncentiveBridgeRepository globalIncentiveRepository();
}
