/*
 * Implements Prompt with modal Swing JOptionPane dialogs. Cancelling a dialog yields null, so
 * readInt and readChar throw on cancel, while readFloat returns null for a cancel or for
 * unparsable text.
 */
package com.solvorio.util.prompt;

import javax.swing.JOptionPane;

public class DialogPrompt implements Prompt{

	@Override
	public int readInt(String message) {
		return Integer.parseInt(JOptionPane.showInputDialog(message));
	}

	@Override
	public Float readFloat(String message) {
		Float f = null;
		try {
			f = Float.parseFloat(JOptionPane.showInputDialog(message));
		} catch (Exception e) {
		}
		return f;
	}

	@Deprecated
	public String readString(String message) {
		return JOptionPane.showInputDialog(message);
	}

	@Override
	public String read(String message) {
		return JOptionPane.showInputDialog(message);
	}
	
	@Override
	public <E extends Enum<E>> E readEnum(String message, Object[] values){
		// Shows the values as a selection list and returns the chosen element, or null on cancel,
		// with an unchecked cast to E.
		return (E)JOptionPane.showInputDialog(null, message, "", JOptionPane.QUESTION_MESSAGE, null, values, null);
	}

	@Override
	public void tell(Object message) {
		 JOptionPane.showMessageDialog(null, message.toString());
	}

	@Override
	public char readChar(String message) {
		return (JOptionPane.showInputDialog(message)).charAt(0);
	}

	@Override
	public <T> T readArray(String message, T[] values) {
		return (T)JOptionPane.showInputDialog(null, message, "", JOptionPane.QUESTION_MESSAGE, null, values, null);
	}
}
