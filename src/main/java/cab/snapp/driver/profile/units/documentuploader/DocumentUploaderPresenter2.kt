/*
 * Drives a form for four document images (card front, card back, driving licence, insurance card)
 * by keeping one DocumentUploaderUiState in the injected state producer. On attach it routes UI
 * actions from that producer to handlers. Unless a deep link already did so, it also fetches the
 * saved document info and fills each card's image source and rejection note. Taking a photo needs
 * openCameraToCaptureImage before onActivityResult, because the first stores the path and image
 * type that the second reads. Uploads, submission and back navigation run in presenterScope, and
 * data-layer failures are written to errorStatus.
 */
package cab.snapp.driver.profile.units.documentuploader

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import app.core.AccountManager2
import app.core.BaseView
import app.core.ComposeViewConstructor
import app.core.DehkhodaProvider
import app.core.DehkhodaTextResolver
import app.core.DeepLink
import app.core.DocumentDataProvider
import app.core.DocumentImageUrl
import app.core.DocumentUploadStateReducer
import app.core.DocumentUploaderAction
import app.core.DocumentUploaderInteractor
import app.core.DocumentUploaderUiState
import app.core.GlideUrlFactory
import app.core.NavigatorContainer
import app.core.StateProducer
import app.core.UnitPresenterBase
import cab.snapp.driver.models.dataAccessLayer.entities.EditDocumentInfoEntity
import cab.snapp.driver.models.dataAccessLayer.entities.EditProfileInfoStatusEnum
import cab.snapp.driver.network.models.DataLayerError
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions
import cab.snapp.driver.profile.units.documentuploader.arc.ImageType
import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DocumentUploaderPresenter2 :
    UnitPresenterBase<DocumentUploaderPresenter2, DocumentUploaderInteractor, DocumentUploaderPresenter2.DocumentUploaderView, DocumentDataProvider, DocumentUploaderTexts, ProfileDehkhodaKeys>() {

    /**
     * Holds the screen state the view reads; every handler changes it through update with copy, so
     * fields not named keep their values.
     */
    @Inject lateinit var state: StateProducer<DocumentUploaderUiState, DocumentUploaderAction>

    /**
     * NavigateBack is emitted on this shared flow after a back click or a successful submit.
     */
    @Inject lateinit var documentUploaderActions: MutableSharedFlow<DocumentUploaderActions>

    /**
     * Used only for the auth token that buildImageSource attaches to remote image URLs.
     */
    @Inject lateinit var balyAccountManager: AccountManager2

    @Inject override lateinit var dehkhoda: DehkhodaProvider

    @Inject override lateinit var textProvider: Lazy<DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys>>

    /**
     * Set by onNewDeepLink once it has started the fetch, so onAttach does not start a second one
     * when the deep link arrives first.
     */
    private var deepLinkHandled = false

    /**
     * Path the camera app was told to write to; it is set only when a camera activity was found,
     * and onActivityResult ignores results while it is null.
     */
    var capturedImagePath: String? = null
    /**
     * Ties the camera intent to its result in onActivityResult.
     */
    private val requestCode = 1255
    /**
     * Card the current photo belongs to; it is assigned before capturedImagePath, so a non-null
     * path means this has been initialized.
     */
    private lateinit var imageType: ImageType
    override val savedInstanceTag: String = "DocumentUploader_TAG"


    override val savedInstanceState: Bundle? = null

    companion object {
        // Returns the reviewer's note for the given field, or null when there is none.
        fun findNoteForField(
            editDocumentInfoEntity: EditDocumentInfoEntity?,
            field: String,
        ): String? = editDocumentInfoEntity?.notes
            ?.firstOrNull { it.field == field }
            ?.let { it.note ?: "" }

        /**
         * True only when the status is REJECTED and the reason is non-null and non-empty: a note
         * "blurry" with REJECTED gives true, the same note with any other status gives false, and
         * "" with REJECTED gives false.
         */
        fun hasRejectionReason(
            rejectionReason: String?,
            editProfileInfoStatusEnum: EditProfileInfoStatusEnum?,
        ): Boolean {
            // takeIf drops the reason when the status is not REJECTED, which sends both that case
            // and a null reason to the early false.
            val rejectionReason = rejectionReason?.takeIf {
                editProfileInfoStatusEnum == EditProfileInfoStatusEnum.REJECTED
            } ?: return false
            return rejectionReason.isNotEmpty()
        }
    }




    @SuppressLint("CheckResult")
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Every action from the state producer lands here; actions not listed are ignored.
        state.collectEvents { action ->
            when (action) {
                is DocumentUploaderAction.OpenCamera -> openCameraToCaptureImage(action.imagePath, action.uri, action.imageType)
                is DocumentUploaderAction.UploadImage -> uploadImage(action.imageType, action.imagePath)
                DocumentUploaderAction.SubmitClick -> onSubmitClick()
                DocumentUploaderAction.MessageShown -> shownMessage()
                DocumentUploaderAction.BackClick -> emitNavigateBack()
                else -> Unit
            }
        }
        // A deep link already started the fetch, so skip a second one. On failure the form
        // keeps its current state and errorStatus is set.
        if (!deepLinkHandled) {
            presenterScope.launch(CoroutineExceptionHandler { _, e -> setErrorStatus((e as? DataLayerError)?.errorStatus) }) {
                setDocumentInformationForm(dataProvider.fetchEditDocumentInfo())
            }
        }
    }



    /**
     * Builds a [DocumentImageUrl] from a raw image path returned by the API.
     * Passes the auth token so Glide can load the image.
     */
    private fun buildImageSource(imagePath: String?): DocumentImageUrl = imagePath?.let { path ->
        DocumentImageUrl.Remote(
            GlideUrlFactory.getGlideUrl(path, balyAccountManager.getAuthToken() ?: "")
        )
    } ?: DocumentImageUrl.Empty

    /**
     * emit is a suspending call, so it runs in presenterScope.
     */
    private fun emitNavigateBack() {
        presenterScope.launch {
            documentUploaderActions.emit(DocumentUploaderActions.NavigateBack)
        }
    }

    /**
     * Runs after an upload succeeds: it clears that card's spinner and marks the card uploaded,
     * which onSubmitClick requires. An unknown key changes nothing.
     */
    private fun handleLoadedSuccessfullyMessage(keyName: String) {
        when (keyName) {
            "card_back" -> state.update { it.copy(vehicleCardBackImageLoading = false, vehicleCardBackImageUploadedSuccessfully = true) }
            "card_front" -> state.update { it.copy(vehicleCardFrontImageLoading = false, vehicleCardFrontImageUploadedSuccessfully = true) }
            "driving_licence" -> state.update { it.copy(licenceImageLoading = false, licenceImageUploadedSuccessfully = true) }
            "insurance_card" -> state.update { it.copy(insuranceCardImageLoading = false, insuranceCardImageUploadedSuccessfully = true) }
        }
    }

    /**
     * Toggles one card's spinner; the key strings match those uploadImage maps image types to.
     */
    private fun handleLoadingImage(keyName: String, isLoading: Boolean) {
        when (keyName) {
            "card_back" -> state.update { it.copy(vehicleCardBackImageLoading = isLoading) }
            "card_front" -> state.update { it.copy(vehicleCardFrontImageLoading = isLoading) }
            "driving_licence" -> state.update { it.copy(licenceImageLoading = isLoading) }
            "insurance_card" -> state.update { it.copy(insuranceCardImageLoading = isLoading) }
        }
    }

    /**
     * A card counts as missing if it has no image, still shows an error, or has not been marked
     * uploaded by handleLoadedSuccessfullyMessage; documents are submitted only when no card is
     * missing.
     */
    private fun onSubmitClick() {
        val missingImages = ArrayList<ImageType>()
        if (state.value.vehicleCardFrontImagePath is DocumentImageUrl.Empty ||
            state.value.vehicleCardFrontImageError != null ||
            !state.value.vehicleCardFrontImageUploadedSuccessfully
        ) {
            missingImages.add(ImageType.Front)
        }
        if (state.value.vehicleCardBackImagePath is DocumentImageUrl.Empty ||
            state.value.vehicleCardBackImageError != null ||
            !state.value.vehicleCardBackImageUploadedSuccessfully
        ) {
            missingImages.add(ImageType.Back)
        }
        if (state.value.licenceImagePath is DocumentImageUrl.Empty ||
            state.value.licenceImageError != null ||
            !state.value.licenceImageUploadedSuccessfully
        ) {
            missingImages.add(ImageType.Licence)
        }
        if (state.value.insuranceCardImagePath is DocumentImageUrl.Empty ||
            state.value.insuranceCardImageError != null ||
            !state.value.insuranceCardImageUploadedSuccessfully
        ) {
            missingImages.add(ImageType.Insurance)
        }
        // Example: front, back and insurance uploaded but licence empty gives [Licence], so only
        // licenceImageError is set and nothing is sent.
        if (missingImages.isEmpty()) {
            val handler = CoroutineExceptionHandler { _, e ->
                setErrorStatus((e as? DataLayerError)?.errorStatus)
            }
            presenterScope.launch(handler) {
                dataProvider.submitDocuments()
                // Runs only if submitDocuments returns without throwing; a failure goes to the
                // handler and the screen stays open.
                emitNavigateBack()
            }
        } else {
            for (type in missingImages) {
                when (type) {
                    // Overwrites any earlier error, such as a rejection note, with the
                    // required-image text; if no texts have arrived yet, the error becomes null
                    // instead.
                    ImageType.Front -> state.update { it.copy(vehicleCardFrontImageError = it.texts?.imageIsRequired) }
                    ImageType.Back -> state.update { it.copy(vehicleCardBackImageError = it.texts?.imageIsRequired) }
                    ImageType.Licence -> state.update { it.copy(licenceImageError = it.texts?.imageIsRequired) }
                    ImageType.Insurance -> state.update { it.copy(insuranceCardImageError = it.texts?.imageIsRequired) }
                }
            }
        }
    }

    private fun openCameraToCaptureImage(imagePath: String, uri: Uri, imageType: ImageType) {
        this.imageType = imageType
        // Standard camera capture action; the output extra below tells the camera app to write the
        // full image to uri.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        val packageManager = serviceProvider?.getSystemService("package_manager") as? PackageManager
        // When no activity can handle the intent, nothing happens and capturedImagePath keeps its
        // old value.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            capturedImagePath = imagePath
            intent.putExtra("output", uri)
            router.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Replaces all four image sources and errors from the server entity; a card's error is its
     * note only when the entity status is REJECTED and the note is non-empty, otherwise null.
     * Loading and uploaded flags are not touched.
     */
    fun setDocumentInformationForm(editDocumentInfoEntity: EditDocumentInfoEntity) {
        state.update {
            // These field names are the same keys used for uploads.
            val cardFrontNote = findNoteForField(editDocumentInfoEntity, "card_front")
            val cardBackNote = findNoteForField(editDocumentInfoEntity, "card_back")
            val licenceNote = findNoteForField(editDocumentInfoEntity, "driving_licence")
            val insuranceNote = findNoteForField(editDocumentInfoEntity, "insurance_card")
            it.copy(
                vehicleCardFrontImagePath = buildImageSource(editDocumentInfoEntity.payload?.cardFrontImageURL),
                vehicleCardFrontImageError = cardFrontNote.takeIf { hasRejectionReason(cardFrontNote, editDocumentInfoEntity.status) },
                vehicleCardBackImagePath = buildImageSource(editDocumentInfoEntity.payload?.cardBackImageURL),
                vehicleCardBackImageError = cardBackNote.takeIf { hasRejectionReason(cardBackNote, editDocumentInfoEntity.status) },
                licenceImagePath = buildImageSource(editDocumentInfoEntity.payload?.drivingLicenceImageURL),
                licenceImageError = licenceNote.takeIf { hasRejectionReason(licenceNote, editDocumentInfoEntity.status) },
                insuranceCardImagePath = buildImageSource(editDocumentInfoEntity.payload?.insuranceCardImageURI),
                insuranceCardImageError = insuranceNote.takeIf { hasRejectionReason(insuranceNote, editDocumentInfoEntity.status) },
            )
        }
    }

    private fun setErrorStatus(errorStatus: Int?) {
        state.update { it.copy(errorStatus = errorStatus) }
    }

    /**
     * Clears every one-shot message flag once the view reports it has shown a message, so the
     * message does not show again.
     */
    private fun shownMessage() {
        state.update { it.copy(errorStatus = null, showGeneralError = false, showUploadedSuccessfullyToast = false, showSubmitSuccessfully = false) }
    }

    private fun uploadImage(type: ImageType, path: String?) {
        when (type) {
            ImageType.Front -> uploadImageFromPath("card_front", path)
            ImageType.Back -> uploadImageFromPath("card_back", path)
            ImageType.Licence -> uploadImageFromPath("driving_licence", path)
            ImageType.Insurance -> uploadImageFromPath("insurance_card", path)
        }
    }

    override fun onNewDeepLink(deepLink: DeepLink) {
        super.onNewDeepLink(deepLink)
        // Only a third path segment of "documents" is handled; other deep links are left to the
        // base class and not consumed.
        when (deepLink.path3?.value) {
            "documents" -> {
                val handler = CoroutineExceptionHandler { _, e ->
                    setErrorStatus((e as? DataLayerError)?.errorStatus)
                }
                presenterScope.launch(handler) {
                    setDocumentInformationForm(dataProvider.fetchEditDocumentInfo())
                }
                // Set right after launching, before the fetch finishes, so a later onAttach skips
                // its own fetch.
                deepLinkHandled = true
                consumeDeepLink()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks are needed: another request code, a cancelled capture, or no prior
        // camera launch must leave state unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && capturedImagePath != null) {
            when (imageType) {
                ImageType.Front -> state.update { it.copy(vehicleCardFrontImagePath = DocumentImageUrl.Local(capturedImagePath)) }
                ImageType.Back -> state.update { it.copy(vehicleCardBackImagePath = DocumentImageUrl.Local(capturedImagePath)) }
                ImageType.Insurance -> state.update { it.copy(insuranceCardImagePath = DocumentImageUrl.Local(capturedImagePath)) }
                ImageType.Licence -> state.update { it.copy(licenceImagePath = DocumentImageUrl.Local(capturedImagePath)) }
            }
            // The new photo replaces the card's "required" error (slots 0 front, 1 back, 2 insurance, else licence).
            state.emit(DocumentUploadStateReducer(this, listOf(ImageType.Front, ImageType.Back, ImageType.Insurance).indexOf(imageType)))
        }
    }

    /**
     * Stores the newly resolved texts in state; onSubmitClick reads imageIsRequired from there.
     */
    override fun onDehkhodaTextNotify(texts: DocumentUploaderTexts) {
        super.onDehkhodaTextNotify(texts)
        state.update { it.copy(texts = texts) }
    }

    /**
     * Uploads the image at [path] under [keyName]; when the file is missing the image state is cleared instead.
     */
    private fun uploadImageFromPath(keyName: String, path: String?) {
        // A null path and a path to no existing file both take the clearing branch below.
        val file = path?.let { File(it).takeIf { f -> f.exists() } }
        if (file != null) {
            val handler = CoroutineExceptionHandler { _, e ->
                setErrorStatus((e as? DataLayerError)?.errorStatus)
                handleLoadingImage(keyName, false)
            }
            presenterScope.launch(handler) {
                // The spinner goes on inside the coroutine; if uploadImage throws, the handler
                // turns it off and sets errorStatus, and the uploaded flag stays unset.
                handleLoadingImage(keyName, true)
                dataProvider.uploadImage(keyName, file)
                handleLoadedSuccessfullyMessage(keyName)
            }
            return
        }
        // Clearing the source makes onSubmitClick treat the card as missing.
        when (keyName) {
            "card_back" -> state.update { it.copy(vehicleCardBackImagePath = DocumentImageUrl.Empty) }
            "card_front" -> state.update { it.copy(vehicleCardFrontImagePath = DocumentImageUrl.Empty) }
            "driving_licence" -> state.update { it.copy(licenceImagePath = DocumentImageUrl.Empty) }
            "insurance_card" -> state.update { it.copy(insuranceCardImagePath = DocumentImageUrl.Empty) }
        }
    }

    /**
     * Contract the view satisfies; it only restates BaseView members.
     */
    interface DocumentUploaderView : BaseView {
        override val composeViewConstructor: ComposeViewConstructor

        override val navigatorContainer: NavigatorContainer

        override fun onAttach()

        override fun onDetach()
    }
}
