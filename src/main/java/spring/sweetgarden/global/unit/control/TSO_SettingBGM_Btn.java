/*
 * Draws a settings toggle icon whose picture reflects Global.O().getBGMOn(), and tells callers
 * whether a touch point lands in its hit box. The constructor moves the given origin by 19 and 15,
 * scaled through GlobalX and GlobalY. It sizes a single rectangle from the on-state bitmap and
 * sets layer 5 and touchable. Through TSObjectInterface, checkTouchCollision and the collision
 * checks go over the rectangle and circle lists, and onDraw selects one of two bitmaps at posX,
 * posY. The set and add methods shift the position and copy it into every boundary. The BGM
 * setting is never changed here; a touch just returns true to the caller.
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

public class TSO_SettingBGM_Btn implements TSObjectInterface {
    private static final String TAG = "TSObject";

    /**
     * Hit rectangles, with exactly one added by the constructor. getRBoundaryArr returns this same
     * list, so edits through it alter later checks.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    /**
     * Hit circles. The constructor adds none, so circle tests always miss unless
     * addCollisionCircleBoundary is called from outside.
     */
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    /**
     * Top-left draw position, already scaled to the screen. onDraw uses it unchanged, and the set
     * and add methods carry it into the boundaries.
     */
    private float posX = 0;
    private float posY = 0;
    /**
     * Dimensions of the iImage bitmap, read once at construction. They give the first rectangle's
     * right and bottom edges and the half-size offsets for circle centres when moving.
     */
    private float fWidth = 0;
    private float fHeight = 0;

    private int iLayer = 0;

    /**
     * Set only in the constructor, to true, so getTouchable is true for every built button.
     */
    private boolean bTouchable = false;
    /**
     * Temporary flag inside checkTouchCollision, cleared before a true return, so it is false
     * between calls.
     */
    private boolean bTouched = false;

    /**
     * Drawing gate that only the constructor assigns, to true, so onDraw always draws once the
     * object is built.
     */
    private boolean bImageSwitch = false;
    /**
     * Drawn while background music is on; its size also sets the hit box.
     */
    private int iImage = R.drawable.icon_setting_bgm;
    /**
     * Drawn while background music is off, at the same place; the hit box keeps the iImage size.
     */
    private int iImagePressed = R.drawable.icon_setting_bgm_off;

    /*****************************************************************************************************************************************************
     * 생성자
     ******************************************************************************************************************************************************
     * 1. 이미지 정보 받기
     * 2. 핵심기능 초기 값 설정
     *****************************************************************************************************************************************************/
    public TSO_SettingBGM_Btn(float fX, float fY) {
        // 1. 이미지 정보 받기
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        // 2. 핵심기능 초기 값 설정
        posX = fX + GlobalX(19);
        // The offsets are scaled while fX and fY are added directly. With fX 100 and Global.O().dw
        // 2, posX = 100 + 19 × 2 = 138; with fY 10 and Global.O().dh 2, posY = 10 + 30 = 40.
        posY = fY + GlobalY(15);
        bImageSwitch = true;
        // Built after the position is fixed, so the box matches the drawn bitmap. A 72 by 72
        // bitmap at (138, 40) covers 138 to 210 across and 40 to 112 down.
        addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0, 0);
        setLayer(5);    // 이미지 보여주는 순서 정하기
        bTouchable = true;
    }

    /*****************************************************************************************************************************************************
     * 핵심기능 변수 조작
     *****************************************************************************************************************************************************
     * 1. 충돌 체크를 위한 사각형 정보 넣기
     * 2. 충돌 체크를 위한 원 정보 넣기
     * 3. 출력 속성 변경
     *****************************************************************************************************************************************************/
    /**
     * 1. 충돌 체크를 위한 사각형 정보 넣기
     */
    public void addCollisionRectBoundary(float left, float top, float right, float bottom, float X, float Y) {
        // Appends with no duplicate check, so adding one box twice makes each check test it twice.
        RectBoundary rBoundary = new RectBoundary(left, top, right, bottom, X, Y);
        arRBoundary.add(rBoundary);
    }

    /**
     * 2. 충돌 체크를 위한 원 정보 넣기
     */
    public void addCollisionCircleBoundary(float x, float y, float r, float X, float Y) {
        // Any circle the checks see must come from a call here, since the class adds none itself.
        CircleBoundary cBoundary = new CircleBoundary(x, y, r, X, Y);
        arCBoundary.add(cBoundary);
    }

    /**
     * 3. 출력 속성 변경
     */
    public void setLayer(int iLayer) {
        this.iLayer = iLayer;
    }

    /*****************************************************************************************************************************************************
     * 핵심기능 변수 받아오기
     *****************************************************************************************************************************************************
     * 1. 충돌 사각형 반환
     * 2. 충돌 원 반환
     * 3. 레이어값 반환
     * 4. 터치 가능 상태 반환
     * 5. 사용하지 않는 요소들
     *****************************************************************************************************************************************************/
    /**
     * 1. 충돌 사각형 반환
     */
    @Override
    public ArrayList<RectBoundary> getRBoundaryArr() {
        // Returns the live list, not a copy, so changes by the caller move or resize this button's
        // hit area.
        return arRBoundary;
    }

    /**
     * 2. 충돌 원 반환
     */
    @Override
    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }

    /**
     * 3. 레이어값 반환
     */
    @Override
    public int getLayer() {
        return iLayer;
    }

    /**
     * 4. 터치 가능 상태 반환
     */
    @Override
    public boolean getTouchable() {
        return bTouchable;
    }

    /**
     * 5. 사용하지 않는 요소들
     */
    @Override
    public int getAction() {
        return 0;
    }

    /**
     * getImageBottom reports 0 independent of posY and fHeight.
     */
    @Override
    public float getImageBottom() {
        return 0;
    }

    @Override
    public float getDamage() {
        return 0;
    }

    @Override
    public boolean getDie() {
        return false;
    }

    /*****************************************************************************************************************************************************
     * 핵심기능 함수 선언
     *****************************************************************************************************************************************************
     * 1. 터치 충돌체크
     * 2. 충돌체크
     * 3. 충돌체크(어레이)
     * 4. onDraw
     * 5. onUpdate
     *****************************************************************************************************************************************************/
    /**
     * 1. 터치 충돌체크, 터치 좌표가 충돌체 안에 있으면 true 반환
     */
    @Override
    public boolean checkTouchCollision(float fX, float fY, int iID) {
        // Tests every rectangle and circle without stopping early, and iID is not used. A single
        // containing shape makes the result true.
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckTouchCollision(fX, fY) == true) {
                bTouched = true;
            }
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckTouchCollision(fX, fY) == true) {
                bTouched = true;
            }
        }
        // Clearing bTouched before returning makes each call stand alone; otherwise one hit would
        // make every later call return true.
        if (bTouched == true) {
            bTouched = false;
            return true;
        }
        return false;
    }

    /**
     * 2. 충돌체크
     * 주어진 사각형 또는 원과 닿았을 때 true, 이외에 false 반환
     */
    @Override
    public boolean checkCollision(RectBoundary rBoundary, CircleBoundary cBoundary) {
        // Rectangles are compared only with rBoundary and circles only with cBoundary, with no
        // cross-shape test. The first match returns immediately.
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckCollision(rBoundary) == true) {
                return true;
            }
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckCollision(cBoundary) == true) {
                return true;
            }
        }
        return false;
    }

    /**
     * 3. 충돌(어레이 충돌 함수)
     * 다른 객체의 사각형 충돌체들과 원 충돌체들을 가져와 충돌 체크를 시키는 함수
     */
    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> rBoundaryArr, ArrayList<CircleBoundary> cBoundaryArr) {
        // Compares each own rectangle with each given rectangle, then each own circle with each
        // given circle. With one rectangle and no circles this is one scan of rBoundaryArr, and
        // empty lists yield false.
        for (int i = 0; i < arRBoundary.size(); i++) {
            for (int ii = 0; ii < rBoundaryArr.size(); ii++) {
                if (arRBoundary.get(i).CheckCollision(rBoundaryArr.get(ii)) == true) {
                    return true;
                }
            }
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            for (int ii = 0; ii < cBoundaryArr.size(); ii++) {
                if (arCBoundary.get(i).CheckCollision(cBoundaryArr.get(ii)) == true) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 4. onDraw
     * 배경음 설정 상태에 따라 이미지 그리기
     */
    @Override
    public void onDraw(Canvas canvas, float fElapsed) {
        // The bitmap is picked on each call from the shared Global background music setting rather
        // than from a field here, so the icon tracks that setting at once; fElapsed is unused.
        if (bImageSwitch == true) {
            if (Global.O().getBGMOn()) {
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, null);        // 해당 오브젝트로 그려준다
            } else {
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImagePressed, true), posX, posY, null);        // 해당 오브젝트로 그려준다
            }
        }
    }


    /**
     * 5. onUpdate
     */
    @Override
    public void onUpdate(float fElapsed) {
    }

    /*****************************************************************************************************************************************************
     * 핵심기능 변수 조작
     *****************************************************************************************************************************************************
     * 1. 이동, 스케일링
     *****************************************************************************************************************************************************/
    /**
     * 1. 이동, 스케일링
     */
    @Override
    public void setX(float fX, boolean bScaleUsingOption) {
        // posX is set outright, so the constructor's origin and 19 offset are dropped. For
        // example, setX(250, true) at Global.O().dw 2 makes posX 500.
        if (bScaleUsingOption == true) {
            posX = fX * Global.O().dw;
        } else {
            posX = fX;
        }
        // Rectangles get the new left edge via setLeft. Circles are recentred at posX plus half
        // the width, e.g. 500 + 72 / 2 = 536.
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setLeft(posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setX(posX + (fWidth / 2));
        }
    }

    @Override
    public void setY(float fY, boolean bScaleUsingOption) {
        // The vertical twin of setX, using Global.O().dh and setTop; circle centres land at posY
        // plus half of fHeight.
        if (bScaleUsingOption == true) {
            posY = fY * Global.O().dh;
        } else {
            posY = fY;
        }
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setTop(posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setY(posY + (fHeight / 2));
        }
    }

    @Override
    public void addX(float fX, boolean bScaleUsingOption) {
        // Adds the scaled or raw delta, so posX 138 with addX(5, true) at dw 2 becomes 148. The
        // boundaries are then updated from the new posX.
        if (bScaleUsingOption == true) {
            posX += fX * Global.O().dw;
        } else {
            posX += fX;
        }
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setLeft(posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setX(posX + (fWidth / 2));
        }
    }

    @Override
    public void addY(float fY, boolean bScaleUsingOption) {
        // Vertical version of addX; the delta is scaled by Global.O().dh only when
        // bScaleUsingOption is true.
        if (bScaleUsingOption == true) {
            posY += fY * Global.O().dh;
        } else {
            posY += fY;
        }
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setTop(posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setY(posY + (fHeight / 2));
        }
    }

    @Override
    public float GlobalX(float fX) {
        // Multiplies by Global.O().dw; the constructor applies it to the 19 offset, so GlobalX(19)
        // at dw 2 is 38.
        return fX * Global.O().dw;
    }

    @Override
    public float GlobalY(float fY) {
        return fY * Global.O().dh;
    }

    /**
     * 데미지 누적 (이 객체는 데미지를 받지 않음)
     */
    @Override
    public boolean addDamage(float fDamage) {
        return false;
    }

    /*****************************************************************************************************************************************************
     * 기타(사용하지 않음)
     *****************************************************************************************************************************************************/
    @Override
    public void recycleMembers() {
    }

    @Override
    public void setInit() {
    }

    @Override
    public int getID1() {
        return 0;
    }

    @Override
    public int getID2() {
        // A fixed constant, independent of any object state; getID1 returns 0.
        return 1789030;
    }

    @Override
    public int[] getRecycleBitmapArr() {
        // A new empty array each call, so no bitmaps are handed over for recycling.
        int iValue[] = {};
        return iValue;
    }

    @Override
    public void setAction(int iAction) {
    }

    @Override
    public float[] getInformation() {
        // Returns null instead of an empty array, so a caller has to check for null before
        // reading.
        return null;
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
}
