/*
 * Process-wide TimeSource backed by System.currentTimeMillis; getInstance creates the single
 * instance on its first call and returns that instance afterwards.
 */
package app.core;

public final class SystemTimeProvider implements TimeSource {
    
    public static SystemTimeProvider instance;
    
    private SystemTimeProvider() {
    }
    
    public static SystemTimeProvider getInstance() {
        if (instance == null) {
            instance = new SystemTimeProvider();
        }
        return instance;
    }
    
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
    
}
