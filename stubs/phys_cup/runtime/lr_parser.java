/*
 * Stand-in for the project's renamed copy of CUP's runtime: the LR driver of
 * java_cup.runtime.lr_parser (served by com.github.vbmacher:java-cup-runtime), given a symbol
 * factory that makes phys_cup.runtime.Symbol objects, since the semantic actions cast every
 * stack entry, the driver's own start and error symbols too, to that class.
 */
package phys_cup.runtime;

import java_cup.runtime.SymbolFactory;

public abstract class lr_parser extends java_cup.runtime.lr_parser {
	public lr_parser() {
		super(new Factory());
	}

	/** Makes phys_cup.runtime.Symbol objects, spanning their first to their last child. */
	static class Factory implements SymbolFactory {
		public java_cup.runtime.Symbol newSymbol(String name, int id, java_cup.runtime.Symbol left,
				java_cup.runtime.Symbol right, Object value) {
			return new Symbol(id, left.left, right.right, value);
		}

		public java_cup.runtime.Symbol newSymbol(String name, int id, java_cup.runtime.Symbol left,
				java_cup.runtime.Symbol right) {
			return new Symbol(id, left.left, right.right);
		}

		public java_cup.runtime.Symbol newSymbol(String name, int id, java_cup.runtime.Symbol left,
				Object value) {
			return new Symbol(id, left.right, left.right, value);
		}

		public java_cup.runtime.Symbol newSymbol(String name, int id, Object value) {
			return new Symbol(id, value);
		}

		public java_cup.runtime.Symbol newSymbol(String name, int id) {
			return new Symbol(id);
		}

		public java_cup.runtime.Symbol startSymbol(String name, int id, int state) {
			Symbol s = new Symbol(id);
			s.parse_state = state;
			return s;
		}
	}
}
