/*
 * Preloads the snake game's images, then hands over to the main menu at once. The bitmaps are
 * registered with the shared TSBitmapManager in the constructor, so loading is finished before the
 * first frame. The first update replaces this screen with MainMenuScreen. Drawing, actions and
 * lifecycle callbacks do nothing, so nothing is shown while this screen is current.
 */
package spring.minigame.snake.screen;

import spring.sweetgarden.R;

import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.graphic.TSCanvas;
import ts.game.framework.impl.TSGame;

public class LoadingScreen extends TSScreen{
	
	public LoadingScreen(TSGame game) {
		super(game);
		
		initBitmap();
	}

	private void initBitmap() {
		// Registers the background plus every item and body sprite, each in three frames; they
		// stay registered until SnakeActivity recycles all bitmaps when it finishes.
		TSBitmapManager.O().addBitmap(R.drawable.snake_bg, 
                                      R.drawable.snake_basic_normal_1, 
                                      R.drawable.snake_basic_normal_2, 
                                      R.drawable.snake_basic_normal_3, 
                                      R.drawable.snake_basic_diamond_1, 
                                      R.drawable.snake_basic_diamond_2, 
                                      R.drawable.snake_basic_diamond_3, 
                                      R.drawable.snake_dizzy_1,
                                      R.drawable.snake_dizzy_2, 
                                      R.drawable.snake_dizzy_3, 
                                      R.drawable.snake_speed_down_1, 
                                      R.drawable.snake_speed_down_2,
                                      R.drawable.snake_speed_down_3, 
                                      R.drawable.snake_speed_up_1, 
                                      R.drawable.snake_speed_up_2, 
                                      R.drawable.snake_speed_up_3, 
                                      R.drawable.snake_body_a_1, 
                                      R.drawable.snake_body_a_2, 
                                      R.drawable.snake_body_a_3, 
                                      R.drawable.snake_body_b_1, 
                                      R.drawable.snake_body_b_2, 
                                      R.drawable.snake_body_b_3);
	}

	@Override
	public void update(float deltaTime) {
		// Runs on the first frame, so this screen lives for a single update.
		game.setScreen(new MainMenuScreen(game));
	}

	@Override
	public void onDraw(TSCanvas canvas,float deltaTime) {
		
	}
	
	@Override
	public void ACTION(int ACTION) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
