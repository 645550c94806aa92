/*
 * Draws a toggle button on the notification screen and flips the screen's weather widget flag when
 * it is touched. The constructor sizes one rectangle boundary from the bitmap and places it
 * through setX and setY. checkTouchCollision tests touches against that boundary, flips
 * NotificationScreen.bWeatherWidget, sends an ACTION code and saves the flag under WEA_ON. onDraw
 * then picks its bitmap from that same shared flag. Most other interface methods return fixed
 * values or do nothing.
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

public class TSWeatherWidgetBtn implements TSObjectInterface
{
    public static final String TAG = "TSObject";
    /**
     * Shared screen whose bWeatherWidget flag and edit object this button reads and writes; it
     * must be set before any draw or touch.
     */
    private NotificationScreen ns;
    private float posX;
    private float posY;
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    private int actionId = 0;
    /**
     * Drawn while the screen's weather flag is true; its bitmap size also sets fWidth and fHeight.
     */
    private int iImage = R.drawable.notification_weather_pressed;
    /**
     * Drawn while the weather flag is false.
     */
    private int iImagePressed = R.drawable.empty_image;
    /**
     * Dimensions of the iImage bitmap, used as the rectangle's size and to find circle centres.
     */
    private float fWidth;
    private float fHeight;

    public TSWeatherWidgetBtn(float x, float y, int action_id, NotificationScreen ns)
    {
        this.ns = ns;
        this.actionId = action_id;
        this.fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
        this.fHeight = TSBitmapManager.O().getBitmapHeight(iImage);

        // The rectangle starts at the origin and must be added before setX and setY below so that
        // they move it into place; for example, x=100 and y=40 put its left edge at 100 and its
        // top at 40.
        addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);

        setX(x, false);
        setY(y, false);
    }

    @Override
    public void onDraw(Canvas canvas, float animation_state)
    {
        // The bitmap follows the shared flag rather than any state kept here, so a flag changed
        // elsewhere on the screen shows here on the next frame.
        if(ns.bWeatherWidget)
            canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), this.posX, this.posY, null);
        else
            canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImagePressed), this.posX, this.posY, null);
    }

    @Override
    public void onUpdate(float dt) { }

    @Override
    public boolean checkTouchCollision(float global_touch_x, float global_touch_y, int touch_action)
    {
        // touch_action is not consulted, so any touch action inside a boundary counts. Each
        // matching rectangle toggles the flag once; with only the constructor's rectangle, one hit
        // flips it once.
        for(int i = 0; i < this.arRBoundary.size(); i++)
            if (this.arRBoundary.get(i).CheckTouchCollision(global_touch_x, global_touch_y))
            {
                // The sound plays before the toggle. The ACTION code sent depends on the new
                // state: 19 when the flag becomes false, 9 when it becomes true.
                MediaManager.O().playSound(R.raw.sound_push_button);

                // Toggle the weather widget and notify the screen
                if (ns.bWeatherWidget)
                {
                    ns.bWeatherWidget = false;
                    ns.ACTION(19);
                }
                else
                {
                    ns.bWeatherWidget = true;
                    ns.ACTION(9);
                }

                // The new state is written under WEA_ON and committed right away, so the stored
                // value matches the flag.
                ns.edit.putBoolean("WEA_ON", ns.bWeatherWidget);
                ns.edit.commit();
            }

        // The flag is returned whether or not a boundary was hit, so callers cannot tell a hit
        // from a miss by this value alone.
        return ns.bWeatherWidget;
    }

    @Override
    public int getLayer() { return 0; }

    public void setLayer(int renderlayer) { }

    @Override
    public int getID1() { return this.actionId; }

    @Override
    public int getID2() { return 0; }

    public int getAnimation() { return 0; }

    @Override
    public int getAction() { return 0; }

    @Override
    public void setAction(int i) { }

    @Override
    public ArrayList<RectBoundary> getRBoundaryArr() { return this.arRBoundary; }

    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr() { return this.arCBoundary; }

    @Override
    public boolean getTouchable() { return true; }

    @Override
    public float getImageBottom() { return 0; }

    @Override
    public void setInit() { }

    @Override
    public boolean getDie() { return false; }

    /**
     * Returns on the first overlap. Rectangles are checked only against r_boundary and circles
     * only against c_boundary, and a null argument skips its group.
     */
    @Override
    public boolean checkCollision(RectBoundary r_boundary, CircleBoundary c_boundary)
    {
        if(r_boundary != null)
            for(int i = 0; i < this.arRBoundary.size(); i++)
                if(this.arRBoundary.get(i).CheckCollision(r_boundary))
                    return true;

        if(c_boundary != null)
            for (int i = 0; i < this.arCBoundary.size(); i++)
                if(this.arCBoundary.get(i).CheckCollision(c_boundary))
                    return true;

        return false;
    }

    /**
     * Works like checkCollision but tests every pair of own and given boundaries of the same kind;
     * null or empty lists give false.
     */
    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> r_boundary_arr, ArrayList<CircleBoundary> c_boundary_arr)
    {
        if(r_boundary_arr != null)
            for(int i = 0; i < this.arRBoundary.size(); i++)
                for(int j = 0; j < r_boundary_arr.size(); j++)
                    if(this.arRBoundary.get(i).CheckCollision(r_boundary_arr.get(j)))
                        return true;

        if(c_boundary_arr != null)
            for (int i = 0; i < this.arCBoundary.size(); i++)
                for(int j = 0; j < c_boundary_arr.size(); j++)
                    if(this.arCBoundary.get(i).CheckCollision(c_boundary_arr.get(j)))
                        return true;

        return false;
    }

    @Override
    public boolean addDamage(float damage) { return false; }

    @Override
    public float getDamage() { return 0; }

    @Override
    public void recycleMembers() { }

    /**
     * An empty array means this object names no bitmaps to release.
     */
    @Override
    public int[] getRecycleBitmapArr() { return new int[0]; }

    /**
     * Returns null, so callers must check the result before using it.
     */
    @Override
    public float[] getInformation() { return null; }

    /**
     * The rectangle's left edge follows posX, while circles are centred half a width in; for
     * example, x=100 with fWidth 80 puts a circle at 140. tag is ignored.
     */
    @Override
    public void setX(float x, boolean tag)
    {
        this.posX = x;

        for(int i = 0; i < this.arRBoundary.size(); i++)
            this.arRBoundary.get(i).setLeft(posX);

        for(int i = 0; i < this.arCBoundary.size(); i++)
            this.arCBoundary.get(i).setX(posX + this.fWidth / 2);
    }

    @Override
    public void setY(float y, boolean tag)
    {
        this.posY = y;

        for(int i = 0; i < this.arRBoundary.size(); i++)
            this.arRBoundary.get(i).setTop(posY);

        for(int i = 0; i < this.arCBoundary.size(); i++)
            this.arCBoundary.get(i).setY(posY + this.fHeight / 2);
    }

    /**
     * Moves by a delta and re-places the boundaries the same way setX does.
     */
    @Override
    public void addX(float x, boolean tag)
    {
        this.posX += x;

        for(int i = 0; i < this.arRBoundary.size(); i++)
            this.arRBoundary.get(i).setLeft(posX);

        for(int i = 0; i < this.arCBoundary.size(); i++)
            this.arCBoundary.get(i).setX(posX + this.fWidth / 2);
    }

    /**
     * Moves by a delta; circles are re-centred half a height below posY.
     */
    @Override
    public void addY(float y, boolean tag)
    {
        this.posY += y;

        for(int i = 0; i < this.arRBoundary.size(); i++)
            this.arRBoundary.get(i).setTop(posY);

        for(int i = 0; i < this.arCBoundary.size(); i++)
            this.arCBoundary.get(i).setY(posY + this.fHeight / 2);
    }

    public float getX() { return this.posX; }

    public float getY() { return this.posY; }

    @Override
    public float GlobalX(float scale) { return 0; }

    @Override
    public float GlobalY(float scale) { return 0; }

    public void addCollisionRectBoundary(float x, float y, float width, float height, float offsetX, float offsetY)
    {
        RectBoundary r_boundary = new RectBoundary(x, y, width, height, offsetX, offsetY);
        this.arRBoundary.add(r_boundary);
    }

    /**
     * The constructor adds no circle, so circle checks match nothing unless this is called. setX
     * and setY then re-centre any circle added here.
     */
    public void addCollisionCircleBoundary(float x, float y, float radius, float offsetX, float offsetY)
    {
        CircleBoundary c_boundary = new CircleBoundary(x, y, radius, offsetX, offsetY);
        this.arCBoundary.add(c_boundary);
    }

    @Override
    public void empty1() { }

    @Override
    public void empty2() { }

    @Override
    public void empty3() { }

    @Override
    public void empty4() { }

    @Override
    public void empty5() { }

    @Override
    public void empty6() { }
}
