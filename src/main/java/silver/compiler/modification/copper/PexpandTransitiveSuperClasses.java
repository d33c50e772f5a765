/*
 * Computes every class name reachable from a work list by following super-class links,
 * accumulating them into a seen list that the result returns. invoke takes the first pending name:
 * if it is already in seen it is dropped, otherwise it is prepended to seen and the super classes
 * of its lexer-class declarations in env are queued ahead of the rest. An empty work list ends the
 * recursion and yields seen, so cycles stop because a name is expanded at most once. Factory
 * exposes the same function as a value with positional arguments.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PexpandTransitiveSuperClasses {

	/*
	* SILVER FUNCTION INVOCATION
	* Signature is: silver:compiler:modification:copper:expandTransitiveSuperClasses (Function ([String]  ::=  [String]  [String]  silver:compiler:definition:env:Env ))
	*/
	public static ConsCell invoke(final OriginContext originCtx, final Object seen, final Object toExpand, final Object env) {
		// A function has no decorated node of its own, so the top node serves as the parent
		// context when the lambda below decorates declarations.
		final DecoratedNode context = TopNode.singleton;

		try {
			// The nested thunks are forced at once by the trailing eval calls; they keep every
			// sub-expression deferred until its value is needed.
			return /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
				return /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
					final Thunk<ConsCell> matchExpr = /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
						// Forces the lazily passed work list so the pattern match can inspect its
						// first cell.
						return (ConsCell)(Object)Util.<Object>demand(/*expandTransitiveSuperClasses*/toExpand);
					}});
					return (ConsCell)/*let*/new PatternLazy<ConsCell,ConsCell>() {
						@Override
						public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
							// Raises a Silver error naming the source position; only the branches
							// below may force it.
							final Thunk<ConsCell> matchFail = /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
								return Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:modification:copper:Env.sv:85:2\n")));
							}});
							final ConsCell scrutinee = /*expandTransitiveSuperClasses*/scrutineeIter;
							// A non-empty work list splits into name (head) and cs (tail), both
							// read lazily from the same cell.
							if (!/*expandTransitiveSuperClasses*/scrutineeIter.nil()) {
								// a nested pattern match will use this new deferred expression to refer to the tail in the end
								final Thunk<ConsCell> tailThunk = /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
									return (ConsCell)(Object)/*expandTransitiveSuperClasses*/scrutinee.tail();
								}});
								final Thunk<StringCatter> headThunk = /*expandTransitiveSuperClasses*/new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
									// List elements are expected to be StringCatter values; the
									// cast fails otherwise.
									return (StringCatter)/*expandTransitiveSuperClasses*/scrutinee.head();
								}});
								// a nested pattern match will use this new deferred expression to refer to the failure case
								final Thunk<ConsCell> nestedFail = /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
									return Util.uncheckedCast(/*expandTransitiveSuperClasses*/matchFail.eval());
								}});
								// deferred failure case of the inner match; never forced
								final Thunk<ConsCell> unusedNestedFail = /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
									return Util.uncheckedCast(/*expandTransitiveSuperClasses*/nestedFail.eval());
								}});
								// Alias for the tail, used as the rest of the work list in both
								// recursive calls.
								final Thunk<ConsCell> cs = /*expandTransitiveSuperClasses*/new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() {
									return Util.uncheckedCast(/*expandTransitiveSuperClasses*/tailThunk.eval());
								}});
								// Alias for the head; it is the name tested against seen and
								// looked up in env.
								final Thunk<StringCatter> name = /*expandTransitiveSuperClasses*/new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {public final StringCatter eval() {
									return /*expandTransitiveSuperClasses*/headThunk.eval();
								}});
								// an already seen class is skipped; otherwise it is recorded and its super classes are queued
								return (Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), /*expandTransitiveSuperClasses*/name, /*expandTransitiveSuperClasses*/seen).booleanValue() ?
									PexpandTransitiveSuperClasses.invoke(originCtx, /*expandTransitiveSuperClasses*/seen, cs, /*expandTransitiveSuperClasses*/env) :
									PexpandTransitiveSuperClasses.invoke(originCtx, new ConsCell(/*expandTransitiveSuperClasses*/name, /*expandTransitiveSuperClasses*/seen), /*expandTransitiveSuperClasses*/new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
										// Appends the new super classes before cs, so expansion
										// goes depth first; e.g. seen=[], toExpand=["A"], A's
										// super class B, B's super class A gives seen=[A] with
										// [B], then [B,A] with [A], then A is skipped and [B,A] is
										// returned.
										return ((NodeFactory)(Object)((Isilver_core_Semigroup_a0_a1)(Object)new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append()).invoke(originCtx, new Object[] {/*expandTransitiveSuperClasses*/new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
											// flatMap joins the super-class lists of every
											// declaration found for name; if no declaration is
											// found, nothing is queued.
											return Util.<Object>uncheckedCast(/*expandTransitiveSuperClasses*/PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(/*expandTransitiveSuperClasses*/new Isilver_core_Plus_List()), /*expandTransitiveSuperClasses*/new NodeFactory<ConsCell>() {public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
												// Decorates each declaration with no inherited
												// attributes and reads its superClasses synthesized
												// attribute.
												return (ConsCell)(Object)((Decorable)(Object)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy)null).synthesized(Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo);
											}public final TypeRep getType() {
												// Runtime type of the lambda: ValueDclInfo to a list
												// of String.
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
											}public final String toString() {
												return "lambda at silver:compiler:modification:copper:Env.sv:85:2";
											}}, /*expandTransitiveSuperClasses*/new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
												// Looks up the lexer-class declarations for name in
												// env; evaluated only when flatMap demands it.
												return PgetLexerClassDcl.invoke(originCtx, /*expandTransitiveSuperClasses*/name, /*expandTransitiveSuperClasses*/env);
											}})));
										}}), cs}, null);
									}}), /*expandTransitiveSuperClasses*/env)
								);
							} else if (/*expandTransitiveSuperClasses*/scrutineeIter.nil()) {
								// An exhausted work list returns the accumulated names, newest
								// first, including anything the caller passed in seen.
								return (ConsCell)Util.demand(/*expandTransitiveSuperClasses*/seen);
							}
							return Util.uncheckedCast(/*expandTransitiveSuperClasses*/matchFail.eval());
						}
					}.eval(context, (ConsCell)(Object)matchExpr.eval());
				}}).eval();
			}}).eval();
		} catch (Throwable __t) {
			// Any failure during evaluation, including a pattern-match error, is rethrown wrapped
			// with this function's name for the trace.
			throw new TraceException("Error while evaluating function silver:compiler:modification:copper:expandTransitiveSuperClasses", __t);
		}
	}

	/**
	 * Shared factory instance, so the function can be passed wherever a function value is
	 * expected.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children arrive in signature order: seen, toExpand, env; named arguments are
			// ignored.
			return PexpandTransitiveSuperClasses.invoke(originCtx, children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried function type [String] ::= [String] [String] Env, built as three
			// applications of a three-argument function constructor.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:env:Env")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		public final String toString() { return "silver:compiler:modification:copper:expandTransitiveSuperClasses"; }
	}

}
