/*
 * Contract for the income unit's component: it injects the income interactor and data provider and
 * exposes the router. Its Builder collects the interactor, parent component and view factory
 * before build.
 */
package app.core;

import cab.snapp.driver.performancereport.units.income.IncomeInteractor;
import cab.snapp.driver.performancereport.units.income.IncomeView;

/** The income unit's component. */
public interface RouterDependencies extends Component2<IncomeInteractor, IncomeDataProvider> {
    IncomeRouter router();

    interface Builder {
        Builder interactor(IncomeInteractor interactor);

        Builder parentComponent(IncomeParentComponent parentComponent);

        Builder viewFactory(ViewFactory<IncomeView> viewFactory);

        RouterDependencies build();
    }
}
