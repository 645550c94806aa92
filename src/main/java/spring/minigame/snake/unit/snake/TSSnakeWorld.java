/*
 * Runs a snake minigame on a 19 by 9 tile grid. resetGame puts the snake back at its start and
 * places five pickups on free tiles, using an occupancy grid rebuilt from the snake and the
 * current pickups. onUpdate moves the snake, then compares the head tile with each pickup to add
 * or remove score, change the snake, play a sound and place that pickup again. Score, silver and
 * body count are static, so every instance shares them.
 */
package spring.minigame.snake.unit.snake;

import spring.sweetgarden.R;

import ts.game.framework.TSScreen;
import ts.game.framework.graphic.TSCanvas;
import ts.game.global.TSConfig;
import ts.game.media.MediaManager;
import ts.util.TSRandom;
import ts.util.data.TSDataCrypto;

public class TSSnakeWorld {

	public static final String TAG = "TSSnakeWorld";
	public static int WORLD_WIDTH = 19;
	public static int WORLD_HEIGHT = 9;
	/**
	 * Static. Every fifth diamond shrinks it, and resetGame sets it back to 0.4.
	 */
	public static float fMovementTimeSpeed = 0.4f;
	// 하나의 타일 유닛 크기
	public static float fWORLD_UNIT = 40f;
	
	/**
	 * Sized one larger than the grid on both axes, but initField clears and placement uses only
	 * indices below WORLD_WIDTH and WORLD_HEIGHT.
	 */
	public boolean fields[][];
	
	private TSSnake tsSnake;
	private TSSnakeDiamond tsDiamond;
	private TSSnakeCandyRed tsCandyRed;
	private TSSnakeCandyBlue tsCandyBlue;
	private TSSnakePoison tsPoison;
	private TSSnakeDizzy tsDizzy;
	//레벨 관련 설정
	private int iEatDiamond;

	public TSSnakeWorld() {
		fields = new boolean[WORLD_WIDTH + 1][WORLD_HEIGHT + 1];
		iEatDiamond = 0;
		// The snake must exist before resetGame, because initField reads its parts.
		tsSnake = new TSSnake();
		resetGame();
	}
	///////////////////// 생성자 끝.///////////////////////////////
	
	///////////////////////////////////////////////////////////
	
	public void resetGame() {
		iEatDiamond = 0;
		fMovementTimeSpeed = 0.4f;
		
		// The snake is reset before placement, so new pickups avoid its starting tiles and not the
		// tiles it had before.
		tsSnake.resetSnake();
		cryScore.setValueCheck(0L);
		crySilver.setValueCheck(0L);
		cryBodyNumber.setValueCheck(0L);

		placeDiamond();
		placeCandyRed();
		placeCandyBlue();
		placePoison();
		placeDizzy();
	}
	
	///////////////////////////////////////////////////////////
	
	private static TSDataCrypto cryScore = new TSDataCrypto(0l);
	private static TSDataCrypto crySilver = new TSDataCrypto(0l);
	private static TSDataCrypto cryBodyNumber = new TSDataCrypto(0l);

	public static int getBodyNumber() { return (int)cryBodyNumber.getDisplayValue(); }
	public static long getScore() { return cryScore.getDisplayValue(); }
	/**
	 * Rebuilds silver from the stored score and body count; getSilver calls it on every read, so
	 * silver always follows the current score.
	 */
	public static void setSilver() {
		long Score = cryScore.getValue();
		long Body = cryBodyNumber.getValue();
		
		crySilver.setValueCheck((long)(Score / TSConfig.MINIGAME_SNAKE_REWARD_SCORE_RATE * 0.3f
				+ Body / TSConfig.MINIGAME_SNAKE_REWARD_BODY_COUNT_RATE)); 
	}
	public static long getSilver() { 
		setSilver(); 
		return crySilver.getValue();
	}
	
	///////////////////////////////////////////////////////////
	
	public void turnLeft() { tsSnake.turnLeft(); }
	public void turnUp() { tsSnake.turnUp(); }
	public void turnRight() { tsSnake.turnRight(); }
	public void turnDown() { tsSnake.turnDown(); }
	
