/*
 * Defines the dependency-injection component for the financial screens, built from four parent
 * components plus the interactor and UI state bound as instances. It injects the interactor and
 * view. It also re-exposes repositories, API services, the network service builder and shared
 * flows so that code built on it can reach them.
 */
package app.core;

import cab.snapp.driver.financial.units.debitcard.network.BalyNetworkDebitCardApiService;
import cab.snapp.driver.financial.units.network.BalyNetworkIbanApiService;

import dagger.BindsInstance;
import dagger.Component;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

@Component(
  modules = FinancialModule.class,
  dependencies = { ParentComponent.class, AppComponent7.class,
  ParentDependencies.class, ConfigManagerComponent.class })
public interface BankingComponent extends BaseComponent,
    BankingServices, BankingDependencyProvider {

  @Override
  void Inject(FinancialInteractor target);

  @Override
  void Inject(FinancialView target);

  @Override
  MutableStateFlow bankAccountsInteractions();

  @Override
  CreditRepository creditRepository();

  @Override
  BalyNetworkDebitCardApiService debitApiService();

  @Override
  DebitCardRepository debitCardRepo();

  @Override
  DehkhodaProvider dehkhoda();

  @Override
  BalyNetworkIbanApiService ibanApiService();

  @Override
  MutableSharedFlow ibanInteractions();

  @Override
  IbanRepository ibanRepo();

  @Override
  NetworkServiceBuilder networkServiceBuilder();

  @Override
  PaymentRepository paymentRepository();

  // provideDehkhoda and dehkhoda return the same unqualified type, so both resolve to one binding.
  @Override
  DehkhodaProvider provideDehkhoda();

  FinancialRouter router();

  @Override
  MutableSharedFlow topUpActions();

  // Each component-dependency setter must be called before build, and Dagger makes build fail with
  // IllegalStateException for a missing one; the two BindsInstance values are required as well.
  @Component.Builder
  interface Builder {

    Builder networkComponent(AppComponent7 networkComponent);

    Builder reportComponent(ParentDependencies reportComponent);

    Builder configManagerComponent(ConfigManagerComponent configManager);

    Builder parentComponent(ParentComponent parentComponent);

    BankingComponent build();

    @BindsInstance
    Builder interactor(FinancialInteractor interactor);

    @BindsInstance
    Builder uiState(FinancialUiState state);
  }
}
