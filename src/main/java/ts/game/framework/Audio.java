/*
 * Factory contract that creates music and sound objects from file names.
 */
package ts.game.framework;

public interface Audio {
    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
