package app.core

import kotlinx.coroutines.Job

/** The scan's state producer, as its interactor names it. */
typealias StateUpdater<S, E> = StateProducer<S, E>

/** The scan's own lifecycle (the camera runs along it), as its interactor names it. */
typealias LivenessLifecycleMutation = LifecycleOwnerImpl

/** A running scan. */
typealias CaptureWithScanJob = Job
