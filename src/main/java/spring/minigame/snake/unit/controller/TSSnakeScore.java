/*
 * Draws a score icon followed by one digit bitmap per decimal digit of a score. Normally the shown
 * value is read live from TSSnakeWorld.getScore() on each draw. After readyToCount(), onDraw
 * instead counts a snapshot of that score down to zero in steps of one hundredth every 0.03 s of
 * elapsed draw time. reset() ends the countdown early. The position setters keep the digit origin
 * 63 px right of and 12 px below the icon, and keep the boundary lists in step with posX and posY.
 */
package spring.minigame.snake.unit.controller;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.snake.unit.snake.TSSnakeWorld;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;

public class TSSnakeScore implements TSObjectInterface
{
    private static final String TAG = "TSObject";

    // 오브젝트의 터치영역
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    // 현재 오브젝트의 상태
    private int ACTION = 0;

    // 터치 여부
    private boolean bTouched = false;
    // SetVisible
    private boolean bImageSwitch = true;

    // 0~9 숫자 이미지 리소스
    private int[] iArImageNumber = new int[10];

    // 현재 모듈이 표시하고 있는 값을 점차적으로 변경하고자 할 때
    private boolean bCountable = false;
    // 숫자의 가로 너비
    private float fTextUnit = 29;
    // 점수 변화의 타이머 관련 변수
    private float fTimeAcc = 0;
    /**
     * Seconds of accumulated draw time per countdown step.
     */
    private float fTimeTick = 0.03f;
    private float fStartScore = 0.0f;
    // 한 틱(fTimeTick) 당 소모되는 점수의 양
    private float fCntPerTick = 0.0f;

    private int iImage = R.drawable.snake_icon_point;
    // 아이콘 이미지의 너비, 높이
    private float fWidth = 0;
    private float fHeight = 0;
    // 오브젝트의 좌표
    private float posX, posY;
    private float posXtext, posYtext;

    public void reset()
    {
        // Only stops the countdown. fStartScore keeps its value, and the next draw shows the live
        // score.
        bCountable = false;
    }

    public void readyToCount()
    {
        bCountable = true;
        // The countdown works on a snapshot, so score changes after this call do not affect it.
        fStartScore = TSSnakeWorld.getScore();
        // Each step removes 1 % of the snapshot. For example, a score of 500 gives 5 per step, 100
        // steps and about 3 s. A score of 0 gives a step of 0, and the countdown ends on its first
        // step.
        fCntPerTick = fStartScore / 100.0f;
        // Clears leftover time so the first step comes one full tick after this call.
        fTimeAcc = 0.0f;
    }

    public TSSnakeScore(float fX, float fY)
    {
        iArImageNumber[0] = R.drawable.mole_number_0;
        iArImageNumber[1] = R.drawable.mole_number_1;
        iArImageNumber[2] = R.drawable.mole_number_2;
        iArImageNumber[3] = R.drawable.mole_number_3;
        iArImageNumber[4] = R.drawable.mole_number_4;
        iArImageNumber[5] = R.drawable.mole_number_5;
        iArImageNumber[6] = R.drawable.mole_number_6;
        iArImageNumber[7] = R.drawable.mole_number_7;
        iArImageNumber[8] = R.drawable.mole_number_8;
        iArImageNumber[9] = R.drawable.mole_number_9;

        // The icon's width and height are used only to centre circle boundaries on the icon.
        fWidth = TSBitmapManager.O().getBitmapWidth(iImage);
        // 이미지 높이
        fHeight = TSBitmapManager.O().getBitmapHeight(iImage);

        this.posX = fX;
        this.posY = fY;
        // The digits start 63 px right of and 12 px below the icon's top-left. The offset is
        // reapplied whenever the position changes.
        this.posXtext = posX + 63;
        this.posYtext = posY + 12;

    }

