package app.core;

/**
 * Logger with numeric level constants and a level-based {@link #log} method.
 */
public interface AppLogger extends Logger {

    // Numeric levels, as passed to log(...)
    public static final int TRACE_INT = 0;
    /**
     * The levels rise with severity in steps of 10, so they can be compared as numbers. For
     * example, WARN_INT (30) is above INFO_INT (20) and below ERROR_INT (40).
     */
    public static final int DEBUG_INT = 10;
    public static final int INFO_INT = 20;
    public static final int WARN_INT = 30;
    /**
     * ERROR_INT is the highest level declared here.
     */
    public static final int ERROR_INT = 40;

    /**
     * Callers can check this first and skip building costly arguments when trace output is off.
     */
    @Override
    boolean isTraceEnabled();

    /**
     * The marker is passed in, so the answer may differ from one marker to another.
     */
    @Override
    boolean isTraceEnabled(Marker marker);

    /**
     * Java tries non-varargs overloads first, so calls with zero, one or two arguments bind to the
     * fixed forms below. This method gets three or more arguments, or an explicit array, and each
     * such call allocates that array.
     */
    @Override
    void trace(String format, Object... params);

    /**
     * See {@link Logger#trace(String)} for more details.
     */
    @Override
    void trace(String format);

    /**
     * See {@link Logger#trace(String, Object)} for more details.
     */
    @Override
    void trace(String format, Object arg1);

