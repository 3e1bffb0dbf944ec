/*
 * Wraps a native property-bag handle and reads or writes string-keyed values through
 * PropertiesJNI, always passing 0 as the second argument. Closing releases the handle and sets it
 * to null, so later closes do nothing and every getter or setter then fails the "collection" null
 * check. Property names must be non-blank, and values passed to setProperty must be non-null.
 */
package com.azure.android.ai.vision.common;

import com.azure.ai.vision.common.internal.implementation.Contracts;
import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;

public final class PropertyCollection implements AutoCloseable {
  private SafeHandle propertiesHandle = null;

  public PropertyCollection(SafeHandle handle) {
    Contracts.throwIfNull(handle, "propHandle");

    this.propertiesHandle = handle;
  }

  @Override
  public void close() {
    if (propertiesHandle != null) {
      propertiesHandle.close();
      propertiesHandle = null;
    }
  }

  /**
   * Returns null after close; callers such as FrameSource.fromFormat pass this handle straight
   * into native calls.
   */
  public SafeHandle getHandle() {
    return propertiesHandle;
  }

  public String getProperty(String pName) {
    Contracts.throwIfNull(propertiesHandle, "collection");
    Contracts.throwIfNullOrWhitespace(pName, "propertyName");
    // With no default supplied, the empty string is passed as the default value.
    return PropertiesJNI.getPropertyString(propertiesHandle, 0, pName, "");
  }

  public byte[] getPropertyBinary(String pName) {
    Contracts.throwIfNull(propertiesHandle, "collection");
    Contracts.throwIfNullOrWhitespace(pName, "propertyName");
    return PropertiesJNI.getPropertyBinary(propertiesHandle, 0, pName);
  }

  public void setProperty(String pName, String value) {
    Contracts.throwIfNull(propertiesHandle, "collection");
    Contracts.throwIfNullOrWhitespace(pName, "propertyName");
    Contracts.throwIfNull(value, "value");
    PropertiesJNI.setPropertyString(propertiesHandle, 0, pName, value);
  }

  public String getProperty(String pName, String defaultValue) {
    Contracts.throwIfNull(propertiesHandle, "collection");
    Contracts.throwIfNullOrWhitespace(pName, "propertyName");

    return PropertiesJNI.getPropertyString(propertiesHandle, 0, pName, defaultValue);
  }
}
