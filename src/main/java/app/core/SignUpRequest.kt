package app.core

/** The new driver's request (POST drivers/sign-up): every field of the signup steps, by its key. */
class SignUpRequest(fields: Map<String, String>) : HashMap<String, String>(fields)
