/*
 * Defines the string keys for support message texts, each matching a property of the same name in
 * SupportMessageTexts.
 */
package cab.snapp.driver.support.units.supportMessage.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * The class and every key are open, so a subclass can replace any single key.
 */
open class SupportMessageDehkhodaKeys : DehkhodaKeys {
    open val supportHelpDescription: String = "support_help_description"
    open val supportCall: String = "support_call"
    open val supportCallDescription: String = "support_call_description"
    open val supportLiveChat: String = "support_live_chat"
    open val support: String = "support"
}