	/**
	 * Marks each tile held by a snake part or a pickup. A pickup being placed again still marks
	 * its old tile, so it never lands in the same spot twice in a row.
	 */
	private void initField() {
		int i = 0;
		
		for (i = 0; i < WORLD_WIDTH; i++)
		{
			for(int j = 0; j < WORLD_HEIGHT; j++)
			{
				fields[i][j] = false;
			}
		}
		int size = tsSnake.arParts.size();
		for (i = 0; i < size; i++)
		{
			TSSnakePart temp = tsSnake.arParts.get(i);
			fields[temp.iTileX][temp.iTileY] = true;
		}
		
		if(tsDiamond != null)
			fields[tsDiamond.iTileX][tsDiamond.iTileY] = true;
		if(tsCandyRed != null)
			fields[tsCandyRed.iTileX][tsCandyRed.iTileY] = true;
		if(tsCandyBlue != null)
			fields[tsCandyBlue.iTileX][tsCandyBlue.iTileY] = true;
		if(tsPoison != null)
			fields[tsPoison.iTileX][tsPoison.iTileY] = true;
		if(tsDizzy != null)
			fields[tsDizzy.iTileX][tsDizzy.iTileY] = true;
	}

	// 임의의 칸에서 시작해 빈 칸을 찾을 때까지 다음 칸으로 이동한다.
	public void placeDiamond() {
		initField();
		int X = TSRandom.O().nextInt(WORLD_WIDTH);
		int Y = TSRandom.O().nextInt(WORLD_HEIGHT);
		// Scans row by row from a random tile to the first free one. After the last tile, for
		// example (18,8), it wraps to (0,0).
		while (fields[X][Y])
		{
			if (++X >= WORLD_WIDTH)
			{
				X = 0;
				if (++Y >= WORLD_HEIGHT)
				{
					X = 0; 
					Y = 0;
				}
			}
		}
		tsDiamond = new TSSnakeDiamond(X, Y);
	}
	/**
	 * The same random start and wrapping scan as placeDiamond, for the red candy.
	 */
	public void placeCandyRed() {
		initField();
		int X = TSRandom.O().nextInt(WORLD_WIDTH);
		int Y = TSRandom.O().nextInt(WORLD_HEIGHT);
		while (fields[X][Y])
		{
			if (++X >= WORLD_WIDTH)
			{
				X = 0;
				if (++Y >= WORLD_HEIGHT)
				{
					X = 0; 
					Y = 0;
				}
			}
		}
		tsCandyRed = new TSSnakeCandyRed(X, Y);
	}
	public void placeCandyBlue() {
		initField();
		int X = TSRandom.O().nextInt(WORLD_WIDTH);
		int Y = TSRandom.O().nextInt(WORLD_HEIGHT);
		while (fields[X][Y])
		{
			if (++X >= WORLD_WIDTH)
			{
				X = 0;
				if (++Y >= WORLD_HEIGHT)
				{
					X = 0; 
					Y = 0;
				}
			}
		}
		tsCandyBlue = new TSSnakeCandyBlue(X, Y);
	}
	public void placeDizzy() {
		initField();
		int X = TSRandom.O().nextInt(WORLD_WIDTH);
		int Y = TSRandom.O().nextInt(WORLD_HEIGHT);
		while (fields[X][Y])
		{
			if (++X >= WORLD_WIDTH)
			{
				X = 0;
				if (++Y >= WORLD_HEIGHT)
				{
					X = 0; 
					Y = 0;
				}
			}
		}
		tsDizzy = new TSSnakeDizzy(X, Y);
	}
	public void placePoison() {
		initField();
		int X = TSRandom.O().nextInt(WORLD_WIDTH);
		int Y = TSRandom.O().nextInt(WORLD_HEIGHT);
		while (fields[X][Y])
		{
			if (++X >= WORLD_WIDTH)
			{
				X = 0;
				if (++Y >= WORLD_HEIGHT)
				{
					X = 0; 
					Y = 0;
				}
			}
		}
		tsPoison = new TSSnakePoison(X, Y);
	}
	
	///////////////////////////////////////////////////////////
	
