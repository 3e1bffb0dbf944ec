/*
 * Lets the post-call feedback's controller be named as its interactor.
 */
package app.core

typealias PostCallFeedBackInteractor = PostCallFeedBackController
