package app.core

import cab.snapp.driver.ride.units.chatScreen.dehkhoda.RideChatScreenTexts

/** The title of the chat screen's text field. */
fun RideChatScreenTexts.getTitleInputLayout(): String = rideChatWriteYourMessage
