/*
 * Draws a life gauge: a panel bitmap, and over it a bar whose visible width follows MoleView's HP
 * divided by MoleView.MAX_HP. It is shown after setAction(44213010) and hidden after
 * setAction(44213020). On each frame onDraw narrows one shared source rectangle and one
 * destination rectangle to crop the bar bitmaps. It switches to the danger bitmaps once the bar is
 * at 30 percent of its full width or less. Collision boundaries added through the addCollision
 * methods are kept in lists, and the set and add position methods move them together with the
 * panel.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class Mole_HP_Gauge implements TSObjectInterface {
	
	private MoleView				moleView = null;
	/**
	 * These lists are handed to callers by getRBoundaryArr and getCBoundaryArr, and the position
	 * setters move each entry.
	 */
	private ArrayList<RectBoundary>		arRBoundary		= new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary>	arCBoundary		= new ArrayList<CircleBoundary>();
	
	
	
	//android resources
	private boolean			bImageSwitch 					= false;
	/**
	 * Worked out again on every draw from the current bar width, so it never keeps a value from an
	 * earlier frame.
	 */
	private boolean			bDanger							= false;
	private int				iImagePanel								;
	private int				iImageGaugeSecure						;
	private int				iImageGaugeSecure_Back				;
	private int				iImageGaugeDanger						;
	private int				iImageGaugeDanger_Back				;
	
	
	//resource size
	private float			fWidthGauge								;
	/**
	 * The full bar size comes from the secure bitmap; the same rectangles crop the danger bitmaps
	 * as well.
	 */
	private float			fHeightGauge							;
	
	
	

	
	//Position
	private float			posXpanel								;
	private float			posYpanel;
	private float			posXgauge;
	private float			posYgauge;
	
	
	/**
	 * The constructor creates both rectangles once; onDraw changes only their right edges, so they
	 * do not need to be rebuilt each frame.
	 */
	private Rect 		srcRect;
	private RectF 		dstRect;
	
	
	public Mole_HP_Gauge(MoleView MV){
		
		moleView = MV;
		
		
		
		iImagePanel				= R.drawable.mole_life_gauge_bar;
		iImageGaugeSecure		= R.drawable.mole_life_gauge_secure_1;
		iImageGaugeSecure_Back	= R.drawable.mole_life_gauge_secure_0;
		iImageGaugeDanger		= R.drawable.mole_life_gauge_danger_1;
		iImageGaugeDanger_Back	= R.drawable.mole_life_gauge_danger_0;

		
		fWidthGauge				= (float)BitmapManagerOld.O().getBitmapWidth(  iImageGaugeSecure);
		fHeightGauge			= (float)BitmapManagerOld.O().getBitmapHeight(  iImageGaugeSecure);

		
		
		posXpanel 	= GlobalX(263.0F);
		posYpanel 	= GlobalY(13.0F);
		posXgauge 	= GlobalX(274.0F);
		posYgauge 	= GlobalY(21.0F);
		
		
		
		// Both rectangles start at the full bar width; the first draw narrows them to the HP
		// ratio.
		srcRect = new Rect((int)0,(int)0,(int)fWidthGauge,(int)fHeightGauge);
		dstRect = new RectF((float)posXgauge, (float)posYgauge, ( (float)fWidthGauge+posXgauge),((float)fHeightGauge+posYgauge));
		
		
	}
	
	public void		addCollisionRectBoundary(float FX,float FY,float width, float height,float FW,float FH){
		
		RectBoundary pRect = new RectBoundary(FX, FY, width, height, FW, FH);
		arRBoundary.add(pRect);
		
	}
	public void		addCollisionCircleBoundary(float FX,float FY,float radius,float FW,float FH){
		
		CircleBoundary pCircle 	= new CircleBoundary(FX, FY, radius, FW, FH);
		arCBoundary.add(pCircle);
		
	}
	public int[]	getRecycleBitmapArr()														{return new int[0];}
	public int		getAction()																	{return 0;}
	public void		setAction(int action){
		if( action == 44213010 ){
			bImageSwitch = true;
		}else if( action == 44213020 ){
			bImageSwitch = false;
		}
	}
	
	
	public ArrayList<RectBoundary>	getRBoundaryArr(){	
		
		return 	arRBoundary;
		
	}
	public ArrayList<CircleBoundary>	getCBoundaryArr(){	
		
		return 	arCBoundary;
		
	}
	public boolean		getTouchable(){return true;}
	public	float[]		getInformation(){return null;}
	public boolean		checkTouchCollision(float FX, float FY, int customID){return false;}
	public	float		getImageBottom(){
		
		float result = 0.0F;
		
		return result;
	}
	
	public int		getID1(){return 34430020;}
	public int		getID2(){return 0;}
	public int		getLayer(){return 0;}
	public boolean	getDie(){return false;}
	public void		empty1(){}
	public void		empty2(){}
	public void		empty3(){}
	public void		empty4(){}
	public void		empty5(){}
	public void		empty6(){}
	public void		setInit(){
		
	
	}
	public void		setLayer(int layer){}
	public void		recycleMembers(){

	}
	public void		onUpdate(float FT){
	}
	/**
	 * Width of the visible bar in pixels from the latest draw, truncated to an int.
	 */
	int iWidth = 0;
	public void		onDraw(Canvas canvas, float FT){
		if(bImageSwitch== true){
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(iImagePanel, true), 
					posXpanel, 
					posYpanel, 
					null);
			
			// For example, with a bar 200 pixels wide and an HP ratio of 0.25, the width is 50
			// pixels.
			iWidth = (int)(fWidthGauge * (moleView.getGameDataHP()/MoleView.MAX_HP));
			
			// Moving the right edge of both the source and the destination keeps the scale at 1:1,
			// so the bar is cut off rather than squeezed.
			srcRect.right = iWidth;
			dstRect.right = posXgauge + iWidth;
			
			// The danger threshold is 30 percent of the full width: a 200-pixel bar turns to
			// danger at 60 pixels or less, so the 50 pixels above counts as danger.
			if( iWidth <= fWidthGauge*0.3F ){
				bDanger = true;
			}else{
				bDanger = false;
			}
			
			// Danger 아닌 상태
			if( bDanger == false){
				// Each state draws its two bitmaps into the same rectangle, first the "_1" image
				// and then the "_0" image.
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImageGaugeSecure, true), 
						srcRect, 
						dstRect, 
						null);
			
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImageGaugeSecure_Back, true), 
						srcRect, 
						dstRect, 
						null);
			}else{
			
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImageGaugeDanger, true), 
						srcRect, 
						dstRect, 
						null);
			
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImageGaugeDanger_Back, true), 
						srcRect, 
						dstRect, 
						null);
			}
		}
		
	}
	
	
	//Setting Position
	public void		setX	(float FX, boolean mode){
		
		int i=0;
		
		// With mode true the value is a base coordinate scaled by dw; otherwise it is a raw pixel
		// position.
		if(mode){
	    	posXpanel = FX *Global.O().dw;
	    }else{
	    	posXpanel = FX;
	    }
		
		// Rectangle boundaries take the panel's left edge; circle boundaries are centred half a
		// bar width to the right of it.
		for(i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posXpanel);
		}
		for(i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posXpanel + (fWidthGauge/2) );
		}
	}
	public void		setY	(float FY, boolean mode){
		
		int i=0;
		
		if(mode){
	    	posYpanel = FY *Global.O().dh;
	    }else{
	    	posYpanel = FY;
	    }
		
		
		// Rectangle boundaries take the panel's top edge; circle centres sit half a bar height
		// below it.
		for(i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posYpanel);
		}
		for(i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posYpanel + (fHeightGauge/2) );


		}
	}
	public void		addX	(float FX, boolean mode){
		int i=0;
		
		if(mode){
	    	posXpanel += FX*Global.O().dw;
	    }else{
	    	posXpanel += FX;
	    }
		
		// The offset is added first and the boundaries are then set from the new absolute
		// position, so they always match the panel instead of adding up their own offsets.
		for(i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setLeft(posXpanel);
		}
		for(i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setX(posXpanel + (fWidthGauge/2) );
		}
		
	}
	public void		addY	(float FY, boolean mode){
		int i=0;
		
		if(mode){
	    	posYpanel += FY*Global.O().dh;
	    }else{
	    	posYpanel += FY;
	    }
		
		for(i=0; i<arRBoundary.size(); i++){
			arRBoundary.get(i).setTop(posYpanel);
		}
		for(i=0; i<arCBoundary.size(); i++){
			arCBoundary.get(i).setY(posYpanel + (fHeightGauge/2) );
		}
	}
	/**
	 * Turns a base x coordinate into screen pixels using Global's dw.
	 */
	public float	GlobalX	(float FX){
		return (Global.O().dw*FX);
	}
	public float	GlobalY	(float FY){
		return (Global.O().dh*FY);
	}
	
	
	
	public float getDamage(){
		return 0.0F;
	}
	public boolean addDamage(float FDamage){
		return false;
	}
	public boolean checkCollision(RectBoundary pRB, CircleBoundary pCB){
		return false;
	}
	public boolean checkCollisionArr(ArrayList<RectBoundary> arBoundaryRectPTS, ArrayList<CircleBoundary> arBoundaryCirclePTS){
		return false;
	}
}
