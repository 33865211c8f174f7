/*
 * Declares an empty class with no fields or methods.
 */
package app.belsatix;

public class PlaceholderHolder {
}
