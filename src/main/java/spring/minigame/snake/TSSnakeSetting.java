/*
 * Keeps the snake game's top five scores and its drag-or-touch control choice in one lazily
 * created shared instance, backed by the SETTING shared preferences. initSetting must be called
 * first, since every load and save reads mContext. addScore changes the table only in memory, and
 * saveScore persists it.
 */
package spring.minigame.snake;

import android.content.Context;
import android.content.SharedPreferences;

import spring.minigame.snake.unit.TSSnakeScorePanel;

import ts.util.TSLog;

public class TSSnakeSetting {
	public final String TAG = "TSSnakeSetting";
	private static TSSnakeSetting _TSSnakeSetting;
	public Context mContext;
	/**
	 * Descending top five; after initSetting, loadScore replaces these with the stored values or
	 * its own defaults.
	 */
	public long[] highScore = {1000, 700, 500, 300, 100};
	private boolean bControlDrag = false;

	public static TSSnakeSetting O() {
		if (_TSSnakeSetting == null)
			_TSSnakeSetting = new TSSnakeSetting();
		
		return _TSSnakeSetting;
	}
	
	public void initSetting(Context context) {
		mContext = context;
		
		loadScore();
		loadSnakeSetting();
	}

	/**
	 * Inserts into the sorted table and drops the last entry. With {1000,500,300,200,100}, adding
	 * 400 stops at i=2 and shifts 300 and 200 down, giving {1000,500,400,300,200}. A score equal
	 * to an entry lands below it, and a score not above the fifth is ignored.
	 */
	public void addScore(long score) {
		TSLog.v(TAG, TSSnakeScorePanel.class, "score : "+score);
		for (int i = 0; i < 5; i++) {
			if (highScore[i] < score) {
				for (int j = 4; j > i; j--)
					highScore[j] = highScore[j-1];
				highScore[i] = score;
				
				break;
			}
		}
		
		for (int i = 0; i < highScore.length; i++) {
			TSLog.v(TAG, TSSnakeScorePanel.class, "highScore["+i+"] : "+highScore[i]);
		}
	}
	
	public void saveScore() {
		SharedPreferences pref = mContext.getSharedPreferences("SETTING", 0);
    	SharedPreferences.Editor editor = pref.edit();
    	
    	editor.putLong("SNAKE_SCORE_1", highScore[0]);
    	editor.putLong("SNAKE_SCORE_2", highScore[1]);
    	editor.putLong("SNAKE_SCORE_3", highScore[2]);
    	editor.putLong("SNAKE_SCORE_4", highScore[3]);
    	editor.putLong("SNAKE_SCORE_5", highScore[4]);
    	
    	// commit writes synchronously, so the scores are stored when this returns.
    	editor.commit();
	}
	
	public void loadScore() {
    	SharedPreferences pref = mContext.getSharedPreferences("SETTING", 0);
    	
    	highScore[0] = pref.getLong("SNAKE_SCORE_1", 1000);
    	highScore[1] = pref.getLong("SNAKE_SCORE_2", 500);
    	highScore[2] = pref.getLong("SNAKE_SCORE_3", 300);
    	highScore[3] = pref.getLong("SNAKE_SCORE_4", 200);
    	highScore[4] = pref.getLong("SNAKE_SCORE_5", 100);
	}
	
	public void saveSnakeControlSetting(boolean bControlDrag) {
		// The field changes at once, so getControlDrag reflects the new choice whatever the commit
		// result.
		this.bControlDrag = bControlDrag;
		SharedPreferences pref = mContext.getSharedPreferences("SETTING", 0);
    	SharedPreferences.Editor editor = pref.edit();
    	
    	editor.putBoolean("SNAKE_DRAG_CONTROL", bControlDrag);
    	
    	editor.commit();
	}
	
	public void loadSnakeSetting() {
		SharedPreferences pref = mContext.getSharedPreferences("SETTING", 0);
		
		bControlDrag = pref.getBoolean("SNAKE_DRAG_CONTROL", false);
	}
	
	public boolean getControlDrag() {
		return bControlDrag;
	}
}
