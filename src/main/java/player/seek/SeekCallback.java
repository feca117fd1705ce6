/*
 * Empty marker interface that declares no methods of its own.
 */
package player.seek;

public interface SeekCallback {}
