/*
 * Request bound to one RequestHandler chosen at construction.
 */
package app.core;

public final class HandlerRequest extends AbstractRequest {

    private final RequestHandler handler;

    public HandlerRequest(RequestContext requestContext, EventExecutor executor,
                          String requestDescriptor, RequestHandler handler) {
        // The handler's runtime class is passed up to AbstractRequest, so a null handler throws
        // here.
        super(requestContext, executor, requestDescriptor, handler.getClass());
        this.handler = handler;
    }

    @Override
    public RequestHandler handler() {
        return handler;
    }
}
