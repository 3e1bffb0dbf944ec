/*
 * Declares an empty public interface that has no members to implement.
 */
package app.galdeto.dehkhoda.publics.contract

interface DehkhodaKeys
