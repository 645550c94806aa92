/*
 * Draws the event widget image and, on a touch, at once sends a fixed action code to the shared
 * StartGameView. On a hit, checkTouchCollision sets controlOut on the view, sends the action,
 * plays a sound and flags the widget pressed. onDraw then counts eight pressed frames before
 * clearing the flag and controlOut. Both drawable ids are the same, so the pressed frames look
 * like the idle ones, and the count only holds controlOut set for that span. Moving and collision
 * tests keep posX/posY and all boundaries in step as in the sibling buttons.
 */
package spring.sweetgarden.main.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.StartGameView;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.media.MediaManager;

public class TSMain_Button_Event_Widget implements TSObjectInterface {
    private static final String TAG = "TSObject";

    private boolean bTouched = false;

    // 겟세트 함수 용 없는 것은 getter and setter안에서 쓰려고 선언합니다.
    private float fWidth;// 가로 크기 읽기
    private float fHeight;// 세로크기 읽기
    private float posX;
    private float posY;

    private boolean bImageSwitch = true; // 커스텀 ON OFF용

    // ON,OFF,눌렀을떄 처리
    private boolean bPressed = false;
    private int iImage = 0;
    private int iImagePressed = 0;
    /**
     * Counts onDraw calls while bPressed is true; the eighth resets it to 0 and ends the press.
     */
    private int iCntPressed = 0;

    // 사각형 충돌체크용
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    // 원형 충돌체크용
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
    /**
     * Receives setControlOut at touch time and again when the press ends, and the action code at
     * touch time.
     */
    private StartGameView startGameView;

    public TSMain_Button_Event_Widget(final StartGameView startGameView, float setPosX, float setPosY) {
        this.startGameView = startGameView;
        // Both ids point to the same drawable, so pressed and idle frames draw the same bitmap.
        iImage = R.drawable.event_widget_02;
        iImagePressed = R.drawable.event_widget_02;

        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        // Position is scaled first, and the bitmap-sized rect is added after. setX/setY with
        // bRatio false then place that rect at the already scaled position without scaling again.
        posX = GlobalX(setPosX);
        posY = GlobalY(setPosY);

        this.addCollisionRectBoundary(0, 0, fWidth, fHeight, 0, 0);


        this.setX(posX, false);
        this.setY(posY, false); //현재상태를 쵸기하게 한다.

    }

    @Override
    public float getImageBottom() {

        return 0;
    }

    public void setLayer(int i) {


    }

    @Override
    public int getLayer() {

        return 0;
    }

    @Override
    public boolean getDie() {
        return false;
    }

    @Override
    public void setInit() {

    }

