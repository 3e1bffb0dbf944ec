package app.core;

import cab.snapp.driver.incentive.units.incentive.publics.IncentiveActions;

/**
 * Objects a component must supply to the incentive feature, one per method.
 */
public interface IncentiveDependencies2 {
    ConfigManagerApi configManagerApi();

    DehkhodaContainer dehkhodaContainer();

    ActionStream<IncentiveActions> getIncentiveActions();

    IncentiveBridgeRepository globalIncentiveRepository();
}
