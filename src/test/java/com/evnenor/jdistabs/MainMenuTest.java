/*
 * Checks the top window's navigation. Each of the three menus opens from it, and its Menu button
 * returns while disposing the window left behind. Each menu's About shows the version and goes
 * back to that menu. Help is pointed at an empty working folder so it finds no PDF. Exit is
 * checked by the closing event it raises instead of letting the program end.
 */
package com.evnenor.jdistabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Desktop;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.Test;

public class MainMenuTest extends WindowTestBase {

	static final String MAIN = "Statistics Tables 2.8.1";

	static JFrame start() throws Exception {
		DistabsJ.main(null);
		return frame(MAIN);
	}

	@Test
	public void eachMenuOpensAndItsMenuButtonComesBack() throws Exception {
		JFrame main = start();
		String[][] menus = {{"Probability Tables", "Probability Tables"},
				{"Inverse Tables", "Inverse Tables"}, {"Confidence Intervals", "Confidence Intervals"}};
		for (String[] m : menus) {
			JFrame menu = open(main, m[0], m[1]);
			// The main window must be disposed, not just hidden, which isDisplayable reports as
			// false.
			assertNull(showing(MAIN));
			assertFalse(main.isDisplayable());
			main = open(menu, "Menu", MAIN);
			assertNull(showing(m[1]));
			assertFalse(menu.isDisplayable());
		}
	}

	@Test
	public void aboutShowsTheVersionAndReturnsToItsMenu() throws Exception {
		JFrame main = start();
		for (String title : new String[] {"Probability Tables", "Inverse Tables", "Confidence Intervals"}) {
			JFrame menu = open(main, title, title);
			JFrame about = open(menu, "About", "About");
			assertTrue(text(about).contains("Statistical Tables 2.8.1"));
			// About's Menu returns to the menu that opened it, but as a new window, so the test
			// fetches it again by title.
			open(about, "Menu", title);
			assertFalse(menu.isDisplayable() || about.isDisplayable());
			main = open(frame(title), "Menu", MAIN);
		}
	}

	@Test
	public void helpOpensThePdfOrSaysItIsNotFound() throws Exception {
		String root = System.getProperty("user.dir");
		// The help file must exist in the real working folder, so the later miss comes only from
		// the changed user.dir.
		assertTrue(new File(root, "JSTHelp1.pdf").isFile());
		JFrame main = start();
		// An empty folder as the working folder, so Help misses the file and starts no PDF reader.
		System.setProperty("user.dir", Files.createTempDirectory("help").toString());
		try {
			click(main, "Help");
		} finally {
			// Restored in finally so later tests see the real folder even if the click throws.
			System.setProperty("user.dir", root);
		}
		String shown = message();
		// Without Desktop support no dialog is expected at all, so message returns null.
		if (Desktop.isDesktopSupported()) {
			assertEquals("My Goodness: Help file or PDF Reader NOT FOUND!", shown);
		} else {
			assertNull(shown);
		}
	}

	@Test
	public void exitClosesTheMainWindowWhichEndsTheProgram() throws Exception {
		JFrame main = start();
		assertEquals(JFrame.EXIT_ON_CLOSE, main.getDefaultCloseOperation());
		List<WindowEvent> closing = new ArrayList<WindowEvent>();
		onEdt(() -> {
			// EXIT_ON_CLOSE would end the test JVM, so the frame is set to do nothing and a
			// listener records the closing event instead.
			main.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			main.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					closing.add(e);
				}
			});
			return null;
		});
		click(main, "Exit");
		// Exactly one closing event shows that Exit asks the window to close once.
		assertEquals(1, closing.size());
	}
}
