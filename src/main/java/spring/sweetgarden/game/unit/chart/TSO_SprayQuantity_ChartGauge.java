/*
 * Draws a chart gauge bitmap that rises from its bottom edge to a height proportional to the
 * user's spray quantity. Callers drive it through setAction. Code 921010 makes each onUpdate add
 * one fixed step until the target is reached, and 921030 hides the gauge and clears it. onUpdate
 * trims the tops of srcRect and dstRect so that onDraw copies only the lower rows of the bitmap.
 * The move methods keep posX/posY, dstRect and the collision boundaries together.
 */
package spring.sweetgarden.game.unit.chart;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_SprayQuantity_ChartGauge implements TSObjectInterface
{



    private final static String TAG = "TSObject";



    private ArrayList<RectBoundary> arRBoundary = new ArrayList<>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<>();

    private int ACTION = 0;
    private int iLayer = 0;

    private boolean bTouchable = false;
    private boolean bTouched = false;
    /**
     * Set when a fill starts and cleared only by the init action; onDraw draws nothing while it is
     * false.
     */
    private boolean bImageSwitch = false;



    private int iImage = R.drawable.chart_11_spray_quantity_gauge;

    /**
     * Target fill height in pixels; 0 means not yet computed, so onUpdate recomputes it on every
     * fill update while it stays 0.
     */
    private float fMax = 0.0f;
    private float fGaugeFill = 0.0f;
    /**
     * Fill added per update, one thirtieth of fMax, so a fill takes about 30 updates whatever
     * dTime is.
     */
    private float fWidth_Rate = 0.0f;

    /**
     * Integer source slice of the bitmap; once filling, its top is fHeight minus the fill so only
     * the bottom rows are copied.
     */
    private Rect srcRect;
    private RectF dstRect;

    /**
     * Field initialisers run in textual order, so iImage is already set when these read the bitmap
     * size; the size then fixes both rectangles and the fill scale.
     */
    private float fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
    private float fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

    private float posX;
    private float posY;





    /**
     * x and y are added as given, while the chart offset of 362 by 272 is scaled by Global dw and
     * dh; with dw = 1.5 and x = 100, posX = 100 + 543 = 643.
     */
    public TSO_SprayQuantity_ChartGauge(float x, float y)
    {
        posX = x + GlobalX(362f);
        posY = y + GlobalY(272f);
        // Both rectangles start at the full bitmap size; nothing is drawn and the visible height
        // is not set until the fill action runs.
        srcRect = new Rect(0, 0, (int) fWidth, (int)fHeight );
        dstRect = new RectF(posX, posY, posX + fWidth, posY + fHeight);
        this.setLayer(5);
    }





    public void addCollisionRectBoundary(float x1p, float y1p, float x2p, float y2p, float fOffsetX, float fOffsetY)
    {
        RectBoundary rectBoundary = new RectBoundary(x1p, y1p, x2p, y2p, fOffsetX, fOffsetY);
        arRBoundary.add(rectBoundary);
    }
    public void addCollisionCircleBoundary(float radius, float posX_Offset, float posY_Offset, float fOffsetX, float fOffsetY)
    {
        CircleBoundary circleBoundary = new CircleBoundary(radius, posX_Offset, posY_Offset, fOffsetX, fOffsetY);
        arCBoundary.add(circleBoundary);
    }


    public void setLayer(int layer)
    {
        iLayer = layer;
    }


    @Override
    public void setAction(int action)
    {
        ACTION = action;
    }
    @Override
    public int getAction()
    {
        return this.ACTION;
    }
    @Override
    public int getLayer() {return iLayer;}
    @Override
    public boolean getTouchable() { return bTouchable;}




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
     * Every boundary is tested without stopping early; bTouched is cleared before returning true
     * so one hit does not carry into the next call.
     */
    @Override
    public boolean checkTouchCollision(float x, float y, int idx)
    {
        for(int i=0;i<arRBoundary.size();i++)
        {
            if(arRBoundary.get(i).CheckTouchCollision(x,y))
                bTouched = true;
        }
        for(int i=0;i<arCBoundary.size();i++)
        {
            if(arCBoundary.get(i).CheckTouchCollision(x,y))
                bTouched = true;
        }

        if(bTouched)
        {
            bTouched = false;
            return true;
        }


        else
            return false;
    }
    /**
     * Rectangle boundaries are compared only with RBI and circle boundaries only with CBI; the
     * first hit returns true, and with no boundaries the result is false.
     */
    @Override
    public boolean checkCollision(RectBoundary RBI, CircleBoundary CBI)
    {
        for(int i=0;i<arRBoundary.size();i++)
        {
            if(arRBoundary.get(i).CheckCollision(RBI))
                return true;
        }
        for(int i=0;i<arCBoundary.size();i++)
        {
            if(arCBoundary.get(i).CheckCollision(CBI))
                return true;
        }

        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> RBI, ArrayList<CircleBoundary> CBI)
    {
        for(int i=0;i<arRBoundary.size();i++)
        {
            for (int j=0;j<RBI.size();j++)
            {
                if(arRBoundary.get(i).CheckCollision(RBI.get(j)))
                    return true;
            }
        }
        for(int i=0;i<arCBoundary.size();i++)
        {
            for (int j=0;j<CBI.size();j++)
            {
                if(arCBoundary.get(i).CheckCollision(CBI.get(j)))
                    return true;
            }
        }

        return false;
    }
    @Override
    public int[] getRecycleBitmapArr()
    {
        return new int[] {};
    }
    @Override
    public float[] getInformation()
    {
        return null;
    }
    @Override
    public void empty1()
    {
    }
    @Override
    public void empty2()
    {
    }
    @Override
    public void empty3()
    {
    }
    @Override
    public void empty4()
    {
    }
    @Override
    public void empty5()
    {
    }
    @Override
    public void empty6()
    {
    }






    @Override
    public void setInit()
    {

    }

    @Override
    public void recycleMembers()
    {

    }

    @Override
    public void onUpdate(float dTime)
    {


        switch (ACTION)
        {


            case 921010://Success

                // fMax doubles as a started flag: it is kept after the fill ends, so a changed
                // quantity is picked up only after 921030 has reset it. A quantity of 0 leaves
                // fMax at 0 and the fill ends on the first update.
                if(fMax == 0)
                {
                    bImageSwitch = true;

                    // With fHeight 200 and a quantity of 10000, fMax = 200 * 0.25 = 50 and
                    // fWidth_Rate = 50 / 30 ≈ 1.67 pixels per update.
                    fMax = fHeight * (Global.O().getUserSprayQuantity() / 40000.0f);
                    fWidth_Rate = fMax / 30.0f;
                }
                // The fill grows while the next step stays below the target. Otherwise it is
                // clamped to fMax and the action is cleared, so later updates do nothing.
                if(fGaugeFill + fWidth_Rate < fMax)
                    fGaugeFill += fWidth_Rate;
                else
                {
                    fGaugeFill = fMax;
                    ACTION = 0;
                }
                // Both tops move together so the copied slice and its screen area share a height;
                // with fHeight 200 and a fill of 50, source rows 150 to 200 land in the 50 pixels
                // above dstRect.bottom.
                dstRect.top = (int)(dstRect.bottom - fGaugeFill);
                srcRect.top = (int)(fHeight - fGaugeFill);

                break;



            // The rectangles keep their last tops, but nothing is drawn until the next 921010
            // recomputes fMax and resizes them.
            case 921030://init

                bImageSwitch = false;
                fMax = 0.0f;
                fGaugeFill = 0.0f;
                ACTION = 0;
                break;



        }






    }


    @Override
    public void onDraw(Canvas canvas, float dTime)
    {

        if(bImageSwitch)
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), srcRect, dstRect, null);





    }














    /**
     * posX, dstRect and the boundaries move. Circle centres go to the horizontal middle of the
     * bitmap.
     */
    @Override
    public void setX(float gpx, boolean globalScale)
    {
        if(globalScale)
            posX = gpx * Global.O().dw;
        else
            posX = gpx;
        dstRect.offsetTo(posX, dstRect.top);

        for (int i=0;i<arRBoundary.size();i++)
            arRBoundary.get(i).setLeft(posX);
        for (int i=0;i<arCBoundary.size();i++)
            arCBoundary.get(i).setX(posX + (fWidth / 2) );

    }
    @Override
    public void setY(float gpy, boolean globalScale)
    {
        if(globalScale)
            posY = gpy * Global.O().dh;
        else
            posY = gpy;
        // Moves the rectangle so its bottom lands on posY + fHeight while keeping its current
        // height, so a partly filled gauge stays anchored at its base.
        dstRect.offset(0, posY + fHeight - dstRect.bottom);

        for (int i=0;i<arRBoundary.size();i++)
            arRBoundary.get(i).setTop(posY);
        for (int i=0;i<arCBoundary.size();i++)
            arCBoundary.get(i).setY(posY + (fHeight / 2));
    }





    @Override
    public float GlobalX(float px)
    {
        return (px * Global.O().dw);
    }
    @Override
    public float GlobalY(float py)
    {
        return (py * Global.O().dh);
    }



    /**
     * Like setX but relative: the move is added to posX, and the boundaries are then set from the
     * new posX rather than shifted by the amount.
     */
    @Override
    public void addX(float gpx, boolean globalScale)
    {
        if(globalScale)
            posX += gpx * Global.O().dw;
        else
            posX += gpx;
        dstRect.offsetTo(posX, dstRect.top);

        for (int i=0;i<arRBoundary.size();i++)
            arRBoundary.get(i).setLeft(posX);
        for (int i=0;i<arCBoundary.size();i++)
            arCBoundary.get(i).setX(posX + (fWidth / 2) );

    }
    @Override
    public void addY(float gpy, boolean globalScale)
    {
        if(globalScale)
            posY += gpy * Global.O().dh;
        else
            posY += gpy;
        dstRect.offset(0, posY + fHeight - dstRect.bottom);

        for (int i=0;i<arRBoundary.size();i++)
            arRBoundary.get(i).setTop(posY);
        for (int i=0;i<arCBoundary.size();i++)
            arCBoundary.get(i).setY(posY + (fHeight / 2));
    }


    @Override
    public int getID1(){return 0;}
    @Override
    public int getID2(){return 0;}


    @Override
    public boolean addDamage(float iDamage)
    {
        return false;
    }
    @Override
    public float getDamage(){ return 0; }
    @Override
    public boolean getDie(){ return false; }
    @Override
    public float getImageBottom() {return 0;}
}
