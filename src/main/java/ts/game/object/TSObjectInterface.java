package ts.game.object;

import java.util.ArrayList;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSCanvas;

/**
 * Contract of the objects drawn on a TSCanvas: positions are standard-layout units, which the
 * canvas scales to the frame.
 */
public interface TSObjectInterface {

    public float[] getInformation();
    public void empty1();
    public void empty2();
    public void empty3();
    public void empty4();
    public void setAction(int iAction);
    public int getAnimation();
    public int getActionId();
    public int getID();
    public int[] getRecycleBitmapArr();
    public float getDamage();
    public boolean getDie();
    public float getImageBottom();
    public int getLayer();
    public boolean getTouchable();
    public boolean addDamage(float fDamage);
    public ArrayList<RectBoundary> getRBoundaryArr();
    public ArrayList<CircleBoundary> getCBoundaryArr();
    /**
     * Returns true when the point lies in one of the object's boundaries.
     */
    public boolean checkTouchCollision(float x, float y, int iAction);
    public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary);
    public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundary, ArrayList<CircleBoundary> cBoundary);
    public void recycleMembers();
    public void onUpdate(float fDeltaTime);
    public void onDraw(TSCanvas canvas, float fDeltaTime);
    public void setInit();
    public void setX(float x);
    public void setY(float y);
    public void addX(float x);
    public void addY(float y);
    public float getX();
    public float getY();
}
