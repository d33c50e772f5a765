/*
 * Turns a value into bytes: it reflects the value to an AST, then one writer instance walks the
 * tree depth first through a DataOutputStream over a deflater, with a table that numbers each
 * distinct string the first time it is seen. The stream begins with VERSION, and PdeserializeBytes
 * reads the same layout in the same order, so any change to a tag, a field order or a count here
 * must be matched there.
 */
package silver.reflect;

import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.DeflaterOutputStream;

/**
 * A value as bytes: its reflected AST, written depth first (one tag byte per node; strings once,
 * then by number), deflated. Right(bytes), or Left(why) when the value can't be reflected or
 * holds a foreign value (anyAST).
 */
public final class PserializeBytes {
	/**
	 * PdeserializeBytes rejects bytes whose leading int differs, so a change to the layout calls
	 * for a new number.
	 */
	static final int VERSION = 1;

	public static NEither invoke(final OriginContext originCtx, final Object c_x) {
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes))) {
				out.writeInt(VERSION);
				new PserializeBytes(out).write(Reflection.reflect(Util.demand(c_x)));
			}
			// Taken only after the try block has closed the streams, because closing the
			// DeflaterOutputStream finishes the compressed data; taken inside the block, the array
			// would be incomplete.
			return new Pright(false, bytes.toByteArray());
		} catch (final SilverException | IOException e) {
			return new Pleft(false, new StringCatter("Serialization failed: " + e.getMessage()));
		}
	}

	private final DataOutputStream out;
	private final HashMap<String, Integer> strings = new HashMap<>();

	private PserializeBytes(final DataOutputStream out) { this.out = out; }

	private void str(final Object s) throws IOException {
		final String v = s.toString();
		final Integer id = strings.get(v);
		if (id != null) { out.writeInt(id); return; }
		// The id is the table size before insertion, so new strings get 0, 1, 2 in order of first
		// appearance, which matches the indices in the reader's list.
		strings.put(v, strings.size());
		final byte[] b = v.getBytes(StandardCharsets.UTF_8);
		out.writeInt(-1);
		out.writeInt(b.length);
		out.write(b);
	}

	private int count(NASTs l) { int n = 0; for (; l instanceof PconsAST; l = ((PconsAST) l).getChild_t()) n++; return n; }

	private void list(NASTs l) throws IOException {
		// The count goes first so the reader can size its array before it reads the items.
		out.writeInt(count(l));
		for (; l instanceof PconsAST; l = ((PconsAST) l).getChild_t()) write(((PconsAST) l).getChild_h());
	}

	private void write(final NAST a) throws IOException {
		if (a instanceof PnonterminalAST) {
			final PnonterminalAST n = (PnonterminalAST) a;
			out.writeByte('N');
			str(n.getChild_prodName());
			list(n.getChild_children());
			int k = 0;
			// Annotations are counted in a first pass because their number must precede the name
			// and value pairs.
			for (NNamedASTs l = n.getChild_annotations(); l instanceof PconsNamedAST; l = ((PconsNamedAST) l).getChild_t()) k++;
			out.writeInt(k);
			for (NNamedASTs l = n.getChild_annotations(); l instanceof PconsNamedAST; l = ((PconsNamedAST) l).getChild_t()) {
				final PnamedAST na = (PnamedAST) ((PconsNamedAST) l).getChild_h();
				str(na.getChild_n());
				write(na.getChild_v());
			}
		} else if (a instanceof PterminalAST) {
			final PterminalAST t = (PterminalAST) a;
			final Ploc l = (Ploc) t.getChild_location();
			out.writeByte('T');
			str(t.getChild_terminalName());
			str(t.getChild_lexeme());
			str(l.getChild_filename());
			// Six ints in the order line, column, endLine, endColumn, index, endIndex; the reader
			// passes them to Ploc in that same order.
			for (final Integer i : new Integer[] {l.getChild_line(), l.getChild_column(), l.getChild_endLine(), l.getChild_endColumn(), l.getChild_index(), l.getChild_endIndex()}) out.writeInt(i);
		} else if (a instanceof PlistAST) {
			out.writeByte('L');
			list(((PlistAST) a).getChild_vals());
		} else if (a instanceof PstringAST) {
			out.writeByte('S');
			str(((PstringAST) a).getChild_s());
		} else if (a instanceof PintegerAST) {
			out.writeByte('I');
			out.writeInt(((PintegerAST) a).getChild_i());
		} else if (a instanceof PfloatAST) {
			out.writeByte('F');
			out.writeFloat(((PfloatAST) a).getChild_f());
		} else if (a instanceof PbooleanAST) {
			out.writeByte('B');
			out.writeBoolean(((PbooleanAST) a).getChild_b());
		} else {
			throw new SilverError("Can't serialize " + (a instanceof PanyAST ? "a foreign value " + ((PanyAST) a).getChild_x() : a.getName()));
		}
	}
}