    public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offsetX, float offsetY) {
        RectBoundary rb = new RectBoundary(left, top, right, bottom, offsetX, offsetY);
        arRBoundary.add(rb);
    }

    public void addCollisionCircleBoundary(float offsetX, float offsetY, float radius, float xMargin, float yMargin) {
        CircleBoundary cb = new CircleBoundary(offsetX, offsetY, radius, xMargin, yMargin);
        arCBoundary.add(cb);
    }


    @Override
    public int getID1() {

        return 0;
    }

    @Override
    public int getID2() {

        return 0;
    }

    /**
     * Discards the argument; getAction always reports 0.
     */
    @Override
    public void setAction(int ACTION) {

    }

    @Override
    public int getAction() {
        return 0;
    }

    @Override
    public int[] getRecycleBitmapArr() {
        // Returns a new empty array on each call.
        int[] temp = new int[0];

        return temp;
    }


    @Override
    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    @Override
    public boolean getTouchable() {

        return true;// getTouchable메소드로 터치허용할지 대할지 결정합니다.
    }

    @Override
    public boolean checkTouchCollision(float fMoveX, float fMoveY, int fTh) {

        // Every rectangle and circle is tested without stopping early; any boundary that contains
        // the point marks a hit.
        int iSize = arRBoundary.size();
        for (int i = 0; i < iSize; i++) {
            if (arRBoundary.get(i).CheckTouchCollision(fMoveX, fMoveY)) {
                bTouched = true;
            }
        }

        iSize = arCBoundary.size();
        for (int i = 0; i < iSize; i++) {
            if (arCBoundary.get(i).CheckTouchCollision(fMoveX, fMoveY)) {
                bTouched = true;
            }
        }

        if (bTouched) {
            // Unlike the event button, the action code is sent here at touch time, not after the
            // pressed frames. controlOut is set first and cleared later by onDraw.
            startGameView.setControlOut(true);
            startGameView.ACTION(14402000);
            MediaManager.O().playSound(R.raw.sound_gacha_box_finish);
            bPressed = true;
            // Cleared so a hit never carries into the next call.
            bTouched = false;
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean checkCollision(RectBoundary compareRect, CircleBoundary compareCircle) {

        int iSize;
        // Null skips that shape kind. Rectangles are compared only with rectangles and circles
        // only with circles, and the first overlap returns true.
        if (compareRect != null) {
            iSize = arRBoundary.size();
            for (int i = 0; i < iSize; i++) {
                if (arRBoundary.get(i).CheckCollision(compareRect)) {
                    return true;
                }
            }
        }
        if (compareCircle != null) {
            iSize = arCBoundary.size();
            for (int i = 0; i < iSize; i++) {
                if (arCBoundary.get(i).CheckCollision(compareCircle)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> compareRect, ArrayList<CircleBoundary> compareCircle) {

        int iSize;
        int iSize2;
        // Every own rectangle is tried against every given rectangle, then circles against
        // circles; it returns at the first overlapping pair.
        if (compareRect != null) {
            iSize = arRBoundary.size();
            for (int i = 0; i < iSize; i++) {
                iSize2 = compareRect.size();
                for (int j = 0; j < iSize2; j++) {
                    if (arRBoundary.get(i).CheckCollision(compareRect.get(j))) {
                        return true;
                    }
                }
            }
        }
        if (compareCircle != null) {
            iSize = arCBoundary.size();
            for (int i = 0; i < iSize; i++) {
                iSize2 = compareCircle.size();
                for (int j = 0; j < iSize2; j++) {
                    if (arCBoundary.get(i).CheckCollision(compareCircle.get(j))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void recycleMembers() {

    }


    @Override
    public void onDraw(Canvas canvas, float fRadianAngle) {

        if (bImageSwitch) {
            // While not pressed, the idle image is drawn every frame with no blink.
            if (bPressed == false) { //일반모드 그리기
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);
            } else {
                // After a touch, draws 1 to 7 only count up. Draw 8 resets the counter and clears
                // bPressed and controlOut, and the image is still drawn on that frame.
                iCntPressed++;
                if (iCntPressed >= 8) {
                    iCntPressed = 0;
                    bPressed = false;
                    startGameView.setControlOut(false);
                }
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);
            }

        }
    }

    @Override
    public void onUpdate(float fUpdateTime) {


    }

    @Override
    public float GlobalX(float floatSize) {
        // Multiplies by Global.O().dw to turn units into pixels; dw 1.5 and size 4 give 6.
        return Global.O().dw * floatSize;
    }

    @Override
    public float GlobalY(float floatSize) {
        return Global.O().dh * floatSize;
    }

    @Override
    public float[] getInformation() {

        return null;
    }

    @Override
    public void setX(float x, boolean bRatio) {


        // bRatio true scales x by dw as GlobalX does; false takes x as pixels.
        if (bRatio == true) {
            posX = x * Global.O().dw;
        } else {
            posX = x;
        }
        // Rectangles get left set to posX and circles get centre x set to posX + fWidth/2, so hit
        // areas follow the drawn image.
        int iSize = arRBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arRBoundary.get(i).setLeft(posX);

        }
        iSize = arCBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arCBoundary.get(i).setX(posX + fWidth / 2);

        }

    }


    @Override
    public void setY(float y, boolean bRatio) {


        // Vertical counterpart of setX, using dh and half the height for circle centres.
        if (bRatio == true) {
            posY = y * Global.O().dh;
        } else {
            posY = y;
        }
        int iSize = arRBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arRBoundary.get(i).setTop(posY);

        }
        iSize = arCBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arCBoundary.get(i).setY(posY + fHeight / 2);

        }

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
    public void addX(float x, boolean bRatio) {
        // Adds to the current position instead of replacing it, then re-places every boundary as
        // setX does; addX(3, true) with dw 2 moves posX by 6.
        if (bRatio == true) {
            posX += x * Global.O().dw;
        } else {
            posX += x;
        }
        int iSize = arRBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arRBoundary.get(i).setLeft(posX);

        }
        iSize = arCBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arCBoundary.get(i).setX(posX + fWidth / 2);

        }
    }


    @Override
    public void addY(float y, boolean bRatio) {
        // Same as addX on the vertical axis, using dh and fHeight / 2 for circle centres.
        if (bRatio == true) {
            posY += y * Global.O().dh;
        } else {
            posY += y;
        }
        int iSize = arRBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arRBoundary.get(i).setTop(posY);

        }
        iSize = arCBoundary.size();
        for (int i = 0; i < iSize; i++) {
            arCBoundary.get(i).setY(posY + fHeight / 2);

        }

    }


    @Override
    public float getDamage() {

        return 0;
    }

    @Override
    public boolean addDamage(float damage) {

        return false;
    }


}
