/*
 * A declaration node that redeclares the inherited KsDeclaration accessors and adds getReturnType;
 * accept dispatches to a KsVisitor with caller-supplied data.
 */
package app.core;

import com.google.devtools.ksp.symbol.Origin;

import java.util.Set;

public interface ElementDeclaration extends KsDeclaration {
    @Override
    Object accept(KsVisitor visitor, Object data);

    @Override
    KsAnnotations getAnnotations();

    @Override
    KsLocation getLocation();

    @Override
    Set getModifiers();

    @Override
    Origin getOrigin();

    @Override
    KsNode getParent();

    @Override
    KsReceiver getReceiver();

    KsTypeReference getReturnType();
}
