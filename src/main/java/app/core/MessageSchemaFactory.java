package app.core;

/**
 * A factory for {@link SchemaDescriptor SchemaDescriptors}.
 *
 */
public interface MessageSchemaFactory {

    /**
     * Checks if this factory is able to create schemas for the given message type.
     */
    boolean isSupported(Class<?> messageType);

    /**
     * Creates a schema for the given message class.
     */
    SchemaDescriptor createSchema(Class<?> messageType);
}
