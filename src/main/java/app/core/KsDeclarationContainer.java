/*
 * KSP node that owns a sequence of declarations and restates the location, parent, origin and
 * visitor entry point of KsNode.
 */
package app.core;

import com.google.devtools.ksp.symbol.Origin;

import kotlin.sequences.Sequence;

public interface KsDeclarationContainer extends KsNode {
   @Override
   KsLocation getLocation();

   @Override
   KsNode getParent();

   @Override
   Origin getOrigin();

   Sequence<KspDeclaration> getDeclarations();

   @Override
   Object accept(KsVisitor visitor, Object data);
}
