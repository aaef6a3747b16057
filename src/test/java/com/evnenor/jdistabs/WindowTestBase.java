package com.evnenor.jdistabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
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

	/** Waits for the one visible frame with this title. */
	static JFrame frame(String title) throws Exception {
		for (int i = 0; i < 100; i++) {
			JFrame found = showing(title);
			if (found != null) {
				return found;
			}
			Thread.sleep(100);
		}
		fail("no window titled " + title);
		return null;
	}

	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null
					|| (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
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
