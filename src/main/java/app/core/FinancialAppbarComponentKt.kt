/*
 * Builds a Compose app bar row with a close button at the start and a weighted spacer that pushes
 * an optional add-account row to the far end. The add-account row is a single clickable area
 * holding an optional IBAN caption and an optional bullet, each shown independently by its own
 * flag. Clicks on the close button and on the add-account row go to separate callbacks supplied by
 * the caller.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import cab.snapp.driver.common.R

@Composable
public fun FinancialAddAccountRow(
 showBullet: Boolean,
 showIban: Boolean,
 textIban: String,
 onClick: () -> Unit
): Unit {
 // The click handler covers the whole row, so a tap on either text triggers onClick; with both
 // flags false the row has no children.
 Row(
  modifier = Modifier.clickable { onClick() },
  verticalAlignment = Alignment.CenterVertically
 ) {
  if (showIban) {
   Text(
    text = textIban,
    modifier = Modifier.padding(
     horizontal = dimensionResource(id = R.dimen.margin_small),
     vertical = dimensionResource(id = R.dimen.margin_medium)
    ),
    color = Color.White,
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.caption
   )
  }
  // The bullet is placed after the IBAN text and uses the theme error color.
  if (showBullet) {
   Text(
    text = getFinancialTexts().bullet,
    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.margin_small)),
    color = MaterialTheme.colors.error,
    style = MaterialTheme.typography.caption
   )
  }
 }
}

@Composable
public fun FinancialAppbarComponent(
 showBullet: Boolean,
 showIban: Boolean,
 showAddAccount: Boolean,
 textIbanButton: String,
 onCloseButtonClick: () -> Unit,
 onAddBankAccountButtonClick: () -> Unit
): Unit {
 Row(
  modifier = Modifier.fillMaxWidth(),
  horizontalArrangement = Arrangement.Start
 ) {
  FinancialCloseButtonComponent(onClick = onCloseButtonClick)
  // Weight 1f takes all leftover width, so the add-account row sits at the end edge.
  Spacer(modifier = Modifier.weight(1f))
  // When this is false, showBullet and showIban have no effect.
  if (showAddAccount) {
   FinancialAddAccountRow(showBullet, showIban, textIbanButton, onAddBankAccountButtonClick)
  }
 }
}
