/*
 * Declares a read-only view of a class declaration on top of the KSP symbol interfaces. It adds
 * queries for the class kind, primary constructor, supertypes, sealed subclasses and all functions
 * and properties, plus ways to build a KSType from it. Many members only restate inherited KSP
 * ones, several with raw Sequence, Set or List return types, so callers get untyped elements
 * there.
 */
package app.core;

import com.google.devtools.ksp.symbol.ClassKind;
import com.google.devtools.ksp.symbol.KSDeclaration;
import com.google.devtools.ksp.symbol.KSDeclarationContainer;
import com.google.devtools.ksp.symbol.KSFile;
import com.google.devtools.ksp.symbol.KSFunctionDeclaration;
import com.google.devtools.ksp.symbol.KSName;
import com.google.devtools.ksp.symbol.KSNode;
import com.google.devtools.ksp.symbol.KSPropertyDeclaration;
import com.google.devtools.ksp.symbol.KSType;
import com.google.devtools.ksp.symbol.KSTypeArgument;
import com.google.devtools.ksp.symbol.KSTypeReference;
import com.google.devtools.ksp.symbol.KSVisitor;
import com.google.devtools.ksp.symbol.Location;
import com.google.devtools.ksp.symbol.Origin;

import java.util.List;
import java.util.Set;

import kotlin.sequences.Sequence;

public interface ClassDeclarationSymbol extends KSDeclaration, KSDeclarationContainer {
    @Override
    Object accept(KSVisitor visitor, Object data);

    KSType asStarProjectedType();

    /**
     * Takes the type arguments explicitly, unlike asStarProjectedType, which takes none.
     */
    KSType asType(List<? extends KSTypeArgument> typeArguments);

    @Override
    Sequence findActuals();

    @Override
    Sequence findExpects();

    Sequence<KSFunctionDeclaration> getAllFunctions();

    Sequence<KSPropertyDeclaration> getAllProperties();

    @Override
    Sequence getAnnotations();

    ClassKind getClassKind();

    @Override
    KSFile getContainingFile();

    @Override
    Sequence getDeclarations();

    @Override
    String getDocString();

    @Override
    Location getLocation();

    @Override
    Set getModifiers();

    @Override
    Origin getOrigin();

    @Override
    KSName getPackageName();

    @Override
    KSNode getParent();

    @Override
    KSDeclaration getParentDeclaration();

    KSFunctionDeclaration getPrimaryConstructor();

    @Override
    KSName getQualifiedName();

    /**
     * Typed with this interface rather than a KSP type, so sealed subclasses are navigated through
     * the same contract.
     */
    Sequence<ClassDeclarationSymbol> getSealedSubclasses();

    @Override
    KSName getSimpleName();

    /**
     * Returns references, not resolved types; a caller must resolve each KSTypeReference to get a
     * KSType.
     */
    Sequence<KSTypeReference> getSuperTypes();

    @Override
    List getTypeParameters();

    @Override
    boolean isActual();

    boolean isCompanionObject();

    @Override
    boolean isExpect();
}
