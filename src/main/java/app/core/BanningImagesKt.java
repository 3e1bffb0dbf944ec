/*
 * Maps a ban's permanence flag and numeric reason code to a drawable resource id from the banning
 * module's resources. It does this with one if-chain that returns the first match.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Intrinsics;

import cab.snapp.driver.banning.R;

public final class BanningImagesKt {
    /**
     * Picks the drawable for a ban: permanent bans first, then by reason code, else a generic image.
     * Not marked composable, so that Kotlin composables can call it with their composer as written.
     */
    public static final int banningImageResource(Boolean isPermanent, Integer reasonCode, Composer composer, int changed) {
        int resource;
        // Only Boolean.TRUE takes this branch, so a permanent ban with reason code 3 still shows
        // the permanent image. A null or false flag falls through to the reason code.
        if (Intrinsics.areEqual(isPermanent, Boolean.TRUE)) {
            resource = R.drawable.ic_blocked_permanent;
        } else if (reasonCode != null && reasonCode.intValue() == 1) {
            resource = R.drawable.ic_banned_grey_car;
        } else if (reasonCode != null && reasonCode.intValue() == 2) {
            resource = R.drawable.ic_blocked_violate_laws;
        } else if (reasonCode != null && reasonCode.intValue() == 3) {
            resource = R.drawable.ic_banned_too_much_cancellation;
        } else if (reasonCode != null && reasonCode.intValue() == 4) {
            resource = R.drawable.ic_blocked_violate_laws;
        } else if (reasonCode != null && reasonCode.intValue() == 5) {
            resource = R.drawable.ic_banned_documents;
        } else if (reasonCode != null && reasonCode.intValue() == 6) {
            resource = R.drawable.ic_blocked_update;
        } else if (reasonCode != null && reasonCode.intValue() == 7) {
            resource = R.drawable.ic_banned_grey_car;
        } else if (reasonCode != null && reasonCode.intValue() == 8) {
            resource = R.drawable.ic_blocked_imcompetency;
        } else if (reasonCode != null && reasonCode.intValue() == 9) {
            resource = R.drawable.ic_blocked;
        } else if (reasonCode != null && reasonCode.intValue() == 10) {
            resource = R.drawable.ic_blocked_check_car;
        } else if (reasonCode != null && reasonCode.intValue() == 11) {
            resource = R.drawable.ic_banned_documents;
        } else if (reasonCode != null && reasonCode.intValue() == 13) {
            resource = R.drawable.ic_banned_documents;
        } else if (reasonCode != null && reasonCode.intValue() == 15) {
            resource = R.drawable.ic_banned_too_much_cancellation;
        } else if (reasonCode != null && reasonCode.intValue() == 17) {
            resource = R.drawable.ic_banned_negative_account;
        } else if (reasonCode != null && reasonCode.intValue() == 18) {
            resource = R.drawable.ic_banned_too_much_cancellation;
        } else if (reasonCode != null && reasonCode.intValue() == 27) {
            resource = R.drawable.ic_banned_negative_account;
        } else if (reasonCode != null && reasonCode.intValue() == 30) {
            resource = R.drawable.ic_blocked_check_car;
        } else if (reasonCode != null && reasonCode.intValue() == 31) {
            resource = R.drawable.ic_blocked_check_car;
        } else if (reasonCode != null && reasonCode.intValue() == 32) {
            resource = R.drawable.ic_blocked_violate_laws;
        } else if (reasonCode != null && reasonCode.intValue() == 33) {
            resource = R.drawable.ic_blocked_violate_laws;
        } else if (reasonCode != null && reasonCode.intValue() == 34) {
            resource = R.drawable.ic_blocked_violate_laws;
        } else if (reasonCode != null && reasonCode.intValue() == 36) {
            resource = R.drawable.ic_banned_grey_car;
        } else if (reasonCode != null && reasonCode.intValue() == 37) {
            resource = R.drawable.ic_blocked_violate_laws;
        } else if (reasonCode != null && reasonCode.intValue() == 38) {
            resource = R.drawable.ic_blocked_low_performance;
        } else if (reasonCode != null && reasonCode.intValue() == 39) {
            resource = R.drawable.ic_banned_documents;
        } else {
            resource = R.drawable.ic_blocked;
        }
        return resource;
    }
}
