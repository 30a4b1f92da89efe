/*
 * Declares an empty public class with no fields or methods.
 */
package com.TalvoLor.android;

public class f {
}
