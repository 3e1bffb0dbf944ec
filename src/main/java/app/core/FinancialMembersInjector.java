/*
 * Fills the fields of a FinancialInteractor from ten dependency providers once the interactor has
 * been constructed. The providers are stored at construction. injectMembers then pulls a value
 * from each and writes it through a static setter. The data and presenter fields go through the
 * shared CallPresenterInjector setters, and the interactor's own fields use the setters here. The
 * text resolver is not fetched eagerly: it is wrapped in a Lazy, so it is only built when the
 * interactor first asks for it.
 */
package app.core;

import cab.snapp.driver.financial.units.bankaccounts.BankAccountInteractions;
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialDehkhodaKeys;
import cab.snapp.driver.financial.units.financial.dehkhoda.FinancialTexts;
import cab.snapp.driver.financial.units.financial.publics.FinancialActions;
import cab.snapp.driver.financial.units.topup.api.TopUpActions;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds only providers, so one injector can fill many interactors and each call asks the providers
 * afresh.
 */
public final class FinancialMembersInjector implements MembersInjector<FinancialInteractor> {
    public final Provider<FinancialView> dataProvider;

    public final Provider<FinancialInteractor.FinancialView> presenterProvider;

    public final Provider<MutableStateFlow<BankAccountInteractions>> bankAccountsInteractionsProvider;

    public final Provider<MutableSharedFlow<TopUpActions>> topUpActionsProvider;

    public final Provider<MutableSharedFlow<FinancialActions>> financialActionsProvider;

    public final Provider<Gson> gsonProvider;

    public final Provider<PaymentRepository> paymentRepositoryProvider;

    public final Provider<StateProducer<FinancialUiState, DialogAction>> stateProvider;

    public final Provider<DehkhodaProvider> dehkhodaProvider;

    public final Provider<DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys>> textProviderProvider;

    /**
     * Each provider is kept as given. Nothing is fetched until injectMembers runs, so building the
     * injector has no side effects.
     */
    public FinancialMembersInjector(final Provider<FinancialView> dataProvider,
            final Provider<FinancialInteractor.FinancialView> presenterProvider,
            final Provider<MutableStateFlow<BankAccountInteractions>> bankAccountsInteractionsProvider,
            final Provider<MutableSharedFlow<TopUpActions>> topUpActionsProvider,
            final Provider<MutableSharedFlow<FinancialActions>> financialActionsProvider,
            final Provider<Gson> gsonProvider,
            final Provider<PaymentRepository> paymentRepositoryProvider,
            final Provider<StateProducer<FinancialUiState, DialogAction>> stateProvider,
            final Provider<DehkhodaProvider> dehkhodaProvider,
            final Provider<DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys>> textProviderProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.bankAccountsInteractionsProvider = bankAccountsInteractionsProvider;
        this.topUpActionsProvider = topUpActionsProvider;
        this.financialActionsProvider = financialActionsProvider;
        this.gsonProvider = gsonProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.stateProvider = stateProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProviderProvider = textProviderProvider;
    }

    /**
     * Static entry point with the same ten parameters in the same order as the constructor.
     * Swapping two providers of the same type would compile but wire the wrong object.
     */
    public static MembersInjector<FinancialInteractor> create(
        final Provider<FinancialView> dataProvider,
        final Provider<FinancialInteractor.FinancialView> presenterProvider,
        final Provider<MutableStateFlow<BankAccountInteractions>> bankAccountsInteractionsProvider,
        final Provider<MutableSharedFlow<TopUpActions>> topUpActionsProvider,
        final Provider<MutableSharedFlow<FinancialActions>> financialActionsProvider,
        final Provider<Gson> gsonProvider,
        final Provider<PaymentRepository> paymentRepositoryProvider,
        final Provider<StateProducer<FinancialUiState, DialogAction>> stateProvider,
        final Provider<DehkhodaProvider> dehkhodaProvider,
        final Provider<DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys>> textProviderProvider) {
        return new FinancialMembersInjector(dataProvider, presenterProvider, bankAccountsInteractionsProvider, topUpActionsProvider, financialActionsProvider, gsonProvider, paymentRepositoryProvider, stateProvider, dehkhodaProvider, textProviderProvider);
    }

    @Override
    public void injectMembers(final FinancialInteractor instance) {
        // The base-class fields are set first, through CallPresenterInjector, and then the fields
        // declared for this interactor are set.
        CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
        // The presenter is passed as its Provider, not a value, so the interactor decides when to
        // obtain it.
        CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
        // Every get() here runs at injection time. If a provider fails, injection stops and the
        // fields after it stay unset.
        injectBankAccountsInteractions(instance, bankAccountsInteractionsProvider.get());
        injectTopUpActions(instance, topUpActionsProvider.get());
        injectFinancialActions(instance, financialActionsProvider.get());
        injectGson(instance, gsonProvider.get());
        injectPaymentRepository(instance, paymentRepositoryProvider.get());
        injectState(instance, stateProvider.get());
        injectDehkhoda(instance, dehkhodaProvider.get());
        // DoubleCheck.lazy builds the resolver on the first get() and returns that same instance
        // afterwards.
        injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
    }

    /**
     * Public and static so each field can also be set alone, for example by tests, without running
     * the full injection.
     */
    public static void injectBankAccountsInteractions(final FinancialInteractor instance,
        final MutableStateFlow<BankAccountInteractions> bankAccountsInteractions) {
        instance.bankAccountsInteractions = bankAccountsInteractions;
    }

    public static void injectTopUpActions(final FinancialInteractor instance,
        final MutableSharedFlow<TopUpActions> topUpActions) {
        instance.topUpActions = topUpActions;
    }

    public static void injectFinancialActions(final FinancialInteractor instance,
        final MutableSharedFlow<FinancialActions> financialActions) {
        instance.financialActions = financialActions;
    }

    public static void injectGson(final FinancialInteractor instance, final Gson gson) {
        instance.gson = gson;
    }

    public static void injectPaymentRepository(final FinancialInteractor instance,
        final PaymentRepository paymentRepository) {
        instance.paymentRepository = paymentRepository;
    }

    public static void injectState(final FinancialInteractor instance,
        final StateProducer<FinancialUiState, DialogAction> state) {
        instance.state = state;
    }

    public static void injectDehkhoda(final FinancialInteractor instance,
        final DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectTextProvider(final FinancialInteractor instance,
        final Lazy<DehkhodaTextResolver<FinancialTexts, FinancialDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }
}
