/*
 * Exercises the six distribution windows from the Probability Tables menu: normal, binomial,
 * Poisson, t, F and chi-square. Each gets inputs whose exact answers are known, and results are
 * read by position among the "= " lines. Each test also feeds a value outside its window's rule
 * and an unparsable one, expecting the message dialog with the results left as they were. It then
 * reopens the window through Menu to see the last accepted inputs and results kept. A final block
 * types values around 1000 and checks that they compute without an event-thread exception and
 * survive another reopen.
 */
package com.evnenor.jdistabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

public class ProbabilityTablesTest extends WindowTestBase {

	static final String MENU = "Probability Tables";

	static JFrame table(String button, String title) throws Exception {
		JTblmenu.main(null);
		return open(frame(MENU), button, title);
	}

	/** Menu, then the same table again: the window must open from the values it kept. */
	static JFrame reopen(JFrame f, String button, String title) throws Exception {
		// Overloads the base reopen with this menu's title fixed, so tests pass only the table
		// button and title.
		return reopen(f, MENU, button, title);
	}

	@Test
	public void normalTailsAndRange() throws Exception {
		JFrame f = table("Normal", "Normal Distribution Table");
		type(JNormDist.txtBoxZLt, "1.96");
		type(JNormDist.txtBoxZRt, "1.645");
		type(JNormDist.txtBoxRLtZ, "-1");
		type(JNormDist.txtBoxRRtZ, "1");
		click(f, "Calculate");
		String out = text(JNormDist.textArea);
		// Φ(1.96) = 0.9750 is the left tail for the first input.
		assertEquals(0.9750, value(out, 0), 1e-4);
		// The right tail beyond 1.645 is 0.0500.
		assertEquals(0.0500, value(out, 1), 1e-4);
		// P(−1 ≤ z ≤ 1) = 0.6827, the third "= " line.
		assertEquals(0.6827, value(out, 2), 1e-4);
		type(JNormDist.txtBoxRLtZ, "2");
		// Z1 = 2 above Z2 = 1 gives an inverted range, which is refused.
		rejects(f, JNormDist.textArea, "Sorry. Range Z1 must be less than or equal to Z2.");
		f = reopen(f, "Normal", "Normal Distribution Table");
		// The field shows −1 again, not the refused 2, because the reopened window loads the
		// values of the last successful Calculate.
		assertEquals("-1", text(JNormDist.txtBoxRLtZ));
		assertEquals(0.6827, value(text(JNormDist.textArea), 2), 1e-4);
		type(JNormDist.txtBoxZLt, "abc");
		rejects(f, JNormDist.textArea, NOT_A_NUMBER);

		type(JNormDist.txtBoxZLt, "1000");
		click(f, "Calculate");
		reopen(f, "Normal", "Normal Distribution Table");
		// z = 1000 is echoed as a double, and its left tail prints as exactly 1.0.
		assertTrue(text(JNormDist.textArea).startsWith("Left Tail P(z <= 1000.0)\n= 1.0"));
	}

