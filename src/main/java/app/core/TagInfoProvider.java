/*
 * Looks up tag information for a string key.
 */
package app.core;

public interface TagInfoProvider {
    TagInfo getTagInfo(String key);
}
