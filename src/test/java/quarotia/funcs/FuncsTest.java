/*
 * Tests the function-tree classes: composition, the numeric derivative, definition domains and the
 * comparison utilities in Utils. square builds x·x from two LinearFunc factors and is reused by
 * several tests. The domain cases include ln at 0, an AddFunc with no operands set, an undefined
 * base, and a negative base raised to a fractional or an integer power.
 */
package quarotia.funcs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class FuncsTest {
	private static Func square() {
		return new MultFunc(new LinearFunc(), new LinearFunc());
	}

	@Test
	void composedFunctionHasInnerValueAndOuterDomain() {
		Func lnOfSquare = new ComposedFunc(new LnFunc(), square());
		// ln(x·x) at -2 gives ln 4; it is defined there because the square is positive, and
		// undefined at 0.
		assertEquals(Math.log(4), lnOfSquare.getValue(-2), 1e-12);
		assertTrue(lnOfSquare.isDefinedAt(-2));
		assertFalse(lnOfSquare.isDefinedAt(0));
		assertFalse(new AddFunc().isDefinedAt(1), "operands not set yet");
		assertFalse(new ComposedFunc(new ConstFunc(1), new LnFunc()).isDefinedAt(-1), "inner undefined");
		assertFalse(new PowFunc(new LnFunc(), new ConstFunc(0)).isDefinedAt(-1), "base undefined");
		assertFalse(new PowFunc(new ConstFunc(-8), new ConstFunc(0.5)).isDefinedAt(1), "no real root");
		assertTrue(new PowFunc(new ConstFunc(-8), new ConstFunc(3)).isDefinedAt(1));
	}

	@Test
	void derivativeOfSquareAtThreeIsSix() {
		DifferFunc d = new DifferFunc(square());
		// The derivative of x·x at 3 is 6, checked to within 1e-6.
		assertEquals(6, d.getValue(3), 1e-6);
		// A negative delta is replaced by 0.00001; at x 0.000001 that delta gives x - delta =
		// -0.000009, outside the domain of ln.
		d.setDelta(-1);
		assertEquals(0.00001, d.delta);
		assertFalse(new DifferFunc(new LnFunc()).isDefinedAt(0.000001), "x - delta lies outside");
	}

	@Test
	void comparisons() throws Uncomparable {
		Func sin2cos2 = new AddFunc(new MultFunc(new SinFunc(), new SinFunc()),
				new MultFunc(new CosFunc(), new CosFunc()));
		// sin² + cos² counts as constant; x does not, and neither does ln, which is undefined at
		// 0.
		assertTrue(Utils.isConstant(sin2cos2));
		assertFalse(Utils.isConstant(new LinearFunc()));
		assertFalse(Utils.isConstant(new LnFunc()), "undefined at 0");

		Func pow = new PowFunc(new LinearFunc(), new ConstFunc(2));
		assertTrue(Utils.Compare(square(), pow));
		assertFalse(Utils.Compare(new LinearFunc(), square()));
		assertTrue(Utils.trueCompare(square(), pow, 1e-9));
		assertFalse(Utils.trueCompare(new LinearFunc(), new UnaryMinusFunc(new LinearFunc()), 1e-9));
		// 1/0 must compare unequal to 1, whichever side it stands on.
		Func infinite = new DivideFunc(new ConstFunc(1), new ConstFunc(0));
		assertFalse(Utils.trueCompare(infinite, new ConstFunc(1), 1e-9));
		assertFalse(Utils.trueCompare(new ConstFunc(1), infinite, 1e-9));
		assertTrue(Utils.SimpleCompare(new AddFunc(new LinearFunc(), new ConstFunc(1)),
				new AddFunc(new ConstFunc(1), new LinearFunc()), 1e-9));

		// The overload that takes a variable list compares functions of two variables: a·b matches
		// b·a, but a + b does not match a − b.
		Variable a = new Variable(), b = new Variable();
		Vector<Variable> vars = new Vector<>();
		vars.add(a);
		vars.add(b);
		assertTrue(Utils.Compare(new MultFunc(a, b), new MultFunc(b, a), 1e-9, vars));
		assertFalse(Utils.Compare(new AddFunc(a, b), new MinusFunc(a, b), 1e-9, vars));
	}

	@Test
	void valueAgainstZeroIsUncomparable() {
		// Comparing x with the constant 0 throws Uncomparable, and its info holds the message
		// shown.
		Uncomparable e = assertThrows(Uncomparable.class,
				() -> Utils.Compare(new LinearFunc(), new ConstFunc(0), 1e-5));
		assertEquals("Lose of exactness!", e.getInfo());
	}
}