	@Test
	public void binomialCumulativeAndExact() throws Exception {
		JFrame f = table("Binomial", "Binomial Distribution Table");
		type(JBinomDist.txtBoxbn, "10");
		type(JBinomDist.txtBoxbp, "0.5");
		type(JBinomDist.txtBoxbx, "3");
		click(f, "Calculate");
		String out = text(JBinomDist.textArea);
		// P(X ≤ 3) for n = 10, p = 0.5 is (1 + 10 + 45 + 120)/1024 = 176/1024.
		assertEquals(0.171875, value(out, 0), 1e-12);
		// P(X = 3) = C(10,3)/2^10 = 120/1024.
		assertEquals(0.1171875, value(out, 1), 1e-12);
		type(JBinomDist.txtBoxbp, "1.5");
		rejects(f, JBinomDist.textArea, "Sorry. p must be from 0 to 1.");
		f = reopen(f, "Binomial", "Binomial Distribution Table");
		assertEquals("0.5", text(JBinomDist.txtBoxbp));
		assertEquals(0.171875, value(text(JBinomDist.textArea), 0), 1e-12);
		type(JBinomDist.txtBoxbx, "11");
		rejects(f, JBinomDist.textArea, "Sorry. x must be from 0 to n.");
		// A negative n with x = −6 still draws the x message, since −6 is not within 0 to n.
		type(JBinomDist.txtBoxbn, "-5");
		type(JBinomDist.txtBoxbx, "-6");
		rejects(f, JBinomDist.textArea, "Sorry. x must be from 0 to n.");
		type(JBinomDist.txtBoxbx, "");
		rejects(f, JBinomDist.textArea, NOT_A_NUMBER);

		type(JBinomDist.txtBoxbn, "1000");
		type(JBinomDist.txtBoxbx, "500");
		click(f, "Calculate");
		f = reopen(f, "Binomial", "Binomial Distribution Table");
		// The kept n comes back through the formatted field with a grouping separator, as "1,000".
		assertEquals("1,000", text(JBinomDist.txtBoxbn));
		assertTrue(text(JBinomDist.textArea).contains("[n = 1000; p = 0.5]"));
	}

	@Test
	public void poissonCumulativeAndExact() throws Exception {
		JFrame f = table("Poisson", "Poisson Distribution Table");
		type(JPoisDist.txtBoxpm, "4");
		type(JPoisDist.txtBoxpx, "2");
		click(f, "Calculate");
		String out = text(JPoisDist.textArea);
		// P(X ≤ 2) = e^−4(1 + 4 + 16/2) = 13e^−4.
		assertEquals(13 * Math.exp(-4), value(out, 0), 1e-9);
		// P(X = 2) = e^−4·4²/2 = 8e^−4.
		assertEquals(8 * Math.exp(-4), value(out, 1), 1e-9);
		type(JPoisDist.txtBoxpm, "0");
		rejects(f, JPoisDist.textArea, "Sorry. mean must be > 0 ");
		f = reopen(f, "Poisson", "Poisson Distribution Table");
		assertEquals("4", text(JPoisDist.txtBoxpm));
		assertEquals(13 * Math.exp(-4), value(text(JPoisDist.textArea), 0), 1e-9);
		type(JPoisDist.txtBoxpx, "-1");
		rejects(f, JPoisDist.textArea, "Sorry. x must be >= 0 ");
		type(JPoisDist.txtBoxpx, "two");
		rejects(f, JPoisDist.textArea, NOT_A_NUMBER);

		type(JPoisDist.txtBoxpm, "1000");
		type(JPoisDist.txtBoxpx, "1000");
		click(f, "Calculate");
		reopen(f, "Poisson", "Poisson Distribution Table");
		assertTrue(text(JPoisDist.textArea).contains("[mean = 1000]"));
	}

	@Test
	public void tLeftRightAndTwoTails() throws Exception {
		JFrame f = table("t Distribution", "t Distribution Table");
		type(JTDist.txtBoxtt, "2.228");
		type(JTDist.txtBoxtdf, "10");
		click(f, "Calculate");
		String out = text(JTDist.textArea);
		// 2.228 is the 0.975 point of t with 10 df, so the left tail is 0.975, the right tail
		// 0.025 and both tails together 0.05.
		assertEquals(0.975, value(out, 0), 1e-4);
		assertEquals(0.025, value(out, 1), 1e-4);
		assertEquals(0.05, value(out, 2), 1e-4);
		type(JTDist.txtBoxtdf, "0");
		rejects(f, JTDist.textArea, "Sorry. df must be > 0 ");
		f = reopen(f, "t Distribution", "t Distribution Table");
		assertEquals("10", text(JTDist.txtBoxtdf));
		assertEquals(0.975, value(text(JTDist.textArea), 0), 1e-4);
		type(JTDist.txtBoxtt, "t");
		rejects(f, JTDist.textArea, NOT_A_NUMBER);

		type(JTDist.txtBoxtt, "1000");
		type(JTDist.txtBoxtdf, "1000");
		click(f, "Calculate");
		reopen(f, "t Distribution", "t Distribution Table");
		assertTrue(text(JTDist.textArea).contains("[t <= 1000.0 ; df = 1000]"));
	}

