package app.core

/**
 * Makes the personal-info form once (rows in display order, [rows] of them with the button),
 * filled with what the signup already holds, so going back keeps what was typed.
 */
class PersonalTransform1(private val screen: PersonalInfoScreen, private val rows: Int) : (SignupUiState2) -> SignupUiState2 {
    override fun invoke(state: SignupUiState2): SignupUiState2 {
        if (state.formItems.size == rows) return state
        val context = screen.router.activityHost?.context ?: return state
        val held = screen.dataProvider.signupRepository.signupMap
        fun get(key: String) = held[key].orEmpty()
        return state.copy(
            formItems = createPersonalInfoFormList(
                emptyList(), get("first_name"), get("last_name"), get("father_name"), get("gender_vallue"),
                get("military_status_vallue"), get("birthday"), get("national_code"), get("birth_certificate_id"),
                get("birth_certificate_place"), get("marital_status_vallue"), get("employment_vallue"), get("cellphone"),
                get("email"), get("referrer_code"), context,
            ),
        )
    }
}
