/*
 * Empty marker interface that declares no methods of its own.
 */
package player.render.callback;

public interface GLEffect {}
