/*
 * Checks the two inverse-distribution windows from the Inverse Tables menu. Each turns a left-tail
 * probability, plus degrees of freedom for t, into the cut-off value read from the first "= " line
 * of the results. After a rejected input, reopening through Menu must bring back the last accepted
 * input and result rather than the refused text.
 */
package com.evnenor.jdistabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

public class InverseTablesTest extends WindowTestBase {

	static final String MENU = "Inverse Tables";

	static JFrame table(String button, String title) throws Exception {
		JInvmenu.main(null);
		return open(frame(MENU), button, title);
	}

	@Test
	public void invNormGivesTheLeftTailZ() throws Exception {
		JFrame f = table("invNorm", "invNorm()");
		type(JinvNorm.txtBoxnp, "0.975");
		click(f, "Calculate");
		// The z with 0.975 of the standard normal to its left, which is the upper limit of a
		// two-sided 95% range.
		assertEquals(1.95996, value(text(JinvNorm.textArea), 0), 1e-5);
		type(JinvNorm.txtBoxnp, "1.5");
		rejects(f, JinvNorm.textArea, "Sorry. Probability must be >= 0 and <=1 ");
		f = reopen(f, MENU, "invNorm", "invNorm()");
		assertEquals("0.975", text(JinvNorm.txtBoxnp));
		assertEquals(1.95996, value(text(JinvNorm.textArea), 0), 1e-5);
		type(JinvNorm.txtBoxnp, "half");
		rejects(f, JinvNorm.textArea, NOT_A_NUMBER);
	}

	@Test
	public void invTGivesTheLeftTailT() throws Exception {
		JFrame f = table("invT", "invT()");
		type(JinvT.txtBoxlTP, "0.975");
		type(JinvT.txtBoxtdf, "10");
		click(f, "Calculate");
		// With 10 degrees of freedom the same 0.975 point lies further out than z, at 2.2281.
		assertEquals(2.2281, value(text(JinvT.textArea), 0), 1e-4);
		type(JinvT.txtBoxlTP, "1.5");
		rejects(f, JinvT.textArea, "Sorry. Probability must be from 0 to 1.");
		type(JinvT.txtBoxlTP, "0.975");
		type(JinvT.txtBoxtdf, "0");
		rejects(f, JinvT.textArea, "Sorry. df must be > 0 ");
		type(JinvT.txtBoxtdf, "ten");
		rejects(f, JinvT.textArea, NOT_A_NUMBER);
		f = reopen(f, MENU, "invT", "invT()");
		assertEquals("10", text(JinvT.txtBoxtdf));

		// A large df is only checked to compute without an event-thread exception and to be kept
		// in the result header across a reopen.
		type(JinvT.txtBoxtdf, "1000");
		click(f, "Calculate");
		reopen(f, MENU, "invT", "invT()");
		assertTrue(text(JinvT.textArea).contains("df = 1000]"));
	}
}
