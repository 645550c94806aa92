/*
 * Places a popup image exactly at the given coordinates, with no scaled offset, and treats its
 * whole bitmap area as one touchable rectangle on layer 5. Both image fields name the same
 * drawable, so onDraw shows that bitmap whether the global sound flag is on or off. Touch and
 * collision checks scan the rectangle and circle boundary lists. The position setters keep those
 * boundaries in step with posX/posY. Most remaining interface methods return fixed values or do
 * nothing.
 */
package spring.sweetgarden.global.unit.control;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_SettingID_Btn implements TSObjectInterface {
	private static final String TAG = "TSObject";
	
	/**
	 * Hit areas in screen pixels. The constructor adds one rectangle and no circles, so the circle
	 * loops do nothing until a caller adds circles.
	 */
	private ArrayList<RectBoundary> arRBoundary;
	private ArrayList<CircleBoundary> arCBoundary;
	private float posX, posY;
	private float fWidth, fHeight;
	private int iLayer;
	private boolean bTouchable, bTouched;
	
	/**
	 * Set true in the constructor with no other assignment in this class, so every onDraw call
	 * draws.
	 */
	private boolean bImageSwitch;
	/**
	 * Both ids are set to the same drawable, so the on and off branches of onDraw produce the same
	 * picture.
	 */
	private int iImage, iImagePressed;
	
	public TSO_SettingID_Btn( float fx, float fy ) {
		this.arRBoundary	= new ArrayList<RectBoundary>();
		this.arCBoundary	= new ArrayList<CircleBoundary>();
		
		this.posX	= 0.0f;
		this.posY	= 0.0f;
		this.fWidth	= 0.0f;
		this.fHeight= 0.0f;
		this.iLayer = 0;
		this.bTouchable	= false;
		this.bTouched	= false;
		this.bImageSwitch	= false;
		this.iImage			= R.drawable.setting_popup;
		this.iImagePressed	= R.drawable.setting_popup;
		
		//재질 넓이 설정
		
		this.fWidth		= BitmapManagerOld.O().getBitmapWidth( this.iImage );
		// The bitmap's full width and height become the hit rectangle's extent and the half-size
		// offsets for circle centres.
		this.fHeight	= BitmapManagerOld.O().getBitmapHeight( this.iImage );
		
		// Unlike the sibling buttons, the given coordinates are used as they are, without
		// GlobalX/GlobalY scaling or an added offset.
		this.posX	= fx;
		this.posY	= fy;
		
		bImageSwitch = true;

		// The rectangle spans posX..posX+fWidth and posY..posY+fHeight. It is built after the
		// position is final because it receives plain float values.
		addCollisionRectBoundary( this.posX, this.posY, this.posX + this.fWidth, this.posY + this.fHeight, 0, 0 );
		setLayer( 5 );
		// Touchability is switched on only as the last step, once the boundary and layer are in
		// place.
		this.bTouchable	= true;
	}
	
	@Override
	public int getID1() {
		return 0;
	}

	/** 객체 고유 ID */
	@Override
	public int getID2() {
		return 1789046;
	}
	
	@Override
	public float getImageBottom() {
		return 0;
	}
	
	@Override
	public int getAction() {
		return 0;
	}

	@Override
	public float getDamage() {
		return 0;
	}
	
	@Override
	public float[] getInformation() {
		return null;
	}

	@Override
	public boolean getDie() {
		return false;
	}

	@Override
	public boolean getTouchable() {
		return this.bTouchable;
	}

	@Override
	public int getLayer() {
		return this.iLayer;
	}

	@Override
	public void setAction( int action ) {
	}

	@Override
	public void setInit() {
	} 
	
	public void addCollisionRectBoundary( float fLeft, float fTop, float fRight, float fBottom, float fOffsetX, float fOffsetY ) {
		RectBoundary rB = new RectBoundary( fLeft, fTop, fRight, fBottom, fOffsetX, fOffsetY );
		this.arRBoundary.add( rB );
	}
	
	public void addCollisionCircleBoundary( float fX, float fY, float fRadius, float fOffsetX, float fOffsetY ) {
		CircleBoundary cB = new CircleBoundary( fX, fY, fRadius, fOffsetX, fOffsetY );
		this.arCBoundary.add( cB );
	}

	@Override
	public void recycleMembers() {
		
	}
	
	public void setLayer( int iLayer ) {
		this.iLayer = iLayer;
	}
	
	@Override
	public ArrayList<RectBoundary> getRBoundaryArr() {
		return this.arRBoundary;
	}

	@Override
	public ArrayList<CircleBoundary> getCBoundaryArr() {
		return this.arCBoundary;
	}

	@Override
	public boolean checkTouchCollision( float touchX, float touchY,
			int iReverse) {
		// A hit in any boundary sets bTouched. The loops run to the end, and with no boundaries
		// the result is false.
		for( int i = 0; i < this.arRBoundary.size(); i++ ) {
			if( this.arRBoundary.get( i ).CheckTouchCollision( touchX, touchY ) ) this.bTouched = true;
		}
		for( int i = 0; i < this.arCBoundary.size(); i++ ) {
			if( this.arCBoundary.get(i).CheckTouchCollision( touchX, touchY ) ) this.bTouched = true;
		}
		// The flag is cleared before returning true, so each call reports only its own hit and
		// does not repeat an earlier one.
		if( this.bTouched ) {
			this.bTouched = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean checkCollision( RectBoundary objRectBoundary,
			CircleBoundary objCircleBoundary) {
		// Rectangles are checked against the given rectangle and circles against the given circle,
		// never across types. The first hit returns true.
		for( int i = 0; i < this.arRBoundary.size(); i++ ) {
			if( this.arRBoundary.get(i).CheckCollision( objRectBoundary ) ) return true;			
		}
		
		for( int i = 0; i < this.arCBoundary.size(); i++ ) {
			if( this.arCBoundary.get(i).CheckCollision( objCircleBoundary ) ) return true;
		}
		
		return false;
	}

	@Override
	public boolean checkCollisionArr(
			ArrayList<RectBoundary> arObjRectBoundary,
			ArrayList<CircleBoundary> arObjCircleBoundary) {
		// Every pairing of own and passed rectangles is tested, then every pairing of circles. The
		// method returns as soon as any pair overlaps.
		for( int j = 0; j < arRBoundary.size(); j++ ) {
			for( int i = 0; i < arObjRectBoundary.size(); i++ ) {
				if( arRBoundary.get(j).CheckCollision(arObjRectBoundary.get(i)) ) return true;
			}
		}
		for( int j = 0; j < arCBoundary.size(); j++ ) {
			for( int i = 0; i < arObjCircleBoundary.size(); i++ ) {
				if( arCBoundary.get(j).CheckCollision(arObjCircleBoundary.get(i)) ) return true;
			}
		}
		return false;
	}

	@Override
	public boolean addDamage(float damage) {
		return false;
	}

	@Override
	public int[] getRecycleBitmapArr() {
		// Returns an empty array rather than null, so a caller's cleanup loop releases nothing for
		// this object.
		return new int[]{};
	}

	@Override
	public void onDraw( Canvas canvas, float timeLag ) {
		if( bImageSwitch ) {
			// Reads the global sound flag on every draw. Since both ids are equal, the choice
			// changes no pixels.
			if( Global.O().getSoundOn() ) canvas.drawBitmap( BitmapManagerOld.O().getBitmap( iImage, true ), posX, posY, null );
			else canvas.drawBitmap( BitmapManagerOld.O().getBitmap( iImagePressed, true ), posX, posY, null );
		}
	}

	@Override
	public void onUpdate(float timeLag) {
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
	
	@Override
	public void setX( float x, boolean bResolution ) {
		// When bResolution is true, x is scaled by dw; for example, x = 40 with dw = 0.5 gives
		// posX = 20.
		if( bResolution ) {
			//해상도
			this.posX = x * Global.O().dw;
		} else this.posX = x;
		
		// The new posX goes to each rectangle through setLeft, and each circle is centred at posX
		// + fWidth/2.
		for( int j = 0; j < this.arRBoundary.size(); j++ ) {
			this.arRBoundary.get( j ).setLeft( this.posX );
		}
		for( int i = 0; i < this.arCBoundary.size(); i++ ) {
			this.arCBoundary.get( i ).setX( this.posX + this.fWidth / 2 );
		}
	}

	@Override
	public void setY( float y, boolean bResolution ) {
		if( bResolution ) {
			//해상도
			this.posY = y * Global.O().dh;
		} else this.posY = y;
		
		// Mirrors setX vertically: setTop receives posY, and circle centres move to posY +
		// fHeight/2.
		for( int j = 0; j < this.arRBoundary.size(); j++ ) {
			this.arRBoundary.get( j ).setTop( this.posY );
		}
		for( int i = 0; i < this.arCBoundary.size(); i++ ) {
			this.arCBoundary.get( i ).setY( this.posY + this.fHeight / 2 );
		}
	}

	@Override
	public void addX( float x, boolean bResolution ) {
		// The delta adds to the current posX; for example, posX = 20 with x = 10, bResolution true
		// and dw = 0.5 gives 25.
		if( bResolution ) {
			//해상도
			this.posX += x * Global.O().dw;
		} else this.posX += x;
		for( int j = 0; j < this.arRBoundary.size(); j++ ) {
			this.arRBoundary.get( j ).setLeft( this.posX );
		}
		for( int i = 0; i < this.arCBoundary.size(); i++ ) {
			this.arCBoundary.get( i ).setX( this.posX + this.fWidth / 2 );
		}
	}

	@Override
	public void addY( float y, boolean bResolution ) {
		// Vertical twin of addX. The delta is scaled by dh when requested, then the same boundary
		// update follows.
		if( bResolution ) {
			//해상도
			this.posY += y * Global.O().dh;
		} else this.posY += y;
		for( int j = 0; j < this.arRBoundary.size(); j++ ) {
			this.arRBoundary.get( j ).setTop( this.posY );
		}
		for( int i = 0; i < this.arCBoundary.size(); i++ ) {
			this.arCBoundary.get( i ).setY( this.posY + this.fHeight / 2 );
		}
	}

	@Override
	public float GlobalX( float f ) {
		// Multiplies a design-unit value by the global factor dw to get screen pixels; GlobalY
		// does the same with dh.
		return f*Global.O().dw;
	}

	@Override
	public float GlobalY( float f ) {
		return f * Global.O().dh;
	}
}
