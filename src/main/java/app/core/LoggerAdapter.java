package app.core;

/**
 * 日志适配器
 */
public final class LoggerAdapter extends LoggerBase {

    // transient 表示该字段不会被序列化
    private final transient AppLogger logger;

    /**
     * 构造函数
     *
     * @param logger 日志实例
     */
    public LoggerAdapter(AppLogger logger) {
        // getName runs before the field is set, so a null logger throws here. The adapter takes
        // the wrapped logger's name as its own.
        super(logger.getName());
        this.logger = logger;

    }

    /**
     * 判断是否启用debug日志打印
     *
     * @return 是否启用debug日志打印
     */
    @Override
    public boolean isDebugEnabled() {
        // All is*Enabled checks ask the wrapped logger, so level filtering is decided there and
        // never here.
        return logger.isDebugEnabled();
    }

    /**
     * 判断是否启用error日志打印
     *
     * @return 是否启用error日志打印
     */
    @Override
    public boolean isErrorEnabled() {
        return logger.isErrorEnabled();
    }

    /**
     * 判断是否启用info日志打印
     *
     * @return 是否启用info日志打印
     */
    @Override
    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    /**
     * 判断是否启用trace日志打印
     *
     * @return 是否启用trace日志打印
     */
    @Override
    public boolean isTraceEnabled() {
        return logger.isTraceEnabled();
    }

    /**
     * 判断是否启用warn日志打印
     *
     * @return 是否启用warn日志打印
     */
    @Override
    public boolean isWarnEnabled() {
        return logger.isWarnEnabled();
    }

    /**
     * 打印debug日志
     *
     * @param msg 日志消息
     */
    @Override
    public void debug(String msg) {
        // The level is checked before any formatting, so a disabled level costs no formatting
        // work.
        if (isDebugEnabled()) {
            // Level numbers used in this class: trace 0, debug 10, info 20, warn 30, error 40. A
            // higher number means a more severe level.
            log(10, msg);
        }
    }

    /**
     * 打印debug日志
     *
     * @param msg 日志消息
     * @param arg 日志参数
     */
    @Override
    public void debug(String msg, Object arg) {
        if (isDebugEnabled()) {
            // The formatted result carries both the text and an optional throwable, and it goes to
            // the third log overload.
            log(10, MessageFormatter.format(msg, arg));
        }
    }

    /**
     * 打印debug日志
     *
     * @param msg 日志消息
     * @param arg1 日志参数
     * @param arg2 日志参数
     */
    @Override
    public void debug(String msg, Object arg1, Object arg2) {
        if (isDebugEnabled()) {
            log(10, MessageFormatter.format(msg, arg1, arg2));
        }
    }

    /**
     * 打印debug日志
     *
     * @param msg 日志消息
     * @param args 日志参数
     */
    @Override
    public void debug(String msg, Object... args) {
        if (isDebugEnabled()) {
            // Varargs calls arrive here as one array. A call with no extra arguments passes an
            // empty array.
            log(10, MessageFormatter.arrayFormat(msg, args));
        }
    }

    /**
     * 打印debug日志
     *
     * @param msg 日志消息
     * @param throwable 异常信息
     */
    @Override
    public void debug(String msg, Throwable throwable) {
        if (isDebugEnabled()) {
            // Here msg is not run through MessageFormatter. The throwable is passed alongside it
            // unchanged.
            log(10, msg, throwable);
        }
    }

    /**
     * 打印error日志
     *
     * @param msg 日志消息
     */
    @Override
    public void error(String msg) {
        if (isErrorEnabled()) {
            // Error uses 40, the highest level in this adapter, and it is gated only by
            // isErrorEnabled.
            log(40, msg);
        }
    }

    /**
     * 打印error日志
     *
     * @param msg 日志消息
     * @param arg 日志参数
     */
    @Override
    public void error(String msg, Object arg) {
        if (isErrorEnabled()) {
            log(40, MessageFormatter.format(msg, arg));
        }
    }

    /**
     * 打印error日志
     *
     * @param msg 日志消息
     * @param arg1 日志参数
     * @param arg2 日志参数
     */
    @Override
    public void error(String msg, Object arg1, Object arg2) {
        if (isErrorEnabled()) {
            log(40, MessageFormatter.format(msg, arg1, arg2));
        }
    }

    /**
     * 打印error日志
     *
     * @param msg 日志消息
     * @param args 日志参数
     */
    @Override
    public void error(String msg, Object... args) {
        if (isErrorEnabled()) {
            log(40, MessageFormatter.arrayFormat(msg, args));
        }
    }

    /**
     * 打印error日志
     *
     * @param msg 日志消息
     * @param throwable 异常信息
     */
    @Override
    public void error(String msg, Throwable throwable) {
        if (isErrorEnabled()) {
            log(40, msg, throwable);
        }
    }

    /**
     * 打印info日志
     *
     * @param msg 日志消息
     */
    @Override
    public void info(String msg) {
        if (isInfoEnabled()) {
            log(20, msg);
        }
    }

