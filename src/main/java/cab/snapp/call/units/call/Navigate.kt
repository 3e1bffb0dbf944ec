package cab.snapp.call.units.call

/** What the call unit's children ask their parent to show or close. */
sealed class Navigate {
    object AttachInCall : Navigate()
    object DetachInCall : Navigate()
    object AttachCallTypePicker : Navigate()
    object DetachCallTypePicker : Navigate()
    object AttachPostCallFeedBack : Navigate()
    object DetachPostCallFeedBack : Navigate()
}
