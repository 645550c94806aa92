/*
 * Implements one tappable seed-package tile on a horizontally scrolling selection screen. The
 * constructor reads the box-open string to lock or unlock the tile and places it by box index.
 * openCheck then sets its cost, label and medal value, and the constructor registers a rectangle
 * collision bound. Each frame, onUpdate publishes the tile's package data to Global while the tile
 * is inside the selection frame. After a touch is released, onUpdate moves the shared scroll
 * offset 15 per frame until the nearest tile snaps to a center x. Tiles coordinate only through
 * Global's scroll offset, nearest-box index and touch-up flag, and onDraw adds the same offset
 * when drawing.
 */
package spring.sweetgarden.configure.seed;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;
import ts.util.data.TSDataCrypto;
import ts.util.userinterface.TSText;

public class TSO_SeedPackage implements TSObjectInterface{
    private final String TAG ="TSO_SeedPackage";

    /**
     * One of these is copied into COST_ID by package type and passed to Global as the selected
     * seed cost.
     */
    public final static int PACKAGE_1_COST = 12551317;
    public final static int PACKAGE_2_COST = 95520;
    public final static int PACKAGE_3_COST = 505500;
    public final static int PACKAGE_4_COST = 1038040;
    public final static int PACKAGE_5_COST = 11011110;

    // to keep info
    private ArrayList<RectBoundary>		arRBoundary;
    private ArrayList<CircleBoundary>	arCBoundary;
    private float	posX;
    private float	posY;
    private float   posXtext;
    private float   posYtext;
    private float   posYtextLock;
    /**
     * Half of the scaled 6 and 23 offsets; the lock image is drawn this far up and left of the
     * unlocked image.
     */
    float 	yDiff;
    float 	xDiff;
    private float	fWidth;
    private float	fHeight;

    private int iLayer;
    private boolean bTouchable;
    private boolean bTouched;

    private int	ACTION;

    private boolean bImageSwitch;

    public String strText;

    private int iPackageID;
    private int	iImage;
    private int iImageLock;

    private int	iBoxNum;
    private int COST_ID;

    public boolean bLocked;
    /**
     * Starts at 0; openCheck sets 20, 40 or 80 for three package types, and the other two types
     * keep 0.
     */
    TSDataCrypto cryptoMedal = new TSDataCrypto(0);

    public TSO_SeedPackage(int packageType, int boxNum, int image, int character) {
    	// default
    	arRBoundary 	= new ArrayList<RectBoundary>();
    	arCBoundary 	= new ArrayList<CircleBoundary>();
    	posX			= 0;
    	posY			= 0;
        posXtext			= 0;
        posYtext			= 0;
        posYtextLock			= 0;

        yDiff 			= 0;
        xDiff 			= 0;
    	fWidth			= 0;
    	fHeight			= 0;
    	
    	iLayer			= 0;
    	bTouchable		= false;
    	bTouched		= false;
    	
    	ACTION			= 0;

        bImageSwitch		= true;
    	
    	iPackageID			= 0;
    	iImage			= 0;
    	iImageLock      = 0;

    	iBoxNum         = 0;
    	COST_ID         = 0;
    	
    	bLocked         = true;

        String strBoxOpen =  DataManager.O().loadUserBoxOpen();
        TSLog.v(TAG, this, "strBoxOpen : " + strBoxOpen);

        // one character per box, "1" means opened
        String strBoxOpenCurrent = strBoxOpen.substring(boxNum, boxNum + 1);
        if(strBoxOpenCurrent.equalsIgnoreCase("1")){
            bLocked = false;
        }
        else{
            bLocked = true;
        }

    	// init
    	iPackageID		= packageType;
    	iImage			= image;
        iImageLock		= R.drawable.package_lock;

        iBoxNum         = boxNum;

        // Tiles sit 399 design units apart: box 0 at 399*dw, box 1 at 798*dw.
        posX = GlobalX((iBoxNum+1) * 399);
        posY = GlobalY(119.0f);

    	// Size comes from the unlocked image even when the lock image is drawn; openCheck needs it
    	// for text centering, so it is read first.
    	fWidth = (float)BitmapManagerOld.O().getBitmapWidth(iImage);
    	fHeight = (float)BitmapManagerOld.O().getBitmapHeight(iImage);

        openCheck(packageType);

    	// make collisionBound
    	addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
    	
    	setLayer(5);
    	bTouchable = true;

        yDiff = GlobalY(6.0f)/2.0f;
        xDiff = GlobalX(23.0f)/2.0f;
    }

