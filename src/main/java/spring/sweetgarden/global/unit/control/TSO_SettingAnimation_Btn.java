/*
 * Draws a settings toggle icon whose picture tracks Global.O().getAnimationOn(), and answers
 * whether a touch point lies inside its hit box. Construction shifts the given origin by 82 and
 * 80, scaled through GlobalX and GlobalY. It builds one rectangle sized from the on-state bitmap
 * and sets layer 5 and touchable. Through TSObjectInterface, checkTouchCollision and the collision
 * checks scan the rectangle and circle lists, and onDraw chooses between two bitmaps at posX,
 * posY. The set and add methods move the position and write it into every boundary. This class
 * never changes the animation setting; a touch only yields true for the caller.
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

public class TSO_SettingAnimation_Btn implements TSObjectInterface {
    private static final String TAG = "TSObject";

    /**
     * Hit rectangles; the constructor puts exactly one here. getRBoundaryArr exposes this very
     * list, so outside edits affect later checks.
     */
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    /**
     * Hit circles, none of which the constructor adds, so circle tests report nothing unless
     * addCollisionCircleBoundary is called externally.
     */
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    /**
     * Top-left draw position, already in scaled screen units. onDraw draws there directly, and
     * every set and add method pushes it into the boundaries.
     */
    private float posX = 0;
    private float posY = 0;
    /**
     * Size of the iImage bitmap, taken once at construction. It sets the first rectangle's far
     * edges and the half-size offsets used for circle centres on a move.
     */
    private float fWidth = 0;
    private float fHeight = 0;

    private int iLayer = 0;

    /**
     * Only the constructor assigns this, to true, so getTouchable returns true for every built
     * instance.
     */
    private boolean bTouchable = false;
    /**
     * Working flag for checkTouchCollision, reset to false before that method returns true, so it
     * is false between calls.
     */
    private boolean bTouched = false;

    /**
     * Drawing gate assigned only in the constructor, to true, so onDraw draws whenever it is
     * called.
     */
    private boolean bImageSwitch = false;
    /**
     * Shown while the animation setting is on; its dimensions also define the hit box.
     */
    private int iImage = R.drawable.icon_setting_animation;
    /**
     * Shown while the animation setting is off, at the same spot; the hit box keeps the iImage
     * size.
     */
    private int iImagePressed = R.drawable.icon_setting_animation_off;

    /*****************************************************************************************************************************************************
     * 생성자
     ******************************************************************************************************************************************************
     * 1. 이미지 정보 받기
     * 2. 핵심기능 초기 값 설정
     *****************************************************************************************************************************************************/
    public TSO_SettingAnimation_Btn(float fX, float fY) {
        // 1. 이미지 정보 받기
        fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
        fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

        // 2. 핵심기능 초기 값 설정
        posX = fX + GlobalX(82);
        // Only the offsets are scaled; fX and fY go in unchanged. With fX 100 and Global.O().dw
        // 1.5, posX = 100 + 82 × 1.5 = 223; with fY 20 and Global.O().dh 2, posY = 20 + 160 = 180.
        posY = fY + GlobalY(80);
        bImageSwitch = true;
        // Built after posX and posY are final, so the box lies over the drawn bitmap. A 64 by 64
        // bitmap at (223, 180) covers 223 to 287 across and 180 to 244 down.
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
        // Appends without checking for duplicates, so a repeated box is tested once per copy.
        RectBoundary rBoundary = new RectBoundary(left, top, right, bottom, X, Y);
        arRBoundary.add(rBoundary);
    }

    /**
     * 2. 충돌 체크를 위한 원 정보 넣기
     */
    public void addCollisionCircleBoundary(float x, float y, float r, float X, float Y) {
        // The class never adds a circle itself; every circle in the checks comes through this
        // method.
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
        // Hands back the live list rather than a copy; changing it changes where this button can
        // be hit.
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
     * getImageBottom returns 0 whatever posY and fHeight are.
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
        // All rectangles and circles are tested with no early exit, and iID is ignored. One
        // containing shape is enough for a true result.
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
        // Resetting bTouched here is what makes each call start fresh; without it, a single hit
        // would make all later calls return true.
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
        // Own rectangles meet only rBoundary and own circles meet only cBoundary, with no mixed
        // rectangle-circle test. The method returns on the first hit.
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
        // Tests every own rectangle against every given rectangle, then circles against circles.
        // With the constructor's single rectangle and no circles, this is one loop over
        // rBoundaryArr, and empty lists give false.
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
     * 애니메이션 설정 상태에 따라 이미지 그리기
     */
    @Override
    public void onDraw(Canvas canvas, float fElapsed) {
        // The bitmap is picked on each call from the shared Global animation setting, not a local
        // field, so the icon follows that setting immediately; fElapsed is unused.
        if (bImageSwitch == true) {
            if (Global.O().getAnimationOn()) {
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
        // posX is overwritten, so the constructor's origin and 82 offset do not carry over. For
        // instance, setX(200, true) at Global.O().dw 1.5 sets posX to 300.
        if (bScaleUsingOption == true) {
            posX = fX * Global.O().dw;
        } else {
            posX = fX;
        }
        // Rectangles receive the new left edge via setLeft. Circles are recentred at posX plus
        // half the width, e.g. 300 + 64 / 2 = 332.
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setLeft(posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setX(posX + (fWidth / 2));
        }
    }

    @Override
    public void setY(float fY, boolean bScaleUsingOption) {
        // Mirrors setX vertically with Global.O().dh and setTop; circle centres go to posY plus
        // half of fHeight.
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
        // Adds the scaled or raw delta, e.g. posX 223 with addX(10, true) at dw 1.5 becomes 238.
        // The boundaries are then realigned to the new posX.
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
        // Vertical form of addX, scaling by Global.O().dh only when bScaleUsingOption is true.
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
        // Multiplies by Global.O().dw; the constructor calls it for the 82 offset, so GlobalX(82)
        // at dw 2 gives 164.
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
        // A fixed constant that no state of the object affects; getID1 returns 0.
        return 1789043;
    }

    @Override
    public int[] getRecycleBitmapArr() {
        // Builds a new empty array on each call, so nothing is offered for bitmap recycling.
        int iValue[] = {};
        return iValue;
    }

    @Override
    public void setAction(int iAction) {
    }

    @Override
    public float[] getInformation() {
        // Yields null, not an empty array, so callers have to test for null before use.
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
