/*
 * Factory that creates each named logger by wrapping the log4j Logger of that name in a yG0;
 * INSTANCE holds one shared factory.
 */
package app.core;

import app.core.Cz0;
import app.core.Ez0;
import app.core.yG0;

import org.apache.log4j.Logger;

public final class Log4jLoggerFactory2 extends Ez0 {
    @Deprecated
    public Log4jLoggerFactory2() {
    }

    @Override
    public Cz0 newInstance(String name) {
        return new yG0(Logger.getLogger(name));
    }

    public static final Ez0 INSTANCE = new Log4jLoggerFactory2();
}
