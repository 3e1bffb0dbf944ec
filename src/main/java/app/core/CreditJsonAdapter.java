/*
 * Reads a JSON credit object into a CreditInfo through a Moshi JsonReader. It reports CreditInfo
 * as its entity class and "credit" as its key. fromJson walks the object's names, matches them
 * against a fixed option list and builds the result once the object is closed.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@StabilityInferred(parameters = 0)
public final class CreditJsonAdapter implements JsonEntityAdapter<CreditInfo> {
    public static final int $stable = 8;
    /**
     * Indexes 0, 1 and 2 map to cashable, non-cashable and total credit in fromJson, so the order
     * of these names must match those branches.
     */
    public final JsonReader.Options fieldOptions = JsonReader.Options.of("cashable_credit", "none_cashable_credit", "total_credit");

    @Override
    public KClass<CreditInfo> getEntityKClass() {
        return Reflection.getOrCreateKotlinClass(CreditInfo.class);
    }

    @Override
    public String getJsonKey() {
        return "credit";
    }

    @Override
    public CreditInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A field missing from the object stays 0. Total credit is read as a long and the other
        // two as ints. If a key repeats, the last value read wins.
        long totalCredit = 0;
        int noneCashableCredit = 0;
        int cashableCredit = 0;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.fieldOptions);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        // selectName returns -1 for a name not in the options, so both the name
                        // and its value are skipped to keep the reader aligned on the next entry.
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        totalCredit = reader.nextLong();
                    }
                } else {
                    noneCashableCredit = reader.nextInt();
                }
            } else {
                cashableCredit = reader.nextInt();
            }
        }
        reader.endObject();
        return new CreditInfo(cashableCredit, noneCashableCredit, totalCredit);
    }
}
