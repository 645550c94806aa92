/*
 * Contract for a short sound effect played at a volume, then released.
 */
package ts.game.framework;

public interface Sound {
    void play(float volume);

    void dispose();
}
