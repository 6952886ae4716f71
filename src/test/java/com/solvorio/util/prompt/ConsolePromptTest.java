/*
 * Drives ConsolePrompt with text fed through a replaced System.in and reads what it printed from a
 * UTF-8 buffer set as System.out. restore puts both original streams back after each test. typed
 * replaces System.in first and builds the prompt second, so the prompt reads the test input. The
 * menu tests fix the exact box layout and the non-ASCII choice label.
 */
package com.solvorio.util.prompt;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConsolePromptTest {

	enum Color { RED, GREEN }

	private final InputStream in = System.in;
	private final PrintStream out = System.out;
	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

	@Before
	public void captureOut() throws Exception {
		// Using UTF-8 here and in printed keeps the non-ASCII label intact whatever the platform's
		// default charset is.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
	}

	@After
	public void restore() {
		System.setIn(in);
		System.setOut(out);
	}

	/** The prompt reads System.in as it is when the prompt is made. */
	private ConsolePrompt typed(String input) throws Exception {
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		return new ConsolePrompt();
	}

	private String printed() throws Exception {
		return buf.toString("UTF-8");
	}

	@Test
	public void readsWhatWasTyped() throws Exception {
		// Three values on one line show that readInt, readFloat and readChar take single tokens
		// rather than whole lines, and readChar keeps the first letter of yes.
		ConsolePrompt prompt = typed("hello world\n42 2.5 yes\n");
		assertEquals("hello world", prompt.read("Name: "));
		assertEquals(42, prompt.readInt("Int: "));
		assertEquals(2.5f, prompt.readFloat("Float: "), 0);
		assertEquals('y', prompt.readChar("Char: "));
		prompt.tell("done");
		// Prompts print with no line break. Only tell ends its line.
		assertEquals("Name: Int: Float: Char: done\n", printed());
	}

	@Test
	public void readEnumPrintsMenuAndReturnsChoice() throws Exception {
		assertEquals(Color.GREEN, typed("2\n").readEnum("Pick", Color.values()));
		// Names are padded to the longest plus two (GREEN, 5 letters, takes 7 columns), choices
		// are numbered from 1, and the dashed border matches the row length.
		assertEquals("Pick\n"
				+ "----------------\n"
				+ "| RED    ->  1 |\n"
				+ "| GREEN  ->  2 |\n"
				+ "----------------\n"
				+ "Opção: ", printed());
	}

	@Test
	public void readArrayPrintsMenuAndReturnsChoice() throws Exception {
		assertEquals("a", typed("1\n").readArray("Pick", new String[] { "a", "bb" }));
		assertEquals("Pick\n"
				+ "-------------\n"
				+ "| a   ->  1 |\n"
				+ "| bb  ->  2 |\n"
				+ "-------------\n"
				+ "Opção: ", printed());
	}

	@Test
	public void choiceOutsideMenuThrows() throws Exception {
		try {
			// Choices count from 1, so 3 is past the end and 0 is before the start, and both throw
			// instead of asking again.
			typed("3\n").readEnum("Pick", Color.values());
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		try {
			typed("0\n").readArray("Pick", new String[] { "a", "bb" });
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}
}