    /**
     * @Param fLeft 바운더리 왼쪽 좌표, fTop 바운더리 위쪽 좌표, fWidth 바운더리 너비, fHeight 바운더리
     *        높이, fOffsetX 오브젝트의 실제 좌표와 위치를 맞추기 위한 X 오프셋
     */
    public void addCollisionRectBoundary(float fLeft, float fTop,
                                         float fWidth, float fHeight, float fOffsetX, float fOffsetY)
    {
        RectBoundary tb = new RectBoundary(fLeft, fTop, fWidth, fHeight, fOffsetX, fOffsetY);
        arRBoundary.add(tb);
    }

    public void addCollisionCircleBoundary(float x, float y, float radius,
                                           float OffsetX, float OffsetY)
    {
        CircleBoundary cb = new CircleBoundary(x, y, radius, OffsetX, OffsetY);
        arCBoundary.add(cb);
    }

    /**
     * @Param 상태값 하나를 받아 현재 상태를 변경
     */
    @Override
    public void setAction(int Action)
    {
        ACTION = Action;
    }

    /**
     * @Param 현재 액션값을 반환
     */
    public int getAnimation()
    {
        return ACTION;
    }

    /**
     * @Param 모든 충돌 바운더리를 리턴
     */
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
     * @Param 터치한 좌표가 충돌처리 범위 안에 있을 경우 true 없을 경우 false 리턴
     */
    @Override
    public boolean checkTouchCollision(float x, float y, int pid)
    {
        // Every boundary is tested with no early exit. The flag is cleared before returning, so
        // the next call starts from false.
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            if (arRBoundary.get(i).CheckTouchCollision(x, y) == true)
            {
                bTouched = true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++)
        {
            if (arCBoundary.get(i).CheckTouchCollision(x, y) == true)
            {
                bTouched = true;
            }
        }

        if (bTouched == true)
        {
            bTouched = false;
            return true;
        }

        return false;
    }

    /**
     * @Param rb 사각형 형태의 충돌 정보, cb 원 형태의 충돌 정보
     */
    @Override
    public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
    {
        // 사각형 충돌체와 사각형 충돌 확인
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            // The first hit returns true. Rectangles are tested only against rb and circles only
            // against cb, and empty lists give false.
            if (arRBoundary.get(i).CheckCollision(rb))
                return true;
        }

