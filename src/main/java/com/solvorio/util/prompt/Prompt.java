/*
 * Common contract for reading typed input and showing messages, implemented by the console and
 * dialog variants.
 */
package com.solvorio.util.prompt;

/**
 * @see ConsolePrompt
 * @see DialogPrompt
 */
public interface Prompt{
	
	public int readInt(String message);
	
	public Float readFloat(String message);

	public String read(String message);

	/**
	 * The values are treated as enum constants, and implementations return the one the user picks.
	 */
	public <E extends Enum<E>> E readEnum(String message, Object[] values);

	public void tell(Object message);

	public char readChar(String message);

	public <T> T readArray(String message, T[] values);

}
