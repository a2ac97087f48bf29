/*
 * Stand-in for the project's renamed copy of CUP's runtime: a thin subclass that hands on to
 * java_cup.runtime.Symbol (served by com.github.vbmacher:java-cup-runtime), with the
 * constructors the project's code calls.
 */
package phys_cup.runtime;

public class Symbol extends java_cup.runtime.Symbol {
	public Symbol(int id) {
		super(id);
	}

	public Symbol(int id, Object value) {
		super(id, value);
	}

	public Symbol(int id, int left, int right) {
		super(id, left, right);
	}

	public Symbol(int id, int left, int right, Object value) {
		super(id, left, right, value);
	}
}
