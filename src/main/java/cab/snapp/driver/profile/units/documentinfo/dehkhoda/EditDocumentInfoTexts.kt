/*
 * Holds two display strings for editing document info, both defaulting to empty, as DehkhodaTexts.
 */
package cab.snapp.driver.profile.units.documentinfo.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts

data class EditDocumentInfoTexts(
    val editUserInformationEditDocumentInfo: String = "",
    val carInfoWaitToConfirm: String = ""
) : DehkhodaTexts
