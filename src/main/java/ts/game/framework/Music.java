package ts.game.framework;

/**
 * Controls playback of one music track, including pausing and looping.
 */
public interface Music {
    void play();

    void stop();

    void pause();

    void setLooping(boolean looping); // 음악 재생 끝나면 다시 반복

    void setVolume(float volume); // 0~1 범위로 설정

    boolean isPlaying();

    boolean isStopped();

    boolean isLooping();

    void dispose(); // 오디오 리소스를 해제
}
