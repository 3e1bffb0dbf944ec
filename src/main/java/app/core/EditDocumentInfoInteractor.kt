/*
 * Drives the edit-document-info screen. On attach, it starts three concurrent coroutines in
 * interactorScope. The first routes screen events: a back click emits NAVIGATE_BACK, and any other
 * event collects the document status. The second collects the status flow, and the third collects
 * document-uploader actions. Status values reach onSetCompleteDocumentStatus, which maps PENDING
 * to a pending state and everything else to resolved. Deep links and new texts also update the
 * uploader routing and the shared state.
 */
package app.core

import android.os.Bundle
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions
import cab.snapp.driver.profile.units.documentinfo.dehkhoda.EditDocumentInfoTexts
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EditDocumentInfoInteractor : UnitPresenterBase<EditDocumentInfoInteractor, DocumentUploadComponent, EditDocumentInfoInteractor.EditDocumentInfoView, EditDocumentInfoDataProvider, EditDocumentInfoTexts, ProfileDehkhodaKeys>() {
    /*
     * This variable indicates whether the documents deep link is handled or not
     * */
    internal var documentsDeepLinkHandled = false

    /**
     * One state producer serves both as the source of screen events and as the target of every
     * state update in this class.
     */
    @Inject
    internal lateinit var state: StateProducer<PresenterInitialState, PresenterState>

    @Inject
    override lateinit var textProvider: Lazy<DehkhodaTextResolver<EditDocumentInfoTexts, ProfileDehkhodaKeys>>

    @Inject
    override lateinit var dehkhoda: DehkhodaProvider

    /**
     * Outgoing navigation actions go through this flow. The back click is the only emitter shown.
     */
    @Inject
    internal lateinit var editDocumentInfoActions: MutableSharedFlow<EditDocumentInfoActions>

    @Inject
    internal lateinit var documentUploaderActions: MutableSharedFlow<DocumentUploaderActions>
    /**
     * The tag is fixed and savedInstanceState always returns null, so this class exposes no saved
     * bundle of its own.
     */
    override val savedInstanceTag: String
        get() = "EditDocumentInfo_TAG"
    override val savedInstanceState: Bundle?
        get() = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // super.onAttach runs first. The three child launches run side by side, each suspended in
        // its own collect, until interactorScope is cancelled.
        interactorScope.launch {
            launch {
                // Any event other than BackClicked counts as a complete-document click.
                state.collectEvents { if (it == PresenterState.BackClicked) onBackButtonClicks() else onCompleteDocumentClicks() }
            }
            launch {
                dataProvider.editDocumentInfoStatus.collect(EditDocumentInfoStatusCollector(this@EditDocumentInfoInteractor))
            }
            launch {
                documentUploaderActions.collect(DocumentUploaderActionsCollector(this@EditDocumentInfoInteractor))
            }
        }
    }

    private suspend fun onBackButtonClicks() {
        editDocumentInfoActions.emit(EditDocumentInfoActions.NAVIGATE_BACK)
    }

    private suspend fun onCompleteDocumentClicks() {
        // This suspends in collect until the status flow completes, with each value handed to
        // CompleteDocumentStatusCollector.
        dataProvider.editDocumentInfoStatus.collect(CompleteDocumentStatusCollector(this))
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // A null path3 or any value other than "documents" is ignored. Only a matching link
        // attaches the uploader and sets the handled flag.
        when (deepLink.path3?.value) {
            "documents" -> {
                router.attachDocumentUploader(false)
                documentsDeepLinkHandled = true
            }
        }
    }

    internal fun onSetCompleteDocumentStatus(status: EditProfileInfoStatusEnum) {
        // Only PENDING gives the pending state. Every other enum value is treated as resolved.
        if (status == EditProfileInfoStatusEnum.PENDING)
            state.update { it.documentStatusPending() }
        else
            state.update { it.documentStatusResolved() }
    }

    override fun onDehkhodaTextNotify(texts: EditDocumentInfoTexts) {
        super.onDehkhodaTextNotify(texts)
        // The base class handles the texts first, then the screen state takes the new texts.
        state.update { it.updateState(texts) }
    }

    interface EditDocumentInfoView : BaseView {
        override fun onAttach()
        override fun onDetach()
        override val composeViewConstructor: ComposeViewConstructor
        override val navigatorContainer: NavigatorContainer
    }
}
