package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = ComponentDependencies.class, modules = SupportTicketModule.class)
public interface FacialBiometricsComponent2 extends Component2 {
	FacialBiometricsRouterProvider router();

	@Component.Factory
	interface Factory {
		/**
		 * Only the view and UI state are bound as instances at creation. Everything else must come
		 * from ComponentDependencies or SupportTicketModule.
		 */
		FacialBiometricsComponent2 create(@BindsInstance SupportSubmitTicketView supportSubmitTicketView, @BindsInstance SupportSubmitTicketUiState supportSubmitTicketUiState, ComponentDependencies componentDependencies);
	}

	@Override
	void Inject(BaseViewModel baseViewModel);

	@Override
	void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);
}
