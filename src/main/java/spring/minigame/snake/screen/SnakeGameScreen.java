/*
 * Runs one snake game session as a four-state machine over the framework screen loop. Each update
 * first checks back-key events, then passes this frame's touch events and delta time to the touch
 * and update pair for the current gameState. onDraw paints the background and world, then the
 * overlay for the current state, then the HUD objects that show in every state. Touches on the
 * control pad and on panels yield an ID from getID1, and ACTION turns that ID into a snake turn, a
 * state change, sounds, score saving or a screen switch.
 */
package spring.minigame.snake.screen;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

import spring.minigame.snake.SnakeActivity;
import spring.minigame.snake.TSSnakeSetting;
import spring.minigame.snake.unit.TSSnakeBG;
import spring.minigame.snake.unit.TSSnakeDragBtn;
import spring.minigame.snake.unit.TSSnakeReadyText;
import spring.minigame.snake.unit.controller.TSSnakeBodyNumber;
import spring.minigame.snake.unit.controller.TSSnakeDragPointer;
import spring.minigame.snake.unit.controller.TSSnakeItemGauge;
import spring.minigame.snake.unit.controller.TSSnakeScore;
import spring.minigame.snake.unit.controller.TSSnakeSilver;
import spring.minigame.snake.unit.controller.TSSnakeTouchController;
import spring.minigame.snake.unit.pause.TSSnakeGameOverPanel;
import spring.minigame.snake.unit.pause.TSSnakePausePanel;
import spring.minigame.snake.unit.snake.TSSnakeWorld;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.framework.Input;
import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSCanvas;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class SnakeGameScreen extends TSScreen {
    public final String TAG = "SnakeGameScreen";

    /**
     * Every branch in update and onDraw switches on this value; a change made inside ACTION or a
     * touch handler takes effect on the next branch taken.
     */
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }
    //-------------------------------------------------------------
    public GameState gameState = GameState.Ready;
    /**
     * Anchor of the current drag; it moves to the finger each time a turn fires, so every further
     * 25 pixel move can fire another turn.
     */
    private int iStartPosX = 0, iStartPosY = 0;
    //-------------------------------------------------------------
    private boolean bTouchDown = false;
    /**
     * Button pad used when drag control is off; its getID1 result goes to ACTION, where codes 1 to
     * 4 are the four turns.
     */
    TSSnakeTouchController    tsController;
    TSSnakeDragPointer        tsDragPointer;
    TSSnakeBG                 tsBG;
    TSSnakeWorld              tsWorld;
    TSSnakeScore              tsScore;
    TSSnakeBodyNumber         tsBodyNumber;
    public  int                       oldScore = 0;
    public  String                    score = "" + 0;
    TSSnakeSilver             tsSilver;
    TSSnakeItemGauge          tsItemGauge;
    public SnakeActivity              snakeActivity;
    //-------------------------------------------------------------
    ArrayList<TSObjectInterface> arGameReady = new ArrayList<TSObjectInterface>();
    /**
     * Each state owns one list of objects, filled once in initObjects; the matching update, touch
     * and draw helpers walk only that list.
     */
    ArrayList<TSObjectInterface> arGameRunning = new ArrayList<TSObjectInterface>();
    ArrayList<TSObjectInterface> arGamePaused = new ArrayList<TSObjectInterface>();
    ArrayList<TSObjectInterface> arGameOver = new ArrayList<TSObjectInterface>();
    //-------------------------------------------------------------
    public SnakeGameScreen(SnakeActivity _activity) {
        super(_activity);
        this.snakeActivity = _activity;
        // Must run after snakeActivity is assigned, because TSSnakeReadyText is built with it.
        initObjects();

        // The ad handler gets 2 here and again on restart, continue and leaving pause, 1 on
        // entering pause or game over, and 0 in dispose.
        snakeActivity.mAdHandler.sendEmptyMessage(2);
    }

    //-------------------------------------------------------------
    private void initObjects() {
        tsBG         = new TSSnakeBG(0, -364);
        tsWorld      = new TSSnakeWorld();
        tsBodyNumber = new TSSnakeBodyNumber(13, 9);
        // Score and silver are reset right after construction so a new screen starts counting from
        // their initial state.
        tsScore      = new TSSnakeScore(520, 9);       tsScore.reset();
        tsSilver     = new TSSnakeSilver(this,520,65); tsSilver.reset();
        tsController = new TSSnakeTouchController();
        //-------------------------------------------------------------
        arGameReady.add(  new TSSnakeReadyText(snakeActivity));
        arGameRunning.add(new TSSnakeDragBtn(100,100,1));
        arGamePaused.add( new TSSnakePausePanel());
        arGameOver.add(   new TSSnakeGameOverPanel());
        //-------------------------------------------------------------
        tsDragPointer = new TSSnakeDragPointer(-100, -100);
        tsItemGauge   = new TSSnakeItemGauge(309, 2);
    }
    @Override
    public void ACTION(int _iType) {
        switch(_iType) {
            case 1: tsWorld.turnLeft();  break;
            case 2: tsWorld.turnUp();    break;
            case 3: tsWorld.turnRight(); break;
            case 4: tsWorld.turnDown();  break;
            // game over
            case 11220010 : {
                game.mAdHandler.sendEmptyMessage(1);
                MediaManager.O().playSound(R.raw.snake_gameover);
                // The state is set before the counters are primed, so this frame's draw already
                // shows the game-over panel and silver.
                gameState = GameState.GameOver;
                tsScore.readyToCount();
                tsSilver.readyToCount();
                // The world's static score is added to the settings and then saveScore persists
                // it, so the order of these two calls matters.
                TSSnakeSetting.O().addScore(TSSnakeWorld.getScore());
                TSSnakeSetting.O().saveScore();
                snakeActivity.mHander.sendEmptyMessage(-100);
            } break;
            //-------------------------------------------------------------
            // back to main menu
            case 22330050 : {
                try {
                    // Blocks the thread that called ACTION for 700 ms; if the sleep is
                    // interrupted, the catch skips both the sound and the screen switch.
                    Thread.sleep(700);
                    MediaManager.O().playSound(R.raw.sound_push_button);
                    game.setScreen(new MainMenuScreen(game));
                } catch (Exception e) { e.printStackTrace(); }
            } break;
            // restart
            case 22330060 : {
                game.mAdHandler.sendEmptyMessage(2);
                MediaManager.O().playSound(R.raw.sound_push_button);
                // The world is reset before the state flips, so the first Running update sees a
                // fresh game; restart goes straight to Running without the Ready step.
                tsWorld.resetGame();
                gameState = GameState.Running;
            } break;
            // continue
            case 22330070 : {
                game.mAdHandler.sendEmptyMessage(2);
                MediaManager.O().playSound(R.raw.sound_push_button);
                // Continue leaves the world untouched and resumes where it stopped.
                gameState = GameState.Running;
            } break;
            //-------------------------------------------------------------
        }
    }
    //-------------------------------------------------------------
    private void onKeyEvent() {
        // Only the Android back key (code 4) is acted on, and the loop breaks at the first one, so
        // any later keys in the same batch are ignored.
        List<ts.game.framework.Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        for(int i=0; i< keyEvents.size(); i++) {
            TSLog.e(TAG, this,"[ "+TAG+" ] onKeyEvent : "+keyEvents.get(i).keyCode);
            // back key
            if (keyEvents.get(i).keyCode == 4) {
                // On a type 0 event, back pauses from Ready or Running and resumes from Paused.
                // From Ready this means a later resume goes to Running, not back to Ready.
                if(keyEvents.get(i).type == 0) {
                    if(gameState == GameState.Ready) {
                        game.mAdHandler.sendEmptyMessage(1);
                        gameState = GameState.Paused;
                    } else if(gameState == GameState.Running) {
                        game.mAdHandler.sendEmptyMessage(1);
                        gameState = GameState.Paused;
                    } else if(gameState == GameState.Paused) {
                        game.mAdHandler.sendEmptyMessage(2);
                        gameState = GameState.Running;
                    } else if(gameState == GameState.GameOver) {

                    }
                }
                break;
            }
        }
    }
    //-------------------------------------------------------------
    @Override
    public void update(float deltaTime) {
        //-------------------------------------------------------------
        onKeyEvent();
        //-------------------------------------------------------------
        List<ts.game.framework.Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        //-------------------------------------------------------------
        if(gameState == GameState.Ready) {
            // The Ready list is updated after touches, so the frame that starts the game still
            // updates the Ready objects but not the world.
            touchReady(touchEvents);
            updateReady(deltaTime);
        } else if(gameState == GameState.Running) {
            // The world steps before touches are read, so turns from this frame's touches only
            // reach the world on its next onUpdate.
            tsWorld.onUpdate(this, deltaTime);
            //-------------------------------------------------------------
            touchRunning(touchEvents);
            // The pad is updated only in button mode, matching the same check in onDraw.
            if(TSSnakeSetting.O().getControlDrag() == false) tsController.onUpdate(deltaTime);
            updateRunning(deltaTime);
        } else if(gameState == GameState.Paused) {
            touchPaused(touchEvents);
            updatePaused(deltaTime);
        } else if(gameState == GameState.GameOver) {
            touchGameOver(touchEvents);
            updateGameOver(deltaTime);
        }
        //-------------------------------------------------------------
    }
    /**
     * Any press starts the game; moves and releases are ignored. Later events in the same batch
     * are not passed to touchRunning, because update picked its branch before the state changed.
     */
    private void touchReady(List<ts.game.framework.Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        ts.game.framework.Input.TouchEvent event;
        for(int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            if(event.type == 0) {
                gameState = GameState.Running;
            } else if (event.type == 2) {
            } else if (event.type == 1) {
            } else {

            }
        }
    }
    private void updateReady(float deltaTime) {
        for(int i=0; i<arGameReady.size(); i++) {
            arGameReady.get(i).onUpdate(deltaTime);
        }
    }
    //-------------------------------------------------------------
    private void touchRunning(List<ts.game.framework.Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        ts.game.framework.Input.TouchEvent event;
        for(int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            if(event.type == 0) {
                // The pad hit test runs on every press, even in drag mode; a hit sends the pad's
                // ID to ACTION at once.
                if(tsController.checkTouchCollision(event.x, event.y, event.type)) {
                    ACTION(tsController.getID1());
                }
                // In drag mode a press sets the anchor and shows the pointer, which later type 2
                // moves compare against.
                if(TSSnakeSetting.O().getControlDrag()) {
                    bTouchDown = true;
                    iStartPosX = event.x;
                    iStartPosY = event.y;
                    tsDragPointer.setX(iStartPosX, false);
                    tsDragPointer.setY(iStartPosY, false);
                }
            } else if(event.type == 2) {
                if(bTouchDown) {
                    // Moves are checked with a 25 pixel threshold, right and left before up and
                    // down. So from anchor (100, 200), a move to (126, 170) turns right, not up.
                    // After a turn the anchor becomes (126, 170), so a next move to (128, 140)
                    // turns up.
                    if(event.x >= iStartPosX + 25) {
                        tsWorld.turnRight();
                        iStartPosX = event.x; iStartPosY = event.y;
                    } else if (event.x <= iStartPosX - 25) {
                        tsWorld.turnLeft();
                        iStartPosX = event.x; iStartPosY = event.y;
                    } else if (event.y <= iStartPosY - 25) {
                        tsWorld.turnUp();
                        iStartPosX = event.x; iStartPosY = event.y;
                    } else if (event.y >= iStartPosY + 25) {
                        tsWorld.turnDown();
                        iStartPosX = event.x; iStartPosY = event.y;
                    }
                    // The pointer follows every move, even one under the threshold that fires no
                    // turn.
                    tsDragPointer.setX(event.x, false);
                    tsDragPointer.setY(event.y, false);
                }
            } else if(event.type == 1) {
                // Releasing ends the drag and hides the pointer; later moves are ignored until the
                // next press.
                bTouchDown = false;
            }

        }
    }
    private void updateRunning(float deltaTime) {
        for(int i=0; i<arGameRunning.size(); i++) {
            arGameRunning.get(i).onUpdate(deltaTime);
        }
    }
    //-------------------------------------------------------------
    private void touchPaused(List<ts.game.framework.Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        ts.game.framework.Input.TouchEvent event;
        for(int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            if(event.type == 0) {
                for(int j=0; j<arGamePaused.size(); j++) {
                    if(arGamePaused.get(j).checkTouchCollision(event.x, event.y, event.type)) break;
                }
            } else if(event.type == 2) {
                for(int j=0; j<arGamePaused.size(); j++) {
                    if(arGamePaused.get(j).checkTouchCollision(event.x, event.y, event.type)) break;
                }
            } else if(event.type == 1) {
                for(int j=0; j<arGamePaused.size(); j++) {
                    if(arGamePaused.get(j).checkTouchCollision(event.x, event.y, event.type)) {
                        ACTION(arGamePaused.get(j).getID1());
                        break;
                    }
                }
            }
        }
    }
    private void updatePaused(float deltaTime) {
        for(int i=0; i<arGamePaused.size(); i++) {
            arGamePaused.get(i).onUpdate(deltaTime);
        }
    }

    //-------------------------------------------------------------
    private void touchGameOver(List<ts.game.framework.Input.TouchEvent> touchEvents) {
        int len = touchEvents.size();
        ts.game.framework.Input.TouchEvent event;
        for(int i = 0; i < len; i++) {
            event = touchEvents.get(i);
            if(event.type == 0) {
                for(int j=0; j<arGameOver.size(); j++) { if(arGameOver.get(j).checkTouchCollision(event.x, event.y, event.type)) break; }
            } else if(event.type == 2) {
                for(int j=0; j<arGameOver.size(); j++) { if(arGameOver.get(j).checkTouchCollision(event.x, event.y, event.type)) break; }
            } else if(event.type == 1) {
                for(int j=0; j<arGameOver.size(); j++) {
                    if(arGameOver.get(j).checkTouchCollision(event.x, event.y, event.type)) {
                        ACTION(arGameOver.get(j).getID1());
                        break;
                    }
                }
            }
        }
    }
    private void updateGameOver(float deltaTime) {
        for(int i=0; i<arGameOver.size(); i++) {
            arGameOver.get(i).onUpdate(deltaTime);
        }
    }
    //-------------------------------------------------------------
    @Override
    public void onDraw(TSCanvas canvas, float deltaTime) {
        tsBG.onDraw(canvas, deltaTime);
        tsWorld.onDraw(canvas, deltaTime);
        //-------------------------------------------------------------
        if(gameState == GameState.Ready) {
            drawReady(canvas, deltaTime);
        } else if(gameState == GameState.Running) {
            // In Running only the button pad is drawn as an overlay, and only when drag control is
            // off.
            if(TSSnakeSetting.O().getControlDrag() == false) tsController.onDraw(canvas, deltaTime);
        } else if(gameState == GameState.Paused) {
            drawPaused(canvas, deltaTime);
        } else if(gameState == GameState.GameOver) {
            drawGameOver(canvas, deltaTime);

            // Silver is drawn after the game-over panel so it sits on top of it.
            tsSilver.onDraw(canvas, deltaTime);
        }
        tsBodyNumber.onDraw(canvas, deltaTime);
        tsScore.onDraw(canvas, deltaTime);
        //-------------------------------------------------------------
        if (bTouchDown) tsDragPointer.onDraw(canvas, deltaTime);
        //-------------------------------------------------------------
        tsItemGauge.onDraw(canvas, deltaTime);
    }
    /**
     * onDraw passes its TSCanvas here, so TSCanvas must be usable as an android Canvas.
     */
    private void drawReady(Canvas canvas, float deltaTime) {
        for(int i=0; i<arGameReady.size(); i++) {
            arGameReady.get(i).onDraw(canvas, deltaTime);
        }
    }

    private void drawPaused(Canvas canvas, float deltaTime) {
        for(int i=0; i<arGamePaused.size(); i++) {
            arGamePaused.get(i).onDraw(canvas, deltaTime);
        }
    }

    private void drawGameOver(Canvas canvas, float deltaTime) {
        for(int i=0; i<arGameOver.size(); i++) {
            arGameOver.get(i).onDraw(canvas, deltaTime);
        }
    }
    /**
     * Pausing the screen keeps all state; nothing is stopped or saved here.
     */
    @Override
    public void pause() {
    }
    @Override public void resume() { }
    @Override
    public void dispose() {
        // Sends code 0 to the ad handler when the screen is torn down.
        game.mAdHandler.sendEmptyMessage(0);
    }
}
