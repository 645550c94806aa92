/*
 * Draws a game-over image that grows from a small scale, then a panel and two buttons, but only
 * after setAction receives 44213010; the code 44213020 hides them again. setAction passes both
 * codes on to the buttons, and checkTouchCollision asks each button in turn, so the buttons do
 * their own touch handling. onDraw runs the grow animation. Each frame it raises a growth factor
 * and multiplies the scale by it until the scale reaches 1, vibrates once at that moment, and from
 * then on draws the image at full size.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.minigame.mole.unit.control.Mole_Button_Exit;
import spring.minigame.mole.unit.control.Mole_Button_Restart;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class Mole_GameOver implements TSObjectInterface {
	
	/**
	 * Holds the exit button first, then the restart button; drawing, forwarding of action codes
	 * and hit testing all go through the list in that order.
	 */
	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();
	
	//android resources
	private boolean		bImageSwitch = false;
	private int			iImage = R.drawable.mole_game_over;
	private int			iImagePanel = R.drawable.mole_panel_game_over;
	
	
	//Scale
	private float 		fScaleRate = 0.03F;
	/**
	 * Growth factor for the scale: it starts at 1.0, so the first animated frame lifts it to 1.05
	 * before the scale is multiplied by it.
	 */
	private float 		fScaleAddRate = 1.0F;
	
	
	//Position
	private float		posX;
	private float		posY;
	private float		posXpanel;
	private float		posYpanel;
	
	
	public Mole_GameOver(MoleView moleView){
		// Positions are given in base coordinates and multiplied by Global's dw and dh, so the
		// layout follows the screen size.
		posX = GlobalX(288.0F);
		posY = GlobalY(22.0F);
		
		posXpanel = GlobalX(287.0F);
		posYpanel = GlobalY(309.0F);
		
		arTSButton.add( new Mole_Button_Exit	(moleView,339.0F,325.0F) );
		arTSButton.add( new Mole_Button_Restart	(moleView,404.0F,325.0F) );
		
		addCollisionRectBoundary(
				0.0F, 
				0.0F, 
				BitmapManagerOld.O().getBitmapWidth(iImagePanel), 
				BitmapManagerOld.O().getBitmapHeight(iImagePanel), 
				0.0F, 
				0.0F );
		

		
	}
	public ArrayList<RectBoundary>		getRBoundaryArr(){return null;}
	public ArrayList<CircleBoundary>	getCBoundaryArr(){return null;}
	public void		addCollisionCircleBoundary(float FX, float FY, float radius, float FW, float FH){
		
	}
	public void		addCollisionRectBoundary(float FX, float FY, float width, float height, float FW, float FH){
	
	}
	public int[]		getRecycleBitmapArr(){
		return new int[0];
	}
	public int		getAction(){
		return 0;
	}
	
	public void		setAction(int action){
		// Setting the scale back to 0.1 and the growth factor to 1.0 restarts the animation every
		// time this code arrives, even if the image is already showing.
		if( action == 44213010 ){
			bImageSwitch = true;
			
			fScaleRate = 0.1F;
			fScaleAddRate = 1.0F;
			
			for(int i=0; i<arTSButton.size(); i++){
				arTSButton.get(i).setAction(action);
			}
			
		}else if( action == 44213020 ){
			bImageSwitch = false;
			
			for(int i=0; i<arTSButton.size(); i++){
				arTSButton.get(i).setAction(action);
			}
			
		}
	}
	public boolean		getTouchable(){
		return true;
	}
	public	float[]		getInformation(){
			
		return null;
	}
	/**
	 * Returns true as soon as one button reports a hit and skips the rest; customID is not used
	 * here, and each button is passed 0 instead.
	 */
	public boolean		checkTouchCollision(float FX, float FY, int customID){
		boolean bCollision = false;
		
		for(int i=0; i<arTSButton.size(); i++){
			
			if( arTSButton.get(i).checkTouchCollision(FX, FY, 0) == true ){
				bCollision = true;
				break;
			}
			
		}
		
		return bCollision;
	}
	public	float		getImageBottom(){
		
		float result = 0.0F;
		
		
		return result;
	}
	
	public int		getID1(){return 34430040;}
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
	public void		setLayer(int layer){
		
	}
	public void		recycleMembers(){
		
	}
	public void		onUpdate(float FT){
		
	}
	public void		onDraw(Canvas canvas, float FT){
		
		if( bImageSwitch == true){
			
			// Once the scale is clamped to 1, this branch draws the image directly, with no save,
			// scale or restore.
			if( fScaleRate >= 1.0F ){
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImage, true), 
						posX, 
						posY, 
						null);
				
			}else{
				// Compounding the factor makes the growth speed up: from 0.1 the scale is 0.1 ×
				// 1.05^(n(n+1)/2) after n frames, so 1.05^55 > 10 means it reaches 1 on the tenth
				// frame.
				fScaleAddRate *= 1.05F;
				
				fScaleRate *= fScaleAddRate;
				
				// The clamp makes the next frame take the full-size branch and stops the image
				// from overshooting.
				if (fScaleRate >= 1.0F){
					fScaleRate   = 1.0F;
				}
				
				canvas.save();
				// The pivot is the scaled base point (400, 240), so the image grows outward from
				// that point rather than from the canvas origin.
				canvas.scale(fScaleRate, fScaleRate, GlobalX(400.0F), GlobalY(240.0F));
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(iImage, true), 
						posX, 
						posY, 
						null);
				// Restoring here keeps the scale off the panel and buttons drawn below.
				canvas.restore();
				
				if( fScaleRate >= 1.0F ){
					// This runs only on the frame when the scale first reaches 1, because later
					// frames take the other branch, so the vibration happens once for each restart
					// of the animation.
					MediaManager.O().doVibration(300);
				}
				
			}
			
			// The panel and buttons are drawn at full size from the first frame; only the image
			// above them is animated.
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(iImagePanel, true), 
					posXpanel, 
					posYpanel, 
					null);

			for(int i=0; i<arTSButton.size(); i++){
				
				arTSButton.get(i).onDraw(canvas, 0.0F);
				
			}
		}
	}
	
	
	//Setting Position
	public void		setX	(float FX, boolean mode){
		// With mode true the value is taken as a base coordinate and scaled by dw; with mode false
		// it is used as a raw pixel position.
		if(mode){
	    	posX = FX *Global.O().dw;
	    }else{
	    	posX = FX;
	    }
	}
	public void		setY	(float FY, boolean mode){
		if(mode){
	    	posY = FY *Global.O().dh;
	    }else{
	    	posY = FY;
	    }
	}
	public void		addX	(float FX, boolean mode){
		if(mode){
	    	posX += FX*Global.O().dw;
	    }else{
	    	posX += FX;
	    }
	}
	public void		addY	(float FY, boolean mode){
		if(mode){
	    	posY += FY*Global.O().dh;
	    }else{
	    	posY += FY;
	    }
	}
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
