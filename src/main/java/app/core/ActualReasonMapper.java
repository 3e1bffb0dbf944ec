/*
 * Maps an internal reason code to the reported reason: 1 and 3 pass through unchanged, and every
 * other code, such as 0, 2 or -5, becomes 2.
 */
package app.core;

public final class ActualReasonMapper implements MoveReasonProvider {

    @Override
    public int getActualReason(int internalReasonCode) {
        switch (internalReasonCode) {
            case 1:
                return 1;
            case 3:
                return 3;
            default :
                return 2;
        }
    }
}
