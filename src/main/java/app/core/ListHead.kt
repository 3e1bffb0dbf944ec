/*
 * Sentinel head of a circular linked node list that reports itself always active and as its own
 * list. getString starts from next and walks until it returns to this head, appending only JobNode
 * entries, comma-separated, inside the given state label.
 */
package app.core

internal class ListHead : LockFreeLinkedListHead(), ListNode {
    override val isActive: Boolean get() = true
    override val list: ListHead get() = this

    fun getString(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        var node = this@ListHead.next as LockFreeLinkedListNode
        while (node != this@ListHead) {
            if (node is JobNode) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.nextNode
        }
        append("]")
    }

    override fun toString(): String = super.toString()
}
