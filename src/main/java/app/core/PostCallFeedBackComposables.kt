/*
 * Gives composables read-only access to the post-call feedback texts, read through
 * TextsSupport.consumeTexts with the current composer and cast to PostCallFeedBackTexts.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer

import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts

val postCallFeedBackTexts: PostCallFeedBackTexts
    @Composable
    @ReadOnlyComposable
    get() = TextsSupport.consumeTexts(
        currentComposer,
        "null cannot be cast to non-null type cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts"
    ) as PostCallFeedBackTexts
