/*
 * Builds an AGDcl tree node with two children, a value declaration d and an attribute name list
 * attrs, which forwards to an ordinary aspect production declaration. The forward reads d's full
 * name and named signature and produces the text "aspect production <name> <output name>::<output
 * type> ::= <one element per input> { propagate <attrs>; }". Children are stored lazily and
 * replaced by their demanded values on first access. The errors attribute wraps any errors of the
 * forward under one nested message that names the attributes and the production. Prodleton
 * rebuilds the node from an AST after checking its type, child count and annotations, and Factory
 * builds it from a child array.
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
import silver.compiler.definition.core.NAspectRHSElem;
import silver.compiler.definition.core.PaspectProductionDcl;
import silver.compiler.definition.core.PaspectProductionLHSFull;
import silver.compiler.definition.core.PaspectProductionSignature;
import silver.compiler.definition.core.PaspectRHSElemCons;
import silver.compiler.definition.core.PaspectRHSElemFull;
import silver.compiler.definition.core.PaspectRHSElemNil;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfreshenType;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PgetParsedOriginLocationOrFallback;
import silver.langutil.Pnested;

public final class PpropagateAspectDcl extends NAGDcl  {
	/**
	 * Child indexes used by the switches below and by context.childDecorated; they must stay in
	 * the same order as childNames and childTypes.
	 */
	public static final int i_d = 0;
	public static final int i_attrs = 1;
	public static final String[] childNames = new String[] {"d", "attrs"};
	public static final String[] childTypes = new String[] {"silver:compiler:definition:env:ValueDclInfo", "silver:compiler:extension:autoattr:AttrNameList"};
	/**
	 * Every per-local array below is sized by this count, which is read from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateAspectDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static, so all instances share one table of synthesized equations;
	 * initProductionAttributeDefinitions fills only the errors slot.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by i_d and i_attrs; the static block sizes each row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row has one slot per inherited attribute of that child's nonterminal.
		childInheritedAttributes[i_d] = new Lazy[NValueDclInfo.num_inh_attrs];
		childInheritedAttributes[i_attrs] = new Lazy[NAttrNameList.num_inh_attrs];
	}

	/**
	 * Each child field holds either an unevaluated value or its demanded result; the getters
	 * overwrite it with the result.
	 */
	private Object child_d;
	private Object child_attrs;
	
	public static final RTTIManager.Prodleton<PpropagateAspectDcl> prodleton = new Prodleton();
	
	/**
	 * Main constructor; the other three delegate to it, passing a null origin and/or false for
	 * isUniqueInvocation.
	 */
	public PpropagateAspectDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object c_attrs) {
		super(origin, isUniqueInvocation);
		this.child_d = c_d;
		this.child_attrs = c_attrs;
	}
	public PpropagateAspectDcl(final NOriginInfo origin, final Object c_d, final Object c_attrs) {
		this(origin, false, c_d, c_attrs);
	}
	public PpropagateAspectDcl(final boolean isUniqueInvocation, final Object c_d, final Object c_attrs) {
		this(null, isUniqueInvocation, c_d, c_attrs);
	}
	public PpropagateAspectDcl(final Object c_d, final Object c_attrs) {
		this(null, c_d, c_attrs);
	}
	@SuppressWarnings("unchecked")
	public final NValueDclInfo getChild_d() {
		// Util.demand forces the stored value, and writing it back means later calls skip
		// evaluation; if the value is not an NValueDclInfo, the cast throws ClassCastException.
		final NValueDclInfo result = (NValueDclInfo) Util.demand(child_d);
		child_d = result;
		return result;
	}
	@SuppressWarnings("unchecked")
	public final NAttrNameList getChild_attrs() {
		// Same demand-and-cache step as getChild_d, for the attribute list.
		final NAttrNameList result = (NAttrNameList) Util.demand(child_attrs);
		child_attrs = result;
		return result;
	}
	/**
	 * A null annos array returns this node unchanged; otherwise the array must be empty because
	 * the production has no annotations, and a non-unique copy that shares the same child objects
	 * is returned.
	 */
	public final PpropagateAspectDcl updateAnnos(final Object[] annos) {
		assert(!isUnique);

		if (annos == null)
			return this;
		assert(annos.length == 0);
		return new PpropagateAspectDcl(this.origin, child_d, child_attrs);
	}
	/**
	 * Any index other than i_d or i_attrs returns null.
	 */
	public String getNameOfChild(final int index) {
		switch (index) {
			case i_d:
				return "d";
			case i_attrs:
				return "attrs";
		}
		return null;
	}
	/**
	 * Both children report as decorable; an unknown index returns false.
	 */
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_d:
				return true;
			case i_attrs:
				return true;
		}
		return false;
	}
	/**
	 * Forces the child through its getter, so the cached field is updated as a side effect; an
	 * unknown index returns null.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_d:
				return getChild_d();
			case i_attrs:
				return getChild_attrs();
		}
		return null;
	}
	/**
	 * Returns the stored object without forcing it, so the result may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_d:
				return child_d;
			case i_attrs:
				return child_attrs;
		}
		return null;
	}
	/**
	 * Only attrs has a decoration site; d and any other index return null. The path follows the
	 * tree built in evalForward: child 4 of the aspect declaration is its body, child 1 of the
	 * body is the statement list, child 1 of that snoc is the propagate statement, and child 1 of
	 * the statement is its attribute list. Reordering children in evalForward requires updating
	 * these indexes.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			case i_attrs:
				// attrs is decorated where the forward's propagate statement uses it
				return context -> context.forward().childDecorated(4).childDecorated(1).childDecorated(1).childDecorated(1);
		}
		return null;
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * Rebuilds an undecorated copy that keeps the origin and takes each child's undecorated value
	 * lazily from the context.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpropagateAspectDcl(origin, context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_attrs));
	}
	public boolean hasForward() {
		return true;
	}
	/**
	 * Builds the forward tree. Every token gets its location from PfromMaybe, which yields the
	 * parsed origin location when there is one and a bogus location otherwise. Signature parts are
	 * read from d's namedSignature, and decoration of signature elements passes this context with
	 * no inherited attributes. The finished tree is duplicated for forwarding with this node as
	 * the redex and a fixed label.
	 */
	public Node evalForward(final DecoratedNode context) {
		return (new PaspectProductionDcl(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				// Pattern used for every keyword and punctuation token below: the fallback thunk
				// gives PbogusLoc, and the primary thunk asks for the parsed location of an
				// ambient origin.
				return new TAspect_kwd(new StringCatter("aspect"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
					}
				}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				})))); 
			}
		}), new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return new TProduction_kwd(new StringCatter("production"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
					}
				}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				})))); 
			}
		}), new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				// The aspect targets the production whose fullName d reports.
				return PqName.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_d, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo)); 
			}
		}), new PaspectProductionSignature(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PaspectProductionLHSFull(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return Pname.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						// The left-hand-side name comes from the elementName of the signature's
						// outputElement.
						return ((Decorable)(((NNamedSignature)(context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); 
					}
				})); 
			}
		}), new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				// The left-hand-side type is a copy, made through attrAccessCopy, of the output
				// element's elementDclType.
				return new OriginContext(context.getNode(), null).attrAccessCopy((NType)(((Decorable)(((NNamedSignature)(context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement)));
			}
		})), new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				return new TCCEQ_t(new StringCatter("::="), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
					}
				}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				})))); 
			}
		}), new Thunk(new Thunk.Evaluable() {

			public final Object eval() {
				// Folds PaspectRHSElemCons over the mapped input elements, starting from an empty
				// PaspectRHSElemNil, so order is kept: inputs [a, b] give Cons(elem(a),
				// Cons(elem(b), Nil)), and a signature with no inputs gives just Nil.
				return Util.<NAspectRHSElem>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return (PaspectRHSElemCons.factory );
					}
				}), (new PaspectRHSElemNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return ((new Isilver_core_Functor_List().getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] {
							new NodeFactory<NAspectRHSElem>() {
								// Converts one NamedSignatureElement into a full aspect
								// right-hand-side element; argument 0 is the element, decorated
								// against this context each time a field is needed.
								public final NAspectRHSElem invoke(final OriginContext originCtx, final Object[] lambda_97588_args, final Object[] namedArgs) {
									return new PaspectRHSElemFull(originCtx.makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {

										public final Object eval() {
											// Carries over the element's elementShared value
											// unchanged.
											return ((Decorable)(Util.demandIndex(lambda_97588_args, 0))).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement); 
										}
									}), new Thunk(new Thunk.Evaluable() {

										public final Object eval() {
											return Pname.invoke(originCtx, new Thunk(new Thunk.Evaluable() {

												public final Object eval() {
													return ((Decorable)(Util.demandIndex(lambda_97588_args, 0))).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement); 
												}
											})); 
										}
									}), new Thunk(new Thunk.Evaluable() {

										public final Object eval() {
											// The element type passed to PfreshenType is the
											// declared type, together with the freeVariables of
											// the element's typerep, computed in the thunk below.
											return PfreshenType.invoke(originCtx, new Thunk(new Thunk.Evaluable() {

												public final Object eval() {
													return originCtx.attrAccessCopy((NType)((Decorable)(Util.demandIndex(lambda_97588_args, 0))).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementDclType__ON__silver_compiler_definition_env_NamedSignatureElement));
												}
											}), new Thunk(new Thunk.Evaluable() {

												public final Object eval() {
													return ((Decorable)(originCtx.attrAccessCopy((NType)((Decorable)(Util.demandIndex(lambda_97588_args, 0))).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
												}
											}));
										}
									}));
								}
								// Reports this lambda as a one-argument function from
								// NamedSignatureElement to AspectRHSElem.
								public final TypeRep getType() {
									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem"));
								}
								// Fixed label used when the lambda is printed.
								public final String toString() {
									return "lambda at silver:compiler:extension:autoattr:Propagate.sv:92:12"; 
								}
							}, new Thunk(new Thunk.Evaluable() {

								public final Object eval() {
									// The list being mapped is the inputElements of d's
									// namedSignature.
									return ((NNamedSignature)(context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); 
								}
							})}, null)); 
						}
					}))); 
				}
			})), new PproductionBody(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new TLCurly_t(new StringCatter("{"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
						}
					}), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
						}
					})))); 
				}
			}), new PproductionStmtsSnoc(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, (new PproductionStmtsNil(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)), new PpropagateAttrList(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new TPropagate_kwd(new StringCatter("propagate"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
						}
					}), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
						}
					})))); 
				}
			}), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					// Wraps the already-decorated attrs child instead of a fresh copy, so the
					// forward reuses this node's decoration of attrs; getChildDecSite walks back
					// to this spot.
					return new NAttrNameList.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_attrs)); 
				}
			}), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new TSemi_t(new StringCatter(";"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
						}
					}), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
						}
					})))); 
				}
			}))), new Thunk(new Thunk.Evaluable() {

				public final Object eval() {
					return new TRCurly_t(new StringCatter("}"), (NLocation) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
						}
					}), new Thunk(new Thunk.Evaluable() {

						public final Object eval() {
							return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
						}
					})))); 
				}
			})))).duplicateForForwarding(context.getNode(), "Propagate.sv:81:4");
	}
	/**
	 * Static table, shared by all instances.
	 */
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateAspectDcl";
	}
	/**
	 * With a redex, the new origin records both this node and the redex; without one, it records
	 * only this node. attrs is forced and duplicated with the given notes, while d is passed on as
	 * stored.
	 */
	public NAGDcl duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PpropagateAspectDcl(oi, isUnique, child_d, getChild_attrs().duplicate(null, notes));
	}
	/**
	 * Keeps both children and the uniqueness flag, and replaces only the origin.
	 */
	public NAGDcl updateOriginInfo(final NOriginInfo oi) {
		return new PpropagateAspectDcl(oi, isUnique, child_d, child_attrs);
	}
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:AGDcl"); }
	/**
	 * Installs a CAerrors collection in the errors slot only if the slot is empty, so repeated
	 * calls keep the same collection object but set its base equation again.
	 */
	static void initProductionAttributeDefinitions() {
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// If the forward reports no errors, the base value is the empty list. Otherwise it
				// is a one-element list holding a Pnested message that carries the forward's
				// errors as its inner list.
				return Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
					}
				})).booleanValue() ? ConsCell.nil : new ConsCell(new Pnested(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						// Location comes from the parsed origin when available, or from a fallback
						// computed from this context.
						return PgetParsedOriginLocationOrFallback.invoke(new OriginContext(context.getNode(), null), context);
					}
				}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						// Header text: when attrs unparses to X and d's fullName is Y, it reads
						// "In propagate of X for production Y:".
						return new StringCatter(new StringCatter("In propagate of "), new StringCatter((StringCatter) context.childDecorated(i_attrs).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_AttrNameList), new StringCatter(new StringCatter(" for production "), new StringCatter((StringCatter) context.childDecorated(i_d).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo), new StringCatter(":")))));
					}
				}), new Thunk(new Thunk.Evaluable() {

					public final Object eval() {
						return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
					}
				})), ConsCell.nil);
			}
			// Fixed source span that this equation reports.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/autoattr/Propagate.sv"), Integer.valueOf(72), Integer.valueOf(2), Integer.valueOf(78), Integer.valueOf(23), Integer.valueOf(2294), Integer.valueOf(2508));
			}
		});
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PpropagateAspectDcl> {

		/**
		 * Rebuilds a node from an AST. It checks the result type first, then the child count, then
		 * the annotations, and only after that reifies the children, throwing a SilverError on the
		 * first check that fails.
		 */
		public PpropagateAspectDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// Fails unless the requested result type unifies with AGDcl.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateAspectDcl AST.");
			}

			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateAspectDcl expected 2 child(ren), but got " + childASTs.length + ".");
			}

			String[] expectedAnnotationNames = new String[] {};
			// The expected annotation list is empty, so any annotation name fails this check.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:propagateAspectDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_d = null;
			Object c_attrs = null;
			// A failure while reifying a child is rethrown with the production name, the child
			// name, the total child count of 2 and the failing child's index.
			try {
				c_d = Reflection.<NValueDclInfo>reify(rules, new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "d", 2, 0, e);
			}try {
				c_attrs = Reflection.<NAttrNameList>reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateAspectDcl", "attrs", 2, 1, e);
			}
			// The node's origin records the source AST and the rules, marked as set by
			// reification.
			return new PpropagateAspectDcl(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_d, c_attrs);
		}
		/**
		 * Takes children 0 and 1 as d and attrs in that order; annos is not read, and the node is
		 * built with a null origin.
		 */
		public PpropagateAspectDcl constructDirect(Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_d = children[counter];
			counter++;
			final Object c_attrs = children[counter];
			counter++;
			counter = 0;
			return new PpropagateAspectDcl(c_d, c_attrs);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:propagateAspectDcl";
		}
		/**
		 * Ties this production to the shared AGDcl nonterminal description.
		 */
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		public String getTypeUnparse() {
			return "(silver:compiler:definition:core:AGDcl ::= silver:compiler:definition:env:ValueDclInfo silver:compiler:extension:autoattr:AttrNameList)";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Uses the inherited-attribute list of AGDcl, since this production builds that
		 * nonterminal.
		 */
		public String[] getOccursInh() {
			return NAGDcl.occurs_inh;
		}
		public String[] getChildNames() {
			return childNames;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		/**
		 * Returns the same static child table the instances use.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PpropagateAspectDcl> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * Builds a non-unique node whose origin comes from originCtx; children 0 and 1 are d and
		 * attrs, and annotations are ignored.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpropagateAspectDcl(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// A two-argument function type, ValueDclInfo then AttrNameList, returning AGDcl; this
			// matches getTypeUnparse in Prodleton.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("silver:compiler:extension:autoattr:AttrNameList")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:propagateAspectDcl";
		}
	}

}
