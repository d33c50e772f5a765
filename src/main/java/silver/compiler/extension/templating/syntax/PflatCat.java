/*
 * Combines two pretty-print documents. When both sides are text nodes, possibly reached through
 * forwarding, it returns one text node holding the joined strings; any other pair becomes a cat
 * node. invoke forces a chain of nested thunks. The match on left runs first, and the match on
 * right runs only inside its text branch. Every failure path ends in the same fallback thunk.
 * Factory lets the runtime call invoke positionally, and exposes the two-argument type.
 */
package silver.compiler.extension.templating.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.Perror;
import silver.langutil.pp.NDocument;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PflatCat {

// Merges two text documents into a single text; any other pair becomes a cat.
public static NDocument invoke(final OriginContext originCtx, final Object left, final Object right) {
  // Both arguments are decorated against this top-level context, so no inherited attributes from a
  // real parent reach them.
  final DecoratedNode context = TopNode.singleton;
  try {
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    // Wrapped in a thunk so that left is demanded only when the outer match starts decorating it.
    final Thunk<NDocument> firstExpr = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return (NDocument)Util.demand(left);
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    final Thunk<NDocument> secondExpr = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return (NDocument)Util.demand(right);
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    // Shared fallback for every failed match: a cat of the original left and right values, not of
    // their decorated or forwarded forms, so non-text input is kept exactly as given.
    final Thunk<NDocument> failOuter = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    final Thunk<NDocument> failDefault = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return (NDocument)Util.<NDocument>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:templating:syntax:Templating.sv:228:2\n")));
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return failDefault.eval();
    }
    });
    return (NDocument)new Pcat(false, left, right);
    }
    }).eval();
    }
    }).eval();
    }
    });
    // Outer match on the decorated left document; scrutineeIter is replaced by each forward in
    // turn until a text node is found or the chain ends.
    return new PatternLazy<DecoratedNode, NDocument>() {
    public final NDocument eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    while (true) {
    final DecoratedNode scrutinee = scrutineeIter;
    final Node scrutineeNode = scrutinee.getNode();
    if (scrutineeNode instanceof Ptext) {
    // Child 0 of a text node is read as-is, giving its raw string without further decoration.
    final Thunk<StringCatter> leftText = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    return (StringCatter)scrutinee.childAsIs(0);
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    final Thunk<NDocument> failAfterFirst = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return failOuter.eval();
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    // Chains back through failAfterFirst to failOuter, so a right side that is not text yields the
    // same cat as a left side that is not text.
    final Thunk<NDocument> failAfterSecond = new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return failAfterFirst.eval();
    }
    });
    // Inner match, run only after left matched as text; it decorates right and walks its forwards
    // the same way.
    return (new PatternLazy<DecoratedNode, NDocument>() {
    public final NDocument eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    while (true) {
    final DecoratedNode scrutinee = scrutineeIter;
    final Node scrutineeNode = scrutinee.getNode();
    if (scrutineeNode instanceof Ptext) {
    final Thunk<StringCatter> rightText = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    return (StringCatter)scrutinee.childAsIs(0);
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    return failAfterSecond.eval();
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    final Thunk<StringCatter> rightString = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    return rightText.eval();
    }
    });
    return new Thunk<NDocument>(new Thunk.Evaluable<NDocument>() {
    public final NDocument eval() {
    final Thunk<StringCatter> leftString = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
    public final StringCatter eval() {
    return leftText.eval();
    }
    });
    // The appended string stays lazy: text("ab") and text("cd") give a text node whose child
    // becomes "abcd" through the String semigroup append only when it is demanded, which is after
    // this method has returned.
    return (NDocument)new Ptext(false, new Thunk(new Thunk.Evaluable<Object>() {
    public final Object eval() {
    return (Object)new Isilver_core_Semigroup_String().getMember_append().<Object>invoke(originCtx, new Object[] {leftString, rightString}, null);
    }
    }));
    }
    }).eval();
    }
    }).eval();
    }
    }).eval();
    }
    // A node that is not text but forwards to one still matches here; the loop stops only at a
    // node with no forward.
    if (!scrutineeIter.getNode().hasForward()) {
    return failAfterSecond.eval();
    }
    else {
    scrutineeIter = scrutineeIter.forward();
    continue;
    }
    }
    }
    }.eval(context, ((Decorable)secondExpr.eval()).decorate(context, (Lazy[])null, (Lazy)null)));
    }
    }).eval();
    }
    }).eval();
    }
    // Left ran out of forwards without reaching a text node, so the result is the cat fallback.
    if (!scrutineeIter.getNode().hasForward()) {
    return failOuter.eval();
    }
    else {
    scrutineeIter = scrutineeIter.forward();
    continue;
    }
    }
    }
    }.eval(context, ((Decorable)firstExpr.eval()).decorate(context, (Lazy[])null, (Lazy)null));
    }
    }).eval();
    }
    }).eval();
    }
    }).eval();
    } catch (Throwable t) {
      // Covers only work forced while invoke runs; an error inside the deferred string append
      // surfaces later, outside this wrapper.
      throw new TraceException("Error while evaluating function silver:compiler:extension:templating:syntax:flatCat", t);
    }
  }
  
  
  public static final NodeFactory<NDocument> factory = new Factory();

  public static final class Factory extends NodeFactory<NDocument> {

    /**
     * Children are positional: index 0 is left and index 1 is right; annotations are not used.
     */
    public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PflatCat.invoke(originCtx, children[0], children[1]);
    }

    /**
     * Two-argument function type, Document to Document to Document.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
          new String[] {}), new BaseTypeRep("silver:langutil:pp:Document")),
          new BaseTypeRep("silver:langutil:pp:Document")),
          new BaseTypeRep("silver:langutil:pp:Document"));
    }

    public final String toString() {
      return "silver:compiler:extension:templating:syntax:flatCat";
    }
  }
}
