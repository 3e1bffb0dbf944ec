/*
 * Reads and writes a RideRecord as a JSON object with the keys name and package, using Moshi.
 * fromJson fills a blank record field by field, and toJson always writes both keys. One adapter is
 * kept in a static volatile field. Factory, exposed as Companion, creates it on the first get and
 * lets callers replace it.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(
   parameters = 0
)
public final class NamePackageJsonAdapter extends JsonAdapter<RideRecord> {
   public static volatile JsonAdapter<RideRecord> cachedInstance;
   public static final app.core.NamePackageJsonAdapter.Factory Companion = new app.core.NamePackageJsonAdapter.Factory(null);
   public static final int $stable;
   /**
    * The order here fixes what selectName returns: 0 for name, 1 for package and -1 for any other
    * key.
    */
   public final JsonReader.Options options = JsonReader.Options.of("name", "package");

   static {
      $stable = 8;
   }

   public static final JsonAdapter<RideRecord> getINSTANCE() {
      return Companion.getINSTANCE();
   }

   public static final void setINSTANCE(JsonAdapter<RideRecord> adapter) {
      Companion.setINSTANCE(adapter);
   }

   @Override
   public RideRecord fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Keys missing from the input leave their fields null, and a repeated key overwrites the
      // earlier value. A JSON null for either key makes nextString throw.
      RideRecord record = new RideRecord(null, null);
      reader.beginObject();

      while (reader.hasNext()) {
         int selectName = reader.selectName(this.options);
         if (selectName != 0) {
            if (selectName != 1) {
               // Unknown keys are skipped together with their values, so extra fields in the input
               // do not stop parsing.
               reader.skipName();
               reader.skipValue();
            } else {
               record.setPackageName(reader.nextString());
            }
         } else {
            record.setName(reader.nextString());
         }
      }

      reader.endObject();
      return record;
   }

   @Override
   public void toJson(JsonWriter writer, RideRecord record) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      writer.beginObject();
      // A null record still writes both keys with null values; whether those pairs appear in the
      // output depends on the writer's serializeNulls setting.
      writer.name("name").value(record != null ? record.getName() : null);
      writer.name("package").value(record != null ? record.getPackageName() : null);
      writer.endObject();
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public static void getINSTANCE$annotations() {
      }

      public final JsonAdapter<RideRecord> getINSTANCE() {
         // Returns the stored adapter, including one put there by setINSTANCE. Setting null makes
         // the next call build a fresh adapter.
         if (NamePackageJsonAdapter.cachedInstance == null) {
            NamePackageJsonAdapter.cachedInstance = new NamePackageJsonAdapter();
         }

         return NamePackageJsonAdapter.cachedInstance;
      }

      public final void setINSTANCE(JsonAdapter<RideRecord> adapter) {
         NamePackageJsonAdapter.cachedInstance = adapter;
      }
   }
}
