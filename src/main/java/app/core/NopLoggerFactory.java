/*
 * SLF4J logger factory that returns the same shared NOP logger for any requested name.
 */
package app.core;

import org.slf4j.ILoggerFactory;

/**
 * NOP implementation
 */
public final class NopLoggerFactory implements ILoggerFactory {

  @Override
  public LoggerAdapter getLogger(String name) {
    return NopLoggerHolder.NOP_LOGGER;
  }

}
