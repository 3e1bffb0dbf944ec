package app.core;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = SupportSubmitTicketDependencies.class, modules = SupportTicketModule.class)
public interface FacialBiometricsComponent2 extends Component2 {
	SupportSubmitTicketRouter router();

	@Component.Factory
	interface Factory {
		/**
		 * Only the view and UI state are bound as instances at creation. Everything else must come
		 * from SupportSubmitTicketDependencies or SupportTicketModule.
		 */
		FacialBiometricsComponent2 create(@BindsInstance SupportSubmitTicketInteractor supportSubmitTicketView, @BindsInstance SupportSubmitTicketUiState supportSubmitTicketUiState, SupportSubmitTicketDependencies componentDependencies);
	}

	@Override
	void Inject(BaseViewModel baseViewModel);

	@Override
	void Inject(FacialBiometricsActivityInjector facialBiometricsActivityInjector);
}
