package ts.game.framework;

import java.util.List;

/**
 * Hands a screen the touch and key events gathered since its previous read. Touch positions are in
 * the standard layout (800x480 landscape, 480x800 portrait), not in device pixels.
 */
public interface Input {
    class TouchEvent {
        public int type; // 0: down, 1: up, 2: dragged
        public int x, y;
    }

    class KeyEvent {
        public int type; // 0: down, 1: up
        public int keyCode; // android.view.KeyEvent 의 키 코드 (4: back)
    }

    List<KeyEvent> getKeyEvents(); // 읽은 이벤트는 버퍼에서 빠진다.

    List<TouchEvent> getTouchEvents();
}
