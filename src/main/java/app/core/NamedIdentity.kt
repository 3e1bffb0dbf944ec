package app.core

data class NamedIdentity(
    @SerializedKey("name") val name : String,
    @SerializedKey("id") var id : String
) {
    /**
     * Prints the label Rp rather than the class name.
     */
    override fun toString(): String = "Rp(name=$name, id=$id)"
}
