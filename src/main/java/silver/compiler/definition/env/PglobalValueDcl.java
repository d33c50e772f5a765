/*
 * Represents a global value declaration as a tree node with four children (a name string, a list
 * of bound type variables, a list of contexts and a type) and two annotations, sourceGrammar and
 * sourceLocation. Children may be stored unevaluated; each getter forces its child with
 * Util.demand and writes the result back into the field. Static tables indexed by attribute
 * numbers from Init hold the attribute equations, and initProductionAttributeDefinitions fills the
 * fullName, typeScheme and isEqual slots, so it has to run before those attributes are demanded.
 * The nested Prodleton rebuilds a node from an AST by reifying each child and annotation against a
 * checked type, while Factory builds one from plain argument arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.OriginContext;
import common.PatternLazy;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Ploc;

public final class PglobalValueDcl extends NValueDclInfo
{
	/**
	 * Child positions, used by the index switches below and by the pattern match in isEqual; the
	 * order must match the constructor parameters, childNames and childTypes.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_contexts = 2;
	public static final int i_ty = 3;
	public static final String[] childNames =  { "fn","bound","contexts","ty" };
	/**
	 * Only the fourth child has a recorded type name, which lines up with ty being the only
	 * decorable child in isChildDecorable.
	 */
	public static final String[] childTypes =  { null,null,null,"silver:compiler:definition:type:Type" };
	/**
	 * Every per-local array below is sized by this count, so any key passed to getLocal,
	 * getLocalDecSite, isLocalDecorable or getLocalIsForward must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_globalValueDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the synthesized attribute numbers of ValueDclInfo; a slot stays null unless
	 * initProductionAttributeDefinitions assigns it.
	 */
	public static final  common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One slot per child, but only index 3 gets an array in the static block, so
	 * getChildInheritedAttributes returns null for children 0 to 2.
	 */
	public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final  boolean[] localDecorable = new boolean[num_local_attrs];
	public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final  common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final  common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final  boolean[] localIsForward = new boolean[num_local_attrs];
	public static final  int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either a value or something Util.demand can evaluate; once a getter runs,
	 * the field holds the forced result, so later reads skip evaluation.
	 */
	private  Object  child_fn;
	private  Object  child_bound;
	private  Object  child_contexts;
	private  Object  child_ty;

	static {
		// only the decorable child "ty" receives inherited attributes
		childInheritedAttributes[i_ty] = new common.Lazy[NType.num_inh_attrs];
	}

	/**
	 * The other three constructors all delegate here, passing null for origin and false for
	 * isUniqueInvocation when those are omitted; the two annotations go to the superclass.
	 */
	public PglobalValueDcl(final NOriginInfo origin, final boolean  isUniqueInvocation, final Object  c_fn,final Object  c_bound,final Object  c_contexts,final Object  c_ty,final Object  a_silver_compiler_definition_env_sourceGrammar,final Object  a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_contexts = c_contexts;
		this.child_ty = c_ty;
	}

	public PglobalValueDcl(final NOriginInfo origin, final  Object  c_fn,final  Object  c_bound,final  Object  c_contexts,final  Object  c_ty,final  Object  a_silver_compiler_definition_env_sourceGrammar,final  Object  a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PglobalValueDcl(final  boolean  isUniqueInvocation, final  Object  c_fn,final  Object  c_bound,final  Object  c_contexts,final  Object  c_ty,final  Object  a_silver_compiler_definition_env_sourceGrammar,final  Object  a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PglobalValueDcl(final  Object  c_fn,final  Object  c_bound,final  Object  c_contexts,final  Object  c_ty,final  Object  a_silver_compiler_definition_env_sourceGrammar,final  Object  a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, c_bound, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * The cast fails with ClassCastException if the demanded value is not a StringCatter; after
	 * the first call the field caches the forced value.
	 */
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter)Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final common.ConsCell getChild_bound() {
		final common.ConsCell result = (common.ConsCell)Util.demand(child_bound);
		child_bound = result;
		return result;
	}
	public final common.ConsCell getChild_contexts() {
		final common.ConsCell result = (common.ConsCell)Util.demand(child_contexts);
		child_contexts = result;
		return result;
	}
	public final NType getChild_ty() {
		final NType result = (NType)Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * A null array returns this unchanged. Otherwise each non-null entry replaces its annotation
	 * and a null entry keeps the current one. For example, {null, loc2} keeps sourceGrammar and
	 * swaps the location to loc2. Children are passed on as they are stored, possibly still
	 * unevaluated.
	 */
	public final PglobalValueDcl updateAnnos(final Object[] annos) {
		assert(!isUnique);
		if(annos == null) return this;

		assert(annos.length == 2);

		return new PglobalValueDcl(
			child_fn, child_bound, child_contexts, child_ty, 
			(annos[0] != null) ? annos[0] : anno_silver_compiler_definition_env_sourceGrammar, 
			(annos[1] != null) ? annos[1] : anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Indexes outside 0 to 3 return null instead of throwing.
	 */
	public final String getNameOfChild(final int index) {
		switch(index) {
			case 0:
				return "fn";
			case 1:
				return "bound";
			case 2:
				return "contexts";
			case 3:
				return "ty";
			default:
				return null;
		}
	}

	/**
	 * Only ty (index 3) is decorable; every other index, including out-of-range ones, returns
	 * false.
	 */
	public final boolean isChildDecorable(final int index) {
		switch(index) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			case 3:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Forces the child through its getter, unlike getChildLazy, which returns the stored field as
	 * it is.
	 */
	public final Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_fn();
			case 1:
				return this.getChild_bound();
			case 2:
				return this.getChild_contexts();
			case 3:
				return this.getChild_ty();
			default:
				return null;
		}
	}

	/**
	 * Returns whatever the field holds now: an unevaluated value if its getter has never run,
	 * otherwise the cached result.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_fn;
			case 1:
				return child_bound;
			case 2:
				return child_contexts;
			case 3:
				return child_ty;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public final common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Reads the static table directly: it returns null for attributes this production does not
	 * define and throws for an index outside num_syn_attrs.
	 */
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Rebuilds the node from the same raw fn, bound and contexts children, but takes the
	 * undecorated form of child 3 from the decorated context; both annotations are kept.
	 */
	public final common.Node evalUndecorate(	final common.DecoratedNode context
	) {
		return new PglobalValueDcl(child_fn, child_bound, child_contexts, context.childUndecoratedLazy(3), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * This node never forwards, so evalForward throws; callers must check hasForward first, and
	 * the forward-following loop in isEqual depends on this returning false.
	 */
	public final boolean hasForward() {
		return false;
	}

	public final common.Node evalForward(	final common.DecoratedNode context
	) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:globalValueDcl erroneously claimed to forward");
	}

	public final common.Lazy[] getForwardInheritedAttributes() {
		 return forwardInheritedAttributes;
	}

	public final  boolean  getLocalIsForward(final int key) {
		 return localIsForward[key];
	}

	public final  boolean  isLocalDecorable(final int key) {
		 return localDecorable[key];
	}

	public final  common.Lazy  getLocal(final int key) {
		 return localAttributes[key];
	}

	public final  common.Lazy  getLocalDecSite(final int key) {
		 return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public final String getName() {
		return "silver:compiler:definition:env:globalValueDcl";
	}

	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	/**
	 * Assigns the three synthesized equations into the shared static table; the table is
	 * class-wide, so one call serves every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the fn child returned as it is, with no decoration.
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
			public final  Object  eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(0);
			}
			// Each equation's source span is used when it reports a location.
			public final NLocation getSourceLocation() {
				return new Ploc(
					new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"),
					177,2,177,20,5867,5885);
			}
		};
		// typeScheme builds a constraint type whose bound and contexts are the lazy children 1 and
		// 2, and whose body is the undecorated form of the decorated ty child.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
			public final  Object  eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.compiler.definition.type.PconstraintType
				(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),  false, context.childAsIsLazy(1),
					context.childAsIsLazy(2),
					common.Thunk.transformUndecorate(
						context.childDecoratedLazy(3),
						new common.OriginContext(context.getNode(), null)
					));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"),
					178,2,178,56,5888,5942);
			}
		};
		// isEqual compares this node with the node given as the compareTo inherited attribute,
		// through a pattern match on that node.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new common.Lazy() {
			public final  Object  eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The scrutinee is the compareTo inherited attribute, read lazily only when the
				// match starts.
				return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { final common.Thunk<common.DecoratedNode> __SV_LOCAL_22894___match_expr_22891 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final  common.DecoratedNode  eval() { return (common.DecoratedNode) context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);}});
				// The failure branch builds a thunk that would raise a pattern-match error, but it
				// returns false without evaluating it, so a failed match yields false.
				return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { final common.Thunk<Boolean> __SV_LOCAL_22892___match_fail_22893 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { return (Boolean)Util.uncheckedCast((Object)
				Perror.invoke(
					new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:env:DclInfo.sv:181:4\n")
				));}});
				return (boolean)false;}}).eval();}});
				return new PatternLazy<common.DecoratedNode, Boolean>() {
					// Loop over the scrutinee: if its node is a globalValueDcl it is compared;
					// otherwise, while the node forwards, the loop moves to the forward and tries
					// again; a node with no forward falls to the failure branch.
					public final  Boolean  eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while(true) { final common.DecoratedNode scrutinee = scrutineeIter;
					final common.Node scrutineeNode = scrutinee.getNode();
					// Binds the other node's fn child lazily, so its name is only read during the
					// comparison.
					if (scrutineeNode instanceof silver.compiler.definition.env.PglobalValueDcl) { final common.Thunk<common.StringCatter> __SV_LOCAL___pv22897___sv_pv_22898_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final  common.StringCatter  eval() { return (common.StringCatter)scrutinee.childAsIs(silver.compiler.definition.env.PglobalValueDcl.i_fn);}});
					new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final  common.ConsCell  eval() { return (common.ConsCell)scrutinee.childAsIs(silver.compiler.definition.env.PglobalValueDcl.i_bound);}});
					new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final  common.ConsCell  eval() { return (common.ConsCell)scrutinee.childAsIs(silver.compiler.definition.env.PglobalValueDcl.i_contexts);}});
					new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final  common.DecoratedNode  eval() { return scrutinee.childDecorated(silver.compiler.definition.env.PglobalValueDcl.i_ty);}});
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { final common.Thunk<Boolean> __SV_LOCAL_22906___match_fail_22905 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { return (Boolean)__SV_LOCAL_22892___match_fail_22893.eval();}});
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { final common.Thunk<Boolean> __SV_LOCAL_22908___match_fail_22907 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { return (Boolean)__SV_LOCAL_22906___match_fail_22905.eval();}});
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { final common.Thunk<Boolean> __SV_LOCAL_22910___match_fail_22909 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { return (Boolean)__SV_LOCAL_22908___match_fail_22907.eval();}});
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { return (Boolean)__SV_LOCAL_22910___match_fail_22909.eval();}});
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final  Boolean  eval() { final common.Thunk<common.StringCatter> __SV_LOCAL_22913_fn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final  common.StringCatter  eval() { return (common.StringCatter)__SV_LOCAL___pv22897___sv_pv_22898_fn2.eval();}});
					// Equal when the two fn strings match and the two typeScheme values are equal
					// under the PolyType Eq instance. The && stops early, so for names "foo" and
					// "bar" the type schemes are never computed; for "foo" and "foo" with
					// different types the result is false.
					return (boolean)((((StringCatter)context.childAsIs(silver.compiler.definition.env.PglobalValueDcl.i_fn)).toString().equals(__SV_LOCAL_22913_fn2.eval().toString()) && (boolean)Util.<Boolean>uncheckedCast(((common.NodeFactory<Boolean>)Util.<common.NodeFactory<?>>uncheckedCast((Object)
											new silver.core.Isilver_core_Eq_a0(
												silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType,
												silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType
											).getMember_eq())).
										invoke(
											new common.OriginContext(context.getNode(), null),
											new Object[] {
												context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo),
												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final  Object  eval() { return new common.OriginContext(context.getNode(), null).attrAccessCopy(
													(silver.compiler.definition.type.NPolyType) ((common.DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo));}})}, null))));}}).eval();}}).eval();}}).eval();}}).eval();}}).eval();}
					// A node that neither matches nor forwards ends the search with the failure
					// result.
					if (!scrutineeIter.getNode().hasForward()) { return (boolean)__SV_LOCAL_22892___match_fail_22893.eval(); }
					scrutineeIter = scrutineeIter.forward();
					}}}.eval(context, (common.DecoratedNode)__SV_LOCAL_22894___match_expr_22891.eval());}}).eval();}}).eval();
			}
			public final NLocation getSourceLocation() {
				return new Ploc(
					new common.StringCatter("../grammars/silver/compiler/definition/env/DclInfo.sv"),
					180,2,184,8,5946,6105);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalValueDcl>
	{
		/**
		 * Checks, in this order, that resultType unifies with ValueDclInfo, that there are exactly
		 * four child ASTs and that the annotation names match, then reifies each child and
		 * annotation against its expected type.
		 */
		public final PglobalValueDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final  int  ia_silver_compiler_definition_env_sourceGrammar = 0;
			final  int  ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			// A caller asking for an incompatible nonterminal type gets a SilverError before any
			// child is reified.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:globalValueDcl AST." );
			}

			if(childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalValueDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}

			{
				final String[] expectedAnnotationNames = 
				{
					"silver:compiler:definition:env:sourceGrammar",
					"silver:compiler:definition:env:sourceLocation"
				};
				// Arrays.equals needs the same count and order, so supplying sourceLocation before
				// sourceGrammar is rejected even though both names are present.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalValueDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}

			final  Object  c_fn;
			try {
				// A failure while reifying a child is wrapped with the production name, the child
				// name, the child count 4 and the child index, so the error shows which child
				// failed.
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "fn", 4, 0, e);
			}

			final  Object  c_bound;
			try {
				c_bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "bound", 4, 1, e);
			}

			final  Object  c_contexts;
			try {
				c_contexts = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[2]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "contexts", 4, 2, e);
			}

			final  Object  c_ty;
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalValueDcl", "ty", 4, 3, e);
			}

			// Index 0 is sourceGrammar and index 1 is sourceLocation; the name check above
			// guarantees that order.
			final  Object  a_silver_compiler_definition_env_sourceGrammar;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}

			final  Object  a_silver_compiler_definition_env_sourceLocation;
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:globalValueDcl", "silver:compiler:definition:env:sourceLocation", e);
			}


			return new PglobalValueDcl(
				c_fn,
				c_bound,
				c_contexts,
				c_ty,
				a_silver_compiler_definition_env_sourceGrammar,
				a_silver_compiler_definition_env_sourceLocation
			);
		}

		/**
		 * Reads children[0..3] and annos[0..1] by position; a shorter array throws
		 * ArrayIndexOutOfBoundsException and extra entries are ignored. The counter is reset to 0
		 * before the annotations are read.
		 */
		public final PglobalValueDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			final  Object  c_fn = children[counter];
			counter++;
			final  Object  c_bound = children[counter];
			counter++;
			final  Object  c_contexts = children[counter];
			counter++;
			final  Object  c_ty = children[counter];
			counter++;
			counter = 0;
			final  Object  a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final  Object  a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PglobalValueDcl(
				c_fn,
				c_bound,
				c_contexts,
				c_ty,
				a_silver_compiler_definition_env_sourceGrammar,
				a_silver_compiler_definition_env_sourceLocation
			);
		}

		public final String getName() {
			return "silver:compiler:definition:env:globalValueDcl";
		}

		public final common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return nonterminalton;
		}

		/**
		 * Lists the children and annotations in the same order that reify and constructDirect
		 * expect.
		 */
		public final String getTypeUnparse() {
			return "(silver:compiler:definition:env:ValueDclInfo ::= String [silver:compiler:definition:type:TyVar] [silver:compiler:definition:type:Context] silver:compiler:definition:type:Type; sourceGrammar::String sourceLocation::silver:core:Location)";
		}

		public final int getChildCount() {
			return 4;
		}

		public final int getAnnoCount() {
			return 2;
		}

		public final String[] getOccursInh() {
				return occurs_inh;
		}

		public final String[] getChildNames() {
				return childNames;
		}

		public final String[] getChildTypes() {
				return childTypes;
		}

		public final common.Lazy[][] getChildInheritedAttributes() {
				return childInheritedAttributes;
		}

	}

	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PglobalValueDcl> prodleton = new Prodleton();

	public final common.RTTIManager.Prodleton<PglobalValueDcl> getProdleton() { return prodleton; }

	public static final class Factory extends common.NodeFactory<NValueDclInfo>
	{
		/**
		 * originCtx is not used; the node is built as a non-unique invocation, with children and
		 * annotations taken by position.
		 */
		public final NValueDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PglobalValueDcl(false, children[0],children[1],children[2],children[3], annotations[0],annotations[1]);
		}

		/**
		 * A curried type: a function of four children plus the sourceGrammar and sourceLocation
		 * annotations, applied in turn to String, [TyVar], [Context], Type, String and Location,
		 * yielding ValueDclInfo.
		 */
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] { "sourceGrammar","sourceLocation" }
				), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}

		public final String toString() { return "silver:compiler:definition:env:globalValueDcl"; }
	}

	/**
	 * The shared factory whose invoke builds nodes from argument arrays.
	 */
	public static final common.NodeFactory<NValueDclInfo> factory = new Factory();

};
