package cab.snapp.arch2.android;

import app.core.BaseViewModel;
import app.core.ChildBuilder;
import app.core.Component2;

import java.util.List;

/** Base class of the app's routers (see {@link app.core.ComposeRouter}). */
public abstract class BaseRouter<R extends BaseRouter<R, I>, I extends BaseViewModel<I, R, ?, ?>> extends AndroidRouter<R, I> {
    public BaseRouter(Component2<? super I, ?> component, I interactor, String tag, List<? extends ChildBuilder<?>> childBuilders) {
        super(component, interactor, tag, childBuilders);
    }

    public BaseRouter(Component2<? super I, ?> component, I interactor, List<? extends ChildBuilder<?>> childBuilders) {
        super(component, interactor, childBuilders);
    }
}
