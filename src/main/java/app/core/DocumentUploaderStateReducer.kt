/*
 * Returns a copy of the screen state with loading off and success shown.
 */
package app.core

public object DocumentUploaderStateReducer : Function1<DocumentUploaderScreenState, DocumentUploaderScreenState> {
  public override fun invoke(it: DocumentUploaderScreenState): DocumentUploaderScreenState =
      it.copy(isLoading = false, showSuccess = true)
}
