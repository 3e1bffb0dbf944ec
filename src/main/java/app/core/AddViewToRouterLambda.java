/*
 * Two-argument callback that attaches the given ViewGroup to the stored ScreenRouter through
 * ScreenRouter._access$addViewToRouter and returns Unit. The ChildRouter argument is cast and
 * null-checked but plays no other part.
 */
package app.core;

import android.view.ViewGroup;

import cab.snapp.arch2.android.ChildRouter;

import kotlin.Unit;

public final class AddViewToRouterLambda extends QC0 implements lj0 {
    public final ScreenRouter router;

    public AddViewToRouterLambda(ScreenRouter router) {
        super(2);
        this.router = router;
    }

    @Override // o.lj0
    public Object invoke(Object viewGroupArg, Object childRouterArg) {
        invoke((ViewGroup) viewGroupArg, (ChildRouter) childRouterArg);
        return Unit.INSTANCE;
    }

    public final void invoke(ViewGroup viewGroup, ChildRouter<?, ?> childRouter) {
        Oz0.checkNotNullParameter(viewGroup, "viewGroup");
        Oz0.checkNotNullParameter(childRouter, "<anonymous parameter 1>");
        ScreenRouter._access$addViewToRouter(this.router, viewGroup);
    }
}
