package app.core

import android.util.Patterns

/** Checks the form of an e-mail address. */
object EmailValidator {
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
