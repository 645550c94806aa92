/*
 * Declares the contract shared by game units: per-frame onUpdate and onDraw, layer, touch and
 * action state, position setters, and collision queries over rectangle and circle boundary lists.
 */
package spring.sweetgarden.game.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;

public interface TSObjectInterface {

    public int getID1();
    public int getID2();
    public float[] getInformation();
    public void empty1();
    public void empty2();
    public void empty3();
    public void empty4();
    public void empty5();
    public void empty6();
    public void setAction(int ACT);
    public int getRecycleBitmapArr()[];
    public int getAction();
    public float getDamage();
    public boolean getDie();
    public float getImageBottom();
    public int getLayer();
    public boolean getTouchable();
    public boolean addDamage(float DAMAGE);
    public ArrayList<RectBoundary> getRBoundaryArr();
    public ArrayList<CircleBoundary> getCBoundaryArr();
    /**
     * In the shown implementations this is true when the point lies inside any of the unit's own
     * boundaries.
     */
    public boolean checkTouchCollision(float x, float y,  int pointerID);
    public boolean checkCollision(RectBoundary rboundary, CircleBoundary cboundary);
    public boolean checkCollisionArr(ArrayList<RectBoundary> rboundary, ArrayList<CircleBoundary> cboundary);
    public void recycleMembers();
    public void onUpdate(float fDeltaFrameTime);
    public void onDraw(Canvas canvas, float DeltaFrameTime);
    public void setInit();
    /**
     * In the shown implementations, bGlobal true multiplies the value by Global dw or dh before
     * storing it; false stores it as screen pixels.
     */
    public void setX(float x, boolean bGlobal);
    public void setY(float y, boolean bGlobal);
    public void addX(float x, boolean bGlobal);
    public void addY(float y, boolean bGlobal);
    public float GlobalX(float x);
    public float GlobalY(float y);


}
