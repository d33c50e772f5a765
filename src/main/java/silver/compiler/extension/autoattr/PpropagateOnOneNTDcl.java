/*
 * Defines one production of the AGDcl nonterminal whose three children are an attribute name list,
 * a nonterminal name and a list of excluded production names, together with every attribute
 * equation it supplies. The equations live in static Lazy tables filled once by
 * initProductionAttributeDefinitions and shared by all instances, and decorated nodes reach them
 * through the indexed getters. Unparsing rebuilds the surface text, each child inherits the
 * enclosing env, and the defs-style collection attributes start from empty lists. evalForward
 * chooses the forward tree: an error declaration when the type lookup of the name reports errors,
 * otherwise the local dcl, a chain of appended propagate aspects, one per included production.
 * Prodleton and Factory build instances from reflected ASTs or from positional arguments.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PerrorAGDcl;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.PgetKnownProds;
import silver.compiler.definition.flow.env.CArefDefs;
import silver.compiler.definition.flow.env.CAspecDefs;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Pcontains;
import silver.core.Pfilter;
import silver.core.Pfoldr;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PpropagateOnOneNTDcl extends NAGDcl {
/**
 * Child indices follow the order of childNames, childTypes and the constructor parameters, and
 * they are the keys passed to context.childDecorated in the equations below.
 */
public static final int i_attrs = 0;
public static final int i_nt = 1;
public static final int i_ps = 2;
public static final String[] childNames = {"attrs", "nt", "ps"};
public static final String[] childTypes = {"silver:compiler:extension:autoattr:AttrNameList", "silver:compiler:definition:core:QName", "silver:compiler:extension:autoattr:ProdNameList"};
/**
 * Every per-local table below is sized by this count from Init, so any local key used with them
 * must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl;
public static final String[] occurs_local = new String[PpropagateOnOneNTDcl.num_local_attrs];
/**
 * Shared by all instances and indexed by AGDcl synthesized-attribute index; a slot this production
 * never assigns stays null, and getSynthesized then returns null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
/**
 * The outer index is the child index. The static block sizes each inner array by the
 * inherited-attribute count of that child's nonterminal, and it must run before
 * initProductionAttributeDefinitions writes into them.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
childInheritedAttributes[0] = new Lazy[NAttrNameList.num_inh_attrs];
childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
childInheritedAttributes[2] = new Lazy[NProdNameList.num_inh_attrs];
}
/**
 * Per-local tables keyed by local index: decorability, equation, decoration site, inherited
 * equations and forward flag. Only the includedProds and dcl slots of localAttributes are assigned
 * in this class.
 */
public static final boolean[] localDecorable = new boolean[PpropagateOnOneNTDcl.num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[PpropagateOnOneNTDcl.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PpropagateOnOneNTDcl.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateOnOneNTDcl.num_local_attrs][];
/**
 * Inherited equations for the forward tree, sized by the AGDcl inherited count; nothing here
 * assigns into it, and getForwardInheritedAttributes returns it unchanged.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[PpropagateOnOneNTDcl.num_local_attrs];
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[PpropagateOnOneNTDcl.num_local_attrs];
/**
 * Each child field holds whatever was passed in, possibly still a thunk; the typed getters below
 * overwrite it with the demanded node.
 */
private Object child_attrs;
private Object child_nt;
private Object child_ps;
/**
 * Primary constructor. The other three delegate here, supplying a null origin and/or
 * isUniqueInvocation false.
 */
public PpropagateOnOneNTDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_attrs, final Object c_nt, final Object c_ps) {
super(origin, isUniqueInvocation);
this.child_attrs = c_attrs;
this.child_nt = c_nt;
this.child_ps = c_ps;
}
public PpropagateOnOneNTDcl(final NOriginInfo origin, final Object c_attrs, final Object c_nt, final Object c_ps) {
this(origin, false, c_attrs, c_nt, c_ps);
}
public PpropagateOnOneNTDcl(final boolean isUniqueInvocation, final Object c_attrs, final Object c_nt, final Object c_ps) {
this(null, isUniqueInvocation, c_attrs, c_nt, c_ps);
}
public PpropagateOnOneNTDcl(final Object c_attrs, final Object c_nt, final Object c_ps) {
this(null, c_attrs, c_nt, c_ps);
}
/**
 * The demanded value is written back into child_attrs, so later calls, and getChildLazy, see the
 * node rather than re-evaluating the original thunk. The cast fails if the value is not an
 * NAttrNameList.
 */