    /**
     * Starts from bLocked as set by the constructor; type 6677040 is also unlocked when background
     * level 1 is at least 1, and any tile still locked shows the locked string instead of its
     * number. The text x centers the label: fWidth 200 and text width 60 give 100-30 = 70.
     */
    public void openCheck(int packageStage){
            switch (packageStage){
                case 6677010:
                    COST_ID = PACKAGE_1_COST;
                    strText = Integer.toString(100);
                    break;
                case 6677020:
                    COST_ID = PACKAGE_2_COST;
                    strText = Integer.toString(200);
                    cryptoMedal.setValue(20);
                    break;

                case 6677030:
                    COST_ID = PACKAGE_3_COST;
                    strText = Integer.toString(9000);
                    cryptoMedal.setValue(40);
                    break;
                case 6677040:
                    COST_ID = PACKAGE_4_COST;
                    strText = Integer.toString(300);
                    if(DataManager.O().loadUserBG_Level(1) >= 1){
                        bLocked = false;
                    }
                    break;

                case 6677050:
                    COST_ID = PACKAGE_5_COST;
                    strText = Integer.toString(15000);
                    cryptoMedal.setValue(80);
                    break;


                default:
                    break;
            }

            if(bLocked){
                strText = Global.O().getContext().getResources().getString(R.string.locked);
            }

            posXtext = (fWidth/2)-(TSText.getTextWidth(strText, Global.O().pntTextGold)/2);
            posYtext = GlobalY(169.0f) + Global.O().pntTextGold.getTextSize() + GlobalY(2.0f);
            // The locked label is drawn 70 scaled units above the normal label.
            posYtextLock = posYtext - GlobalY(70.0f);
    }

    // Add RectBoundary
    public void addCollisionRectBoundary(float left, float top, float right, float bottom, float xAdjust, float yAdjust){
    	RectBoundary Boundary = new RectBoundary(left, top, right, bottom, xAdjust, yAdjust);
    	arRBoundary.add(Boundary);
    }
	
    // Add CircleBoundary
    public void addCollisionCircleBoundary(float x, float y, float fRadiusX, float fRadiusY, float xAdjust){
    	CircleBoundary Boundary = new CircleBoundary(x, y, fRadiusX, fRadiusY, xAdjust);
    	arCBoundary.add(Boundary);
    }

	// update
    public void onUpdate(float fDT){
        // Action 921010 makes the tile visible and 921030 hides it; other values leave visibility
        // unchanged.
        switch(ACTION){
            case 921010:
                bImageSwitch = true;
                break;
	
            case 921030:
                bImageSwitch = false;
                break;

            default:
                break;
        }

        // package lies within the selection frame
        if(posX + Global.O().getConfigureTouchXmove() + GlobalX(80.0f) >= GlobalX(185.0f - 18) && posX + Global.O().getConfigureTouchXmove() - GlobalX(80.0f) <= GlobalX(400.0f)) {
            Global.O().setBoxNearestFrame(iBoxNum);

            Global.O().setSelected_Package_Type(iPackageID);
            Global.O().setSelectedSeedTypeLocked(bLocked);
            Global.O().setSelectedPackage_Medal(cryptoMedal.getValue());
            Global.O().setSelectedSeedCost(COST_ID);
        }

        // slide the nearest package toward the center after touch up
        if(Global.O().getBoxNearestFrame() == iBoxNum && Global.O().getSeedTouchUp()){
            if(posX + Global.O().getConfigureTouchXmove() > GlobalX(185.0f+96)){
                Global.O().addConfigureTouchX(-15.0f);

                if(posX + Global.O().getConfigureTouchXmove() < GlobalX(185.0f+96)) {
                    Global.O().setConfigureTouchXOrigin(GlobalX(185.0f + 96)-posX);
                    Global.O().setBoxIsCenter(true);
                    Global.O().setSeedTouchUp(false);
                }
            }
            else if(posX + Global.O().getConfigureTouchXmove() < GlobalX(185.0f+96)){
                Global.O().addConfigureTouchX(15.0f);

                if(posX + Global.O().getConfigureTouchXmove() > GlobalX(185.0f+96)) {
                    Global.O().setConfigureTouchXOrigin(GlobalX(185.0f + 96)-posX);
                    Global.O().setBoxIsCenter(true);
                    Global.O().setSeedTouchUp(false);
                }
            }
        }
	}

