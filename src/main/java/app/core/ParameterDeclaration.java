/*
 * Read-only view of a parameter declaration for a visitor. It exposes the name, the type, whether
 * a default exists, and the vararg, val/var and inline modifier flags, and re-declares the node
 * accessors of KsDeclaration.
 */
package app.core;

import com.google.devtools.ksp.symbol.Origin;

public interface ParameterDeclaration extends KsDeclaration {
    @Override
    Object accept(KsVisitor ksVisitor, Object obj);

    @Override
    KsAnnotations getAnnotations();

    boolean getHasDefault();

    @Override
    KsLocation getLocation();

    KsName getName();

    @Override
    Origin getOrigin();

    @Override
    KsNode getParent();

    KsType getType();

    boolean isCrossInline();

    boolean isNoInline();

    boolean isVal();

    boolean isVar();

    boolean isVararg();
}
