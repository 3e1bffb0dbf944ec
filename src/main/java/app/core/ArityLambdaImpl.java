package app.core;

/**
 * Base class for lambdas that run on a continuation and report their arity.
 *
 * @see FunctionWithArity
 */
public abstract class ArityLambdaImpl extends InterceptingContinuation
  implements FunctionWithArity<Object> {

  /**
   * Arity of the lambda expression.
   */
  private final int arity;

  /**
   * Creates a lambda expression with the given arity and completion.
   *
   * @param given the arity of the lambda.
   * @param continuation the completion of the lambda.
   */
  public ArityLambdaImpl(int given, Continuation3<Object> continuation) {
    super(continuation);
    this.arity = given;
  }

  /**
   * Creates a lambda expression with the given arity and no completion.
   *
   * @param given the arity of the lambda.
   */
  public ArityLambdaImpl(int given) {
    // A lambda with no completion is rendered as a lambda by toString.
    this(given, null);
  }

  @Override
  public int getArity() {
    return arity;
  }

  @Override
  public String toString() {
    String result;
    // Only lambdas without a completion are rendered from their signature; others use the
    // continuation's text.
    if (getCompletion() == null) {
      String renderResult = Reflection.renderLambdaToString(this);
      Intrinsics.checkNotNullExpressionValue(
        renderResult,
        "renderLambdaToString(...)"
      );
      result = renderResult;
      return result;
    } else return super.toString();
  }
}
