/*
 * Symbol model for a function declaration in KSP: it adds function kind, extension receiver,
 * parameters, return type, abstractness, overridee lookup and asMemberOf to the declaration and
 * container contracts, then redeclares the inherited members.
 */
package app.core;

import com.google.devtools.ksp.symbol.FunctionKind;
import com.google.devtools.ksp.symbol.Origin;

import java.util.List;
import java.util.Set;

public interface KspFunctionDeclaration extends app.core.KspDeclaration,
                                                app.core.KsDeclarationContainer {
    FunctionKind getFunctionKind();

    KspTypeReference getExtensionReceiver();

    List<ParameterDeclaration> getParameters();

    KspTypeReference getReturnType();

    KspFunction asMemberOf(KspType containing);

    boolean isAbstract();

    KspDeclaration findOverridee();

    /**
     * These overrides use Object and raw Sequence, Set and List types, so callers must cast the
     * elements and the visitor result themselves.
     */
    @Override
    Object accept(KspVisitor visitor, Object data);

    @Override
    Sequence findActuals();

    @Override
    Sequence findExpects();

    @Override
    Sequence getAnnotations();

    @Override
    KspFile getContainingFile();

    @Override
    Sequence getDeclarations();

    @Override
    String getDocString();

    @Override
    SourceLocation getLocation();

    @Override
    Set getModifiers();

    @Override
    Origin getOrigin();

    @Override
    KspName getPackageName();

    @Override
    KspNode getParent();

    @Override
    KspDeclaration getParentDeclaration();

    @Override
    KspName getQualifiedName();

    @Override
    KspName getSimpleName();

    @Override
    List getTypeParameters();

    @Override
    boolean isActual();

    @Override
    boolean isExpect();
}
