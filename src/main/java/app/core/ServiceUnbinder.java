/*
 * Unbinds the ServiceManager's connection when a service is bound, clears its bound state, and
 * then runs cleanup.
 */
package app.core;

public final class ServiceUnbinder extends ServiceTaskBase {
    public final ServiceManager manager;
    public ServiceUnbinder(ServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void unbind() {
        ServiceManager manager = this.manager;
        if(manager.boundService != null){
            manager.logger.logInfo("Unbind from service.", new Object[0]);
            manager.context.unbindService(manager.serviceConnection);
            manager.isBound = false;
            manager.boundService = null;
            // Clearing boundService makes a repeated call skip unbindService.
            manager.serviceConnection = null;
        }
        // cleanup runs on both paths, including when no service was bound.
        manager.cleanup();
    }
}