    /**
     * 打印info日志
     *
     * @param msg 日志消息
     * @param arg 日志参数
     */
    @Override
    public void info(String msg, Object arg) {
        if (isInfoEnabled()) {
            log(20, MessageFormatter.format(msg, arg));
        }
    }

    /**
     * 打印info日志
     *
     * @param msg 日志消息
     * @param arg1 日志参数
     * @param arg2 日志参数
     */
    @Override
    public void info(String msg, Object arg1, Object arg2) {
        if (isInfoEnabled()) {
            log(20, MessageFormatter.format(msg, arg1, arg2));
        }
    }

    /**
     * 打印info日志
     *
     * @param msg 日志消息
     * @param args 日志参数
     */
    @Override
    public void info(String msg, Object... args) {
        if (isInfoEnabled()) {
            log(20, MessageFormatter.arrayFormat(msg, args));
        }
    }

    /**
     * 打印info日志
     *
     * @param msg 日志消息
     * @param throwable 异常信息
     */
    @Override
    public void info(String msg, Throwable throwable) {
        if (isInfoEnabled()) {
            log(20, msg, throwable);
        }
    }

    /**
     * 打印trace日志
     *
     * @param msg 日志消息
     */
    @Override
    public void trace(String msg) {
        if (isTraceEnabled()) {
            // Trace uses 0, the lowest level here. Like every method in this class, it is a no-op
            // when the level is disabled.
            log(0, msg);
        }
    }

    /**
     * 打印trace日志
     *
     * @param msg 日志消息
     * @param arg 日志参数
     */
    @Override
    public void trace(String msg, Object arg) {
        if (isTraceEnabled()) {
            log(0, MessageFormatter.format(msg, arg));
        }
    }

    /**
     * 打印trace日志
     *
     * @param msg 日志消息
     * @param arg1 日志参数
     * @param arg2 日志参数
     */
    @Override
    public void trace(String msg, Object arg1, Object arg2) {
        if (isTraceEnabled()) {
            log(0, MessageFormatter.format(msg, arg1, arg2));
        }
    }

    /**
     * 打印trace日志
     *
     * @param msg 日志消息
     * @param args 日志参数
     */
    @Override
    public void trace(String msg, Object... args) {
        if (isTraceEnabled()) {
            log(0, MessageFormatter.arrayFormat(msg, args));
        }
    }

    /**
     * 打印trace日志
     *
     * @param msg 日志消息
     * @param throwable 异常信息
     */
    @Override
    public void trace(String msg, Throwable throwable) {
        if (isTraceEnabled()) {
            log(0, msg, throwable);
        }
    }

    /**
     * 打印warn日志
     *
     * @param msg 日志消息
     */
    @Override
    public void warn(String msg) {
        if (isWarnEnabled()) {
            log(30, msg);
        }
    }

    /**
     * 打印warn日志
     *
     * @param msg 日志消息
     * @param arg 日志参数
     */
    @Override
    public void warn(String msg, Object arg) {
        if (isWarnEnabled()) {
            log(30, MessageFormatter.format(msg, arg));
        }
    }

    /**
     * 打印warn日志
     *
     * @param msg 日志消息
     * @param arg1 日志参数
     * @param arg2 日志参数
     */
    @Override
    public void warn(String msg, Object arg1, Object arg2) {
        if (isWarnEnabled()) {
            log(30, MessageFormatter.format(msg, arg1, arg2));
        }
    }

    /**
     * 打印warn日志
     *
     * @param msg 日志消息
     * @param args 日志参数
     */
    @Override
    public void warn(String msg, Object... args) {
        if (isWarnEnabled()) {
            log(30, MessageFormatter.arrayFormat(msg, args));
        }
    }

    /**
     * 打印warn日志
     *
     * @param msg 日志消息
     * @param throwable 异常信息
     */
    @Override
    public void warn(String msg, Throwable throwable) {
        if (isWarnEnabled()) {
            log(30, msg, throwable);
        }
    }

    /**
     * 打印日志
     *
     * @param i 日志级别
     * @param msg 日志消息
     */
    private void log(int i, String msg) {
        // On every call the first and fifth arguments are null and FQCN is the class name. Only
        // the level, the text and the throwable vary.
        logger.log(null, FQCN, i, msg, null, null);
    }

    /**
     * 打印日志
     *
     * @param logLevel 日志级别
     * @param message 日志消息
     * @param throwable 异常信息
     */
    private void log(int logLevel, String message, Throwable throwable) {
        logger.log(null, FQCN, logLevel, message, null, throwable);
    }

    /**
     * 打印日志
     *
     * @param logLevel 日志级别
     * @param messageWithThrowable 格式化后的消息及异常信息
     */
    private void log(int logLevel, MessageWithThrowable messageWithThrowable) {
        // The throwable may be null when the formatted result carries none. It is passed on as is.
        logger.log(null, FQCN, logLevel, messageWithThrowable.getMessage(), null, messageWithThrowable.getThrowable());
    }

    // 用于标识当前日志所属的类名
    static final String FQCN = "o.UF0";
}
