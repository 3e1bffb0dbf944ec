package app.core

import com.google.gson.annotations.SerializedName

/**
 * The terms and conditions, from the config key "terms": {"is_updated": bool, "content": string,
 * "link": string}. One instance is shared; [update] copies a newer config into it.
 */
data class TermsEntity(
    @SerializedName("is_updated") var termsIsUpdated: Boolean = false,
    @SerializedName("content") var termsContent: String? = null,
    @SerializedName("link") var termsLink: String? = null,
) : ConfigEntity {

    fun update(termsEntity: TermsEntity) {
        termsIsUpdated = termsEntity.termsIsUpdated
        termsContent = termsEntity.termsContent
        termsLink = termsEntity.termsLink
    }

    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(IS_UPDATED, termsIsUpdated)
            .write(CONTENT, termsContent)
            .write(LINK, termsLink)
    }

    companion object {
        const val TERMS = "terms"
        const val IS_UPDATED = "is_updated"
        const val CONTENT = "content"
        const val LINK = "link"
    }
}
