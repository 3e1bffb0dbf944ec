/*
 * Exposes a promise and a flush checkpoint sequence number that can be set and read.
 */
package app.core;

public interface CheckpointHolder {

    public Promise promise();

    public void flushCheckpoint(long sequenceNumber);

    public long flushCheckpoint();
}
