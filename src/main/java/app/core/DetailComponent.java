package app.core;

import cab.snapp.driver.performancereport.units.detail.DetailInteractor;
import cab.snapp.driver.performancereport.units.detail.DetailView;

/** The performance report detail's component: its router, and what its income unit takes from it. */
public interface DetailComponent extends Component2<DetailInteractor, DetailDataProvider>, IncomeParentComponent {
    PerformanceReportIncomeRouter router();

    interface Builder {
        Builder interactor(DetailInteractor interactor);

        Builder parentComponent(PerformanceReportComponent2 component);

        Builder viewFactory(ViewFactory<DetailView> viewFactory);

        DetailComponent build();
    }
}
