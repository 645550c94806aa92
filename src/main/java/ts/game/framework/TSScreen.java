package ts.game.framework;

import ts.game.framework.graphic.TSCanvas;
import ts.game.framework.impl.TSGame;

/**
 * One game screen tied to its game; update and onDraw both receive the elapsed deltaTime.
 */
public abstract class TSScreen {
    protected final TSGame game;

    public TSScreen(TSGame game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void onDraw(TSCanvas tsCanvas, float deltaTime); // canvas 그리기

    public abstract void pause(); // 백그라운드 중일 때 동작

    public abstract void resume(); // 전면 화면에 있을 때 동작

    public abstract void dispose();

    public abstract void ACTION(int action);
}
