/*
 * Subclasses supply method(); profile runs it once and prints the elapsed wall-clock milliseconds
 * under a task label.
 */
package com.solvorio.util;

public abstract class Profiler {

	public abstract void method();
	
	public void profile(String taskName){
		long before = System.currentTimeMillis();
		
		method();
		
		long after = System.currentTimeMillis();
		
		System.out.println("Time to run [" + taskName + "]: " + (after - before) + " ms ");
	}
	
}
