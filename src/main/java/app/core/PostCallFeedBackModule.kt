/*
 * Builds the feedback's text resolver from the controller's resource provider, the call keys and
 * PostCallFeedBackTexts. The resourceProvider must be set beforehand, because a null one throws.
 */
package app.core

import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys
import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts

/** The post-call feedback's bindings. */
object PostCallFeedBackModule {
    @JvmStatic
    fun provideTextProvider(controller: PostCallFeedBackController): DehkhodaTextResolver<PostCallFeedBackTexts, CallDehkhodaKeys> =
        DehkhodaTextResolver(controller.resourceProvider!!, CallDehkhodaKeys(), PostCallFeedBackTexts::class)
}
