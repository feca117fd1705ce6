/*
 * Empty class with no fields or methods.
 */
package player.util;

public class PlayerOptions {}
