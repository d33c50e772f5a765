/*
 * Builds a production statement that threads one inherited attribute through an ordered list of
 * names, and forwards to a block of plain attribute definitions. Its inputs are a collection flag,
 * the inherited and synthesized attribute names, and that list. The four children are held lazily
 * and forced by the getters. Attribute behaviour lives in static tables shared by all instances,
 * which initProductionAttributeDefinitions fills with the unparse equation and two locals. The
 * forward reads both locals: lhsName, the enclosing production's left-hand side, and attrDefProd,
 * the definition form chosen by isCol. Prodleton and Factory build instances from reflected ASTs
 * or from plain child arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PemptyProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pimplode;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ptail;
import silver.core.PzipWith;

/**
 * Node for one threading statement; the only per-instance state is the four children and what the
 * superclass keeps, such as origin and isUnique.
 */
public final class PthreadInhDcl extends NProductionStmt {

	/**
	 * Child slots in constructor order; evalForward and the lazy equations use these indices with
	 * context.childAsIs and childAsIsLazy.
	 */
	public static final int i_isCol = 0;
	public static final int i_inh = 1;
	public static final int i_syn = 2;
	public static final int i_children = 3;

	public static final String[] childNames = {"isCol", "inh", "syn", "children"};

	/**
	 * No child type strings are recorded here; the child types appear in getTypeUnparse, in the
	 * reify checks and in Factory.getType.
	 */
	public static final String[] childTypes = {null, null, null, null};

	/**
	 * Sizes every per-local table below, so a local key from Init must be below this count.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_threadInhDcl;

	/**
	 * Maps a local key to its name for getNameOfLocalAttr; entries stay null until assigned.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Each field holds either an unevaluated thunk or its forced value; the typed getters
	 * overwrite the field with the forced value so later reads skip Util.demand.
	 */
	private Object child_isCol;
	private Object child_inh;
	private Object child_syn;
	private Object child_children;

	/**
	 * Full constructor; the child arguments may be thunks or values and are stored unforced.
	 */
	public PthreadInhDcl(final NOriginInfo origin, final boolean isUnique, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
		super(origin, isUnique);
		this.child_isCol = c_isCol;
		this.child_inh = c_inh;
		this.child_syn = c_syn;
		this.child_children = c_children;
	}
	/**
	 * Convenience forms default isUnique to false and origin to null.
	 */
	public PthreadInhDcl(final NOriginInfo origin, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
		this(origin, false, c_isCol, c_inh, c_syn, c_children);
	}
	public PthreadInhDcl(final boolean isUnique, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
		this(null, isUnique, c_isCol, c_inh, c_syn, c_children);
	}
	public PthreadInhDcl(final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children) {
		this(null, c_isCol, c_inh, c_syn, c_children);
	}

	/**
	 * Forces the child and caches it, so repeated calls return the same Boolean; the cast fails if
	 * the stored value is not a Boolean.
	 */
	public final Boolean getChild_isCol() {
		final Boolean result = (Boolean) Util.demand(child_isCol);
		child_isCol = result;
		return result;
	}

	public final StringCatter getChild_inh() {
		final StringCatter result = (StringCatter) Util.demand(child_inh);
		child_inh = result;
		return result;
	}

	public final StringCatter getChild_syn() {
		final StringCatter result = (StringCatter) Util.demand(child_syn);
		child_syn = result;
		return result;
	}

	/**
	 * The list elements are Name nodes and are undecorated; code that needs a name decorates each
	 * one against the current context.
	 */
	public final ConsCell getChild_children() {
		final ConsCell result = (ConsCell) Util.demand(child_children);
		child_children = result;
		return result;
	}

	@Override
	public final PthreadInhDcl updateAnnos(final Object[] newAnnotationValues) {
		assert !this.isUnique;
		if (newAnnotationValues == null) {
			return this;
		}

		assert (newAnnotationValues.length == 0);
		return new PthreadInhDcl(this.origin, this.child_isCol, this.child_inh, this.child_syn, this.child_children);
	}

