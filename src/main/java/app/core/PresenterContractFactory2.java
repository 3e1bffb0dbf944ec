/*
 * Dagger factory that produces a MessageDetailView.MessageDetailScreen by passing a
 * ComposableHolders and a MessageDetailView to RouterModule.presenterContract. get() resolves both
 * providers on every call, so nothing is cached here.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterContractFactory2 implements Factory<MessageDetailView.MessageDetailScreen> {
    public final Provider<ComposableHolders> firstProvider;
    public final Provider<MessageDetailView> secondProvider;

    public PresenterContractFactory2(Provider<ComposableHolders> firstProvider2, Provider<MessageDetailView> secondProvider2) {
        this.firstProvider = firstProvider2;
        this.secondProvider = secondProvider2;
    }

    public static PresenterContractFactory2 create(Provider<ComposableHolders> firstProvider2, Provider<MessageDetailView> secondProvider2) {
        return new PresenterContractFactory2(firstProvider2, secondProvider2);
    }

    public static MessageDetailView.MessageDetailScreen presenterContract(ComposableHolders first, MessageDetailView second) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, instead of passing null on.
        return Preconditions.checkNotNullFromProvides(RouterModule.presenterContract(first, second));
    }

    public MessageDetailView.MessageDetailScreen get() {
        return presenterContract(this.firstProvider.get(), this.secondProvider.get());
    }
}
