/*
 * Two-step registration calls in coroutine form: registerInit returns a RegisterRequestBody, which
 * precedes registerVerify.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface RegistrationDataSource {

  Object registerInit(WebAuthRegisterInitRequest request, Continuation<? super RegisterRequestBody> c);

  Object registerVerify(WebAuthRegisterVerifyRequest request, Continuation<? super BaseResponse> c);

}
