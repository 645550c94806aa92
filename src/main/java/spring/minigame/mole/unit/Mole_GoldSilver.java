/*
 * Shows the user's gold and silver counts as a coin icon followed by digit bitmaps, once setAction
 * receives 44213010; nothing in this class hides it again. onDraw reads both counts from Global on
 * every frame, turns each into decimal text and draws one bitmap per character at a fixed step, so
 * the numbers stay current without any work in onUpdate. The constructor computes every position
 * once, from base coordinates scaled by Global's dw and dh.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class Mole_GoldSilver implements TSObjectInterface {
	
	/**
	 * Horizontal step between digits: the width of a digit bitmap minus 6 scaled pixels, so
	 * neighbouring digits overlap slightly (a width of 20 with dw 1 gives a step of 14).
	 */
	private float		fSpace = 0.0F;
	private String		strGold = "";
	private String		strSilver = "";
	
	//android resources
	private int			iImageIconSilver = R.drawable.coin_silver;
	/**
	 * Indexed by digit value, so entry k must be the bitmap for the digit k, from 0 to 9.
	 */
	private int[]		arrSilver = {	R.drawable.number_silver_0,
										R.drawable.number_silver_1	,
										R.drawable.number_silver_2	,
										R.drawable.number_silver_3	,
										R.drawable.number_silver_4	,
										R.drawable.number_silver_5	,
										R.drawable.number_silver_6	,
										R.drawable.number_silver_7	,
										R.drawable.number_silver_8	,
										R.drawable.number_silver_9	};
	
										


									
	private int			iImageIconGold = R.drawable.coin_gold;
	private int[]		arrGold = {	R.drawable.number_gold_0,	
									R.drawable.number_gold_1	,
									R.drawable.number_gold_2	,
									R.drawable.number_gold_3	,
									R.drawable.number_gold_4	,
									R.drawable.number_gold_5	,
									R.drawable.number_gold_6	,
									R.drawable.number_gold_7	,
									R.drawable.number_gold_8	,
									R.drawable.number_gold_9	};
	
	
	
	
	
	
	
	//Position
	private boolean		bShow = false;
	private float		posXiconGold;
	private float		posYiconGold;
	
	private float		posXiconSilver;
	private float		posYiconSilver;
	
	
	private float		posXgold;
	private float		posYgold;
	
	private float		posXsilver;
	private float		posYsilver;
	
	
	public Mole_GoldSilver(){
		// The step is measured from the silver "0" bitmap alone and is used for both rows.
		fSpace		= (float)BitmapManagerOld.O().getBitmapWidth(arrSilver[0]) - GlobalX(6.0F);
		

		posXiconGold   	= GlobalX(20.0F);
		posYiconGold   	= GlobalY(2.0F);
		
		posXiconSilver 	= GlobalX(20.0F);
		posYiconSilver 	= GlobalY(31.0F);
		
		posXgold		= GlobalX(55.0F);
		posYgold		= GlobalY(2.0F);
		
		posXsilver		= GlobalX(55.0F);
		posYsilver		= GlobalY(31.0F);
	}
	public ArrayList<RectBoundary>		getRBoundaryArr()									{return null;}
	public ArrayList<CircleBoundary>	getCBoundaryArr()									{return null;}
	
	public void		addCollisionCircleBoundary(float FX, float FY, float radius, float FW, float FH){}
	public void		addCollisionRectBoundary(float FX, float FY, float width, float height, float FW, float FH){}
	public int[]	getRecycleBitmapArr()												{return new int[0];}
	public int		getAction()															{return 0;}
	
	public void		setAction(int action){
		// Any other code is ignored, so once shown the display stays visible.
		if( action == 44213010 ){
			bShow = true;
		}
	}
	public boolean		getTouchable(){return true;}
	public	float[]		getInformation(){return null;}
	public boolean		checkTouchCollision(float FX, float FY, int customID){return false;}
	public	float		getImageBottom(){
		float result = 0.0F;
		return result;
	}
	
	public int		getID1(){return 34430050;}
	public int		getID2(){return 0;}
	public int		getLayer(){return 0;}
	public boolean	getDie(){return false;}
	public void		empty1(){}
	public void		empty2(){}
	public void		empty3(){}
	public void		empty4(){}
	public void		empty5(){}
	public void		empty6(){}
	public void		setInit(){}
	public void		setLayer(int layer){}
	public void		recycleMembers(){}
	public void		onUpdate(float FT){}
	public void		onDraw(Canvas canvas, float FT){
		
		int IDstring;
		
		if( bShow == true ){
	
			// Rebuilt on every frame so that changes to the count appear straight away.
			strGold = Integer.toString(Global.O().getUserGold(false));
	
	
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(iImageIconGold, true), 
					posXiconGold, 
					posYiconGold, 
					null);
			
			// For example, a count of 305 gives "305", which draws the digits 3, 0 and 5 at
			// posXgold, posXgold + fSpace and posXgold + 2·fSpace.
			for(int i=0; i<strGold.length(); i++){
				// Each single character parses to a value from 0 to 9, which is used directly as
				// the index into the digit array.
				IDstring = Integer.parseInt( strGold.substring(i, i+1) );
				
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(arrGold[IDstring], true), 
						posXgold + (fSpace*i), 
						posYgold, 
						null);
				
			}
			
			
			
			
			
			// The silver row follows the same steps as gold, on its own y position.
			strSilver = Integer.toString(Global.O().getUserSilver(false));
			
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(iImageIconSilver, true), 
					posXiconSilver, 
					posYiconSilver, 
					null);
			
			for(int i=0; i<strSilver.length(); i++){
				IDstring = Integer.parseInt( strSilver.substring(i, i+1) );
				
				canvas.drawBitmap(
						BitmapManagerOld.O().getBitmap(arrSilver[IDstring], true), 
						posXsilver + (fSpace*i), 
						posYsilver, 
						null);
				
			}
			
		}
		
		
		
		
		

	}
	
	
	//Setting Position
	public void		setX	(float FX, boolean mode){
		if(mode){
	    	posXiconGold = FX *Global.O().dw;
	    }else{
	    	posXiconGold = FX;
	    }
	}
	public void		setY	(float FY, boolean mode){
		if(mode){
	    	posYiconGold = FY *Global.O().dh;
	    }else{
	    	posYiconGold = FY;
	    }
	}
	public void		addX	(float FX, boolean mode){
		if(mode){
	    	posXiconGold += FX*Global.O().dw;
	    }else{
	    	posXiconGold += FX;
	    }
	}
	public void		addY	(float FY, boolean mode){
		if(mode){
	    	posYiconGold += FY*Global.O().dh;
	    }else{
	    	posYiconGold += FY;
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
