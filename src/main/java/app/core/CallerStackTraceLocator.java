/*
 * Finds the stack frame of whoever called into a given class. It captures the current stack, finds
 * where the frames of that class start, and returns the first frame after them.
 */
package app.core;

public final class CallerStackTraceLocator implements StackTraceElementFinder {
    // Returns the first frame that follows the frames of the given class.
    @Override
    public final StackTraceElement zza(Class cls, int i) {
        // A fresh Throwable records the stack as it is at this call, with this method near the
        // top.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String name = cls.getName();
        int length = stackTrace.length;
        int callerIndex = -1;
        boolean insideClass = false;
        // The scan starts at index 3, so the first three frames are never checked. Example: for
        // frames of classes [.., .., .., Foo, Foo, Bar] with cls Foo, the frame of Bar is
        // returned.
        for (int frame = 3; frame < length; frame++) {
            boolean equals = stackTrace[frame].getClassName().equals(name);
            if (equals) {
                insideClass = true;
            } else if (insideClass) {
                callerIndex = frame;
                break;
            }
        }
        // Gives null if the class never appears, or if its frames run to the bottom of the stack.
        if (callerIndex != -1) {
            return stackTrace[callerIndex];
        }
        return null;
    }
}
