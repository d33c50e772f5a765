/*
 * Defines a constraint syntax node built from a keyword token and a string-literal message,
 * together with the static attribute definitions that give it meaning. Decorating the node yields
 * three things: unparse text, a one-element contexts list carrying the unquoted, unescaped
 * message, and an error contribution whenever the inherited constraint position is not an instance
 * position. Children are kept lazily and replaced by their values once demanded. The static
 * attribute tables stay empty until initProductionAttributeDefinitions fills them. Prodleton
 * (reflection) and Factory (direct calls) are the two outside construction paths.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.PtypeErrorContext;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Psubstring;
import silver.core.PunescapeString;
import silver.langutil.CAerrors;
import silver.langutil.PerrFromOrigin;

public final class PtypeErrorConstraint extends NConstraint {
/**
 * Child index constants: the keyword token sits at index 0 and the message literal at index 1,
 * matching the order used by getChild, getChildLazy and the constructors.
 */
public static final int i__G_1 = 0;
public static final int i_msg = 1;
public static final String[] childNames = new String[]{"_G_1", "msg"};
public static final String[] childTypes = new String[]{null, null};
/**
 * The local attribute count comes from the shared Init registry, so every local-attribute table
 * below is sized by it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * One row per child, indexed by the constants above; rows start null.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
public static final boolean[] localDecorable = new boolean[num_local_attrs];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
// Context info
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated thunk or the already-forced token; the getter overwrites it with the
 * forced value.
 */
private Object child_kwd;
private Object child_msg;
public PtypeErrorConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwd, final Object c_msg) {
super(origin, isUniqueInvocation);
this.child_kwd = c_kwd;
this.child_msg = c_msg;
}
public PtypeErrorConstraint(final NOriginInfo origin, final Object c_kwd, final Object c_msg) {
this(origin, false, c_kwd, c_msg);
}
public PtypeErrorConstraint(final boolean isUniqueInvocation, final Object c_kwd, final Object c_msg) {
this(null, isUniqueInvocation, c_kwd, c_msg);
}
public PtypeErrorConstraint(final Object c_kwd, final Object c_msg) {
this(null, c_kwd, c_msg);
}
/**
 * Forces the stored child through Util.demand and caches the result in the field, so later calls
 * skip evaluation.
 */
public final TTypeError_kwd getChild__G_1() {
TTypeError_kwd result = (TTypeError_kwd) common.Util.demand(child_kwd);
child_kwd = result;
return result;
}
public final silver.compiler.definition.core.TString_t getChild_msg() {
silver.compiler.definition.core.TString_t result = (silver.compiler.definition.core.TString_t) common.Util.demand(child_msg);
child_msg = result;
return result;
}
@Override
public final PtypeErrorConstraint updateAnnos(final Object[] annos) {
assert(!isUnique);
if (annos == null) {
return this;
} else {
assert(annos.length == 0);
return new PtypeErrorConstraint(super.origin, child_kwd, child_msg);
}
}
@Override
public String getNameOfChild(final int index) {
switch (index) {
case 0: return "_G_1";
case 1: return "msg";
default: return null;
}
}
@Override
public boolean isChildDecorable(final int index) {
// Every index, including out-of-range ones, reports a non-decorable child, since neither child is
// a nonterminal.
switch (index) {
case 0:
return false;
case 1:
return false;
default:
return false;
}
}
@Override
public Object getChild(final int index) {
switch (index) {
case 0: return getChild__G_1();
case 1: return getChild_msg();
default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Unlike getChild, this returns the stored value as is, which may still be an unforced thunk.
switch (index) {
case 0: return child_kwd;
case 1: return child_msg;
default: return null;
}
}
@Override
public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
return 2;
}
@Override
public common.Lazy getSynthesized(final int index) {
return synthesizedAttributes[index];
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) { return this; }
@Override
public boolean hasForward() {
return false;
}
@Override
public common.Node evalForward(final common.DecoratedNode context) {
throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
}
@Override
public common.Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
@Override
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
@Override
public boolean isLocalDecorable(final int key) {
return localDecorable[key];
}
@Override
public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return occurs_local[index];
}
@Override
public String getName() { return "silver:compiler:definition:type:syntax:typeErrorConstraint"; }
@Override
public NConstraint duplicate(final common.Node redex, final common.ConsCell notes) {
NOriginInfo oi;
if (redex != null) {
oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
} else {
oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
}
return new PtypeErrorConstraint(oi, isUnique, this.child_kwd, this.child_msg);
}
@Override
public NConstraint updateOriginInfo(final NOriginInfo oi) {
// Keeps the uniqueness flag and children, swapping only the origin info.
return new PtypeErrorConstraint(oi, isUnique, this.child_kwd, this.child_msg);
}
@Override
public final common.TypeRep getType() { return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"); }
// Synthesized attributes
static void initProductionAttributeDefinitions() {
// Unparse appends the raw lexeme to "typeError ". Because the lexeme still includes its quotes, a
// message lexeme "oops" with quotes unparses as typeError "oops" with quotes kept.
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// childAsIs(1) reads the message token directly; a terminal needs no decoration.
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("typeError "), ((TString_t)context.childAsIs(1)).lexeme}, null);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), (Integer)293, (Integer)2, (Integer)293, (Integer)43, (Integer)11876, (Integer)11917); }
		};
// Contexts is a single-element list holding a type-error context whose message is computed lazily.
// The quotes are stripped by taking the substring from 1 to length minus 1, then escapes are
// undone. For a lexeme of 7 characters with quotes, such as "no Eq", the call is substring(1, 6),
// which gives the 5 characters no Eq.
synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// The context gets a fresh construction origin, and its message thunk runs only if the context's
// message is demanded.
return new ConsCell(new PtypeErrorContext(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return PunescapeString.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Integer)new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] {((TString_t)context.childAsIs(1)).lexeme}, null)).intValue() - 1;
			}
		}), ((TString_t)context.childAsIs(1)).lexeme);
			}
		}));
			}
		})), ConsCell.nil);
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), (Integer)294, (Integer)2, (Integer)294, (Integer)102, (Integer)11920, (Integer)12020); }
		};
