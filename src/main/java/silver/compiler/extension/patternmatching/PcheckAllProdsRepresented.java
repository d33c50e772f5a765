/*
 * Decides whether a list of required production names is covered by a list of given patterns, and
 * returns the first uncovered production as a pattern. The static invoke builds and decorates a
 * node that holds the three children. It then matches on the name list: an empty list yields
 * nothing. A non-empty list reads the node's local attributes keyed through Init. It either
 * recurses on the tail or stops with a production-application pattern built from those locals.
 * Factory exposes the same call through NodeFactory together with the function's type.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NEnv;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * A function node whose fields are the three arguments and whose static tables size and index its
 * local attributes; each invoke call creates a fresh instance and decorates it.
 */
public final class PcheckAllProdsRepresented extends FunctionNode {

/**
 * Child indexes used by getChild, getChildLazy and the factory's children array; invoke reads
 * index 1 strictly and passes 0 and 2 on lazily.
 */
public static final int i_givenPatts = 0;
public static final int i_requiredProds = 1;
public static final int i_env = 2;
/**
 * The local-attribute count comes from Init, and every per-local table below is allocated with
 * this length, so each Init key must fall in the range 0 to num_local_attrs minus 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented;
  public static final String[] occurs_local = new String [num_local_attrs];
  /**
   * One row for each of the three children; rows start null here, and getChildInheritedAttributes
   * returns whatever row sits at the given key.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each of the three children is marked -1 here, while the local entries start as zero from array
   * initialisation.
   */
  public static final int[]
      childInhContextTypeVars =
      new int[]{
          -1,
          -1,
          -1
      },
      localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child field first holds whatever the caller passed, which may be a thunk; its getter
 * replaces the field with the demanded value.
 */
private Object child_givenPatts;
private Object child_requiredProds;
private Object child_env;
/**
 * Stores the arguments without forcing them, so building the node does not evaluate the list or
 * the environment.
 */
public PcheckAllProdsRepresented(final Object c_givenPatts,final Object c_requiredProds,final Object c_env) {
	super();
	this.child_givenPatts = c_givenPatts;
	this.child_requiredProds = c_requiredProds;
	this.child_env = c_env;

}
/**
 * Demands the stored value, casts it to a list cell and writes it back, so the value is computed
 * at most once and later calls return it directly.
 */
public final ConsCell getChild_givenPatts() {
	 final ConsCell result = (ConsCell) (common.Util.<common.ConsCell>demand(child_givenPatts));
	 child_givenPatts = result;
	return result;
}
/**
 * Same demand-and-cache step as the other getters, applied to the list of production name strings.
 */
public final ConsCell getChild_requiredProds() {
	 final ConsCell result = (ConsCell) (common.Util.<common.ConsCell>demand(child_requiredProds));
	 child_requiredProds = result;
	return result;
}
/**
 * Demands and caches the environment child; the recursive call in invoke passes this child on
 * without forcing it.
 */
public final NEnv getChild_env() {
	 final NEnv result = (NEnv) (common.Util.<silver.compiler.definition.env.NEnv>demand(child_env));
	 child_env = result;
	return result;
}
/**
 * Maps the index constants to their names; any other index gives null rather than an exception.
 */
@Override
public String getNameOfChild(final int index) {
	switch (index) {
		case i_givenPatts: return "givenPatts";
		case i_requiredProds: return "requiredProds";
		case i_env: return "env";
		default: return null;
	}
}
/**
 * Returns false for every index, including ones out of range, so no child is ever decorated as a
 * subtree.
 */
@Override
public boolean isChildDecorable(final int index) {
	switch (index) {
		case i_givenPatts: return false;
		case i_requiredProds: return false;
		case i_env: return false;
		default: return false;
	}
}
/**
 * Forces the child through its caching getter; contrast getChildLazy, which hands back the raw
 * field.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
		case i_givenPatts: return getChild_givenPatts();
		case i_requiredProds: return getChild_requiredProds();
		case i_env: return getChild_env();
		default: return null;
	}
}
/**
 * Returns the field as stored, which is still a thunk before the first getter call and the cached
 * value after it.
 */
@Override
public Object getChildLazy(final int index) {
	switch (index) {
		case i_givenPatts: return child_givenPatts;
		case i_requiredProds: return child_requiredProds;
		case i_env: return child_env;
		default: return null;
	}
}
/**
 * Every index falls to the default case, so this always returns null.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch (index) {
		default: return null;
	}
}
/**
 * Fixed at three to match the index constants above.
 */
@Override
public final int getNumberOfChildren() {
	return 3;
}
/**
 * These accessors index the static tables directly, so a key outside the table length throws
 * ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public boolean isLocalDecorable(final int key) {
	return localDecorable[key];
}
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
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
/**
 * The qualified function name, repeated in toString and in the trace message of invoke.
 */
@Override
public String getName() {
	return "silver:compiler:extension:patternmatching:checkAllProdsRepresented";
}


