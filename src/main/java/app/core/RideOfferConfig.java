/*
 * Holds the ride-offer time-to-live as one long and keeps it in a config store under the key
 * "ride_offer_ttl". It can be built directly, with a default of 0, or by reading from the store.
 * store writes the value back under the same key, so reading and writing round-trip.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(
   parameters = 1
)
public final class RideOfferConfig implements ConfigEntity {
   public static final RideOfferConfig.Companion Companion = new RideOfferConfig.Companion(null);
   public static final String RIDE_OFFER_TTL = "ride_offer_ttl";
   public final long rideOfferTTL;
   public static final int $stable = 0;

   public RideOfferConfig() {
      // Mask 1 selects the default, so the no-arg form always yields a TTL of 0, and the 0L
      // argument is ignored.
      this(0L, 1, null);
   }

   public RideOfferConfig(long rideOfferTTL) {
      this.rideOfferTTL = rideOfferTTL;
   }

   // Applies the default TTL when bit 0 of the mask is set.
   public RideOfferConfig(long rideOfferTTL, int mask, DefaultConstructorMarker marker) {
      // With mask 0 the given value is kept. For example, (300, 0, null) gives 300, while (300, 1,
      // null) gives 0.
      this((mask & 1) != 0 ? 0L : rideOfferTTL);
   }

   public RideOfferConfig(ConfigStoreApi configStoreApi) {
      this(storedTTL(configStoreApi));
   }

   /**
    * Checks the store before the delegating constructor runs, because it is evaluated as the
    * argument to this(...).
    */
   private static long storedTTL(ConfigStoreApi configStoreApi) {
      Intrinsics.checkNotNullParameter(configStoreApi, "configStoreApi");
      Long storedTTL = configStoreApi.readLong("ride_offer_ttl", 0L);
      // Both a missing key (default 0L) and a null result give a TTL of 0.
      return storedTTL != null ? storedTTL : 0L;
   }

   public final long getRideOfferTTL() {
      return this.rideOfferTTL;
   }

   @Override
   public void store(ConfigStoreApi configStoreApi) {
      Intrinsics.checkNotNullParameter(configStoreApi, "configStoreApi");
      // Uses the same literal key that storedTTL reads, matching the RIDE_OFFER_TTL constant.
      configStoreApi.write("ride_offer_ttl", this.rideOfferTTL);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