	@Override
	public String getNameOfChild(final int i) {
		// Indices match the i_ constants; any index outside 0 to 3 gives null.
		switch(i) {
		case 0:
			return "isCol";
		case 1:
			return "inh";
		case 2:
			return "syn";
		case 3:
			return "children";
		default:
			return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int i) {
		switch(i) {
		case 0:
			return false;
		case 1:
			return false;
		case 2:
			return false;
		case 3:
			return false;
		default:
			return false;
		}
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0:
			return getChild_isCol();
		case 1:
			return getChild_inh();
		case 2:
			return getChild_syn();
		case 3:
			return getChild_children();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0:
			return this.child_isCol;
		case 1:
			return this.child_inh;
		case 2:
			return this.child_syn;
		case 3:
			return this.child_children;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * One table per production, indexed by the ProductionStmt synthesized-attribute numbering.
	 * Only the unparse slot is filled here; the rest stay null and are answered through the
	 * forward.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	};

	/**
	 * Four rows, one per child, left null since no child is decorable.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	};
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	};

	/**
	 * Returns this node directly, since no child is stored decorated.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	};

	/**
	 * Always true: everything except unparse and the locals is taken from the forwarded tree built
	 * in evalForward.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * For names [top, a, b] where top is the enclosing LHS, the zip pairs (a, top) and (b, a). The
	 * first pair gives a.inh = top.inh and the second gives b.inh = a.syn. foldr then nests them
	 * as append(def1, append(def2, empty)). With one name the zip is empty and the result is just
	 * the empty statement.
	 */
	public Node evalForward(final DecoratedNode context) {
		// foldr combines the per-pair statements with productionStmtAppend, starting from an empty
		// statement. The result is then duplicated for forwarding, so origins point back at this
		// node.
		return ((NProductionStmt)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PproductionStmtAppend.factory;
			}
		}), new PemptyProductionStmt(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Called once per zipped pair: lambdaArgs[0] comes from the tail of the list (the
				// name receiving the value) and lambdaArgs[1] from the full list (the name one
				// step earlier). If the receiving name equals lhsName, no definition is made and
				// an empty statement is returned, since the left-hand side gets its inherited
				// value from outside. Names are compared by their string forms.
				return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NProductionStmt>() { public final NProductionStmt invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] localArgs) { return !((StringCatter)((Decorable)Util.<Object>demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString().equals(((StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_180_8_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl)).toString()) ? (NProductionStmt)((NodeFactory)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_181_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl))
.invoke(originCtx, new Object[]{new PconcreteDefLHS(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Left-hand side of the generated definition: the name whose inherited attribute
				// is being set.
				return Util.<Object>demandIndex(lambdaArgs, 0);
			}
		}))), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// The attribute being defined is always the inherited one named by the inh child.
				return PqName.invoke(originCtx, context.childAsIsLazy(i_inh));
			}
		})), new Paccess(originCtx.makeNewConstructionOrigin(true), false, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new PqNameId(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Right-hand side base: the preceding name in the list, read with an access
				// expression.
				return Util.<Object>demandIndex(lambdaArgs, 1);
			}
		}))), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Tokens built here have no source text, so their location is the parsed origin
				// location of the ambient origin when present, otherwise a bogus location.
				return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(originCtx);
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		}), new PqNameAttrOccur(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PqName.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// When the preceding name is the left-hand side, its inherited value is read,
				// because that is the value entering the chain. Any other name supplies its
				// synthesized value, passing on the result of the earlier step.
				return (((StringCatter)((Decorable)Util.<Object>demandIndex(lambdaArgs, 1)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString().equals(((StringCatter)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_180_8_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl)).toString())) ? context.childAsIs(i_inh) : (StringCatter)context.childAsIs(i_syn);
			}
		}));
			}
		}))) } , null) : new PemptyProductionStmt(originCtx.makeNewConstructionOrigin(true), false); } public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); } public final String toString() { return "lambda at silver:compiler:extension:autoattr:Threaded.sv:190:8"; } }
, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Tail of the list is the first zip argument. zipWith stops at the shorter list,
				// so n names give n-1 pairs.
				return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_children));
			}
		}), context.childAsIsLazy(i_children));
			}
		})))).duplicateForForwarding(context.getNode(), "Threaded.sv:186:4");
	};

	/**
	 * Inherited attributes given to the forward tree; one shared table indexed by the
	 * ProductionStmt inherited numbering.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}


	/**
	 * Per-local flags and equations, all indexed by local key and shared by every instance.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	};

	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	};

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	};

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	/**
	 * Rows of inherited equations for each local; getLocalInheritedAttributes reads from here.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Minus one in each child slot; localInhContextTypeVars is left at its zero default.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Full grammar-qualified production name, the same string that Prodleton.getName and
	 * Factory.toString return.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:threadInhDcl";
	}

	@Override
	public NProductionStmt duplicate(final Node redex, final ConsCell remainingNotes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, remainingNotes, true, remainingNotes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, true, remainingNotes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PthreadInhDcl(oi, this.isUnique, this.child_isCol, this.child_inh, this.child_syn, this.child_children);
	}
	@Override
	public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
		return new PthreadInhDcl(oi, this.isUnique, this.child_isCol, this.child_inh, this.child_syn, this.child_children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Fills the static tables for this production: the unparse equation and the two locals lhsName
	 * and attrDefProd. Until this runs, their slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse yields "thread inh, syn on n1, n2;". For inh "env", syn "envOut" and names [x,
		// y], this gives "thread env, envOut on x, y;". isCol does not appear in the text.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv"), 178, 2, 178, 89, 7310, 7397);
	}
	@Override
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return new StringCatter(new StringCatter("thread "), new StringCatter((StringCatter)context.childAsIs(i_inh), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childAsIs(i_syn), new StringCatter(new StringCatter(" on "), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Maps each Name to its own unparse, after decorating it in this context; implode
				// then joins the results with ", ".
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] localArgs) { return (StringCatter)((Decorable)Util.<Object>demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name); } public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("String")); } public final String toString() { return "lambda at silver:compiler:extension:autoattr:Threaded.sv:178:63"; } }
, context.childAsIsLazy(i_children)} , null);
			}
		})), new StringCatter(";")))))));
	}
	};
	// Name of the enclosing production's left-hand side, read from the frame inherited by this
	// statement: signature, then output element, then element name.
	localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_180_8_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = new Lazy() {
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv"), 180, 2, 180, 72, 7403, 7473);
	}
	@Override
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Needs the frame inherited attribute, so it fails if the statement is decorated without
		// one.
		return ((Decorable)((NNamedSignature)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
	}
	};
	// Chooses the definition form used by the forward: a collection base contribution with ":="
	// when isCol is true, and an ordinary "=" definition otherwise.
	localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_181_8_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl] = new Lazy() {
	@Override
	public final NLocation getSourceLocation() {
		return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Threaded.sv"), 181, 2, 184, 46, 7476, 7655);
	}
	@Override
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// invokePartial fixes the dot, operator and semicolon tokens at argument positions 1, 3
		// and 5. The result takes the left-hand side, attribute and expression at positions 0, 2
		// and 4, matching the three-element array passed in evalForward.
		return ((Boolean)context.childAsIs(i_isCol)).booleanValue() ? PattrContainsBase.factory.invokePartial(new int[] {1, 3, 5}, new Object[]{new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new TBaseContains_t(new StringCatter(":="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		})}) : PattributeDef.factory.invokePartial(new int[] {1, 3, 5}, new Object[]{new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				// Ordinary definition branch: the same dot and semicolon tokens as the collection
				// branch, with "=" in the middle slot.
				return new TDot_t(new StringCatter("."), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new TSemi_t(new StringCatter(";"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
			}
		}))));
			}
		})});
	}
	};
	}

	/**
	 * Single shared runtime descriptor used for reflection and reification of this production.
	 */
	public final static RTTIManager.Prodleton<PthreadInhDcl> prodleton = new Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<PthreadInhDcl> {
		/**
		 * Builds a node from a reflected AST. It checks the result type, exactly four children and
		 * no annotations, then reifies each child against its declared type. Any mismatch throws a
		 * SilverError.
		 */
		public PthreadInhDcl reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			// Step 1: Check if we can construct this one at all.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// The requested type must unify with ProductionStmt; otherwise the AST cannot produce
			// this production.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadInhDcl AST.");

			// Step 1.5: Check if the children we were given have a chance of matching.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:autoattr:threadInhDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");

			// Step 1.7: Check if the annotations we were given have a chance of matching.
			String[] expectedAnnotationNames = new String[] {};
			// An empty expected list means any annotation name in the AST is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:threadInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Step 2: Reify all the children.
			final Object c_isCol;
			{
				Object c_isColTmp = null;
				try {
					// A failure in a child is rethrown with the production name, child name, child
					// count and index attached, so the error trace points at the failing slot.
					c_isColTmp = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "isCol", 4, 0, e);
				}
				c_isCol = c_isColTmp;
			}
			final Object c_inh;
			{
				Object c_inhTmp = null;
				try {
					c_inhTmp = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "inh", 4, 1, e);
				}
				c_inh = c_inhTmp;
			}
			final Object c_syn;
			{
				Object c_synTmp = null;
				try {
					c_synTmp = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "syn", 4, 2, e);
				}
				c_syn = c_synTmp;
			}
			final Object c_children;
			{
				Object c_childrenTmp = null;
				try {
					// The children slot must reify as a list of Name.
					c_childrenTmp = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), childASTs[3]);
				} catch (SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "children", 4, 3, e);
				}
				c_children = c_childrenTmp;
			}

			// Origin info marks the node as coming from reification, with the source AST and rules
			// recorded.
			return new PthreadInhDcl(
				new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_isCol, c_inh, c_syn, c_children			);
		} // end of reify

		/**
		 * Takes children positionally in the order isCol, inh, syn, children, and ignores
		 * annotations; it uses the constructor without origin.
		 */
		public PthreadInhDcl constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_isCol = children[counter]; counter++;
			final Object c_inh = children[counter]; counter++;
			final Object c_syn = children[counter]; counter++;
			final Object c_children = children[counter]; counter++;
			counter = 0;

			return new PthreadInhDcl(
				c_isCol, c_inh, c_syn, c_children			);
		}

		public String getName() {
			return "silver:compiler:extension:autoattr:threadInhDcl";
		}
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		};
		public String getTypeUnparse() {
			// Printed signature; the argument order matches both the constructors and the reify
			// child order.
			return "(silver:compiler:definition:core:ProductionStmt ::= Boolean String String [silver:compiler:definition:core:Name])";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * occurs_inh is inherited from the nonterminal class rather than declared here.
		 */
		public String[] getOccursInh() { return occurs_inh; };
		public String[] getChildNames() { return childNames; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return PthreadInhDcl.childInheritedAttributes; }
	}

	public final RTTIManager.Prodleton<PthreadInhDcl> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory for building this production from generic code, such as nested production
	 * calls.
	 */
	public final static NodeFactory<NProductionStmt> factory = new Factory();

	public final static class Factory extends NodeFactory<NProductionStmt> {
		public Factory() {}
		/**
		 * Each call gets a fresh construction origin from the caller's context and isUnique false.
		 * The array must hold at least four children in constructor order.
		 */
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PthreadInhDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
		}
		/**
		 * Curried function type of four arguments: Boolean, String, String and a list of Name,
		 * returning ProductionStmt.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(new FunctionTypeRep(4, new String[] {  }), new BaseTypeRep("Boolean")),
								new BaseTypeRep("String")),
							new BaseTypeRep("String")),
						new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name"))),
					new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:threadInhDcl";
		}
	}

}
