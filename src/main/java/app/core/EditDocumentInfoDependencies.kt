package app.core

import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions
import kotlinx.coroutines.flow.MutableSharedFlow

/** What the document-info page takes from the profile-edit unit. */
interface EditDocumentInfoDependencies {
    fun dehkhoda(): DehkhodaProvider

    fun profileRepository(): ProfileRepository

    fun editDocumentInfoActions(): MutableSharedFlow<EditDocumentInfoActions>
}
