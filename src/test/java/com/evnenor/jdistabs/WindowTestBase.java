package com.evnenor.jdistabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;

/**
 * Works the program's windows as a user does: finds frames by title, clicks buttons by label,
 * types into fields, reads the results and the message dialogs. Any exception thrown on the
 * event thread fails the test.
 */
public abstract class WindowTestBase {

	static final String NOT_A_NUMBER = "Sorry. Please enter a valid number in each field.";

	private final List<Throwable> uncaught = new ArrayList<Throwable>();

	@Before
	public void watchEventThread() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
	}

	@After
	public void closeWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
		assertTrue("exception on the event thread: " + uncaught, uncaught.isEmpty());
	}

	static <T> T onEdt(Callable<T> call) throws Exception {
		List<T> out = new ArrayList<T>();
		EventQueue.invokeAndWait(() -> {
			try {
				out.add(call.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return out.get(0);
	}

	/** The visible frame with this title, or null. */
	static JFrame showing(String title) throws Exception {
		return onEdt(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.isVisible() && title.equals(f.getTitle())) {
					return (JFrame) f;
				}
			}
			return null;
		});
	}

	/** Waits for the one visible frame with this title; each of its buttons has its own mnemonic. */
	static JFrame frame(String title) throws Exception {
		for (int i = 0; i < 100; i++) {
			JFrame found = showing(title);
			if (found != null) {
				List<Integer> keys = onEdt(() -> {
					List<Integer> out = new ArrayList<Integer>();
					for (AbstractButton b : all(found.getContentPane(), AbstractButton.class)) {
						out.add(b.getMnemonic());
					}
					return out;
				});
				assertEquals(title + " mnemonics " + keys, keys.size(), new HashSet<Integer>(keys).size());
				return found;
			}
			Thread.sleep(100);
		}
		fail("no window titled " + title);
		return null;
	}

	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (T child : all(c, type)) {
			if (text == null
					|| (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))) {
				return child;
			}
		}
		return null;
	}

	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				out.add(type.cast(child));
			}
			if (child instanceof Container) {
				out.addAll(all((Container) child, type));
			}
		}
		return out;
	}

	/** Clicks the button with this label; a message dialog it opens stays open. */
	static void click(JFrame f, String label) throws Exception {
		AbstractButton b = onEdt(() -> find(f.getContentPane(), AbstractButton.class, label));
		EventQueue.invokeLater(b::doClick);
		onEdt(() -> null);
	}

	/** Clicks a button that opens a window and returns that window. */
	static JFrame open(JFrame f, String label, String title) throws Exception {
		click(f, label);
		return frame(title);
	}

	/**
	 * Menu, then the same window again: it must open, both windows left behind are disposed, and
	 * the shared fields carry no more focus listeners than before.
	 */
	static JFrame reopen(JFrame f, String menu, String button, String title) throws Exception {
		List<Integer> before = focusListeners(f);
		JFrame m = open(f, "Menu", menu);
		JFrame again = open(m, button, title);
		assertFalse(f.isDisplayable() || m.isDisplayable());
		assertEquals(before, focusListeners(again));
		return again;
	}

	static List<Integer> focusListeners(JFrame f) throws Exception {
		return onEdt(() -> {
			List<Integer> out = new ArrayList<Integer>();
			for (JFormattedTextField field : all(f.getContentPane(), JFormattedTextField.class)) {
				out.add(field.getFocusListeners().length);
			}
			return out;
		});
	}

	static void type(JTextComponent field, String text) throws Exception {
		onEdt(() -> {
			field.setText(text);
			return null;
		});
	}

	static String text(JTextComponent area) throws Exception {
		return onEdt(area::getText);
	}

	static String text(JFrame f) throws Exception {
		return text(onEdt(() -> find(f.getContentPane(), JTextArea.class, null)));
	}

	/** The message of the open dialog, which is then closed; null when none is open. */
	static String message() throws Exception {
		return onEdt(() -> {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w instanceof JDialog && w.isShowing()
						? find((Container) w, JOptionPane.class, null) : null;
				if (pane != null) {
					w.setVisible(false);
					return String.valueOf(pane.getMessage());
				}
			}
			return null;
		});
	}

	/** Checks that Calculate shows this message and leaves the results as they were. */
	static void rejects(JFrame f, JTextComponent results, String expected) throws Exception {
		String before = text(results);
		click(f, "Calculate");
		assertEquals(expected, message());
		assertEquals(before, text(results));
	}

	/** The numbers that follow "= " in the results, in order. */
	static double value(String results, int index) {
		Matcher m = Pattern.compile("(?m)^= ?(\\S+)$").matcher(results);
		for (int i = 0; i <= index; i++) {
			assertTrue(results, m.find());
		}
		return Double.parseDouble(m.group(1));
	}

	/** The lower and upper limits of a confidence interval's "Range: a to b". */
	static double[] range(String results) {
		Matcher m = Pattern.compile("Range: (\\S+) to (\\S+)").matcher(results);
		assertTrue(results, m.find());
		return new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
	}
}
