/*
 * Draws a vibration on/off toggle for a NotificationScreen and handles its touches, as a game
 * object behind TSObjectInterface. The screen holds the setting as ns.bVibration. onDraw shows the
 * vibration image only while it is true, and checkTouchCollision flips it, saves it as "VIB_ON"
 * through ns.edit and notifies the screen via ns.ACTION. The constructor measures the vibration
 * bitmap, adds one rectangle of that size and positions it through setX and setY, and later moves
 * use the same setters so the boundaries move with the button.
 */
package spring.sweet.garden.notification.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweet.garden.NotificationScreen;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.media.MediaManager;

public class TSVibrationBtn implements TSObjectInterface
{
	public static final String TAG = "TSObject";

	/**
	 * Screen holding bVibration and the edit preferences editor; it must be set before onDraw or
	 * checkTouchCollision, which both use it unchecked.
	 */
	private NotificationScreen ns;

	private ArrayList<RectBoundary>	arRBoundary = new ArrayList<RectBoundary>();
	/**
	 * Left empty by this class, so circle collisions only occur after addCollisionCircleBoundary
	 * has been called.
	 */
	private ArrayList<CircleBoundary>	arCBoundary = new ArrayList<CircleBoundary>();

	private float fWidth;
	private float fHeight;
	private float posX;
	private float posY;
	private int actionId = 0;
	/**
	 * Used while vibration is on; the empty image in the next field is used while it is off.
	 */
	private int iImage = R.drawable.notification_vibration_pressed;
	private int iImagePressed = R.drawable.empty_image;
	
	/********************************************************************************

		Overrided Method

	********************************************************************************/
	
	public void onUpdate(float fElapsedTime) {

	}

	/**
	 * Consults ns.bVibration on each draw, so the image follows the screen's flag without any
	 * state kept here.
	 */
	public void onDraw(Canvas canvas, float fElapsedTime) {
		if (ns.bVibration) {
			canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);
		}

