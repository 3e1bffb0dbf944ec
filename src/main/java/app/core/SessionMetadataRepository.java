/*
 * Stores and loads session metadata as JSON text in a MetadataStore keyed by session id. A read
 * returns null when no entry exists and otherwise parses the stored text with
 * SessionMetadata.fromJson. A write serialises the metadata with toJson and overwrites any
 * existing entry for that id.
 */
package app.core;

import androidx.annotation.RequiresApi;

import com.microsoft.clarity.models.SessionMetadata;

import org.json.JSONException;

@RequiresApi(api = 24)
public final class SessionMetadataRepository implements SessionMetadataSource {
    public final MetadataStore metadataStore;

    public SessionMetadataRepository(MetadataStore metadataStore) {
        Intrinsics.checkNotNullParameter(metadataStore, "metadataStore");
        this.metadataStore = metadataStore;
    }

    @Override
    public final SessionMetadata getSessionMetadata(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // Existence is checked first, so a missing session gives null without any read call.
        if (this.metadataStore.exists(sessionId)) {
            return SessionMetadata.Companion.fromJson(this.metadataStore.read(sessionId));
        }
        return null;
    }

    @Override
    public final void storeSessionMetadata(String sessionId, SessionMetadata metadata) throws JSONException {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        DebugLog.debug("Setting session " + sessionId + " metadata.");
        // Serialisation happens before the write, so if toJson throws JSONException the store is
        // never touched.
        String jsonString = metadata.toJson();
        this.metadataStore.write(sessionId, jsonString, com.microsoft.clarity.m.c.OVERWRITE);
    }
}
