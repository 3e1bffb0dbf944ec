/*
 * Fills a lazy list with the rows of a car form. An instance is itself a function of a
 * LazyListScope, so it can be handed to list content that takes such a scope. Each call adds one
 * item per row, in a fixed order that is also the order shown on screen. Every row reads the
 * single uiState given at construction, and user actions leave only through the constructor
 * lambdas, so the class keeps no state of its own.
 */
package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Because uiState is a constructor value, the rows show the state from when this instance was
 * built, so a new state needs a new instance.
 */
class CarFormLazyContent(
    private val plateTypeClick: () -> Unit,
    private val uiState: CarFormUiState,
    private val onCharacterClickListener: () -> Unit,
    private val showPlateZoneTypeTemporaryNewItem: () -> Unit,
    private val showPlateZoneTypeTemporaryOldItem: () -> Unit,
    private val setPlateA: (String) -> Unit,
    private val setPlateB: (String) -> Unit,
    private val setPlateIranId: (String) -> Unit,
    private val showCarModelDialog: () -> Unit,
    private val showCarColorDialog: () -> Unit,
    private val setAge: (Int) -> Unit,
    private val inspectionDateDialogClick: () -> Unit,
    private val insuranceDateDialogClick: () -> Unit,
    private val acceptClick: () -> Unit,
    private val cancelClick: () -> Unit,
    private val setCarOwnerName: (String) -> Unit,
    private val setCarOwnerNationalId: (String) -> Unit,
    private val onContinueButtonClick: () -> Unit,
): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope){

            item {
                PlateTypeItem(uiState, plateTypeClick)
            }

            item {
                // The plate row gets the three text setters for the plate parts plus the character
                // and zone callbacks, and reports edits only through them.
                PlateNumberItem(
                    uiState,
                    onCharacterClickListener,
                    showPlateZoneTypeTemporaryNewItem,
                    showPlateZoneTypeTemporaryOldItem,
                    setPlateA,
                    setPlateB,
                    setPlateIranId
                )
            }

            item { CarModelItem(uiState, showCarModelDialog) }

            item { CarColorItem(uiState, showCarColorDialog) }

            item { AgeItem(uiState, setAge) }

            item { InspectionDateItem(uiState, inspectionDateDialogClick) }

            item { InsuranceDateItem(uiState, insuranceDateDialogClick) }

            // Adds 8 dp of empty space between the insurance date row and the accept row.
            item { Spacer(modifier = Modifier.height(8.dp)) }

            item { AcceptItem(uiState, acceptClick) }

            item {
                OwnerItem(
                    uiState, cancelClick,
                    setCarOwnerName, setCarOwnerNationalId
                )
            }

            // The continue button is the last row and the only one that does not read uiState.
            item { ContinueButtonItem(onContinueButtonClick) }
        }
    }
}