public final NAttrNameList getChild_attrs() {
final NAttrNameList result = (NAttrNameList) (Util.<NAttrNameList>demand(child_attrs));
child_attrs = result;
return result;
}
public final NQName getChild_nt() {
final NQName result = (NQName) (Util.<NQName>demand(child_nt));
child_nt = result;
return result;
}
public final NProdNameList getChild_ps() {
final NProdNameList result = (NProdNameList) (Util.<NProdNameList>demand(child_ps));
child_ps = result;
return result;
}
@Override
public final PpropagateOnOneNTDcl updateAnnos(Object[] annos) {
assert(isUnique == false);
if (annos == null) { return this; }
assert(annos.length == 0);
return new PpropagateOnOneNTDcl(origin, child_attrs, child_nt, child_ps);
}
@Override
public String getNameOfChild(int index) {
switch (index) {
case 0: return "attrs";
case 1: return "nt";
case 2: return "ps";
default: return null;
}
}
@Override
public boolean isChildDecorable(int index) {
switch (index) {
case 0: return true;
case 1: return true;
case 2: return true;
default: return false;
}
}
@Override
public Object getChild(int index) {
switch (index) {
case 0: return getChild_attrs();
case 1: return getChild_nt();
case 2: return getChild_ps();
default: return null;
}
}
@Override
public Object getChildLazy(int index) {
switch (index) {
case 0: return child_attrs;
case 1: return child_nt;
case 2: return child_ps;
default: return null;
}
}
@Override
public Lazy getChildDecSite(int index) {
switch (index) {
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
return 3;
}
@Override
public Lazy getSynthesized(int index) {
return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(int key) {
return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(int key) {
return childInheritedAttributes[key];
}
/**
 * Rebuilds an undecorated copy from the context's undecorated children, keeping this node's
 * origin; isUnique becomes false.
 */
public Node evalUndecorate(DecoratedNode context) {
return new PpropagateOnOneNTDcl(origin, context.childUndecoratedLazy(0), context.childUndecoratedLazy(1), context.childUndecoratedLazy(2));
}
/**
 * Always true: every instance forwards, to one of the two trees built in evalForward.
 */
public boolean hasForward() {
return true;
}
// Forwards to an error declaration when looking up the nonterminal reports errors, otherwise to the generated aspects.
public Node evalForward(final DecoratedNode context) {
// Pnull tests whether the errors list of the nt type lookup is empty. For example, one lookup
// error makes Pnull false, so the PerrorAGDcl branch is taken; no errors selects the dcl local.
// Either tree then passes through duplicateForForwarding with this node and the source-position
// string.
return (Node) ((Pnull.<Object>invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
                    return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) (context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
                }
            })) == false) ? 
            new PerrorAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
// The error declaration receives the same lookupType errors lazily, through a second thunk that
// evaluates the lookup again rather than reusing the test above.
public final Object eval() {
        return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) (context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
                }
            })) :
            (NAGDcl) context.localAsIs(Init.silver_compiler_extension_autoattr_Propagate_sv_58_21_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl)).duplicateForForwarding(context.getNode(),"Propagate.sv:64:4");
}
/**
 * These accessors index the static per-local tables by key; the key must be below num_local_attrs.
 */
public Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public boolean getLocalIsForward(int key) {
return localIsForward[key];
}
public boolean isLocalDecorable(int key) {
return localDecorable[key];
}
public Lazy getLocal(int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(int key) {
return localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(int index) {
return occurs_local[index];
}
/**
 * Same name string as Prodleton.getName and Factory.toString.
 */
public String getName() {
return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
}
/**
 * Records this node as the origin, adding redex information only when a redex is given. Each child
 * is forced through its getter and duplicated with a null redex and the same notes, and isUnique
 * carries over.
 */
public NAGDcl duplicate(Node redex, ConsCell notes) {
NOriginInfo oi;
if(redex != null) {
oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
} else {
oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
}
return new PpropagateOnOneNTDcl(oi, this.isUnique, this.getChild_attrs().duplicate(null, notes), this.getChild_nt().duplicate(null, notes), this.getChild_ps().duplicate(null, notes));
}
/**
 * Swaps only the origin; children are passed as stored, possibly still unforced, and isUnique is
 * kept.
 */
public NAGDcl updateOriginInfo(NOriginInfo oi) {
return new PpropagateOnOneNTDcl(oi, this.isUnique, this.child_attrs, this.child_nt, this.child_ps);
}
public final TypeRep getType() {
return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
/**
 * Fills the static equation tables and must run once before any node of this production is
 * decorated. Each Lazy also reports a Propagate.sv location through getSourceLocation.
 */
static void initProductionAttributeDefinitions() {
// Builds the text with nested StringCatter pieces. For example, attrs unparsing to "a, b", nt to
// "Expr" and ps to "p1" yields "propagate a, b on Expr excluding p1;".
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) context.childDecorated(i_attrs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter) context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter) context.childDecorated(i_ps).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(";")))))));
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (44), (2), (44), (88), (1504), (1590));
                }
            };
// Each of the three children receives this node's own inherited env unchanged, which is why all
// three equations report the same source location.
childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_AttrNameList] = new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (45), (2), (45), (16), (1593), (1607));
                }
            };
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (45), (2), (45), (16), (1593), (1607));
                }
            };
childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (45), (2), (45), (16), (1593), (1607));
                }
            };
// The collection object is created only while the slot is still null, so an existing one is
// reused. Here only its base is set, to the empty list, so this production itself defines nothing
// in defs.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return ConsCell.nil;
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (48), (2), (48), (17), (1658), (1673));
                }
            });if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
// Same pattern for occursDefs, followed by refDefs, moduleNames and specDefs: each is created if
// absent and given an empty-list base.
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return ConsCell.nil;
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (49), (2), (49), (23), (1676), (1697));
                }
            });if(synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new CArefDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return ConsCell.nil;
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (50), (2), (50), (20), (1700), (1718));
                }
            });if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return ConsCell.nil;
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (51), (2), (51), (24), (1721), (1743));
                }
            });if(synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return ConsCell.nil;
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (52), (2), (52), (21), (1746), (1765));
                }
            });
// Known productions of the nonterminal that do not forward and are not excluded.
localAttributes[Init.silver_compiler_extension_autoattr_Propagate_sv_54_8_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = new Lazy() {
// Decorates each candidate ValueDclInfo with this context and no inherited attributes. Because &&
// short-circuits, fullName is computed only for productions that do not forward. Example: known p1
// (forwards), p2 and p3, with ps names [p3], gives [p2].
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
@Override
public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                    return ((Boolean) ((Decorable) Util.<Object>demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_hasForward__ON__silver_compiler_definition_env_ValueDclInfo) == false) &&
                        (Pcontains.<Object>invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
                            return ((Decorable) Util.<Object>demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo);
                        }
                    }), context.childDecoratedSynthesizedLazy(i_ps, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList)) == false);
                }
                // Reports the lambda's type as a one-argument function from ValueDclInfo to
                // Boolean.
                public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
                }
                public final String toString() {
                	return "lambda at silver:compiler:extension:autoattr:Propagate.sv:56:6";
                }
            }, new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
                    // The known productions are looked up by the fullName from nt's type lookup,
                    // in the env that this AGDcl inherits; both arguments are passed lazily.
                    return PgetKnownProds.<Object>invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
                            return new OriginContext(context.getNode(), null).attrAccessCopy((NQNameLookup) (context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                        }
                    }), 
context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)
);
                }
            }));
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (54), (2), (57), (54), (1771), (1952));
                }
            };
