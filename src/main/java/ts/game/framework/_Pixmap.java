/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package ts.game.framework;

public interface _Pixmap {
}
