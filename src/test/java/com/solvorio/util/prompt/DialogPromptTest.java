/*
 * Runs DialogPrompt against real Swing dialogs. Before each blocking prompt call, a test starts a
 * helper thread that waits for the dialog and answers it. answer polls every 50 ms until a JDialog
 * is showing. On the event dispatch thread, press then walks the dialog's component tree, fills a
 * text field or picks a list item, and clicks the named button. The 30-second timeout stops a test
 * whose dialog is never answered from hanging.
 */
package com.solvorio.util.prompt;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import com.solvorio.util.prompt.ConsolePromptTest.Color;

/** Needs a display: the README's test command runs it under Xvfb. */
public class DialogPromptTest {

	@Rule
	public final Timeout timeout = Timeout.seconds(30);

	private final DialogPrompt prompt = new DialogPrompt();

	/**
	 * Answers the next dialog that shows as a user would: types text into its field or picks
	 * an item from its list, then presses the button labelled so.
	 */
	private static void answer(final String text, final Object pick, final String button) {
		// The helper has to start before the prompt call, because that call does not return until
		// the dialog closes.
		new Thread() {
			@Override
			public void run() {
				try {
					JDialog dialog = null;
					while (dialog == null) {
						Thread.sleep(50);
						for (Window w : Window.getWindows()) {
							if (w instanceof JDialog && w.isShowing()) {
								dialog = (JDialog) w;
							}
						}
					}
					final JDialog shown = dialog;
					// The components are touched only on the event dispatch thread, and
					// invokeAndWait holds this thread until the click is done.
					SwingUtilities.invokeAndWait(new Runnable() {
						@Override
						public void run() {
							press(shown, text, pick, button);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private static void press(Container c, String text, Object pick, String button) {
		for (Component child : c.getComponents()) {
			// A null text or null pick leaves that kind of component alone, so one walk serves
			// both text dialogs and list dialogs.
			if (child instanceof JTextField && text != null) {
				((JTextField) child).setText(text);
			} else if (child instanceof JComboBox && pick != null) {
				((JComboBox<?>) child).setSelectedItem(pick);
			} else if (child instanceof AbstractButton && button.equals(((AbstractButton) child).getText())) {
				((AbstractButton) child).doClick();
			} else if (child instanceof Container) {
				// Fields and buttons sit inside nested panels, so the walk goes into every
				// container it does not act on.
				press((Container) child, text, pick, button);
			}
		}
	}

	@Test
	public void readsWhatWasTyped() {
		answer("hello", null, "OK");
		assertEquals("hello", prompt.read("Name?"));
		answer("42", null, "OK");
		assertEquals(42, prompt.readInt("Int?"));
		answer("yes", null, "OK");
		assertEquals('y', prompt.readChar("Char?"));
		answer("not a number", null, "OK");
		// Text that does not parse gives null instead of an exception, so readFloat returns a
		// boxed value.
		assertNull(prompt.readFloat("Float?"));
	}

	@Test
	public void readEnumReturnsPickedItem() {
		answer(null, Color.GREEN, "OK");
		assertEquals(Color.GREEN, prompt.readEnum("Pick", Color.values()));
		// Cancel yields null even though an item was selected first.
		answer(null, Color.GREEN, "Cancel");
		assertNull(prompt.readEnum("Pick", Color.values()));
	}

	@Test
	public void readArrayReturnsPickedItem() {
		answer(null, "bb", "OK");
		assertEquals("bb", prompt.readArray("Pick", new String[] { "a", "bb" }));
		answer(null, "bb", "Cancel");
		assertNull(prompt.readArray("Pick", new String[] { "a", "bb" }));
	}
}
