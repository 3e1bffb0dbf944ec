/*
 * Runs a query for a content URI and returns the resulting Cursor.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query(Uri uri);
}
