package cab.snapp.driver.profile.units.documentuploader

/** The document uploader's presenter under the name its actions' senders give it. */
typealias DocumentUploaderInteractor = DocumentUploaderPresenter2
