/*
 * Rounds a double to two decimals: 1.006 scales to about 100.6, rounds to 101, then gives 1.01.
 */
package com.solvorio.util;

public class Numbers {
	
	public static double round2(double num){
		   num = num * 100;
		   num = Math.round(num);
		   num = num / 100;
		   return num;
	}
}
