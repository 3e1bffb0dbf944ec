package o;

import com.google.devtools.ksp.symbol.Modifier;
import com.google.devtools.ksp.symbol.Origin;

import java.util.Set;

/**
 * Redeclares the parent, location, visitor accept and origin accessors it inherits, and adds a set
 * of KSP modifiers.
 */
public interface dC0 extends fC0 {
  @Override
  fC0 getParent();

  @Override
  QF0 getLocation();

  Set<Modifier> getModifiers();

  @Override
  Object accept(tC0 visitor, Object value);

  @Override
  Origin getOrigin();
}
