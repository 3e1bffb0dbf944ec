package app.core

/** The on-boarding page's router; the page attaches nothing. */
class OnBoardingRouter(
    component: Component2<in FacialOnBoardingFragment, *>,
    interactor: FacialOnBoardingFragment,
    composableHolders: ComposableHolders,
) : ComposeRouter<OnBoardingRouter, FacialOnBoardingFragment>(component, interactor, composableHolders)
