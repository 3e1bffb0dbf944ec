package app.core;

/**
 * Each call takes a continuation for its result and returns Object.
 */
public interface RegistrationDataSource {

  Object registerInit(WebAuthRegisterInitRequest request, Continuation3<? super RegisterRequestBody> c);

  Object registerVerify(WebAuthRegisterVerifyRequest request, Continuation3<? super BaseResponse> c);

}
