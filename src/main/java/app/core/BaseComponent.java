package app.core;

/** The financial home's component as its router and interactor use it. */
public interface BaseComponent extends Component2<FinancialInteractor, FinancialView> {
}
