/*
 * Re-declares the four SelectClauseBase accessors (three clause functions and the clause object)
 * under type parameters P and Q.
 */
package app.core;

public interface SelectClauseObject<P, Q> extends SelectClauseBase {

	@Override
	ClauseFunction getRegFunc();

	@Override
	ClauseFunction getOnCancellationConstructor();

	@Override
	ClauseFunction getProcessResFunc();

	@Override
	Object getClauseObject();
}
