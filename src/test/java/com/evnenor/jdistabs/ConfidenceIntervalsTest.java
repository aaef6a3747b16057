/*
 * Drives the three confidence-interval windows opened from the Confidence Intervals menu. Each
 * test types inputs into the window's static fields, presses Calculate and reads both limits back
 * from the "Range: a to b" text. It then checks a worked interval and its mirror for a negated
 * mean, one rule violation and one unparsable field. For the rejected cases, rejects expects the
 * dialog and unchanged results. Each test ends by going back through Menu and reopening the same
 * window.
 */
package com.evnenor.jdistabs;

import static org.junit.Assert.assertArrayEquals;

import javax.swing.JFrame;

import org.junit.Test;

public class ConfidenceIntervalsTest extends WindowTestBase {

	static final String MENU = "Confidence Intervals";

	/**
	 * Starts the menu through its main method and waits for it, then clicks the named button and
	 * waits for the window with the given title.
	 */
	static JFrame window(String button, String title) throws Exception {
		JCImenu.main(null);
		return open(frame(MENU), button, title);
	}

	@Test
	public void sigmaKnownUsesZ() throws Exception {
		JFrame f = window("CI - sigma Known", "Confidence Interval Z[Sigma known]");
		type(JCIk.txtBoxxBar, "50");
		type(JCIk.txtBoxxSigma, "10");
		type(JCIk.txtBoxnCI, "25");
		type(JCIk.txtBoxxCI, "0.95");
		click(f, "Calculate");
		// 50 ± 1.96·10/√25 = 50 ± 3.92.
		assertArrayEquals(new double[] {46.08, 53.92}, range(text(JCIk.textArea)), 1e-3);
		type(JCIk.txtBoxxBar, "-50");
		click(f, "Calculate");
		// Negating the mean only shifts the interval, so both limits flip sign and swap places.
		assertArrayEquals(new double[] {-53.92, -46.08}, range(text(JCIk.textArea)), 1e-3);
		type(JCIk.txtBoxnCI, "0");
		rejects(f, JCIk.textArea, "Sorry. n must be greater than 0.");
		type(JCIk.txtBoxnCI, "n");
		rejects(f, JCIk.textArea, NOT_A_NUMBER);
		reopen(f, MENU, "CI - sigma Known", "Confidence Interval Z[Sigma known]");
	}

	@Test
	public void sigmaUnknownUsesTWithNMinusOneDf() throws Exception {
		JFrame f = window("CI - sigma Unknown", "Confidence Interval t[Sigma unknown]");
		type(JCIunk.txtBoxxBar, "20");
		type(JCIunk.txtBoxxSigma, "3");
		type(JCIunk.txtBoxnCI, "9");
		type(JCIunk.txtBoxxCI, "0.95");
		click(f, "Calculate");
		// The t value for n − 1 = 8 degrees of freedom at 0.975 is 2.306, and 3/√9 = 1, so the
		// interval is 20 ± 2.306.
		assertArrayEquals(new double[] {17.694, 22.306}, range(text(JCIunk.textArea)), 1e-3);
		type(JCIunk.txtBoxxBar, "-20");
		click(f, "Calculate");
		assertArrayEquals(new double[] {-22.306, -17.694}, range(text(JCIunk.textArea)), 1e-3);
		type(JCIunk.txtBoxnCI, "1");
		// n = 1 leaves n − 1 = 0 degrees of freedom, so the bound here is 1, not the 0 of the z
		// window.
		rejects(f, JCIunk.textArea, "Sorry. n must be greater than 1.");
		type(JCIunk.txtBoxxSigma, "");
		rejects(f, JCIunk.textArea, NOT_A_NUMBER);
		reopen(f, MENU, "CI - sigma Unknown", "Confidence Interval t[Sigma unknown]");
	}

	@Test
	public void proportionNeedsBothNpAndNqAtLeastFive() throws Exception {
		JFrame f = window("CI - Proportion", "Confidence Interval of Proportion");
		type(Jciprop.txtBoxxBar, "0.5");
		type(Jciprop.txtBoxnCI, "100");
		type(Jciprop.txtBoxxCI, "0.95");
		click(f, "Calculate");
		// 0.5 ± 1.96·√(0.5·0.5/100) = 0.5 ± 0.098.
		assertArrayEquals(new double[] {0.402, 0.598}, range(text(Jciprop.textArea)), 1e-3);
		type(Jciprop.txtBoxxBar, "0.02");
		// With p = 0.02 and n = 100, np = 2 falls below 5 even though n(1−p) = 98 does not.
		rejects(f, Jciprop.textArea, "Sorry. np or n(1-p) must be greater than  or equal to 5.");
		type(Jciprop.txtBoxxBar, "p");
		rejects(f, Jciprop.textArea, NOT_A_NUMBER);
		reopen(f, MENU, "CI - Proportion", "Confidence Interval of Proportion");
	}
}
