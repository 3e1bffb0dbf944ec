package app.core;

import java.util.Comparator;
import java.util.Objects;

public final class ComparatorHolder {
  public static final Comparator COMPARATOR;

  // Uses the nested UnsafeComparator when it can be loaded, else the pure Java comparator.
  static {
    String name = ComparatorHolder.class.getName().concat("$UnsafeComparator");
    Comparator comparator;
    try {
      // A class that is not an enum yields null, and an empty enum has no index 0; both fall
      // through to the catch below.
      Object[] enumConstants = Class.forName(name).getEnumConstants();
      Objects.requireNonNull(enumConstants);
      comparator = (Comparator) enumConstants[0];
    } catch (Throwable e) {
      comparator = PureJavaComparator.INSTANCE;
    }
    COMPARATOR = comparator;
  }
}
