package com.soldedor.midasprincipal.util;

/**
 * Holds the key that identifies the school.
 */
public class SchoolKey {
	/**
	 * Returns the same constant on every call.
	 */
	public static String getkey(){
		return "YOUR_SCHOOL_KEY";
	}
}
