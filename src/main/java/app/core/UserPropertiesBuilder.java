/*
 * Collects user properties in an internal builder and turns them into a UserProperties object.
 * Subclasses supply self() so that chained add and addAll calls return the concrete type.
 * SimpleBuilder only exposes build, while MappedBuilder passes each build result through a mapper
 * in applyUserProperties. Every single add converts its input through UserPropertyImpl or
 * UserPropertyFactory before storing it, and the bulk forms reserve room first when the size is
 * known.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Base class for builder-style mutable user property collections.
 */
public abstract class UserPropertiesBuilder<B extends UserPropertiesBuilder<B>> {

    public final UserPropertyBuilders.Builder<UserPropertyImpl> builder;

    public UserPropertiesBuilder() {
        builder = UserPropertyBuilders.builder();
    }

    public UserPropertiesBuilder(final UserProperties userProperties) {
        List list = userProperties.asList();

        // Sizes the builder for the copied list plus one entry, then copies every existing
        // property, so later adds come after them.
        builder = UserPropertyBuilders.builder(list.size() + 1);
        builder.addAll(list);
    }

    /**
     * @param name  The name of the user property
     * @param value The value of the user property
     * @return this builder
     */
    public B add(final String name, final String value) {

        builder.add(UserPropertyImpl.of(name, value));

        return self();
    }

    public B add(final BinaryText name, final BinaryText value) {

        builder.add(UserPropertyFactory.userProperty(name, value));

        return self();
    }

    public B add(final UserProperty userProperty) {

        // The property goes through UserPropertyFactory rather than being stored as given, so each
        // element from the addAll forms gets the same conversion.
        builder.add(UserPropertyFactory.userProperty(userProperty));

        return self();
    }

    public B addAll(final UserProperty... userProperties) {
        Checks.notNull(userProperties, "User Properties");

        int size = userProperties.length;

        // Reserves room for the whole array before adding, then feeds each element through
        // add(UserProperty).
        builder.ensureFree(size);

        for (int i = 0; i < size; i++) {
            add(userProperties[i]);
        }

        return self();
    }

    public B addAll(final Collection<? extends UserProperty> userProperties) {
        Checks.notNull(userProperties, "User Properties");

        int size = userProperties.size();
        // Capacity is reserved from size() before the collection is iterated.
        builder.ensureFree(size);

        userProperties.forEach(new ForwardingConsumer(this, 9));

        return self();
    }

    public B addAll(final Stream<? extends UserProperty> userProperties) {
        Checks.notNull(userProperties, "User Properties");

        // A stream has no known size, so no room is reserved. forEach consumes the stream, and it
        // cannot be reused afterwards.
        userProperties.forEach(new ForwardingConsumer(this, 9));

        return self();
    }

    public abstract B self();

    /**
     * @return the built user properties
     */
    public UserProperties build() {
        return UserProperties.build(builder);
    }

    /**
     * User property builder that directly {@link #build()}s the {@link UserProperties}.
     */
    public static final class SimpleBuilder extends UserPropertiesBuilder<SimpleBuilder> implements UserPropertiesSource {

        public SimpleBuilder() {
        }

        public SimpleBuilder(final UserProperties userProperties) {
            super(userProperties);
        }

        @Override
        public final SimpleBuilder self() {
            return this;
        }
    }

    /**
     * User property builder that applies a mapper to the {@link UserProperties} it builds.
     *
     * @param <P> type of the built object.
     */
    public static final class MappedBuilder<P> extends UserPropertiesBuilder<MappedBuilder<P>>
            implements UserPropertiesSource.Mapped<P> {

        /**
         * Applied to the result of build each time applyUserProperties runs.
         */
        public final Function<? super UserProperties, P> mapper;

        public MappedBuilder(
                final UserProperties userProperties,

                final Function<? super UserProperties, P> mapper) {

            super(userProperties);
            this.mapper = mapper;
        }

        @Override
        public final MappedBuilder<P> self() {
            return this;
        }

        /**
         * @return built object
         */
        @Override
        public P applyUserProperties() {
            // Builds first, then maps, so the mapper sees everything added up to this call.
            return mapper.apply(build());
        }
    }
}
