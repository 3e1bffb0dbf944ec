package app.core;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Value;

import java.util.List;

/**
 * Read accessors for a protobuf message with a repeated Value field, by index, by count, or as the
 * whole list.
 */
public interface ValuesOrBuilder extends ProtoMessageOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    Value getValues(int index);

    int getValuesCount();

    List<Value> getValuesList();

    @Override
    boolean isInitialized();
}