// The errors slot is a collection attribute. It is created only when empty, so an existing
// collection and any pieces already added to it are kept.
if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
					synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
				}
((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
// The scrutinee is the inherited constraint position, copied on access. It is read only when the
// pattern match below evaluates it.
final Thunk<NConstraintPosition> matchExpr = new Thunk<NConstraintPosition>(new Thunk.Evaluable<NConstraintPosition>() {
@Override
public final NConstraintPosition eval() {
return new OriginContext(context.getNode(), null).attrAccessCopy((NConstraintPosition)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint));
			}
		});
return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
// Fallback for every non-instance position: a single error attached to this node's origin, saying
// the constraint belongs only on instances.
final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax:Constraint.sv:297:4\n")));
			}
		});
return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new StringCatter("typeError constraint is only permitted on instances"));
			}
		}), ConsCell.nil);
			}
		}).eval();
			}
		});
// Matches on the constructor of the position. An instance position succeeds and contributes
// nothing; any other position falls through to matchFail.
return new PatternLazy<NConstraintPosition, ConsCell>() {
@Override
public final ConsCell eval(final DecoratedNode context, final NConstraintPosition scrutineeIter) {
final NConstraintPosition scrutineeNode = scrutineeIter;
if (scrutineeNode instanceof PinstancePos) {
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
@Override
public final DecoratedNode eval() {
return scrutineeNode.decorate(context, (Lazy[]) null, (Lazy) null).childDecorated(0);
			}
		});
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return ((PinstancePos)scrutineeNode).getChild_tvs();
			}
		});
return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
// Inner fallback that defers to the outer matchFail, so a failed nested match also reports the
// instance-only error.
final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)matchFail.eval();
			}
		});
return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
@Override
public final ConsCell eval() {
return (ConsCell)matchFail2.eval();
			}
		});
// Instance position: no errors from this production.
return ConsCell.nil;
			}
		}).eval();
			}
		}).eval();
}
// Any position other than an instance position ends here and yields the one-element error list.
return (ConsCell)matchFail.eval();
			}
		}.eval(context, (NConstraintPosition)matchExpr.eval());
			}
		}).eval();
			}
		}).eval();
			}
			@Override
			public final NLocation getSourceLocation() { return new Ploc(new StringCatter("../grammars/silver/compiler/definition/type/syntax/Constraint.sv"), (Integer)296, (Integer)2, (Integer)300, (Integer)8, (Integer)12024, (Integer)12193); }
		});
}
/**
 * Single shared instance used by the runtime for reflective reification of this production.
 */
public static final common.RTTIManager.Prodleton<PtypeErrorConstraint> prodleton = new Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeErrorConstraint> {
@Override
public PtypeErrorConstraint reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
// Check that we're actually constructing a nonterminal we know about
common.TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
if (!common.TypeRep.unify(resultType, givenType)) {
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeErrorConstraint AST.");
}
if (childASTs.length != 2) {
throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:syntax:typeErrorConstraint" + " expected " + 2 + " child(ren), but got " + childASTs.length + ".");
}
String[] expectedAnnotationNames = new String[] {};
if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new common.exceptions.SilverError("Production " + "silver:compiler:definition:type:syntax:typeErrorConstraint" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
}
Object c_kwd = null;
Object c_msg = null;
try { c_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd"), childASTs[0]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "_G_1", 2, 0, e); }
try { c_msg = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]); } catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeErrorConstraint", "msg", 2, 1, e); }

// The origin records the source AST and rules and is flagged as coming from reification.
return new PtypeErrorConstraint(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_kwd, c_msg);
}
@Override
public PtypeErrorConstraint constructDirect(final Object[] children, final Object[] annos) {
int counter = 0;
Object c_kwd = children[counter];
counter++;
Object c_msg = children[counter];
counter++;
counter = 0;
return new PtypeErrorConstraint(c_kwd, c_msg);
}
@Override
public String getName() { return "silver:compiler:definition:type:syntax:typeErrorConstraint"; }
@Override
public common.RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {	return NConstraint.nonterminalton; }
@Override
public String getTypeUnparse() { return "(silver:compiler:definition:type:syntax:Constraint ::= silver:compiler:definition:type:syntax:TypeError_kwd silver:compiler:definition:core:String_t)"; }
@Override
public int getChildCount() { return 2; }
@Override
public int getAnnoCount() { return 0; }
public String[] getOccursInh() { return occurs_inh; }
@Override
public String[] getChildNames() { return childNames; }
@Override
public String[] getChildTypes() { return childTypes; }
@Override
public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
@Override
public common.RTTIManager.Prodleton<PtypeErrorConstraint> getProdleton() { return prodleton; }
public static final NodeFactory<NConstraint> factory = new Factory();

/**
 * Factory used for direct construction through a NodeFactory. It ignores annotations and always
 * builds a non-unique node.
 */
public static final class Factory extends NodeFactory<NConstraint> {
@Override
public final NConstraint invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
// The origin is a fresh construction origin taken from the caller's context, and children are
// passed unforced.
return new PtypeErrorConstraint(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
}
@Override
public final AppTypeRep getType() {
// Curried type of the constructor: a two-argument function from TypeError_kwd and String_t to
// Constraint, with no annotations.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeError_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
}
@Override
public final String toString() { return "silver:compiler:definition:type:syntax:typeErrorConstraint"; }
}
}
