/*
 * Fills the fields of an existing DocumentUploaderPresenter2 from seven Dagger providers. A
 * component obtains an instance through create and then calls injectMembers, which resolves each
 * provider and passes the value to a static setter. The data provider and the presenter provider
 * go through CallPresenterInjector, and the rest go through this class's own setters. Most
 * dependencies are resolved with get() during injection, but the presenter provider is handed over
 * unresolved and the text resolver is wrapped so it is only obtained on first use.
 */
package cab.snapp.driver.profile.units.documentuploader;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions;
import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import app.core.CallPresenterInjector;
import app.core.DehkhodaProvider;
import app.core.DehkhodaTextResolver;
import app.core.DocumentDataProvider;
import app.core.DocumentUploaderAction;
import app.core.DocumentUploaderUiState;
import app.core.AccountManager2;
import dagger.internal.DoubleCheck;
import app.core.StateProducer;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class DocumentUploaderMembersInjector implements MembersInjector<DocumentUploaderPresenter2> {
  public final Provider<DocumentDataProvider> dataProvider;

  /**
   * Kept as a Provider and passed on without calling get(), so no view is obtained during
   * injection.
   */
  public final Provider<DocumentUploaderPresenter2.DocumentUploaderView> presenterProvider;

  public final Provider<MutableSharedFlow<DocumentUploaderActions>> documentUploaderActionsProvider;

  /**
   * Set from the constructor's stateProducerProvider argument; the field and parameter names
   * differ but refer to the same provider.
   */
  public final Provider<StateProducer<DocumentUploaderUiState, DocumentUploaderAction>> stateProvider;

  public final Provider<AccountManager2> balyAccountManagerProvider;

  public final Provider<DehkhodaProvider> dehkhodaProvider;

  public final Provider<DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys>> textProviderProvider;

  public DocumentUploaderMembersInjector(Provider<DocumentDataProvider> dataProvider,
      Provider<DocumentUploaderPresenter2.DocumentUploaderView> presenterProvider,
      Provider<MutableSharedFlow<DocumentUploaderActions>> documentUploaderActionsProvider,
      Provider<StateProducer<DocumentUploaderUiState, DocumentUploaderAction>> stateProducerProvider,
      Provider<AccountManager2> balyAccountManagerProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys>> textProviderProvider) {
    this.dataProvider = dataProvider;
    this.presenterProvider = presenterProvider;
    this.documentUploaderActionsProvider = documentUploaderActionsProvider;
    this.stateProvider = stateProducerProvider;
    this.balyAccountManagerProvider = balyAccountManagerProvider;
    this.dehkhodaProvider = dehkhodaProvider;
    this.textProviderProvider = textProviderProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface, with
   * the arguments in the same order.
   */
  public static MembersInjector<DocumentUploaderPresenter2> create(
      Provider<DocumentDataProvider> dataProvider,
      Provider<DocumentUploaderPresenter2.DocumentUploaderView> presenterProvider,
      Provider<MutableSharedFlow<DocumentUploaderActions>> documentUploaderActionsProvider,
      Provider<StateProducer<DocumentUploaderUiState, DocumentUploaderAction>> stateProducerProvider,
      Provider<AccountManager2> balyAccountManagerProvider,
      Provider<DehkhodaProvider> dehkhodaProvider,
      Provider<DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys>> textProviderProvider) {
    return new DocumentUploaderMembersInjector(dataProvider, presenterProvider, documentUploaderActionsProvider, stateProducerProvider, balyAccountManagerProvider, dehkhodaProvider, textProviderProvider);
  }

  /**
   * The static setters assign straight to presenter fields, so those fields must be visible from
   * this package, and each setter can set one dependency without touching the others.
   */
  public static void injectBalyAccountManager(DocumentUploaderPresenter2 instance,
      AccountManager2 balyAccountManager) {
    instance.balyAccountManager = balyAccountManager;
  }

  public static void injectDehkhoda(DocumentUploaderPresenter2 instance, DehkhodaProvider dehkhoda) {
    instance.dehkhoda = dehkhoda;
  }

  public static void injectDocumentUploaderActions(DocumentUploaderPresenter2 instance,
      MutableSharedFlow<DocumentUploaderActions> documentUploaderActions) {
    instance.documentUploaderActions = documentUploaderActions;
  }

  public static void injectState(DocumentUploaderPresenter2 instance,
      StateProducer<DocumentUploaderUiState, DocumentUploaderAction> state) {
    instance.state = state;
  }

  /**
   * Unlike the other setters, this one takes a Lazy, so the presenter receives a holder rather
   * than a resolved text resolver.
   */
  public static void injectTextProvider(DocumentUploaderPresenter2 instance,
      Lazy<DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys>> textProvider) {
    instance.textProvider = textProvider;
  }

  @Override
  public void injectMembers(DocumentUploaderPresenter2 instance) {
    // The data provider is resolved now, while the presenter provider is stored as is; both
    // setters belong to CallPresenterInjector, not to this class.
    CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
    CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
    // These four lines call get() at injection time, so a failure to build any of these
    // dependencies surfaces here rather than at first use.
    injectDocumentUploaderActions(instance, documentUploaderActionsProvider.get());
    injectState(instance, stateProvider.get());
    injectBalyAccountManager(instance, balyAccountManagerProvider.get());
    injectDehkhoda(instance, dehkhodaProvider.get());
    // DoubleCheck.lazy wraps the provider, and the Lazy contract caches whatever the first get()
    // returns.
    injectTextProvider(instance, DoubleCheck.lazy(textProviderProvider));
  }
}
