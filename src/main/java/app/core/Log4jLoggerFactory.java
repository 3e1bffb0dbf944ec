/*
 * An Ez0 that returns, for each name, a new wG0 wrapping the Log4j logger from
 * LogManager.getLogger(name); INSTANCE is a shared instance.
 */
package app.core;

import org.apache.logging.log4j.LogManager;

import app.core.Cz0;
import app.core.Ez0;
import app.core.wG0;

public final class Log4jLoggerFactory extends Ez0 {
    public static final Ez0 INSTANCE = new Log4jLoggerFactory();

    @Deprecated
    public Log4jLoggerFactory() {
    }

    @Override
    public Cz0 newInstance(String name) {
        return new wG0(LogManager.getLogger(name));
    }
}
