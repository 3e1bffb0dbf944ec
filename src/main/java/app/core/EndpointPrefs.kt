package app.core

import cab.snapp.qe.endpoints.DehkhodaResourceStrategy

/**
 * Stores and reads the endpoint configuration in shared preferences. Missing keys fall back to
 * empty strings, 0, false, UiMode.Auto and DehkhodaResourceStrategy.Default.
 */
class EndpointPrefs(private val sharedPrefs: SharedPreferencesManager) {
    /**
     * Renaming any of these keys leaves values saved under the old key unreadable, so reads fall
     * back to defaults.
     */
    private val odeNumberKey = "endpointOdeNumberPrefKey"
    private val regionKey = "endpointRegionPrefKey"
    private val accessKey = "endpointRegionAccessPrefKey"
    private val sandBoxStateKey = "sandBoxStatePrefKey"
    private val autoFillOtpKey = "autoFillOtpPrefKey"
    private val uiModeKey = "uiModeStatePrefKey"
    private val dehkhodaKey = "dehkhodaPrefKey"
    private val clientBuddyEmailKey = "clientBuddyEmailPrefKey"

    private val appsPrefix = "apps."
    private val publicAccess = "public"
    /**
     * Both startsWith and replaceFirst take this as plain text, not a regex. Only endpoints that
     * literally begin with "http|https" get their scheme rewritten; others keep their scheme.
     */
    private val httpPattern = "http|https"
    private val httpsScheme = "https"
    private val httpScheme = "http"

    /**
     * use this method to update user endpoint
     **/
    fun updateDefult(odeData: DynamicEndpointEntity) {
        sharedPrefs.put(odeNumberKey, odeData.odeNumber)
        sharedPrefs.put(regionKey, odeData.odeRegion)
        sharedPrefs.put(accessKey, odeData.odeAccess)
        sharedPrefs.put(sandBoxStateKey, odeData.sandBoxState)
        sharedPrefs.put(autoFillOtpKey, odeData.autoFillOtpState)
        sharedPrefs.put(uiModeKey, odeData.uiMode)
        sharedPrefs.put(dehkhodaKey, odeData.dehkhodaMode)
        sharedPrefs.put(clientBuddyEmailKey, odeData.clientBuddyEmail)
    }
    /**
     * If you want to use some data that stored in Shared Preferences (like odeNumber) use this method.
     **/
    fun getDefault() = DynamicEndpointEntity(
        sharedPrefs.get<String>(odeNumberKey) ?: "",
        sharedPrefs.get<String>(regionKey) ?: "",
        sharedPrefs.get<String>(accessKey) ?: "",
        sharedPrefs.get<Int>(sandBoxStateKey) ?: 0,
        sharedPrefs.get<Boolean>(autoFillOtpKey) ?: false,
        sharedPrefs.get<UiMode>(uiModeKey) ?: UiMode.Auto,
        getDehkhodaMode(),
        sharedPrefs.get<String>(clientBuddyEmailKey)
    )

    /**
     * @param unformattedEndpoint the endpoint should be formatted.
     * @return Formatted Endpoint for ApiCaller client.
     **/
    fun getFormattedEndpoint(unformattedEndpoint: String): String {
        // Reads preferences once so the scheme choice and the format arguments come from the same
        // snapshot.
        val getDefault = getDefault()
        var endpoint = unformattedEndpoint
        // This block of codes will change the Endpoint scheme to https if the endpoint access was public.
        if (endpoint.startsWith(httpPattern)) {
            // Only an access value of exactly "public" selects https. Any other value, including
            // the empty default, selects http.
            endpoint = if (getDefault.odeAccess == publicAccess) {
                endpoint.replaceFirst(httpPattern, httpsScheme)
            } else {
                endpoint.replaceFirst(httpPattern, httpScheme)
            }
        }
        // The first format specifier gets odeNumber and the second gets "apps.<access>.<region>".
        // For example, number "12", access "public" and region "x" give "12" and "apps.public.x".
        // A template with a third specifier throws.
        return String.format(endpoint, getDefault.odeNumber, appsPrefix + getDefault.odeAccess + "." + getDefault.odeRegion)
    }

    /**
     * This overloaded getFormattedEndpoint() can get a map of Endpoints that should formatted. and returns
     * them formatted for ApiCaller client.
     * @param unformattedEndpoints a map of Endpoints should be formatted.
     * @return HashMap of Formatted Endpoint for ApiCaller client.
     **/
    fun <T> getFormattedEndpoint(unformattedEndpoints: HashMap<T, String>): HashMap<T, String> {
        // Rewrites the caller's map in place and returns that same instance. setValue changes no
        // keys, so iterating entries stays valid.
        for (unformattedEndpoint in unformattedEndpoints.entries) {
            unformattedEndpoint.setValue(getFormattedEndpoint(unformattedEndpoint.value))
        }
        return unformattedEndpoints
    }

    /**
     * @return true if the auto fill otp activation state set to true.
     **/
    fun getAutoFillOtpState(): Boolean = sharedPrefs.get<Boolean>(autoFillOtpKey) ?: false

    /**
     * @return 0 if the sandBox activate state set to 0 and 1 for 1 state activation
     **/
    fun getSandBoxState() = sharedPrefs.get<Int>(sandBoxStateKey) ?: 0

    /**
     * @return UiMode if the user choose one.
     **/
    fun getUiModeState(): UiMode = sharedPrefs.get<UiMode>(uiModeKey) ?: UiMode.Auto

    /**
     * By using this method you can get Dehkhoda resources source mode.
     * @return the stored DehkhodaResourceStrategy mode, or Default if none is stored.
     **/
    fun getDehkhodaMode(): DehkhodaResourceStrategy =
        sharedPrefs.get<DehkhodaResourceStrategy>(dehkhodaKey) ?: DehkhodaResourceStrategy.Default

    /**
     * By using this method you can copy previously application endpoint configuration to a new instance.
     * Arguments left null keep the values of the receiver.
     **/
    fun DynamicEndpointEntity.copy(
        odeNumber: String? = null,
        odeRegion: String? = null,
        odeAccess: String? = null,
        sandBoxState: Int? = null,
        autoFillOtpState: Boolean? = null,
        uiMode: UiMode? = null,
        dehkhodaMode: DehkhodaResourceStrategy? = null
    ) = DynamicEndpointEntity(
        odeNumber = odeNumber ?: this.odeNumber,
        odeRegion = odeRegion ?: this.odeRegion,
        odeAccess = odeAccess ?: this.odeAccess,
        sandBoxState = sandBoxState ?: this.sandBoxState,
        autoFillOtpState = autoFillOtpState ?: this.autoFillOtpState,
        uiMode = uiMode ?: this.uiMode,
        dehkhodaMode = dehkhodaMode ?: this.dehkhodaMode,
        clientBuddyEmail = this.clientBuddyEmail
    )
}
