/*
 * Evaluates getFreeVars by wrapping a BlockContext frame and a value of arbitrary type as the two
 * children of a function node, decorating that node, and reading a set-valued synthesized
 * attribute off the decorated second child. The second child's type is a type variable, so the
 * slot for its inherited frame attribute and the index of its freeVars attribute are not fixed.
 * The caller supplies them as frameDepth and freeVarsIndex, either directly to invoke or through a
 * Factory that stores them. getChildInheritedAttributes then moves the frame equation into the
 * caller-chosen slot.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import java.util.TreeSet;

import silver.compiler.definition.core.NBlockContext;

public final class PgetFreeVars extends FunctionNode {

  /**
   * Child positions; invoke uses i_x to pick which decorated child carries the result.
   */
  public static final int i_frame = 0;
public static final int i_x = 1;
  /**
   * The local attribute count comes from Init, and every per-local array below is sized to it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_getFreeVars;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited-attribute equation tables indexed by child number; their sizes are set in the static
   * block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final int type_a0 = 0;
/**
 * Counts the inherited attributes numbered for type a0; the next line takes slot 0 for frame and
 * leaves the counter at 1.
 */
public static int count_inh__ON__a0 = 0;
  
/**
 * The static block reads count_inh__ON__a0 after this increment, so these declarations must stay
 * above it.
 */
public static final int silver_compiler_definition_core_frame__ON__a0 = count_inh__ON__a0++;
  /**
   * Per child, 0 marks a child of type a0 whose frame equation needs remapping and -1 marks a
   * fixed type; only x (index 1) is remapped.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,0};
/**
 * Every entry defaults to 0, so getLocalInheritedAttributes remaps for every local key.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // The frame child has a known type, so its table uses NBlockContext's full layout; child x
    // gets one slot, for frame.
    childInheritedAttributes[0] = new Lazy[NBlockContext.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[count_inh__ON__a0];
  }
  
  private Object frame;

private Object x;

  /**
   * Slot in the x child's inherited array that must hold frame, and index of its freeVars
   * synthesized attribute.
   */
  public final int d_silver_compiler_definition_core_frame_a0;
  public final int d_silver_compiler_definition_core_freeVars_a0;
  
  public PgetFreeVars(final int frameDepth, final int freeVarsIndex, Object frame, Object x) {
    this.frame = frame;
this.x = x;
    this.d_silver_compiler_definition_core_frame_a0 = frameDepth;
    this.d_silver_compiler_definition_core_freeVars_a0 = freeVarsIndex;
  }

public final NBlockContext getChild_frame() {
    // Demands the stored child and overwrites the field with the result, so later calls and
    // getChildLazy see the forced value.
    NBlockContext o = (NBlockContext) Util.demand(frame);
    frame = o;
		return o;
	}

public final Object getChild_x() {
    Object o = Util.demand(x);
    x = o;
		return o;
	}

  
@Override
public String getNameOfChild(int index) {
  switch(index) {
    case 0:
return "frame";
case 1:
return "x";
    default:
      return null;
  }
}

@Override
public boolean isChildDecorable(int index) {
  switch (index) {
    case 0:
      return true;
      case 1:
      return true;
    default:
      return false;
  }
}

@Override
public Object getChild(int index) {
	switch (index) {
	case 0:
  return getChild_frame();
case 1:
  return getChild_x();
	default:
		return null;
	}
}

@Override
public Object getChildLazy(int index) {
  switch (index) {
    case 0:
      return frame;
    case 1:
      return x;
    default:
      return null;
  }
}

@Override
public Lazy getChildDecSite(int index) {
  // No child has a decoration site, so every index yields null.
  switch (index) {
    default:
      return null;
  }
}

@Override
public final int getNumberOfChildren() {
	return 2;
}
  
  @Override
public Lazy[] getLocalInheritedAttributes(int key) {
      if (localInhContextTypeVars[key] == 0) {
        // Place the frame attribute at the dictionary-supplied index
        Lazy[] res = new Lazy[d_silver_compiler_definition_core_frame_a0 + 1];
        res[d_silver_compiler_definition_core_frame_a0] = localInheritedAttributes[key][silver_compiler_definition_core_frame__ON__a0];
        return res;
      } else {
        return localInheritedAttributes[key];
      } 
    } 

    @Override
public Lazy[] getChildInheritedAttributes(int key) {
      // Key 1 (child x) takes this branch; key 0 (frame) returns its static table unchanged.
      if (childInhContextTypeVars[key] == 0) {
        // Place the frame attribute at the dictionary-supplied index
        Lazy[] res = new Lazy[d_silver_compiler_definition_core_frame_a0 + 1];
        res[d_silver_compiler_definition_core_frame_a0] = childInheritedAttributes[key][silver_compiler_definition_core_frame__ON__a0];
        return res;
      } else {
        return childInheritedAttributes[key];
      } 
    } 

    @Override
public boolean isLocalDecorable(int key) {
    return localDecorable[key];
  }

  @Override
public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  
@Override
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
  
  @Override
public String getName() {
    return "silver:compiler:extension:patternmatching:getFreeVars";
  }
  
  public static TreeSet<Object> invoke(final OriginContext originCtx, final int frameDepth, final int freeVarsIndex, Object frame, Object x) {
    try {
			// Decorating the node with originCtx lets childDecorated supply frame to x through
			// getChildInheritedAttributes.
			DecoratedNode context = new PgetFreeVars(frameDepth, freeVarsIndex, frame, x).decorate(originCtx);
DecoratedNode child = context.childDecorated(i_x);

			
			// The synthesized value at freeVarsIndex is cast to TreeSet; any throwable from these
			// steps is rethrown as a TraceException naming the function.
			return (TreeSet) child.synthesized(((PgetFreeVars) context.getNode()).d_silver_compiler_definition_core_freeVars_a0);
      
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:getFreeVars", t);
    }
  }

  public static final NodeFactory<TreeSet<Object>> getFactory(final int frameDepth, final int freeVarsIndex) {
    return new Factory(frameDepth, freeVarsIndex);
  }
  
  public static final class Factory extends NodeFactory<TreeSet<Object>> {
    public final int d_silver_compiler_definition_core_frame_a0; public final int d_silver_compiler_definition_core_freeVars_a0;
    /**
     * Stores both indices so that each invoke through the factory passes the same pair to
     * PgetFreeVars.invoke.
     */
    public Factory(final int frameDepth, final int freeVarsIndex) {
      this.d_silver_compiler_definition_core_frame_a0 = frameDepth; this.d_silver_compiler_definition_core_freeVars_a0 = freeVarsIndex;
    }

    @Override
    public final TreeSet<Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgetFreeVars.invoke(originCtx, d_silver_compiler_definition_core_frame_a0, d_silver_compiler_definition_core_freeVars_a0, children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function from BlockContext and a fresh type variable to a Set of
      // String; each call makes a new type variable.
      VarTypeRep freshTypeVar_8602 = new VarTypeRep();
    return new AppTypeRep(
    new AppTypeRep(
      new AppTypeRep(
        new FunctionTypeRep(2,
      new String[] {

    }),
        new BaseTypeRep("silver:compiler:definition:core:BlockContext")),

        freshTypeVar_8602),
      new AppTypeRep(
new BaseTypeRep("silver:util:treeset:Set"),
new BaseTypeRep("String")));  }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:getFreeVars";
    }
  }
}
