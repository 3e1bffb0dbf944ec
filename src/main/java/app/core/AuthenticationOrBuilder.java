/*
 * Read-only view of a protobuf authentication message with two repeated fields, rules and
 * providers. Each field can be read as a whole list, by index, or as a count.
 */
package app.core;

import com.google.api.AuthProvider;
import com.google.api.AuthenticationRule;

import java.util.List;

public interface AuthenticationOrBuilder extends ProtoMessageOrBuilder {

    List<AuthenticationRule> getRulesList();

    AuthenticationRule getRules(int index);

    int getRulesCount();

    List<AuthProvider> getProvidersList();

    AuthProvider getProviders(int index);

    int getProvidersCount();

    @Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
