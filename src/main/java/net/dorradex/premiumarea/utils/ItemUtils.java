/*
 * Declares an empty class with no fields or methods.
 */
package net.dorradex.premiumarea.utils;

public class ItemUtils {
}
