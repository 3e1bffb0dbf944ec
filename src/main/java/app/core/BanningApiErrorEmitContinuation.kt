/*
 * Reports an API failure by emitting API_FAILURE_ERROR on the fragment's banningActions.
 */
package app.core

import cab.snapp.driver.banning.api.BanningActions

suspend fun BanningFragment.emitApiFailureError() { banningActions.emit(BanningActions.API_FAILURE_ERROR) }
