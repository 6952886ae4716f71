/*
 * Reports whether a reflected member carries the java.beans Transient annotation.
 */
package com.solvorio.util;

import java.beans.Transient;
import java.lang.reflect.AccessibleObject;

public class Objects {

	public static boolean isTransient(AccessibleObject o) {
		return o.isAnnotationPresent(Transient.class);
	}
}
