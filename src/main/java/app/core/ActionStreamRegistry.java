/*
 * Adds notify, for publishing an EventManagerAction, to the listener registration and disposal
 * methods it redeclares from ActionStreamSource.
 */
package app.core;

public interface ActionStreamRegistry extends ActionStreamSource {
    @Override
    void disposeActionStream(DataListener<EventManagerAction> listener);

    @Override
    void disposeAllActionStreams();

    void notify(EventManagerAction action);

    @Override
    void registerActionStream(DataListener<EventManagerAction> listener);
}
