package com.solvorio.util;

public class Strings {

	/**
	 * Takes a substring found from [startingPoint] to the end of the [source] String.
	 * <p>
	 * That is, the if you consider that startingPoint will always start at the last 
	 * occourrence of it in the String, it will return the source string from: [startingPoint + 1] to [source.length - 1]>
	 * 
	 * @param startingPoint
	 * @param source
	 */
	public static String lastCharsFrom(String startingPoint, String source) {
		// Without any match the result is null, not the whole source.
		if (source.indexOf(startingPoint) > -1)
			return source.substring(source.lastIndexOf(startingPoint) + startingPoint.length(), source.length());
		return null;
	}

}
