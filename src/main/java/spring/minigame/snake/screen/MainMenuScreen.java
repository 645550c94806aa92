/*
 * Shows the snake menu and routes its touches. Seven objects are drawn in list order, background
 * first, and a touch down on one of them sends its id to ACTION. Start opens SnakeGameScreen and
 * score shows the high-score panel. The drag and touch buttons store the control mode and ask
 * SnakeActivity for a matching dialog. TSSnakeSetting is loaded in init, and its scores are saved
 * whenever the screen pauses.
 */
package spring.minigame.snake.screen;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import spring.minigame.snake.SnakeActivity;
import spring.minigame.snake.TSSnakeSetting;
import spring.minigame.snake.unit.TSSnakeBG;
import spring.minigame.snake.unit.TSSnakeDragBtn;
import spring.minigame.snake.unit.TSSnakeManual;
import spring.minigame.snake.unit.TSSnakeScoreBtn;
import spring.minigame.snake.unit.TSSnakeScorePanel;
import spring.minigame.snake.unit.TSSnakeStartBtn;
import spring.minigame.snake.unit.TSSnakeTitle;
import spring.minigame.snake.unit.TSSnakeTouchBtn;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.framework.Input;
import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSCanvas;
import ts.game.framework.impl.TSGame;
import ts.game.media.MediaManager;
import ts.util.TSLog;

public class MainMenuScreen extends TSScreen{
	private final String TAG = "MainMenuScreen";

	/**
	 * Each object's getID1 value is the ACTION code it triggers; for example, the start button
	 * gives 22330010.
	 */
	private ArrayList<TSObjectInterface> arTSMain = new ArrayList<TSObjectInterface>();
	private TSSnakeScorePanel tsScorePanel;
	
	/**
	 * While this is true, the panel is drawn on top, and the next touch down only hides it.
	 */
	private boolean bScorePanelShow = false;
	
	public MainMenuScreen(TSGame game) {
		super(game);
		
		init();
	}

	private void init() {
		// Passes the game as the Context and loads the stored scores and control mode before any
		// button can be used.
		TSSnakeSetting.O().initSetting(game);
		
		arTSMain.add(new TSSnakeBG());
		arTSMain.add(new TSSnakeManual(530,180));
		arTSMain.add(new TSSnakeTitle(60, 196));
		arTSMain.add(new TSSnakeScoreBtn(308, 110, 22330020));
		arTSMain.add(new TSSnakeStartBtn(308, 180, 22330010));
		arTSMain.add(new TSSnakeDragBtn(5, 15, 22330030));
		arTSMain.add(new TSSnakeTouchBtn(80, 15, 22330040));
		
		tsScorePanel = new TSSnakeScorePanel(142, 67);
	}

	@Override
	public void update(float deltaTime) {
		onKeyEvent();
    	
		List<Input.TouchEvent> arTouchEvent = game.getInput().getTouchEvents();
        
        // Each pass handles at most the first touch event and then returns, so in a frame with any
        // touch input the objects and the panel are not updated.
        int size = arTouchEvent.size();
        for (int i = 0; i < size; i++) {
        	Input.TouchEvent event = arTouchEvent.get(i);
        	
        	// 0: down, 2: dragged, 1: up
        	if (event.type == 0) {
        		TSLog.v(TAG, this, "TOUCH_DOWN");
        		
        		// A touch that closes the panel is used up and does not reach the button behind
        		// it.
        		if (bScorePanelShow) {
        			bScorePanelShow = false;
        			return;
        		}
        		
        		// The first object whose collision check passes wins, in list order.
        		for ( int j = 0; j < arTSMain.size(); j++ ) {
        			if ( arTSMain.get(j).checkTouchCollision(arTouchEvent.get(i).x, arTouchEvent.get(i).y, event.type)) {
        				ACTION(arTSMain.get(j).getID1());
        				return;
        			}
                }
        		return;
			} else if (event.type == 2) {
				TSLog.v(TAG, this, "TOUCH_DRAGGED");
				
				return;
			} else if (event.type == 1) {
				TSLog.v(TAG, this, "TOUCH_UP");
				
				return;
			}
        }
        
        for (int i = 0; i < arTSMain.size(); i++) {
        	arTSMain.get(i).onUpdate(deltaTime);
        }
        
        if (bScorePanelShow)
        	tsScorePanel.onUpdate(deltaTime);
	}

	private void onKeyEvent() {
		List<Input.KeyEvent> arKeyEvent = game.getInput().getKeyEvents();
        for(int i = 0; i < arKeyEvent.size(); i++) {
            // A back key press with type 0 ends the game from the menu.
            if (arKeyEvent.get(i).keyCode == KeyEvent.KEYCODE_BACK && arKeyEvent.get(i).type == 0) {
                game.finishGame();
            }
        }
	}

	@Override
	public void onDraw(TSCanvas canvas,float deltaTime) {
		for (int i = 0; i < arTSMain.size(); i++) {
        	arTSMain.get(i).onDraw(canvas, deltaTime);
        }
		
		if (bScorePanelShow)
			tsScorePanel.onDraw(canvas, deltaTime);
	}
	
	@Override
	public void ACTION(int ACTION) {
		switch (ACTION) {
		case 22330010:
			TSLog.v(TAG, this, "SNAKE_ID_BUTTON_START");
			MediaManager.O().playSound(R.raw.sound_push_button);
			// The cast requires the game to be a SnakeActivity, as it is when the chain starts
			// from SnakeActivity.getStartScreen.
			game.setScreen(new SnakeGameScreen((SnakeActivity)game));
			break;
		case 22330020:
			TSLog.v(TAG, this, "SNAKE_ID_BUTTON_SCORE");
			MediaManager.O().playSound(R.raw.sound_push_button);
			
			bScorePanelShow = true;
			
			break;
		case 22330030:
			TSLog.v(TAG, this, "SNAKE_ID_BUTTON_CONTROL_DRAG");
			MediaManager.O().playSound(R.raw.sound_push_button);
			
			// Requests the drag help dialog through SnakeActivity's handler and saves drag control
			// at once.
			game.showTSDialog(33330020);
			TSSnakeSetting.O().saveSnakeControlSetting(true);
			
			break;
		case 22330040:
			TSLog.v(TAG, this, "SNAKE_ID_BUTTON_CONTROL_TOUCH");
			MediaManager.O().playSound(R.raw.sound_push_button);
			
			game.showTSDialog(33330030);
			TSSnakeSetting.O().saveSnakeControlSetting(false);
			
			break;
		}
	}
	@Override
	public void pause() {
		// Saving on pause keeps the scores added through addScore across restarts.
		TSSnakeSetting.O().saveScore();
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}
}
