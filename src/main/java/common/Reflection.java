/*
 * Converts between runtime values and their AST descriptions. reify builds a value from an AST and
 * checks it against the expected TypeRep through TypeRep.unify, using productions and terminals
 * looked up by name in RTTIManager. reflect goes the other way: it describes trees, terminals,
 * lists and primitives by their shape, and wraps anything else as anyAST. Failures are raised as
 * SilverError; a failure inside a list element is wrapped in a TraceException that names the
 * element's position.
 */
package common;

import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;
import java.util.ArrayList;
import silver.core.*;

/** Builds values from their ASTs (reify), checking them against the type asked for. */
public final class Reflection {
	private Reflection() {}

	/** The value {@code ast} describes, of type {@code type}; {@code rules} go into the origins of the trees built. */
	@SuppressWarnings("unchecked")
	public static <T> T reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		// For a production, the annotation names and values are collected in list order. Type
		// checking and building the children are left to the prodleton's own reify.
		if (ast instanceof PnonterminalAST) {
			final PnonterminalAST a = (PnonterminalAST) ast;
			final String prodName = a.getChild_prodName().toString();
			final RTTIManager.Prodleton<?> p = RTTIManager.getProdleton(prodName);
			if (p == null) throw new SilverError("Reification failed: unknown production " + prodName + ".");
			final ArrayList<String> annoNames = new ArrayList<>();
			final ArrayList<NAST> annoASTs = new ArrayList<>();
			// The loop ends at the first node that is not a cons.
			for (NNamedASTs l = a.getChild_annotations(); l instanceof PconsNamedAST; l = ((PconsNamedAST) l).getChild_t()) {
				final PnamedAST n = (PnamedAST) ((PconsNamedAST) l).getChild_h();
				annoNames.add(n.getChild_n().toString());
				annoASTs.add(n.getChild_v());
			}
			return (T) p.reify(ast, rules, type, toArray(a.getChild_children()), annoNames.toArray(new String[0]), annoASTs.toArray(new NAST[0]));
		}
		if (ast instanceof PterminalAST) {
			final PterminalAST a = (PterminalAST) ast;
			final String name = a.getChild_terminalName().toString();
			final RTTIManager.Terminalton<?> t = RTTIManager.getTerminalton(name);
			if (t == null) throw new SilverError("Reification failed: unknown terminal " + name + ".");
			// A terminal's type is the base type named after the terminal, and it is checked
			// before anything is constructed.
			check(type, new BaseTypeRep(name), name);
			return (T) t.construct(a.getChild_lexeme(), a.getChild_location());
		}
		if (ast instanceof PlistAST) {
			// The same variable is passed to the reify call for every element, so all elements are
			// checked against one element type.
			final VarTypeRep elem = new VarTypeRep();
			check(type, new AppTypeRep(new BaseTypeRep("[]"), elem), "list");
			final NAST[] elems = toArray(((PlistAST) ast).getChild_vals());
			ConsCell result = ConsCell.nil;
			// The list is built from the back so that it keeps the AST's order without a reversal.
			// The message counts from one: i = 0 reports "element 1".
			for (int i = elems.length - 1; i >= 0; i--) {
				try {
					result = new ConsCell(reify(rules, elem, elems[i]), result);
				} catch (final SilverException e) {
					throw new TraceException("While reifying element " + (i + 1) + " of a list", e);
				}
			}
			return (T) result;
		}
		if (ast instanceof PstringAST) {
			check(type, new BaseTypeRep("String"), "String");
			return (T) ((PstringAST) ast).getChild_s();
		}
		if (ast instanceof PintegerAST) {
			check(type, new BaseTypeRep("Integer"), "Integer");
			return (T) ((PintegerAST) ast).getChild_i();
		}
		if (ast instanceof PfloatAST) {
			check(type, new BaseTypeRep("Float"), "Float");
			return (T) ((PfloatAST) ast).getChild_f();
		}
		if (ast instanceof PbooleanAST) {
			check(type, new BaseTypeRep("Boolean"), "Boolean");
			return (T) ((PbooleanAST) ast).getChild_b();
		}
		// An anyAST gives back its wrapped value without checking it against the type.
		if (ast instanceof PanyAST) {
			return (T) ((PanyAST) ast).getChild_x();
		}
		throw new SilverError("Reification failed: cannot reify " + ast.getName() + " as " + type + ".");
	}

	/** The AST describing {@code value}: trees, terminals, lists and primitives by their shape; anything else as anyAST. */
	public static NAST reflect(Object value) {
		// Thunks are demanded first so that the instanceof tests below see the value itself.
		value = Util.demand(value);
		// Function-call nodes are left out here, so they fall through to anyAST.
		if (value instanceof Node && !(value instanceof FunctionNode)) {
			final Node n = (Node) value;
			NASTs children = new PnilAST(false);
			// Children are taken in their lazy form; the recursive call demands each one.
			for (int i = n.getNumberOfChildren() - 1; i >= 0; i--) children = new PconsAST(false, reflect(n.getChildLazy(i)), children);
			final String[] annoNames = n.getAnnoNames();
			NNamedASTs annos = new PnilNamedAST(false);
			for (int i = annoNames.length - 1; i >= 0; i--) {
				// Annotations are reflected in the order getAnnoNames gives.
				annos = new PconsNamedAST(false, new PnamedAST(false, new StringCatter(annoNames[i]), reflect(n.getAnno(annoNames[i]))), annos);
			}
			return new PnonterminalAST(false, new StringCatter(n.getName()), children, annos);
		}
		if (value instanceof Terminal) {
			final Terminal t = (Terminal) value;
			return new PterminalAST(false, new StringCatter(t.getName()), t.lexeme, t.location);
		}
		if (value instanceof ConsCell) {
			final ArrayList<NAST> elems = new ArrayList<>();
			// This demands every tail, so the whole spine of the list is evaluated.
			for (ConsCell c = (ConsCell) value; !c.nil(); c = c.tail()) elems.add(reflect(c.headLazy()));
			NASTs l = new PnilAST(false);
			for (int i = elems.size() - 1; i >= 0; i--) l = new PconsAST(false, elems.get(i), l);
			return new PlistAST(false, l);
		}
		if (value instanceof StringCatter) return new PstringAST(false, value);
		if (value instanceof Integer) return new PintegerAST(false, value);
		if (value instanceof Float) return new PfloatAST(false, value);
		if (value instanceof Boolean) return new PbooleanAST(false, value);
		// Any value not matched above becomes an anyAST.
		return new PanyAST(false, value);
	}

	private static void check(final TypeRep expected, final TypeRep found, final String what) {
		// The message shows the expected type and the type the AST gives.
		if (!TypeRep.unify(expected, found)) {
			throw new SilverError("reify is constructing " + expected + ", but found " + found + " " + what + " AST.");
		}
	}

	private static NAST[] toArray(NASTs l) {
		final ArrayList<NAST> r = new ArrayList<>();
		// Collection stops at the first node that is not a PconsAST.
		for (; l instanceof PconsAST; l = ((PconsAST) l).getChild_t()) r.add(((PconsAST) l).getChild_h());
		return r.toArray(new NAST[0]);
	}
}
