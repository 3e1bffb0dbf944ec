package app.core;

import cab.snapp.driver.incentive.units.history.api.IncentiveHistoryActions;

/**
 * Objects an incentive unit takes from its parent, one per method.
 */
public interface IncentiveDependencies {

    DehkhodaProvider dehkhoda();

    ConfigManagerApi configManagerApi();

    IncentiveRepository getIncentiveRepository();

    ActionStream<IncentiveHistoryActions> getIncentiveHistoryActions();

}