	@Test
	public void fRightTail() throws Exception {
		JFrame f = table("F Distribution", "F Distribution Table");
		type(JFDist.txtBoxff, "9");
		type(JFDist.txtBoxdfNum, "2");
		type(JFDist.txtBoxdfDenom, "12");
		click(f, "Calculate");
		// With 2 numerator df the right tail has the closed form (1 + 2·9/12)^(−12/2) = 2.5^−6.
		assertEquals(Math.pow(2.5, -6), value(text(JFDist.textArea), 0), 1e-9);
		type(JFDist.txtBoxdfNum, "0");
		rejects(f, JFDist.textArea, "Sorry. degrees of freedom must be 1 or greater.");
		f = reopen(f, "F Distribution", "F Distribution Table");
		assertEquals("2", text(JFDist.txtBoxdfNum));
		assertEquals(Math.pow(2.5, -6), value(text(JFDist.textArea), 0), 1e-9);
		type(JFDist.txtBoxff, "-1");
		rejects(f, JFDist.textArea, "Sorry. f must be greater than 0.");
		type(JFDist.txtBoxff, "9");
		type(JFDist.txtBoxdfNum, "2.5");
		// A fractional df of 2.5 is refused as not a number, not by the df rule.
		rejects(f, JFDist.textArea, NOT_A_NUMBER);

		type(JFDist.txtBoxff, "1000");
		type(JFDist.txtBoxdfNum, "1000");
		type(JFDist.txtBoxdfDenom, "1000");
		click(f, "Calculate");
		reopen(f, "F Distribution", "F Distribution Table");
		assertTrue(text(JFDist.textArea).contains("P(f >= 1000.0)\n[dfNum 1000 ; dfDenom = 1000]"));
	}

	@Test
	public void chiSquareRightTail() throws Exception {
		JFrame f = table("Chi-Sq Distribution", "Chi Square Distribution Table");
		type(JCHISQ.txtBoxcs, "3.841");
		type(JCHISQ.txtBoxcsdf, "1");
		click(f, "Calculate");
		// 3.841 is the 0.95 point of chi-square with 1 df, so the right tail is 0.05.
		assertEquals(0.05, value(text(JCHISQ.textArea), 0), 1e-4);
		type(JCHISQ.txtBoxcs, "-1");
		rejects(f, JCHISQ.textArea, "Sorry. cs must be >= 0 ");
		type(JCHISQ.txtBoxcs, "3.841");
		type(JCHISQ.txtBoxcsdf, "0");
		rejects(f, JCHISQ.textArea, "Sorry. df must be > 0 ");
		type(JCHISQ.txtBoxcsdf, "");
		rejects(f, JCHISQ.textArea, NOT_A_NUMBER);
		f = reopen(f, "Chi-Sq Distribution", "Chi Square Distribution Table");
		assertEquals("1", text(JCHISQ.txtBoxcsdf));
		assertEquals(0.05, value(text(JCHISQ.textArea), 0), 1e-4);

		type(JCHISQ.txtBoxcs, "1050");
		type(JCHISQ.txtBoxcsdf, "1000");
		click(f, "Calculate");
		// With df = 1000 the mean is 1000 and the sd is √2000 ≈ 44.7, so 1050 is about 1.12 sd out
		// and the tail is near 0.13.
		assertEquals(0.13, value(text(JCHISQ.textArea), 0), 0.01);
		reopen(f, "Chi-Sq Distribution", "Chi Square Distribution Table");
		assertTrue(text(JCHISQ.textArea).contains("P(ChiSquare >= 1050.0)\n[df 1000]"));
	}
}
