/*
 * Represents a data-constructor list node whose first constructor carries a documentation comment,
 * and defines its meaning by forwarding to plain cons, one and nil constructor lists. Its four
 * children (constructor h, comment token, separator token, tail list t) are held lazily; each
 * getter forces its child once and caches the result. evalForward decorates the tail and matches
 * its node against cons, nil and one, following the tail's forwards until one matches or none is
 * left. The matched shape decides where a PdocumentedConstructor wrapper goes in the list it
 * builds. Prodleton rebuilds the node from an AST, and Factory builds it from an origin context
 * and a children array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.PatternLazy;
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

import silver.compiler.extension.data.NDataConstructor;
import silver.compiler.extension.data.NDataConstructors;
import silver.compiler.extension.data.PconsDataConstructor;
import silver.compiler.extension.data.PnilDataConstructor;
import silver.compiler.extension.data.PoneDataConstructor;
import silver.compiler.extension.data.TDataConstructorOr_t;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PdocumentedConsDataConstructor extends NDataConstructors  {

  /**
   * Child slots used by getChild, getChildLazy and the name and decorability switches; reify and
   * Factory.invoke take children in this same 0..3 order.
   */
  public static final int i_h = 0;
  public static final int i_comment = 1;
  public static final int i__G_1 = 2;
  public static final int i_t = 3;
  public static final String[] childNames = {"h", "comment", "_G_1", "t"};
  /**
   * Slots 1 and 2 are null because those children are terminals rather than nonterminals;
   * isChildDecorable also returns false for them.
   */
  public static final String[] childTypes = {"silver:compiler:extension:data:DataConstructor", null, null, "silver:compiler:extension:data:DataConstructors"};

  /**
   * Indexed by attribute key in getSynthesized and sized by the nonterminal's
   * synthesized-attribute count.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NDataConstructors.num_syn_attrs];
  /**
   * Only slots 0 and 3, the two nonterminal children, get arrays in the static block; slots 1 and
   * 2 stay null because terminal children take no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  /**
   * Every per-local array below is sized by this count and indexed by prodLocalNum in the local
   * accessors.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedConsDataConstructor;
  public static final String[] occurs_local = new String[PdocumentedConsDataConstructor.num_local_attrs];
  public static final boolean[] localDecorable = new boolean[PdocumentedConsDataConstructor.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PdocumentedConsDataConstructor.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PdocumentedConsDataConstructor.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PdocumentedConsDataConstructor.num_local_attrs][];
  /**
   * Sized by the DataConstructors inherited-attribute count and returned unchanged by
   * getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDataConstructors.num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[PdocumentedConsDataConstructor.num_local_attrs];
  /**
   * One -1 entry per child, in child-slot order.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[PdocumentedConsDataConstructor.num_local_attrs];
  static {
    // The head child's table is sized by the DataConstructor inherited count, while the tail's
    // table below uses the DataConstructors count.
    childInheritedAttributes[0] = new Lazy[NDataConstructor.num_inh_attrs]; 
    childInheritedAttributes[3] = new Lazy[NDataConstructors.num_inh_attrs]; 
  }

  /**
   * Children may be thunks or values; nothing is forced here, so the getters do the evaluation.
   */
  public PdocumentedConsDataConstructor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_comment, final Object c_sep, final Object c_t) {
    super(origin, isUniqueInvocation);
    this.child_h = c_h;
    this.child_comment = c_comment;
    this.child_sep = c_sep;
    this.child_t = c_t;
  }

  /**
   * Same as the full constructor, with isUniqueInvocation set to false.
   */
  public PdocumentedConsDataConstructor(final NOriginInfo origin, final Object c_h, final Object c_comment, final Object c_sep, final Object c_t) {
    this(origin, false, c_h, c_comment, c_sep, c_t);
  }

  /**
   * Leaves the origin null.
   */
  public PdocumentedConsDataConstructor(final boolean isUniqueInvocation, final Object c_h, final Object c_comment, final Object c_sep, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_comment, c_sep, c_t);
  }

  /**
   * Null origin and a non-unique invocation.
   */
  public PdocumentedConsDataConstructor(final Object c_h, final Object c_comment, final Object c_sep, final Object c_t) {
    this(null, c_h, c_comment, c_sep, c_t);
  }

  private Object child_h;
  public final NDataConstructor getChild_h() {
    // Util.demand forces a thunk; writing the result back into the field means later calls skip
    // evaluation and return the same node.
    NDataConstructor result = (NDataConstructor) Util.demand(child_h);
    child_h = result;
    return result;
  }

  private Object child_comment;
  public final TDocComment_t getChild_comment() {
    TDocComment_t result = (TDocComment_t) Util.demand(child_comment);
    child_comment = result;
    return result;
  }

  private Object child_sep;
  /**
   * Reads the child_sep field even though the slot name is _G_1.
   */
  public final TDataConstructorOr_t getChild__G_1() {
    TDataConstructorOr_t result = (TDataConstructorOr_t) Util.demand(child_sep);
    child_sep = result;
    return result;
  }

  private Object child_t;
  public final NDataConstructors getChild_t() {
    NDataConstructors result = (NDataConstructors) Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public final PdocumentedConsDataConstructor updateAnnos(final Object[] annos) {
    // Only a non-unique node may be rebuilt. A null array returns this node unchanged; otherwise
    // the array must be empty, since the production declares no annotations.
    assert !isUnique;
    if (null == annos) { return this; }
    assert annos.length == 0;
    // The new node keeps the origin and shares the same child objects, and isUnique is false
    // because this constructor passes false.
    return new PdocumentedConsDataConstructor(this.origin, this.child_h, this.child_comment, this.child_sep, this.child_t);
  }

  @Override
  public String getNameOfChild(final int index) {

    switch (index) {
      case i_h:
        return "h";
      case i_comment:
        return "comment";
      case i__G_1:
        return "_G_1";
      case i_t:
        return "t";
      default:
        return null;
    }
  }

  @Override
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_h:
        return true;
      case i_comment:
        return false;
      case i__G_1:
        return false;
      case i_t:
        return true;
      default:
        return false;
    }
  }


  /**
   * Forces the child through its getter, so the returned value is never a pending thunk; an index
   * outside 0..3 gives null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_h:
        return getChild_h();
      case i_comment:
        return getChild_comment();
      case i__G_1:
        return getChild__G_1();
      case i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_h:
        return this.child_h;
      case i_comment:
        return this.child_comment;
      case i__G_1:
        return this.child_sep;
      case i_t:
        return this.child_t;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int prodLocalNum) {
    return localInheritedAttributes[prodLocalNum];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PdocumentedConsDataConstructor(this.origin, context.childUndecoratedLazy(0), this.child_comment, this.child_sep, context.childUndecoratedLazy(3));
  }

  @Override
  public final boolean hasForward() {
    return true;
  }

  @Override
  public final Node evalForward(final DecoratedNode context) {
    NDataConstructors forward = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
        // Decorates the tail child t in this node's context; this is the value the pattern loop
        // inspects.
        Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          @Override
          public final DecoratedNode eval() {
    return context.childDecorated(3);

          }
        });
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    // Shared failure path, reached only when no case matches. It raises an error through Perror
    // with a fixed message and the current node as origin.
    Thunk<NDataConstructors> matchFail = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    return (NDataConstructors)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:DataDcl.sv:35:4\n")));

      }
    });
    // The loop starts from the decorated tail and tries the cons, nil and one shapes in that
    // order.
    return new PatternLazy<DecoratedNode, NDataConstructors>() {
      @Override
      public final NDataConstructors eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
          // Each pass either returns a result or moves scrutineeIter to its forward and retries,
          // so a tail that forwards to one of the three shapes still matches.
          while (true) {
          final DecoratedNode scrutinee = scrutineeIter;
          final Node scrutineeNode = scrutinee.getNode();
            // The cons tail's children are bound lazily: head at index 0, separator at 1, rest at
            // 2.
            if (scrutineeNode instanceof PconsDataConstructor) {
            Thunk<DecoratedNode> consH = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
              return scrutinee.childDecorated(0);

              }
            });
            Thunk<TDataConstructorOr_t> consSep = new Thunk<TDataConstructorOr_t>(new Thunk.Evaluable<TDataConstructorOr_t>() {
              @Override
              public final TDataConstructorOr_t eval() {
              // The separator is a terminal, so it is taken as is rather than decorated.
              return (TDataConstructorOr_t)scrutinee.childAsIs(1);

              }
            });
            Thunk<DecoratedNode> consT = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              @Override
              public final DecoratedNode eval() {
              return scrutinee.childDecorated(2);

              }
            });
        return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
          @Override
          public final NDataConstructors eval() {
        // matchFail2, matchFail3 and matchFail4 each only delegate to matchFail, so a failure at
        // any depth ends in the same error.
        Thunk<NDataConstructors> matchFail2 = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
          @Override
          public final NDataConstructors eval() {
        return (NDataConstructors)matchFail.eval();

          }
        });
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    Thunk<NDataConstructors> matchFail3 = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    return (NDataConstructors)matchFail2.eval();

      }
    });
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    Thunk<NDataConstructors> matchFail4 = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    return (NDataConstructors)matchFail3.eval();

      }
    });
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    // t1 and h1 unwrap the cons tail's rest and head so they can be undecorated below.
    Thunk<DecoratedNode> t1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
      @Override
      public final DecoratedNode eval() {
    return (DecoratedNode)consT.eval();

      }
    });
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    Thunk<DecoratedNode> h1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
      @Override
      public final DecoratedNode eval() {
    return (DecoratedNode)consH.eval();

      }
    });
    // Builds cons(h, "|", cons(documented(comment, B), "|", C)) for a tail cons(B, sep, C). The
    // doc comment wraps the tail's head B, and B and C are undecorated before reuse. The outer
    // head reuses this node's already-decorated h.
    return new PconsDataConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    // DecorationSiteWrapper hands the forward the h already decorated in this context, so h is not
    // decorated again.
    return new NDataConstructor.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));

      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    // New "|" separator: its location is taken from the parsed origin of the ambient origin when
    // there is one, and from bogusLoc otherwise.
    return new TDataConstructorOr_t(new StringCatter("|"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PbogusLoc.invoke(new OriginContext(context.getNode(), null));

      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));

      }
    }))));

      }
    }), new PconsDataConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdocumentedConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(1), Thunk.transformUndecorate(h1, new OriginContext(context.getNode(), null))), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return new TDataConstructorOr_t(new StringCatter("|"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PbogusLoc.invoke(new OriginContext(context.getNode(), null));

      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));

      }
    }))));

      }
    }), Thunk.transformUndecorate(t1, new OriginContext(context.getNode(), null))));

      }
    }).eval();

      }
    }).eval();

      }
    }).eval();

      }
    }).eval();

          }
        }).eval();

              }
              else {
        // For an empty tail the forward is cons(h, "|", t), with both h and t passed as wrappers
        // around their existing decorations.
        if(scrutineeNode instanceof PnilDataConstructor) {
    return new PconsDataConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return new NDataConstructor.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));

      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    // Same synthesized "|" separator and location fallback as in the cons case.
    return new TDataConstructorOr_t(new StringCatter("|"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PbogusLoc.invoke(new OriginContext(context.getNode(), null));

      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));

      }
    }))));

      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    // The tail is wrapped as a decoration site rather than rebuilt, so its decoration is shared.
    return new NDataConstructors.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(3));

      }
    }));

              }
              else {
        // For a tail one(B) the forward is cons(h, "|", one(documented(comment, B))), with B
        // undecorated first.
        if (scrutineeNode instanceof PoneDataConstructor) {
          Thunk<DecoratedNode> oneChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
            return scrutinee.childDecorated(0);

            }
          });
        return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    // matchFail5 only delegates to the shared failure path.
    Thunk<NDataConstructors> matchFail5 = new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    return (NDataConstructors)matchFail.eval();

      }
    });
    return new Thunk<NDataConstructors>(new Thunk.Evaluable<NDataConstructors>() {
      @Override
      public final NDataConstructors eval() {
    Thunk<DecoratedNode> oneH = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
      @Override
      public final DecoratedNode eval() {
    return (DecoratedNode)oneChild.eval();

      }
    });
    // As in the other cases, the outer head is this node's decorated h and the separator is a new
    // "|" token.
    return new PconsDataConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return new NDataConstructor.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(0));

      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return new TDataConstructorOr_t(new StringCatter("|"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PbogusLoc.invoke(new OriginContext(context.getNode(), null));

      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
    return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));

      }
    }))));

      }
    }), new PoneDataConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PdocumentedConstructor(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(1), Thunk.transformUndecorate(oneH, new OriginContext(context.getNode(), null)))));

      }
    }).eval();

      }
    }).eval();

          } else {
            // Any other tail production is followed through its forward. If it has none, matching
            // fails with the error from matchFail.
            if (!(scrutineeIter.getNode().hasForward())) { return (NDataConstructors)matchFail.eval(); }
            // Replaces the scrutinee with the forwarded tree and restarts the three checks.
            scrutineeIter = scrutineeIter.forward();
            continue;
          }
              }
              }
          }
      }
    }.eval(context, (DecoratedNode)matchExpr.eval());

      }
    }).eval();

      }
    }).eval();

    // Copies the built list so that it records this node as the one it forwards from, together
    // with a fixed location label.
    return ((Node)forward).duplicateForForwarding(context.getNode(), "DataDcl.sv:35:4");
  }

  @Override
  public final Lazy[] getForwardInheritedAttributes() {
    // Shared static table, the same array for every instance.
    return forwardInheritedAttributes;
  }


  @Override
  public final boolean getLocalIsForward(final int prodLocalNum) {
    return localIsForward[prodLocalNum];
  }

  @Override
  public final boolean isLocalDecorable(final int prodLocalNum) {
    return localDecorable[prodLocalNum];
  }

  @Override
  public Lazy getLocal(final int prodLocalNum) {
    // Indexed by prodLocalNum, which must be below num_local_attrs.
    return localAttributes[prodLocalNum];
  }

  @Override
  public Lazy getLocalDecSite(final int prodLocalNum) {
    return localDecSites[prodLocalNum];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Fixed per production, not per instance.
    return PdocumentedConsDataConstructor.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PdocumentedConsDataConstructor.occurs_local[index];
  }

  @Override
  public String getName() {
    // Fully qualified production name, also returned by Prodleton.getName and Factory.toString.
    return "silver:compiler:extension:doc:core:documentedConsDataConstructor";
  }

  @Override
  public final NDataConstructors duplicate(final Node redex, final ConsCell notes) {

    NOriginInfo oi;
    if(redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }

    // h and t are forced and duplicated recursively with no redex. The terminal children are
    // shared, and isUnique carries over.
    return new PdocumentedConsDataConstructor(oi, this.isUnique, this.getChild_h().duplicate(null, notes), this.child_comment, this.child_sep, this.getChild_t().duplicate(null, notes));
  }

  @Override
  public final NDataConstructors updateOriginInfo(final NOriginInfo oi) {
    // Keeps the children and isUnique; only the origin info changes.
    return new PdocumentedConsDataConstructor(oi, this.isUnique, this.child_h, this.child_comment, this.child_sep, this.child_t);
  }

  @Override
  public final TypeRep getType() {
    // Every instance reports the same base type, DataConstructors.
    return new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
  }

  static void initProductionAttributeDefinitions() {
  }

  /**
   * Shared factory instance through which this production is built from a children array.
   */
  public static final NodeFactory<NDataConstructors> factory = new Factory();

  public static final RTTIManager.Prodleton<PdocumentedConsDataConstructor> prodleton = new Prodleton();

  /**
   * Runtime type information for this production; reify rebuilds it from an AST and
   * constructDirect builds it from an array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedConsDataConstructor> {
    @Override
    public PdocumentedConsDataConstructor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Before reifying any child, the method checks that the requested type unifies with
      // DataConstructors, that there are exactly 4 child ASTs and no annotations.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:data:DataConstructors");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() +
           ", but found " + givenType.toString() +
           " production silver:compiler:extension:doc:core:documentedConsDataConstructor AST.");
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedConsDataConstructor expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedConsDataConstructor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");


      // Each child is reified against its declared type. A failure is rethrown with the production
      // name, child name, child count and index, so the error shows which child broke.
      Object c_h = null, c_comment = null, c_sep = null, c_t = null;
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructor"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "h", 4, 0, e);
      }
      try {
        c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "comment", 4, 1, e);
      }
      try {
        c_sep = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "_G_1", 4, 2, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:data:DataConstructors"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedConsDataConstructor", "t", 4, 3, e);
      }

      // The origin records the AST it came from and the rules; the new node is non-unique.
      return new PdocumentedConsDataConstructor(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_h, c_comment, c_sep, c_t);
    }

    @Override
    public PdocumentedConsDataConstructor constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object c_h = children[counter];
      counter++;
      Object c_comment = children[counter];
      counter++;
      Object c_sep = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;

      counter = 0;
      return new PdocumentedConsDataConstructor(c_h, c_comment, c_sep, c_t);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:documentedConsDataConstructor";
    }

    @Override
    public RTTIManager.Nonterminalton<NDataConstructors> getNonterminalton() {
      return NDataConstructors.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Curried signature: four child types, then the result type DataConstructors.
      return "(silver:compiler:extension:data:DataConstructors ::= silver:compiler:extension:data:DataConstructor silver:compiler:extension:doc:core:DocComment_t silver:compiler:extension:data:DataConstructorOr_t silver:compiler:extension:data:DataConstructors)";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      // Returns the occurs_inh table reached through this class.
      return PdocumentedConsDataConstructor.occurs_inh;
    }

    @Override
    public String[] getChildNames() {
      return PdocumentedConsDataConstructor.childNames;
    }

    @Override
    public String[] getChildTypes() {
      return PdocumentedConsDataConstructor.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      // The same shared table the instances use, including the null slots for the terminals.
      return PdocumentedConsDataConstructor.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PdocumentedConsDataConstructor> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NDataConstructors> {
    @Override
    public final NDataConstructors invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin comes from originCtx, and the node is always built as non-unique. The array
      // must hold at least four children, in slot order.
      return new PdocumentedConsDataConstructor(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type with 4 parameters and no named annotations, applied one argument type at a
      // time and ending in DataConstructors.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("silver:compiler:extension:data:DataConstructor")), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:extension:data:DataConstructorOr_t")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors")), new BaseTypeRep("silver:compiler:extension:data:DataConstructors"));
    }

    @Override
    public final String toString() {
      // Same production name that getName reports.
      return "silver:compiler:extension:doc:core:documentedConsDataConstructor";
    }
  }

}
