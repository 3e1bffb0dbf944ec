// Stand-in for the Mapbox Maps SDK's native-library loader hook (com.mapbox.mapboxsdk:
// mapbox-android-sdk), which the Maven registry does not serve. The SDK's native engine is not
// here, so nothing asks the loader set here for a library.
package com.mapbox.mapboxsdk;

public abstract class LibraryLoader {
    private static LibraryLoader loader;

    public static void setLibraryLoader(LibraryLoader libraryLoader) {
        loader = libraryLoader;
    }

    public abstract void load(String name);
}