// Maps over includedProds the propagate-aspect factory, partially applied with the attrs list,
// then right-folds the result with PappendAGDcl from PemptyAGDcl. Example: [p2, p3] gives
// append(aspect for p2, append(aspect for p3, empty)); an empty list gives just PemptyAGDcl.
localAttributes[Init.silver_compiler_extension_autoattr_Propagate_sv_58_21_dcl__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl] = new Lazy() {
public final Object eval(final DecoratedNode context) {
                OriginContext originCtx = context.originCtx;
return Util.<Object>uncheckedCast(Pfoldr.<Object,Object>invoke(new OriginContext(context.getNode(), null), PappendAGDcl.factory, 
new PemptyAGDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
                            return (((Isilver_core_Functor_List) new Isilver_core_Functor_List()).getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] {
new Thunk<>(new Thunk.Evaluable<Object>() {
public final Object eval() {
                                    return PpropagateAspectDcl.factory.invokePartial(new int[]{1}, new Object[] {
((Object) (Thunk.<Object,Object>transformUndecorate(context.childDecoratedLazy(i_attrs), new OriginContext(context.getNode(), null))))
});
                                }
                            }), 
context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Propagate_sv_54_8_includedProds__ON__silver_compiler_extension_autoattr_propagateOnOneNTDcl)
}, 
null
);
                        }
                    })));
                }
                public final NLocation getSourceLocation() {
                    return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), (58), (2), (61), (57), (1955), (2088));
                }
            };
  }
/**
 * Single reflection descriptor for this production, returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PpropagateOnOneNTDcl> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnOneNTDcl> {
/**
 * Validation runs in order: the result type must unify with AGDcl, there must be exactly three
 * child ASTs, and there must be no annotations. For example, two child ASTs throw "expected 3
 * child(ren), but got 2."
 */
public PpropagateOnOneNTDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
if (!TypeRep.unify(resultType, givenType)) {
throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnOneNTDcl AST.");
}
if (childASTs.length != 3) {
throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected 3 child(ren), but got " + childASTs.length + ".");
}
// The expected annotation list is empty, so any supplied annotation name makes Arrays.equals false
// and the call throws.
final String[] expectedAnnotationNames = new String[] {};
if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnOneNTDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
}
Object c_attrs;
// Each child is reified against its declared type. A failure is rethrown as a
// ChildReifyTraceException naming the child and its position out of three.
try {
c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList"), childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "attrs", 3, 0, e);
}
Object c_nt;
try {
c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "nt", 3, 1, e);
}
Object c_ps;
try {
c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnOneNTDcl", "ps", 3, 2, e);
}
// The origin records the source AST and the rules, and marks the node as produced by reification.
return new PpropagateOnOneNTDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT),			c_attrs, 
			c_nt, 
			c_ps
);
}
/**
 * Takes the first three entries positionally and ignores annos. Fewer than three entries throw
 * ArrayIndexOutOfBoundsException, and the node gets a null origin and isUnique false.
 */
public PpropagateOnOneNTDcl constructDirect(final Object[] children, final Object[] annos) {
int i = 0;
final Object c_attrs = children[i]; i++;
final Object c_nt = children[i]; i++;
final Object c_ps = children[i]; i++;
i = 0;
return new PpropagateOnOneNTDcl(c_attrs, c_nt, c_ps);
}
public String getName() { return "silver:compiler:extension:autoattr:propagateOnOneNTDcl"; }
public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
public String getTypeUnparse() { return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:extension:autoattr:AttrNameList silver:compiler:definition:core:QName silver:compiler:extension:autoattr:ProdNameList)"; }
public int getChildCount() { return 3; }
public int getAnnoCount() { return 0; }
public String[] getChildTypes() { return PpropagateOnOneNTDcl.childTypes; }
public String[] getOccursInh() {
return PpropagateOnOneNTDcl.occurs_inh;
}
public String[] getChildNames() { return PpropagateOnOneNTDcl.childNames; }
public Lazy[][] getChildInheritedAttributes() { return PpropagateOnOneNTDcl.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PpropagateOnOneNTDcl> getProdleton() { return prodleton; }
public static final NodeFactory<NAGDcl> factory = new Factory();
/**
 * Builds a non-unique node whose origin comes from originCtx, taking children positionally;
 * annotations are ignored.
 */
public static final class Factory extends NodeFactory<NAGDcl> {
public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PpropagateOnOneNTDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]
);
}
/**
 * The curried type AttrNameList -> QName -> ProdNameList -> AGDcl, built by applying a
 * three-argument function type once per parameter and then to the result type.
 */
public final AppTypeRep getType() {
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3),new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList")),new BaseTypeRep("silver:compiler:definition:core:QName")),new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")),new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
}
public final String toString() {
return "silver:compiler:extension:autoattr:propagateOnOneNTDcl";
}
}
}