		// 안눌림
		else {
			canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), posX, posY, null);
		}
	}

	/********************************************************************************

		Public

	********************************************************************************/

	public TSVibrationBtn( float x, float y, int _iImage, NotificationScreen _ns)
	{
		ns = _ns;

		// The argument is stored only as the id returned by getID1; width, height and drawing
		// always use iImage.
		actionId = _iImage;

		fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
		fHeight = TSBitmapManager.O().getBitmapHeight(iImage);		

		// A single unpadded rectangle the size of the image; it is added first because setX and
		// setY are what move its left and top to the button position.
		this.addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);

		setX(x, false);
		setY(y, false);
	}
	
	/**
	 * On a hit, plays the button sound, flips ns.bVibration, writes "VIB_ON" and commits at once,
	 * then calls ns.ACTION with 12 when turning off or 2 when turning on. Each containing boundary
	 * toggles once, and with the constructor's single rectangle one touch flips the flag once. The
	 * method returns the resulting flag, not whether the point hit, and never reads iCount.
	 */
	@Override
	public boolean checkTouchCollision(final float x, final float y, final int iCount)
	{
		int i = 0;

		for(i=0;i<arRBoundary.size();++i){
			if( arRBoundary.get(i).CheckTouchCollision(x, y) == true )
			{
				MediaManager.O().playSound(R.raw.sound_push_button);

				if (ns.bVibration) {
					ns.bVibration = false;
					ns.edit.putBoolean("VIB_ON", ns.bVibration);
					ns.edit.commit();
					ns.ACTION(12);
				}
				else {
					ns.bVibration = true;
					ns.edit.putBoolean("VIB_ON", ns.bVibration);
					ns.edit.commit();
					ns.ACTION(2);
				}
			}
		}

		return ns.bVibration;
	}

	
	@Override
	public void setInit()
	{
	}

	@Override
	public ArrayList<RectBoundary> getRBoundaryArr()
	{
		return arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr()
	{
		return arCBoundary;
	}

	/**
	 * Rectangles are checked only against rb and circles only against cb; null arguments are
	 * skipped, and the first overlap returns true.
	 */
	@Override
	public boolean checkCollision(final RectBoundary rb,
			final CircleBoundary cb)
	{
		int i = 0;

		if(rb != null)
		{
			for(i=0;i<arRBoundary.size();++i){
				if( arRBoundary.get(i).CheckCollision(rb) == true )
						return true;
			}
		}

		if(cb != null)
		{
			for( i=0;i<arCBoundary.size();++i){
				if( arCBoundary.get(i).CheckCollision(cb) == true )
						return true;
			}
		}

		return false;
	}

	@Override
	public boolean checkCollisionArr(final ArrayList<RectBoundary> r,
			final ArrayList<CircleBoundary> c)
	{
		int i = 0;
		int l = 0;

		if(r != null)
		{
			for(i=0;i<arRBoundary.size();++i){
				for(l=0;l<r.size();l++){
					if( arRBoundary.get(i).CheckCollision(r.get(l)) == true )
							return true;
				}
			}
		}

		if(c != null)
		{
			for( i=0;i<arCBoundary.size();++i){
				for( l=0;l<c.size();++l){
					if( arCBoundary.get(i).CheckCollision(c.get(l)) == true )
							return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean addDamage(float fAdd)
	{
		return false;
	}

	@Override
	public boolean getDie()
	{
		return false;
	}

	/**
	 * Places the left edge at x and re-anchors boundaries: rectangles take left x and circles take
	 * centre x plus half the width, e.g. width 80 at x 20 gives centre 60. The boolean is not
	 * used.
	 */
	@Override
	public void setX(float x, boolean z)
	{
		int i;

		posX = x;

		for(i=0;i<arRBoundary.size();++i)
			arRBoundary.get(i).setLeft(posX);
		for(i=0;i<arCBoundary.size();++i)
			arCBoundary.get(i).setX(posX+(fWidth/2));
	}

	@Override
	public void setY(float y, boolean z)
	{
		int i;

		posY = y;

		for(i=0;i<arRBoundary.size();++i)
			arRBoundary.get(i).setTop(posY);
		for(i=0;i<arCBoundary.size();++i)
			arCBoundary.get(i).setY(posY+(fHeight/2));
	}

	@Override
	public void addX(float x, boolean z)
	{
		int i;

		posX += x;

		for(i=0;i<arRBoundary.size();++i)
			arRBoundary.get(i).setLeft(posX);
		for(i=0;i<arCBoundary.size();++i)
			arCBoundary.get(i).setX(posX+(fWidth/2));
	}

	@Override
	public void addY(float y, boolean z)
	{
		int i;

		posY += y;

		for(i=0;i<arRBoundary.size();++i)
			arRBoundary.get(i).setTop(posY);
		for(i=0;i<arCBoundary.size();++i)
			arCBoundary.get(i).setY(posY+(fHeight/2));
	}

	public float getX()
	{
		return posX;
	}

	public float getY()
	{
		return posY;
	}

	@Override
	public float GlobalX(float _tpf)
	{
		return 0;
	}

	@Override
	public float GlobalY(float _tpf)
	{
		return 0;
	}

	/********************************************************************************

		Free Methods

	********************************************************************************/
	
	public void addCollisionRectBoundary(float _left, float _top,
			float _width, float _height, float _paddingX, float _paddingY)
	{
		// Subsequent setX or addX calls pass posX to setLeft on this boundary, so _left only holds
		// until the button moves.
		RectBoundary item = new RectBoundary(_left, _top, _width, _height, _paddingX, _paddingY);

		arRBoundary.add(item);
	}

	public void addCollisionCircleBoundary(float _x, float _y,
			float _radius, float _paddingX, float _paddingY)
	{
		CircleBoundary item = new CircleBoundary(_x, _y, _radius, _paddingX, _paddingY);

		arCBoundary.add(item);
	}

	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public int getID1(){
		// Returns the id from the constructor argument, not iImage.
		return actionId;
	}
		
	@Override
	public float getDamage()
	{
		return 0;
	}
	
	public int getAnimation()
	{
		return 0;
	}
	
	@Override
	public int getLayer()
	{
		return 0;
	}
	
	@Override
	public int getAction()
	{
		return 0;
	}
	
	public int getID2()
	{
		return 0;
	}

	@Override
	public float[] getInformation()
	{
		return null;
	}

	@Override
	public int[] getRecycleBitmapArr()
	{
		// Returns an empty array rather than null, leaving no bitmaps for a caller to recycle.
		return new int[0];
	}

	@Override
	public boolean getTouchable()
	{
		return true;
	}

	@Override
	public void recycleMembers()
	{
		
	}

	@Override
	public float getImageBottom() {
		return 0;
	}
	
	@Override
	public void setAction(int _iGo) {
	}

	@Override
	public void empty1() {
	}

	@Override
	public void empty2() {
	}

	@Override
	public void empty3() {
	}

	@Override
	public void empty4() {
	}

	@Override
	public void empty5() {
	}

	@Override
	public void empty6() {
	}
	
	public void setLayer(int i){
		
	}
}