    /**
     * See {@link Logger#trace(String, Object, Object)} for more details.
     */
    @Override
    void trace(String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#trace(String, Throwable)} for more details.
     */
    @Override
    void trace(String format, Throwable throwable);

    /**
     * See {@link Logger#trace(Marker, String)} for more details.
     */
    @Override
    void trace(Marker marker, String format);

    /**
     * See {@link Logger#trace(Marker, String, Object)} for more details.
     */
    @Override
    void trace(Marker marker, String format, Object arg1);

    /**
     * See {@link Logger#trace(Marker, String, Object, Object)} for more details.
     */
    @Override
    void trace(Marker marker, String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#trace(Marker, String, Object[])} for more details.
     */
    @Override
    void trace(Marker marker, String format, Object... argArray);

    /**
     * See {@link Logger#trace(Marker, String, Throwable)} for more details.
     */
    @Override
    void trace(Marker marker, String msg, Throwable t);

    /**
     * Check this before building debug arguments that are costly to format.
     */
    @Override
    boolean isDebugEnabled();

    @Override
    boolean isDebugEnabled(Marker marker);

    /**
     * As with trace, two or fewer arguments bind to the fixed overloads. A lone Throwable argument
     * binds to debug(String, Throwable), the more specific match, rather than debug(String,
     * Object).
     */
    @Override
    void debug(String format, Object... params);

    /**
     * See {@link Logger#debug(String)} for more details.
     */
    @Override
    void debug(String format);

    /**
     * See {@link Logger#debug(String, Object)} for more details.
     */
    @Override
    void debug(String format, Object arg);

    /**
     * See {@link Logger#debug(String, Object, Object)} for more details.
     */
    @Override
    void debug(String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#debug(String, Throwable)} for more details.
     */
    @Override
    void debug(String format, Throwable throwable);

    /**
     * See {@link Logger#debug(Marker, String)} for more details.
     */
    @Override
    void debug(Marker marker, String format);

    /**
     * See {@link Logger#debug(Marker, String, Object)} for more details.
     */
    @Override
    void debug(Marker marker, String format, Object arg);

    /**
     * See {@link Logger#debug(Marker, String, Object, Object)} for more details.
     */
    @Override
    void debug(Marker marker, String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#debug(Marker, String, Throwable)} for more details.
     */
    @Override
    void debug(Marker marker, String format, Throwable throwable);

    /**
     * See {@link Logger#debug(Marker, String, Object[])} for more details.
     */
    @Override
    void debug(Marker marker, String format, Object... argArray);

    /**
     * This is the guard for info calls whose arguments are costly to build.
     */
    @Override
    boolean isInfoEnabled();

    @Override
    boolean isInfoEnabled(Marker marker);

    /**
     * The same overload rule as trace applies: three or more arguments, or an explicit array, land
     * here.
     */
    @Override
    void info(String format, Object... params);

    /**
     * See {@link Logger#info(String)} for more details.
     */
    @Override
    void info(String format);

    /**
     * See {@link Logger#info(String, Object)} for more details.
     */
    @Override
    void info(String format, Object arg);

    /**
     * See {@link Logger#info(String, Object,Object)} for more details.
     */
    @Override
    void info(String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#info(String, Throwable)} for more details.
     */
    @Override
    void info(String format, Throwable throwable);

    /**
     * See {@link Logger#info(Marker, String)} for more details.
     */
    @Override
    void info(Marker marker, String format);

    /**
     * See {@link Logger#info(Marker, String, Object)} for more details.
     */
    @Override
    void info(Marker marker, String format, Object arg);

    /**
     * See {@link Logger#info(Marker, String, Object, Object)} for more details.
     */
    @Override
    void info(Marker marker, String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#info(Marker, String, Object[])} for more details.
     */
    @Override
    void info(Marker marker, String format, Object... argArray);

    /**
     * See {@link Logger#info(Marker, String, Throwable)} for more details.
     */
    @Override
    void info(Marker marker, String msg, Throwable t);

    /**
     * This is the guard for warn calls whose arguments are costly to build.
     */
    @Override
    boolean isWarnEnabled();

    @Override
    boolean isWarnEnabled(Marker marker);

    /**
     * Three or more arguments, or an explicit array, land here. Fewer arguments bind to the fixed
     * overloads.
     */
    @Override
    void warn(String format, Object... params);

    /**
     * See {@link Logger#warn(String)} for more details.
     */
    @Override
    void warn(String format);

    /**
     * See {@link Logger#warn(String, Object)} for more details.
     */
    @Override
    void warn(String format, Object arg);

    /**
     * See {@link Logger#warn(String, Object,Object)} for more details.
     */
    @Override
    void warn(String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#warn(String, Throwable)} for more details.
     */
    @Override
    void warn(String format, Throwable throwable);

    /**
     * See {@link Logger#warn(Marker, String)} for more details.
     */
    @Override
    void warn(Marker marker, String format);

    /**
     * See {@link Logger#warn(Marker, String, Object)} for more details.
     */
    @Override
    void warn(Marker marker, String format, Object arg);

    /**
     * See {@link Logger#warn(Marker, String, Object, Object)} for more details.
     */
    @Override
    void warn(Marker marker, String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#warn(Marker, String, Object[])} for more details.
     */
    @Override
    void warn(Marker marker, String format, Object... argArray);

    /**
     * See {@link Logger#warn(Marker, String, Throwable)} for more details.
     */
    @Override
    void warn(Marker marker, String msg, Throwable t);

    /**
     * This is the guard for error calls whose arguments are costly to build.
     */
    @Override
    boolean isErrorEnabled();

    @Override
    boolean isErrorEnabled(Marker marker);

    /**
     * Three or more arguments, or an explicit array, land here. With a marker too, a lone
     * exception argument binds to the Throwable overload rather than the Object one.
     */
    @Override
    void error(String format, Object... params);

    /**
     * See {@link Logger#error(String)} for more details.
     */
    @Override
    void error(String format);

    /**
     * See {@link Logger#error(String, Object)} for more details.
     */
    @Override
    void error(String format, Object arg);

    /**
     * See {@link Logger#error(String, Object, Object)} for more details.
     */
    @Override
    void error(String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#error(String, Throwable)} for more details.
     */
    @Override
    void error(String format, Throwable throwable);

    /**
     * See {@link Logger#error(Marker, String)} for more details.
     */
    @Override
    void error(Marker marker, String format);

    /**
     * See {@link Logger#error(Marker, String, Object)} for more details.
     */
    @Override
    void error(Marker marker, String format, Object arg);

    /**
     * See {@link Logger#error(Marker, String, Object, Object)} for more details.
     */
    @Override
    void error(Marker marker, String format, Object arg1, Object arg2);

    /**
     * See {@link Logger#error(Marker, String, Object[])} for more details.
     */
    @Override
    void error(Marker marker, String format, Object... argArray);

    /**
     * See {@link Logger#error(Marker, String, Throwable)} for more details.
     */
    @Override
    void error(Marker marker, String msg, Throwable t);

    /**
     * Logs a message at one of the numeric levels declared above.
     */
    void log(Marker marker, String fqcn, int level, String message, Object[] parameters,
             Throwable t);

    /**
     * Returns the name of this logger.
     *
     * @return The name of this instance.
     */
    @Override
    String getName();
}
