package app.core;

/**
 * What a TagInfoProvider gives for a key.
 */
public class TagInfo {
}
