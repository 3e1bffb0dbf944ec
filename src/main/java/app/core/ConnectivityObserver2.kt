/*
 * Turns one function object into several callbacks for a RootPresenter, picking the behaviour by
 * the actionType fixed at construction. Values 0, 1, 3, 4 and 5 react to location, network,
 * dashboard and app-status inputs by updating the presenter's state or by starting and stopping
 * its connectivity observer. Value 2 logs a throwable. Value 6 and every other value take a
 * RootUiState and return a changed copy. What p1 must be depends on actionType, so an input of the
 * wrong type fails at the cast.
 */
package app.core

import cab.snapp.driver.models.actions.LocationConnectivityActions
import cab.snapp.driver.network.models.NetworkState
import cab.snapp.driver.units.dashboard.api.DashboardActions
import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel

class ConnectivityObserver2(private val viewModel: RootPresenter, private val actionType: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (actionType) {
            0 -> {
                // The cast allows null, so a null action reaches the else branch and changes
                // nothing.
                when (p1 as LocationConnectivityActions?) {
                    LocationConnectivityActions.CONNECTED -> {
                        // CONNECTED hides the GPS state only while isGpsIssueShown is false. While
                        // a GPS issue is flagged, the state stays as it is.
                        if (!viewModel.state.value.isGpsIssueShown) {
                            viewModel.state.update { it.hideGpsState() }
                        }
                    }

                    LocationConnectivityActions.DISCONNECTED -> {
                        // This sets isConnectivityIssueShown, and that flag later gates the
                        // SHOW_CONNECTIVITY_ISSUE, SHOW_GPS and SHOW_LOCATION_ISSUE branches of
                        // case 3.
                        viewModel.state.update { uiState ->
                            uiState.copy(
                                topStatusBarVisibility = true,
                                topStatusBarText = viewModel.rootTexts.connectivityIssue,
                                isConnectivityIssueShown = true
                            )
                        }
                    }

                    else -> Unit
                }
                // The side-effect branches return Unit. Only case 6 and the else branch return a
                // value the caller needs.
                Unit
            }
            1 -> {
                when (p1 as NetworkState?) {
                    NetworkState.DISCONNECTED -> {
                        // Observing starts before the other dialogs are hidden. Any value other
                        // than DISCONNECTED, null included, disposes the observer.
                        viewModel.observeConnectivity()
                        viewModel.state.update { it.hideOtherDialogsForConnectivity() }
                    }
                    else -> {
                        viewModel.disposeConnectivityObserver()
                    }
                }
                Unit
            }
            2 -> {
                // The cast is non-null, so a null or non-Throwable input throws here instead of
                // being logged.
                viewModel.providerCrashlytics.logNonFatalException(CrashlyticsLevel.FATAL, p1 as Throwable)
                Unit
            }
            3 -> {
                when (p1 as DashboardActions?) {
                    DashboardActions.SHOW_CONNECTIVITY_ISSUE -> {
                        // The flag guard keeps showConnectivityIssue from being applied again
                        // while the issue is already shown.
                        val isConnectivityIssueShown = viewModel.state.value.isConnectivityIssueShown
                        if (!isConnectivityIssueShown) viewModel.state.update { it.showConnectivityIssue() }
                    }

                    DashboardActions.SHOW_GPS -> {
                        val isConnectivityIssueShown = viewModel.state.value.isConnectivityIssueShown
                        // Only the connectivity issue is gated by the flag. The permission-needed
                        // state and the LocationPromptDisplayed event always happen, as two
                        // separate updates.
                        if (!isConnectivityIssueShown) viewModel.state.update { it.showConnectivityIssue() }
                        viewModel.state.update { it.showPermissionNeeded() }
                        viewModel.sendEvent(ClientEvent.Event("LocationPromptDisplayed"))
                    }

                    DashboardActions.SHOW_LOCATION_ISSUE -> {
                        val isConnectivityIssueShown = viewModel.state.value.isConnectivityIssueShown
                        // The connectivity banner takes precedence. For example, if
                        // isConnectivityIssueShown is true, the GPS text is never shown and the
                        // state stays unchanged.
                        if (!isConnectivityIssueShown) {
                            viewModel.state.update { uiState ->
                                uiState.copy(
                                    topStatusBarVisibility = true,
                                    topStatusBarText = viewModel.rootTexts.gpsIssue,
                                    isGpsIssueShown = true
                                )
                            }
                        }
                    }
                    else -> Unit
                }
                Unit
            }
            4 -> {
                // The cast is non-null, so a null status throws.
                val status = p1 as FakeAppStatus
                viewModel.state.update {
                    it.showVersionChanged(message = status.msg)
                }
                Unit
            }
            5 -> {
                // Only CONNECTED disposes the observer. DISCONNECTED or null does nothing here,
                // unlike case 1.
                val networkState = p1 as NetworkState?
                if (networkState == NetworkState.CONNECTED) {
                    viewModel.disposeConnectivityObserver()
                }
                Unit
            }
            // This sets the same fields as the DISCONNECTED branch of case 0, but it returns the
            // new state instead of writing it. Any actionType outside 0 to 6 falls to the
            // GPS-issue copy below.
            6 -> {
                (p1 as RootUiState).copy(
                    topStatusBarVisibility = true,
                    topStatusBarText = viewModel.rootTexts.connectivityIssue,
                    isConnectivityIssueShown = true
                )
            }
            else -> {
                (p1 as RootUiState).copy(
                    topStatusBarVisibility = true,
                    topStatusBarText = viewModel.rootTexts.gpsIssue,
                    isGpsIssueShown = true
                )
            }
        }
    }
}
