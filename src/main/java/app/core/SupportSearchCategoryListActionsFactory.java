/*
 * Dagger factory for the shared flow of support search category list actions. One factory instance
 * is created lazily by the holder class, and get() asks SupportModule2 for the flow on each call.
 */
package app.core;

import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SupportSearchCategoryListActionsFactory implements Factory<MutableSharedFlow<SupportSearchCategoryListActions>> {

    public static final class SingletonHolder {
        public static final SupportSearchCategoryListActionsFactory INSTANCE = new SupportSearchCategoryListActionsFactory();

        private SingletonHolder() {
        }
    }

    public static SupportSearchCategoryListActionsFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static MutableSharedFlow<SupportSearchCategoryListActions> supportSearchCategoryListActions() {
        // Whether callers share one flow depends on SupportModule2 and on any scope of the
        // binding; a null result throws at once.
        return Preconditions.checkNotNullFromProvides(SupportModule2.supportSearchCategoryListActions());
    }

    @Override
    public MutableSharedFlow<SupportSearchCategoryListActions> get() {
        return supportSearchCategoryListActions();
    }
}