	public void onUpdate(TSScreen scr, float fDelta) {
		tsSnake.onUpdate(fDelta);
		// A bite raises the same screen action as the end-of-board checks below, but the pickup
		// checks still run in this call.
		if(tsSnake.checkBitten()) {
			scr.ACTION(11220010);
		}
		
		tsDizzy.onUpdate(fDelta);
		tsPoison.onUpdate(fDelta);
		tsCandyBlue.onUpdate(fDelta);
		tsCandyRed.onUpdate(fDelta);
		tsDiamond.onUpdate(fDelta);
		// 스네이크 머리와 아이템의 좌표가 서로 일치하는지 조사해 보자. 
		TSSnakePart temp = null;
		// 스네이크의 머리만 가져오자.
		temp = tsSnake.arParts.get(0);
		
		// 다이아몬드를 5개 먹을 때마다 스네이크 속도가 빨라진다.
		if (temp.iTileX == tsDiamond.iTileX && temp.iTileY == tsDiamond.iTileY)
		{
			MediaManager.O().playSound(R.raw.snake_jewel);
			
			cryScore.addValue(1000L);
			cryBodyNumber.addValue(1L);
			tsSnake.eatDiamond();
			if (++iEatDiamond == 5)
			{
				iEatDiamond = 0;
				// For example, 0.4 becomes 0.37 after five diamonds and 0.34225 after ten.
				fMovementTimeSpeed *= 0.925f;
			}
			// 19*9-5 = 166 parts. At that length the method raises the action and returns before
			// placing the pickup again.
			if(tsSnake.arParts.size() 
					== (WORLD_WIDTH*WORLD_HEIGHT) - 5) {
				scr.ACTION(11220010);
				return;
			}
			
			placeDiamond();
		}
		if (temp.iTileX == tsCandyRed.iTileX && temp.iTileY == tsCandyRed.iTileY)
		{
			MediaManager.O().playSound(R.raw.snake_faster);
			
			cryScore.addValue(75L);
			tsSnake.eatCandyRed();
			
			if(tsSnake.arParts.size() 
					== (WORLD_WIDTH*WORLD_HEIGHT) - 5) {
				scr.ACTION(11220010);
				return;
			}
			placeCandyRed();
		}
		if (temp.iTileX == tsCandyBlue.iTileX && temp.iTileY == tsCandyBlue.iTileY) {
			MediaManager.O().playSound(R.raw.snake_slower);
			
			// Blue candy costs 10 points, where the other candies add points.
			cryScore.subValue(10L, 0L);
			tsSnake.eatCandyBlue();
			
			if(tsSnake.arParts.size() 
					== (WORLD_WIDTH*WORLD_HEIGHT) - 5) {
				scr.ACTION(11220010);
				return;
			}
			
			placeCandyBlue();
		}
		// Poison takes 3000 points and raises the action right away. It is not placed again, so
		// its tile stays the same.
		if (temp.iTileX == tsPoison.iTileX && temp.iTileY == tsPoison.iTileY) {
			cryScore.subValue(3000L, 0L);
			tsSnake.eatPoison();
			scr.ACTION(11220010);
			if(tsSnake.arParts.size() 
					== (WORLD_WIDTH*WORLD_HEIGHT) - 5) {
				scr.ACTION(11220010);
				return;
			}
		}
		if (temp.iTileX == tsDizzy.iTileX && temp.iTileY == tsDizzy.iTileY) {
			MediaManager.O().playSound(R.raw.snake_confuse);
			
			cryScore.addValue(225L);
			tsSnake.eatDizzy();
			
			if(tsSnake.arParts.size() 
					== (WORLD_WIDTH*WORLD_HEIGHT) - 5) {
				scr.ACTION(11220010);
				return;
			}
			placeDizzy();
		}
	}
	
	///////////////////////////////////////////////////////////

	public void onDraw(TSCanvas c, float fDelta) {
		// Pickups are drawn first and the snake last, so the snake shows on top.
		tsDizzy.onDraw(c, fDelta);
		tsPoison.onDraw(c, fDelta);
		tsCandyBlue.onDraw(c, fDelta);
		tsCandyRed.onDraw(c, fDelta);
		tsDiamond.onDraw(c, fDelta);
		tsSnake.onDraw(c, fDelta);
	}

}
