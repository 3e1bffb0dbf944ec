package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * [UiExceptionHandler] catches thrown exception and sets in ui state holder
 * @param uiStateHolder is the holder of ui state that is be updated with the thrown exception
 *
 * */
public final class UiExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final UserInformationPresenter uiStateHolder;

    /**
     * key is the coroutine-context key this element registers under.
     */
    public UiExceptionHandler(CoroutineExceptionHandler.Key key, UserInformationPresenter uiStateHolder) {
        super(key);
        this.uiStateHolder = uiStateHolder;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        // An uncaught coroutine exception becomes an ErrorStateUpdate on the holder's UI state
        // instead of propagating.
        this.uiStateHolder.getUiState().update(new ErrorStateUpdate(throwable));
    }
}