        // 원 충돌체와 원 충돌 확인
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            if (arCBoundary.get(i).CheckCollision(cb))
                return true;
        }
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> rbs, ArrayList<CircleBoundary> cbs)
    {
        // 사각형 충돌체와 사각형 충돌 확인
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            // Nested loops test each pair of own and given boundaries of the same shape. If any
            // list is empty, that pass adds nothing.
            for (int j = 0; j < rbs.size(); j++)
            {
                if (arRBoundary.get(i).CheckCollision(rbs.get(j)))
                    return true;
            }
        }

        // 원 충돌체와 원 충돌 확인
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            for (int j = 0; j < cbs.size(); j++)
            {
                if (arCBoundary.get(i).CheckCollision(cbs.get(j)))
                    return true;
            }
        }
        return false;
    }

    /**
     * @Param Canvas 캔버스 elapsedTime 현재 시간에서 1프레임 전 시간과의 차이
     */
    @Override
    public void onDraw(Canvas canvas, float elapsedTime)
    {
        // The icon is drawn at its natural size, with no Paint, before the digits.
        if (bImageSwitch == true)
        {
            // 점수 아이콘
            canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImage), posX, posY, null);

            String string = null;
            if (bCountable)
            {
                // The countdown is advanced by drawing, so it only progresses while onDraw is
                // called.
                fTimeAcc += elapsedTime;
                // At most one step runs per draw, and extra time carries over. For example, a 0.05
                // s frame takes one step and leaves 0.02 s for the next frame.
                if (fTimeAcc >= fTimeTick)
                {
                    fTimeAcc -= fTimeTick;
                    fStartScore -= fCntPerTick;
                    // Clamping to zero ends the countdown. This frame shows 0, and later frames
                    // fall back to the live score.
                    if (fStartScore <= 0)
                    {
                        fStartScore = 0;
                        bCountable = false;
                    }
                }
                // The cast drops the fraction, so 497.5 shows as 497.
                string = Long.toString((long) fStartScore);
            }
            else
            {
                string = Long.toString(TSSnakeWorld.getScore());
            }

            // 문자열로 받은 점수를 화면에다 그린다
            int len = string.length();
            // Each character is parsed as a digit to pick its bitmap. For example, "305" draws the
            // digits 3, 0 and 5 at posXtext, +29 and +58.
            for (int i = 0; i < len; ++i)
            {
                // 이미지 출력값 할당, X 좌표, Y 좌표
                canvas.drawBitmap(
                        TSBitmapManager.O().getBitmap(
                                iArImageNumber[Integer.parseInt(string.substring(i, i + 1))]),
                        posXtext + (fTextUnit * i), posYtext, null);
            }

        }
    }

    /**
     * @Param 오브젝트 스프라이트 좌표를 변경
     */
    @Override
    public void setX(float x, boolean updateRect)
    {
        this.posX = x;
        // The text origin is derived again from posX so the digits stay 63 px right of the icon.
        this.posXtext = posX + 63;
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setLeft(this.posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setX(this.posX + (fWidth / 2));
        }
    }

    @Override
    public void setY(float y, boolean updateRect)
    {
        this.posY = y;
        // Keeps the digits 12 px below the icon's top after a vertical move.
        this.posYtext = posY + 12;
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setTop(this.posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setY(this.posY + (fHeight / 2));
        }
    }

    @Override
    public void addX(float offsetX, boolean updateRect)
    {
        // After shifting posX, the text origin and all boundaries are set to absolute positions
        // from the new value.
        posX += offsetX;
        posXtext = posX + 63;
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setLeft(posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setX(posX + (fWidth / 2));
        }
    }

    @Override
    public void addY(float offsetY, boolean updateRect)
    {
        // Vertical counterpart of addX. The text origin and boundary tops follow the new posY.
        posY += offsetY;
        posYtext = posY + 12;
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setTop(posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setY(posY + (fHeight / 2));
        }
    }

    public float getX()
    {
        return posX;
    }

    public float getY()
    {
        return posY;
    }

    /**
     * @Param 데미지를 추가한다
     */
    @Override
    public boolean addDamage(float fMinusHP)
    {
        return false;
    }

    @Override
    public void setInit()
    {}

    public void setLayer(int Layer)
    {}

    @Override
    public void onUpdate(float elapsedTime)
    {}

    @Override
    public void empty1()
    {}

    @Override
    public void empty2()
    {}

    @Override
    public void empty3()
    {}

    @Override
    public void empty4()
    {}

    @Override
    public void empty5()
    {}

    @Override
    public void empty6()
    {}

    @Override
    public int getAction()
    {
        // This getter and the others below return fixed defaults (0, false, true, null or an empty
        // array), whatever the score state.
        return 0;
    }

    @Override
    public int getID1()
    {
        return 0;
    }

    @Override
    public int getID2()
    {
        return 0;
    }

    @Override
    public boolean getTouchable()
    {
        return true;
    }

    @Override
    public int[] getRecycleBitmapArr()
    {
        return new int[0];
    }

    @Override
    public void recycleMembers()
    {}

    @Override
    public float getImageBottom()
    {
        return 0;
    }

    @Override
    public int getLayer()
    {
        return 0;
    }

    @Override
    public float[] getInformation()
    {
        return null;
    }

    @Override
    public float getDamage()
    {
        return 0;
    }

    @Override
    public boolean getDie()
    {
        return false;
    }

    @Override
    public float GlobalX(float x)
    {
        // Returns 0 for any input, and likewise for GlobalY.
        return 0;
    }

    @Override
    public float GlobalY(float y)
    {
        return 0;
    }
}