  // Walks the required productions; yields a wildcard production pattern for the first one
  // not matched by the given patterns, or nothing when all are represented.
  public static NMaybe invoke(final OriginContext originCtx, final Object c_givenPatts, final Object c_requiredProds, final Object c_env) {
try {
  // Decorating the node makes its local attributes and children reachable through context for the
  // match below.
  final DecoratedNode context = new PcheckAllProdsRepresented(c_givenPatts, c_requiredProds, c_env).decorate(originCtx);
  return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
    @Override
    public final NMaybe eval() {
      // Child 1 is the required-production list; it is the only child that this call forces.
      final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
        @Override
        public final ConsCell eval() {
          return (ConsCell) context.childAsIs(1);
        }
      });
      return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
        @Override
        public final NMaybe eval() {
          // Builds the failure result lazily, so Perror runs only if matchFail is evaluated.
          final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
            @Override
            public final NMaybe eval() {
              return (NMaybe) Util.uncheckedCast(Perror.invoke(originCtx,
                  new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching:Case.sv:1003:5\n")));
            }
          });
          // Runs the case analysis on the forced name list: the first branch handles a cons cell,
          // the second the empty list, and the final line is reached only if neither returns.
          return new PatternLazy<ConsCell, NMaybe>() {
            @Override
            public final NMaybe eval(final DecoratedNode context, final ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
              if (!scrutineeIter.nil()) {
                new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                  @Override
                  public final StringCatter eval() {
                    return (StringCatter) scrutinee.head();
                  }
                });
                // The tail stays unevaluated until the recursive branch needs it.
                final Thunk<ConsCell> tailOfProds = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    return scrutinee.tail();
                  }
                });
                return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                  @Override
                  public final NMaybe eval() {
                    final Thunk<NMaybe> innerMatchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                      @Override
                      public final NMaybe eval() {
                        return (NMaybe) matchFail.eval();
                      }
                    });
                    return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                      @Override
                      public final NMaybe eval() {
                        new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                          @Override
                          public final NMaybe eval() {
                            return (NMaybe) innerMatchFail.eval();
                          }
                        });
                        return (NMaybe) new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                          @Override
                          public final NMaybe eval() {
                            final Thunk<ConsCell> rest = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                return (ConsCell) tailOfProds.eval();
                              }
                            });
                            // The local keyed as pattFound chooses the branch. When it is true,
                            // invoke recurses on the tail with the same patterns and environment,
                            // which are passed lazily. When it is false, the result is just a
                            // production pattern built from the firstProdQName and wildcards
                            // locals. For example, with names [a, b], pattFound true at a and
                            // false at b, the result is the pattern built at the second level.
                            return ((Boolean) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_992_8_pattFound__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented)).booleanValue()
                                ? PcheckAllProdsRepresented.invoke(originCtx, context.childAsIsLazy(0), rest, context.childAsIsLazy(2))
                                : new Pjust(false,
                                    new PprodAppPattern(originCtx.makeNewConstructionOrigin(true), false,
                                        Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_patternmatching_Case_sv_991_8_firstProdQName__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented), originCtx),
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The left paren's location uses fromMaybe: the parsed
                                            // location of the ambient origin when one exists,
                                            // otherwise a bogus location.
                                            return new TLParen_t(new StringCatter("("),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return PbogusLoc.invoke(originCtx);
                                                      }
                                                    }),
                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                            new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                                      }
                                                    }))));
                                          }
                                        }),
                                        context.localAsIsLazy(Init.silver_compiler_extension_patternmatching_Case_sv_999_21_wildcards__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented),
                                        new Thunk(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // The right paren gets its location the same way as
                                            // the left paren.
                                            return new TRParen_t(new StringCatter(")"),
                                                (NLocation) Util.uncheckedCast(PfromMaybe.invoke(originCtx,
                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return PbogusLoc.invoke(originCtx);
                                                      }
                                                    }),
                                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return PgetParsedOriginLocation.invoke(originCtx,
                                                            new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
                                                      }
                                                    }))));
                                          }
                                        })));
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                }).eval();
              }
              // An empty name list means no production is left unchecked, so the result is
              // nothing; a whole recursion chain ends here when every level takes the true branch.
              if (scrutinee.nil()) {
                return Pnothing.singleton;
              }
              // The match-failure error, built by the matchFail thunk defined above.
              return (NMaybe) matchFail.eval();
            }
          }.eval(context, (ConsCell) matchExpr.eval());
        }
      }).eval();
    }
  }).eval();
}
catch (Throwable t) {
  // Any throwable raised during evaluation, including one from a recursive call, is wrapped with
  // this function's name, so nested calls produce stacked trace messages.
  throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:checkAllProdsRepresented", t);
}
}
/**
 * A shared factory instance that lets callers invoke the function through the generic NodeFactory
 * interface.
 */
public static final NodeFactory<NMaybe> factory = new Factory();

public static final class Factory extends NodeFactory<NMaybe> {
	public Factory() {}
	@Override
	public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Positional children map straight to givenPatts, requiredProds and env; the
		// named-argument array is ignored.
		return PcheckAllProdsRepresented.invoke(originCtx, children[0], children[1], children[2]);
	}
	@Override
	public final AppTypeRep getType() {
		// Encodes the signature: a list of decorated Pattern, a list of String and an Env,
		// returning a Maybe Pattern.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}),new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("String"))),new BaseTypeRep("silver:compiler:definition:env:Env")),new AppTypeRep(new BaseTypeRep("silver:core:Maybe"),new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
	}
	@Override
	public final String toString() {
		// Returns the same qualified name that getName reports.
		return "silver:compiler:extension:patternmatching:checkAllProdsRepresented";
	}
}

}
