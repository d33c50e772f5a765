/*
 * Counts the entries that flow-environment lookups return for one attribute at one vertex of a
 * production, choosing the lookup by which vertex variant it is given. The static invoke forces
 * the vertex, tests its concrete class in a fixed order, and asks silver.core's list length for
 * the size of the matching lookup's result. Right-hand-side vertices may add one more, decided by
 * share sites taken from realEnv. Some variants count 0 directly, and an unmatched variant reaches
 * silver.core.Perror. Failures are rethrown as a TraceException, and the nested Factory exposes
 * the same computation as a five-argument function value.
 */
package silver.compiler.definition.flow.env;

import common.OriginContext;

/**
 * Holds no state: the only field is the shared factory, so concurrent calls share nothing but
 * their arguments.
 */
public final class PcountVertexEqs {
	/**
	 * Arguments are untyped and may be deferred values; vt is forced before matching, and
	 * prodName, attrName, flowEnv and realEnv pass unforced into the lookups except where attrName
	 * is joined into a name. Returns a non-negative count, e.g. 3 when the relevant lookup yields
	 * a three-element list, or 0 for vertex kinds counted as having none.
	 */
	public static  Integer  invoke(final OriginContext originCtx, final Object prodName, final Object vt, final Object attrName, final Object flowEnv, final Object realEnv) {
		// The pattern matcher needs a DecoratedNode, and this function has no tree of its own, so
		// the top-level singleton serves as context.
		final common.DecoratedNode context = common.TopNode.singleton;
		try {
			// Each thunk here is built and evaluated at once, so the whole match still runs
			// eagerly within this call.
			return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
				// Forces vt (possibly a deferred value) as a VertexType once, so the matcher below
				// receives a concrete node whose class it can test.
				final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> vtThunk = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() { 
					return ((silver.compiler.definition.flow.ast.NVertexType)common.Util.demand(vt)); }});
				return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
				// The shared no-match result: forced only by the final else, where it calls
				// silver.core.Perror with a message naming the source location of the match.
				final common.Thunk<Integer> matchFail1 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return ((Integer)common.Util.<Integer>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:FlowEnv.sv:156:2\n"))));}});
				// An anonymous matcher, invoked immediately at its end with the top context and
				// the forced vertex; its instanceof tests run in order and the first class that
				// fits decides the count.
				return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType,Integer>() {
					public final Integer eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {

						final silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
						// Anonymous-scrutinee vertices always yield 0; the child thunks built in
						// this branch are never forced, so no child of the node is read.
						if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PanonScrutineeVertexType) {

								final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PanonScrutineeVertexType)scrutineeNode).getChild_x(); }});
							new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PanonScrutineeVertexType)scrutineeNode).getChild_grammarName(); }});
							new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() { 
							return ((silver.compiler.definition.flow.ast.PanonScrutineeVertexType)scrutineeNode).getChild_loc(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail2 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail1.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail3 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail2.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail3.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
								return fName.eval(); }});
								return 0;}}).eval(); }}).eval();}}).eval();}}).eval();
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PanonVertexType) {

								// Anonymous vertices are counted like locals: by the name in their
								// x child, looked up as a local inherited entry under prodName and
								// attrName.
								final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PanonVertexType)scrutineeNode).getChild_x(); }});
							new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PanonVertexType)scrutineeNode).getChild_grammarName(); }});
							new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() { 
							return ((silver.compiler.definition.flow.ast.PanonVertexType)scrutineeNode).getChild_loc(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail4 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail1.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail5 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail4.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail5.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								final common.Thunk<common.StringCatter> lookupName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
								return fName.eval(); }});
								// The list instance of silver.core's Length class counts the
								// result; the lookup is wrapped in a thunk and only runs when
								// length forces it. Example: a lookup returning two equations
								// gives 2.
								return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return silver.compiler.definition.flow.env.PlookupLocalInh.invoke(originCtx, prodName, lookupName, attrName, flowEnv); }})}, null));}}).eval(); }}).eval();}}).eval();}}).eval();
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PforwardParentVertexType) {

								// Forward-parent vertices count 0 without consulting flowEnv.
								return 0;
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PforwardVertexType) {

							// Forward vertices need no per-vertex name: the count is the length of
							// the forward inherited lookup for prodName and attrName alone.
							return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
							return silver.compiler.definition.flow.env.PlookupFwdInh.invoke(originCtx, prodName, attrName, flowEnv); }})}, null));
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlhsVertexType) {

							// The left-hand side is counted through the synthesized lookup, keyed
							// only by prodName and attrName.
							return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
							return silver.compiler.definition.flow.env.PlookupSyn.invoke(originCtx, prodName, attrName, flowEnv); }})}, null));
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlocalVertexType) {

								// Local vertices carry the local's name in fName, which becomes
								// the key for the local inherited lookup.
								final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PlocalVertexType)scrutineeNode).getChild_fName(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail1.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								final common.Thunk<common.StringCatter> lookupName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
								return fName.eval(); }});
								// Same counting scheme as anonymous vertices: length of
								// lookupLocalInh for (prodName, fName, attrName, flowEnv).
								return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return silver.compiler.definition.flow.env.PlookupLocalInh.invoke(originCtx, prodName, lookupName, attrName, flowEnv); }})}, null));}}).eval(); }}).eval();
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PrhsVertexType) {

								// Right-hand-side vertices are keyed by the child's signature
								// name, and this is the only branch that uses realEnv.
								final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PrhsVertexType)scrutineeNode).getChild_sigName(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail1.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								final common.Thunk<common.StringCatter> lookupSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
								return sigName.eval(); }});
								// Two parts are added: the direct inherited equations for this
								// child, plus at most 1 from share sites. Example: lookupInh
								// returns three equations and the share-site test holds, giving 3
								// + 1 = 4; if the test fails the result is 3.
								return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return silver.compiler.definition.flow.env.PlookupInh.invoke(originCtx, prodName, lookupSigName, attrName, flowEnv); }})}, null)).intValue() + ((Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								// The share-site list comes from flowEnv and realEnv together,
								// keyed by prodName and the signature name.
								final common.Thunk<common.ConsCell> sites = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { 
								return ((common.ConsCell)silver.compiler.definition.flow.env.PlookupAllSigShareSites.invoke(originCtx, prodName, lookupSigName, flowEnv, realEnv)); }});
								// The extra 1 requires a non-empty site list and a true test for
								// every site; the && short-circuits, so an empty list yields 0
								// without evaluating the all check, rather than letting an empty
								// conjunction count as true.
								return (!(silver.core.Pnull.invoke(originCtx, sites).booleanValue()) && ((Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Pall.invoke(originCtx, new silver.core.Isilver_core_HeytingAlgebra_Boolean(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return silver.core.PunzipWith.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								// vertexHasInhEq is partially applied with attrName and flowEnv in
								// argument positions 2 and 3; unzipWith supplies positions 0 and 1
								// from the two components of each site pair, and all over the
								// Boolean Heyting algebra takes the conjunction of the results.
								return silver.compiler.definition.flow.env.PvertexHasInhEq.factory.invokePartial(new int[]{2, 3}, new Object[]{attrName, flowEnv}); }}), sites); }})))).booleanValue()) ? 1 : java.lang.Integer.valueOf(0);}}).eval()).intValue();}}).eval(); }}).eval();
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PsubtermVertexType) {

								new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() { 
							return ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_parent(); }});
							final common.Thunk<common.StringCatter> remoteProdName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_prodName(); }});
							final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PsubtermVertexType)scrutineeNode).getChild_sigName(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail6 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail1.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail7 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail6.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail7.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
								return sigName.eval(); }});
								return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
									new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
									return remoteProdName.eval(); }});
									// Subterm vertices always count 0 here, whatever parent,
									// production or signature name they carry.
									return 0;}}).eval();}}).eval(); }}).eval();}}).eval();}}).eval();
} else
	if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PtransAttrVertexType) {

								// Translation-attribute vertices wrap an inner vertex v; the count
								// depends on v's kind, with the lookup name qualified by
								// transAttr.
								final common.Thunk<silver.compiler.definition.flow.ast.NVertexType> v = new common.Thunk<silver.compiler.definition.flow.ast.NVertexType>(new common.Thunk.Evaluable<silver.compiler.definition.flow.ast.NVertexType>() { public final silver.compiler.definition.flow.ast.NVertexType eval() { 
							return ((silver.compiler.definition.flow.ast.PtransAttrVertexType)scrutineeNode).getChild_v(); }});
							final common.Thunk<common.StringCatter> transAttr = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PtransAttrVertexType)scrutineeNode).getChild_transAttr(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							// Fallback for an inner vertex other than a local or right-hand-side
							// one; it evaluates to 0 and does not reach the pattern-match error.
							final common.Thunk<Integer> matchFail8 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail9 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail1.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail9.eval();}});
								return 0;}}).eval(); }}).eval();}});
							// A second matcher, applied at its end to the forced inner vertex v;
							// it shadows scrutineeNode, so the tests inside it see v rather than
							// the outer vertex.
							return new common.PatternLazy<silver.compiler.definition.flow.ast.NVertexType,Integer>() {
								public final Integer eval(final common.DecoratedNode context, final silver.compiler.definition.flow.ast.NVertexType scrutineeIter) {

									final silver.compiler.definition.flow.ast.NVertexType scrutineeNode = scrutineeIter;
									// An inner local vertex counts local inherited equations for
									// the qualified attribute, keyed by the local's fName.
									if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PlocalVertexType) {

											final common.Thunk<common.StringCatter> fName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
										return ((silver.compiler.definition.flow.ast.PlocalVertexType)scrutineeNode).getChild_fName(); }});
										return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
											final common.Thunk<Integer> matchFail10 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail8.eval();}});
											return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
												new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail10.eval();}});
												return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
													final common.Thunk<common.StringCatter> transAttrName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
													return transAttr.eval(); }});
													return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
														final common.Thunk<common.StringCatter> lookupName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
														return fName.eval(); }});
														return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
														return silver.compiler.definition.flow.env.PlookupLocalInh.invoke(originCtx, prodName, lookupName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
														// Builds the qualified attribute name as transAttr,
														// then ".", then attrName; e.g. transAttr "t" and
														// attrName "a" look up "t.a". attrName is forced
														// here and cast to StringCatter, so it must hold a
														// string.
														return new common.StringCatter(transAttrName.eval(), new common.StringCatter(new common.StringCatter("."), (common.StringCatter)common.Util.demand(attrName))); }}), flowEnv); }})}, null));}}).eval();}}).eval();}}).eval(); }}).eval();
	} else
		if (scrutineeNode instanceof silver.compiler.definition.flow.ast.PrhsVertexType) {

								// An inner right-hand-side vertex counts inherited equations for
								// the qualified attribute on that child; unlike the outer rhs
								// case, it adds nothing for share sites.
								final common.Thunk<common.StringCatter> sigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
							return ((silver.compiler.definition.flow.ast.PrhsVertexType)scrutineeNode).getChild_sigName(); }});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							final common.Thunk<Integer> matchFail11 = new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail8.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
							new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { return matchFail11.eval();}});
							return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
								final common.Thunk<common.StringCatter> transAttrName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
								return transAttr.eval(); }});
								return (Integer)new common.Thunk<Integer>(new common.Thunk.Evaluable<Integer>() { public final Integer eval() { 
									final common.Thunk<common.StringCatter> lookupSigName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() { public final common.StringCatter eval() { 
									return sigName.eval(); }});
									return ((Integer) ((common.NodeFactory<Integer>)common.Util.<common.NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
									return silver.compiler.definition.flow.env.PlookupInh.invoke(originCtx, prodName, lookupSigName, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
									// Same "transAttr.attrName" qualification as the local case,
									// passed to lookupInh in place of the plain attribute name.
									return new common.StringCatter(transAttrName.eval(), new common.StringCatter(new common.StringCatter("."), (common.StringCatter)common.Util.demand(attrName))); }}), flowEnv); }})}, null));}}).eval();}}).eval();}}).eval(); }}).eval();
	} else {
			// Any other inner vertex kind takes the fallback and counts 0.
			return matchFail8.eval();
	}
								}
							}.eval(context, v.eval()); }}).eval();
} else {
			// Reached only for vertex classes tested by none of the branches above.
			return matchFail1.eval();
}
					}
				}.eval(context, vtThunk.eval()); }}).eval(); }}).eval();
		} catch (final Throwable tr) {
			// Catches every Throwable, including the Perror call and lookup failures, and rethrows
			// it with this function's qualified name for a readable evaluation trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:countVertexEqs", tr);
		}
	}
	
	/**
	 * Shared function value for callers that pass this function as data or apply it partially.
	 */
	public final static common.NodeFactory<Integer> factory = new Factory();

	/**
	 * Adapts the positional-array calling convention to the typed static invoke.
	 */
	public final static class Factory extends common.NodeFactory<Integer> {
		public Factory() {}

		/**
		 * Children must arrive in the order prodName, vt, attrName, flowEnv, realEnv; annotations
		 * are ignored.
		 */
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {

			return PcountVertexEqs.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}

		/**
		 * Describes the type String -> VertexType -> String -> FlowEnv -> Env -> Integer by
		 * applying a five-argument function constructor one type at a time; the order here must
		 * match the children order used by invoke.
		 */
		public final common.AppTypeRep getType() { 
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.FunctionTypeRep(5, new String[0]),
										new common.BaseTypeRep("String")),
										new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")),
										new common.BaseTypeRep("String")),
											new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")),
												new common.BaseTypeRep("silver:compiler:definition:env:Env")),
													new common.BaseTypeRep("Integer"));
		}

		/**
		 * Returns the function's qualified name, the same one used in the TraceException message.
		 */
		public final String toString() { return "silver:compiler:definition:flow:env:countVertexEqs"; }
	}
}
