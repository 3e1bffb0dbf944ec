/*
 * Builder contracts for connect restrictions that share the sendMaximum and sendMaximumPacketSize
 * setters. The plain builder finishes with build() and returns the restrictions. RestrictedBuilder
 * finishes with applyRestrictions(), which returns the P type it is parameterized with.
 */
package app.core;

public interface ConnectionBuilder extends ConnectRestrictionsBuilderBase {
    ConnectRestrictions build();

    @Override // app.core.ConnectRestrictionsBuilderBase
    ConnectRestrictionsBuilderBase sendMaximum(int maximum);

    @Override // app.core.ConnectRestrictionsBuilderBase
    ConnectRestrictionsBuilderBase sendMaximumPacketSize(int maximumPacketSize);

    public interface RestrictedBuilder<P> extends ConnectRestrictionsBuilderBase {
        /**
         * Completes the restrictions and returns the P value, so the caller continues on that
         * object instead of receiving the restrictions.
         */
        P applyRestrictions();

        @Override // app.core.ConnectRestrictionsBuilderBase
        ConnectRestrictionsBuilderBase sendMaximum(int maximum);

        @Override // app.core.ConnectRestrictionsBuilderBase
        ConnectRestrictionsBuilderBase sendMaximumPacketSize(int maximumPacketSize);
    }
}
