/*
 * Reads back what PserializeBytes writes: it inflates the bytes, checks the leading format number
 * against PserializeBytes.VERSION, rebuilds the AST with one recursive read per tag, and reifies
 * that AST at the requested type. One reader instance holds the stream and a string table that
 * fills in the same order the writer numbered its strings, so each back reference finds the string
 * it means. Reading must follow the writer's field order exactly, since nothing in the stream
 * marks where a field ends.
 */
package silver.reflect;

import common.ConsCell;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import silver.core.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.InflaterInputStream;

/** The value of the given type that serializeBytes wrote: Right(value), or Left(why) for bad bytes or a value not of the type. */
public final class PdeserializeBytes {
	public static NEither invoke(final OriginContext originCtx, final TypeRep type, final Object c_bytes) {
		try (DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream((byte[]) Util.demand(c_bytes))))) {
			// Bytes written under any other format number are refused here, before any node is
			// read.
			if (in.readInt() != PserializeBytes.VERSION) return new Pleft(false, new StringCatter("Deserialization failed: not the current serialization format"));
			return new Pright(false, Reflection.reify(ConsCell.nil, type, new PdeserializeBytes(in).read()));
		} catch (final SilverException | IOException e) {
			// Truncated input surfaces as an EOFException and a corrupt deflate stream as a
			// ZipException, both IOExceptions; a SilverException from reification lands here too,
			// and each becomes Left with the exception's message.
			return new Pleft(false, new StringCatter("Deserialization failed: " + e.getMessage()));
		}
	}

	private final DataInputStream in;
	private final ArrayList<StringCatter> strings = new ArrayList<>();

	private PdeserializeBytes(final DataInputStream in) { this.in = in; }

	private StringCatter str() throws IOException {
		final int id = in.readInt();
		// A non-negative number points back to a string read earlier, while the writer sends -1
		// before a new one. Example: "a", "b", "a" arrive as -1,1,a then -1,1,b then 0.
		if (id >= 0) return strings.get(id);
		final byte[] b = new byte[in.readInt()];
		in.readFully(b);
		final StringCatter s = new StringCatter(new String(b, StandardCharsets.UTF_8));
		strings.add(s);
		return s;
	}

	private NASTs list() throws IOException {
		final NAST[] items = new NAST[in.readInt()];
		for (int i = 0; i < items.length; i++) items[i] = read();
		NASTs l = new PnilAST(false);
		// Built from the back so the cons list keeps the written order: items x, y give cons(x,
		// cons(y, nil)).
		for (int i = items.length - 1; i >= 0; i--) l = new PconsAST(false, items[i], l);
		return l;
	}

	private NAST read() throws IOException {
		final int tag = in.readByte();
		switch (tag) {
			case 'N': {
				final StringCatter prod = str();
				final NASTs children = list();
				final int k = in.readInt();
				final StringCatter[] names = new StringCatter[k];
				final NAST[] vals = new NAST[k];
				for (int i = 0; i < k; i++) { names[i] = str(); vals[i] = read(); }
				NNamedASTs annos = new PnilNamedAST(false);
				for (int i = k - 1; i >= 0; i--) annos = new PconsNamedAST(false, new PnamedAST(false, names[i], vals[i]), annos);
				return new PnonterminalAST(false, prod, children, annos);
			}
			case 'T': {
				final StringCatter name = str(), lexeme = str(), file = str();
				final Integer[] p = new Integer[6];
				for (int i = 0; i < 6; i++) p[i] = in.readInt();
				return new PterminalAST(false, name, lexeme, new Ploc(false, file, p[0], p[1], p[2], p[3], p[4], p[5]));
			}
			case 'L': return new PlistAST(false, list());
			case 'S': return new PstringAST(false, str());
			case 'I': return new PintegerAST(false, in.readInt());
			case 'F': return new PfloatAST(false, in.readFloat());
			case 'B': return new PbooleanAST(false, in.readBoolean());
			default: throw new SilverError("bad tag " + tag);
		}
	}
}
