package app.core

/** Router of the signup's certificate step; it opens nothing of its own. */
class CertificateInfoRouter(
    component: Component2<in CertificateInfoController, *>,
    interactor: CertificateInfoController,
    composableHolders: ComposableHolders,
) : ComposeRouter<CertificateInfoRouter, CertificateInfoController>(component, interactor, composableHolders)
