/*
 * Dagger component that builds the FirebasePerformance object graph from a
 * FirebasePerformanceModule. The Builder refuses to build without a module. The constructor wires
 * a factory for each module-supplied dependency and combines them into one memoizing provider, so
 * repeated getFirebasePerformance calls return the same instance.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebasePerformanceComponent implements PerformanceComponent {
    private InstrumentationFactory instrumentationFactory;
    private HttpMetricFactory httpMetricFactory;
    private AppStartFactory appStartFactory;
    private ScreenTraceFactory screenTraceFactory;
    private SessionFactory sessionFactory;
    private NetworkFactory networkFactory;
    /**
     * Wrapped by DoubleCheck, so it creates the instance at most once and caches it.
     */
    private Provider<FirebasePerformance> firebasePerformanceProvider;

    public static Builder builder() {
        return new Builder();
    }

    @Override // PerformanceComponent
    public FirebasePerformance getFirebasePerformance() {
        return this.firebasePerformanceProvider.get();
    }

    public static final class Builder {
        private FirebasePerformanceModule module;

        private Builder() {
        }

        public PerformanceComponent build() {
            // Throws IllegalStateException if firebasePerformanceModule was never called, because
            // build() needs the module.
            Preconditions.checkBuilderRequirement(module, FirebasePerformanceModule.class);
            return new FirebasePerformanceComponent(module);
        }

        @SuppressWarnings("unused")
        public Builder firebasePerformanceModule(FirebasePerformanceModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private FirebasePerformanceComponent(FirebasePerformanceModule module) {
        initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FirebasePerformanceModule module) {
        this.instrumentationFactory = InstrumentationFactory.create(module);
        this.httpMetricFactory = HttpMetricFactory.create(module);
        this.appStartFactory = AppStartFactory.create(module);
        this.screenTraceFactory = ScreenTraceFactory.create(module);
        this.sessionFactory = SessionFactory.create(module);
        this.networkFactory = NetworkFactory.create(module);
        // All six factories, plus the module dependency, must exist before this line, since the
        // combined factory takes them as inputs.
        this.firebasePerformanceProvider = DoubleCheck.provider(FirebasePerformanceFactory.create(instrumentationFactory, httpMetricFactory, appStartFactory, screenTraceFactory, sessionFactory, networkFactory, ModuleDependencyFactory.create(module)));
    }
}
