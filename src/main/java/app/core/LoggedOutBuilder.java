/*
 * Builds the router for the logged-out screen. It reads the locale selector from the parent
 * dependencies, seeds a LoggedOutUiState with false, the supported locales and the selected index,
 * and creates the component from a new fragment, that state, the parent dependencies and the app
 * and network components.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LoggedOutBuilder extends CallBuilder<LoggedOutDependencies> {
    public static final int $stable = 0;

    public LoggedOutBuilder(LoggedOutDependencies parentDependency) {
        super(parentDependency);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentDependency, "parentDependency");
    }

    @Override
    public ComposeRouter<?, ?> build() {
        LocaleSelector localeHolder = getParentDependency().localeHolder();
        // A new fragment and UI state are made on every build call, so two routers never share
        // them.
        return LoggedOutComponent.factory().create(new LoggedOutFragment(), new LoggedOutUiState(false, localeHolder.getSupportedLocales(), localeHolder.getSelectedIndex()), getParentDependency(), AppComponentHolder.INSTANCE.getComponentOrThrow(), AppComponentHolder.getNetworkComponentOrThrow()).router();
    }
}
