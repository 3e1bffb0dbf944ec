// Stand-in for the Freshchat SDK's conversation options (the SDK is not served): the tags and title
// that the conversations shown are filtered by.
package com.freshchat.consumer.sdk;

import java.util.Collection;

public final class ConversationOptions {
    private Collection<String> tags;
    private String filteredViewTitle;

    public ConversationOptions filterByTags(Collection<String> tags, String filteredViewTitle) {
        this.tags = tags;
        this.filteredViewTitle = filteredViewTitle;
        return this;
    }
}