	// draw
    public void onDraw(Canvas gl, float fDT){
    	// A hidden tile draws nothing.
    	if(bImageSwitch){
            if(bLocked ){
                gl.drawBitmap(BitmapManagerOld.O().getBitmap(iImageLock, true), posX + Global.O().getConfigureTouchXmove() - xDiff, posY - yDiff, null);

                gl.drawText(strText, posX + Global.O().getConfigureTouchXmove() + posXtext, posY + posYtextLock, Global.O().pntTextGold);

            }
            else{
                gl.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX + Global.O().getConfigureTouchXmove(), posY, null);

                gl.drawText(strText, posX + Global.O().getConfigureTouchXmove() + posXtext, posY + posYtext, Global.O().pntTextGold);
            }


    	}
    }

    // set
    public void setAction(int action){ ACTION = action; }
	/**
	 * With bRatio the value is scaled by dw. Rect bounds get the new left edge and circle bounds
	 * the tile's horizontal center.
	 */
	public void setX(float x, boolean bRatio){
		if(bRatio) {
			posX = x * Global.O().dw;
		}
		else {
			posX = x;
		}

        for(int i=0; i<arRBoundary.size(); i++) {
            arRBoundary.get(i).setLeft(posX);
        }

        for(int i=0; i<arCBoundary.size(); i++) {
            arCBoundary.get(i).setX(posX + fWidth/2);
        }
	}
    /**
     * Mirrors setX on the vertical axis: dh scaling, rect top and circle center y.
     */
    public void setY(float y, boolean bRatio){
        if(bRatio){
            posY = y * Global.O().dh;
        }
        else{
            posY = y;
        }

        for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setTop(posY);
        }

        for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setY(posY + fHeight/2);
        }
    }
    /**
     * Same bound updates as setX, applied after adding the offset.
     */
    public void addX(float x, boolean bRatio){
    	if(bRatio){
        	posX += (x * Global.O().dw);
    	}
    	else{
    		posX += x;
    	}
    	
    	for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setLeft(posX);
    	}
    	
    	for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setX(posX + fWidth/2);
    	}
    }
    public void addY(float y, boolean bRatio){
    	if(bRatio){
        	posY += (y * Global.O().dh);
    	}
    	else{
    		posY += y;
    	}

    	for(int i=0; i<arRBoundary.size(); i++){
            arRBoundary.get(i).setTop(posY);
    	}
    	
    	for(int i=0; i<arCBoundary.size(); i++){
            arCBoundary.get(i).setY(posY + fHeight/2);
    	}
    }

    // scale to screen coordinates
	public float GlobalX(float pos){ return (pos * Global.O().dw); }
	public float GlobalY(float pos){ return (pos * Global.O().dh); }
	
	
	public boolean addDamage(float damage){return false;}
	public void setLayer(int type){iLayer = type;}
	public void setInit(){}
	
    public void recycleMembers(){}
	public void empty1(){}
	public void empty2(){}
	public void empty3(){}
	public void empty4(){}
	public void empty5(){}
	public void empty6(){}


	//return
	public int getID1(){return 4444050;}
	public int getID2(){return iPackageID;}
    public int getAction(){ return ACTION; }
	public float getImageBottom(){return 0;}
	public float getDamage(){return 0;}
	public boolean getDie(){return false;}
	public int getLayer(){return iLayer;}
	public boolean getTouchable(){return bTouchable;}
	public float[] getInformation(){return null;}
    public int[] getRecycleBitmapArr(){ return new int[0]; }

	//collision
	public boolean checkTouchCollision(float x, float y, int pointerID){
		// Touches count only while visible. bTouched is cleared before returning true, so each
		// call reports only its own hit.
		if(bImageSwitch){
			for(int i=0; i<arRBoundary.size(); i++){
				if(arRBoundary.get(i).CheckTouchCollision(x, y)) {
					bTouched = true;
				}
			}
	        for(int i=0; i<arCBoundary.size(); i++){
				if(arCBoundary.get(i).CheckTouchCollision(x, y)) {
					bTouched = true;
				}
	        }
	        
	        if(bTouched){
	        	bTouched = false;
	        	return true;
	        }
		}
		
		return false;
	}
	/**
	 * Rect bounds are tested against the given rect and circle bounds against the given circle;
	 * the first hit returns true.
	 */
	public boolean checkCollision(RectBoundary RBoundary, CircleBoundary CBoundary){
		for(int i=0; i<arRBoundary.size(); i++){
			if(arRBoundary.get(i).CheckCollision(RBoundary)) {
				return true;
			}
		}
        for(int i=0; i<arCBoundary.size(); i++){
			if(arCBoundary.get(i).CheckCollision(CBoundary)) {
				return true;
			}
        }
		
		return false;
	}
	/**
	 * Tests every pair of rect bounds and every pair of circle bounds, returning on the first
	 * overlap; empty lists give false.
	 */
	public boolean checkCollisionArr(ArrayList<RectBoundary> arayRBoundary, ArrayList<CircleBoundary> arayCBoundary){
		for(int i=0; i<arRBoundary.size(); i++){
			for(int j=0; j<arayRBoundary.size(); j++){
				if(arRBoundary.get(i).CheckCollision(arayRBoundary.get(j))) {
					return true;
				}
			}
		}
        for(int i=0; i<arCBoundary.size(); i++){
			for(int j=0; j<arayCBoundary.size(); j++){
				if(arCBoundary.get(i).CheckCollision(arayCBoundary.get(j))) {
					return true;
				}
			}
        }
		
		return false;
	}
    public ArrayList<RectBoundary> getRBoundaryArr(){ return arRBoundary; }
    public ArrayList<CircleBoundary> getCBoundaryArr(){ return arCBoundary; }

}
