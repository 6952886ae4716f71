/*
 * Checks the small util helpers: the text after the last marker, file extensions, half-up
 * rounding, the Transient check and Profiler's timing line. Tests that capture output point
 * System.out at a buffer, and restoreOut puts the saved stream back after each test so one
 * redirect cannot leak into the next.
 */
package com.solvorio.util;

import static org.junit.Assert.*;

import java.beans.Transient;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class UtilsTest {

	/**
	 * Saved when the test instance is made, before any test swaps System.out.
	 */
	private final PrintStream out = System.out;

	@After
	public void restoreOut() {
		System.setOut(out);
	}

	@Test
	public void lastCharsFromTakesTextAfterLastMarker() {
		assertEquals("end", Strings.lastCharsFrom("::", "a::b::end"));
		assertNull(Strings.lastCharsFrom("#", "abc"));
		assertEquals("gz", FileUtils.getExtension(new File("a.tar.gz")));
		assertNull(FileUtils.getExtension(new File("README")));
	}

	@Test
	public void round2RoundsHalfUpToTwoDecimals() {
		// Both inputs are exact ties and the delta is 0: 0.125 goes up to 0.13 and -0.125 goes up
		// to -0.12, so ties move toward positive infinity, not away from zero.
		assertEquals(0.13, Numbers.round2(0.125), 0);
		assertEquals(-0.12, Numbers.round2(-0.125), 0);
	}

	@Transient
	public void marked() {
	}

	@Test
	public void isTransientSeesOnlyTheAnnotation() throws Exception {
		assertTrue(Objects.isTransient(getClass().getMethod("marked")));
		// restoreOut carries @After but not @Transient, so the check must look for that one
		// annotation only.
		assertFalse(Objects.isTransient(getClass().getMethod("restoreOut")));
	}

	@Test
	public void profilePrintsTimeOfMethod() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		final boolean[] ran = { false };
		new Profiler() {
			@Override
			public void method() {
				ran[0] = true;
			}
		}.profile("task");
		assertTrue(ran[0]);
		// The pattern needs the label in brackets, a whole number of milliseconds, a space and
		// exactly one line break.
		assertTrue(buf.toString(), buf.toString().matches("Time to run \\[task\\]: \\d+ ms \\R"));
	}

	@Test
	public void profilePrintsNothingWhenMethodThrows() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			new Profiler() {
				@Override
				public void method() {
					throw new IllegalStateException("boom");
				}
			}.profile("task");
			fail();
		} catch (IllegalStateException e) {
			// An empty buffer shows that the time line is printed only after method returns
			// normally.
			assertEquals("", buf.toString());
		}
	}
}
