/*
 * Draws two translucent horizontal gauges whose visible width shrinks as the static delay fields
 * on TSSnake grow. The speed gauge sits at the object's position and the dizzy gauge one image
 * height plus 5 px below it. The speed gauge image is chosen from TSSnake.iSpeed on every draw.
 * Rectangle and circle boundary lists support touch and collision checks, and the position setters
 * move them together with the drawing origin.
 */
package spring.minigame.snake.unit.controller;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import spring.minigame.snake.unit.snake.TSSnake;
import spring.sweetgarden.R;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.framework.graphic.TSBitmapManager;
import ts.game.framework.graphic.TSCanvas;
import ts.game.object.TSObjectInterface;
import ts.util.TSLog;

public class TSSnakeItemGauge implements TSObjectInterface
{
    public static final String TAG = "TSSnakeItemGauge";

    // 오브젝트의 터치영역
    private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

    // 이미지 출력을 위한 소스 사각형, 목적 사각형
    // Dizzy, Speed Gauge
    private Rect srcRectDizzy = new Rect();
    private Rect dstRectDizzy = new Rect();
    private Rect srcRectSpeed = new Rect();
    private Rect dstRectSpeed = new Rect();

    // 현재 오브젝트의 상태
    private int ACTION = 0;

    // 터치 여부
    private boolean bTouched = false;
    // SetVisible
    private boolean bImageSwitch = true;

    /**
     * One Paint is shared by every gauge bitmap, so the alpha and anti-aliasing set in the
     * constructor apply to all draws.
     */
    private Paint pnt = new Paint();

    // 게이지 이미지
    private int iImageDizzy;
    private int iImageSpeedUp;
    private int iImageSpeedDown;

    // 게이지 이미지의 너비, 높이
    private float fWidth, fHeight;
    // 오브젝트의 좌표
    private float posX, posY;

    public TSSnakeItemGauge(float left, float top)
    {
        // An alpha of 150 out of 255 draws the gauges partly see-through.
        pnt.setAlpha(150);
        pnt.setAntiAlias(true);
        // 이미지 할당
        iImageDizzy = R.drawable.chart_02_hope_gauge;
        iImageSpeedUp = R.drawable.chart_06_health_gauge;
        iImageSpeedDown = R.drawable.chart_03_water_gauge;
        // 이미지 너비
        fWidth = TSBitmapManager.O().getBitmapWidth(iImageDizzy);
        // 이미지 높이
        fHeight = TSBitmapManager.O().getBitmapHeight(iImageDizzy);

        this.posX = left;
        this.posY = top;

        srcRectDizzy.set(0, 0, (int) fWidth, (int) fHeight);
        // The dizzy gauge starts fHeight + 5 px below posY. For example, posY = 100 and fHeight =
        // 20 give a top of 125 and a bottom of 145.
        dstRectDizzy.set((int) posX, (int) (posY + fHeight + 5), (int) (posX + fWidth), (int) (posY + fHeight + fHeight + 5));
        srcRectSpeed.set(0, 0, (int) fWidth, (int) fHeight);
        dstRectSpeed.set((int) posX, (int) posY, (int) (posX + fWidth), (int) (posY + fHeight));
    }

    /**
     * @Param fLeft 바운더리 왼쪽 좌표, fTop 바운더리 위쪽 좌표, fWidth 바운더리 너비, fHeight 바운더리
     *        높이, fOffsetX 오브젝트의 실제 좌표와 위치를 맞추기 위한 X 오프셋
     */
    public void addCollisionRectBoundary(float fLeft, float fTop,
                                         float fWidth, float fHeight, float fOffsetX, float fOffsetY)
    {
        // Boundaries are only appended. No method removes them, and every later move and collision
        // check walks the whole list.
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
    @Override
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
        // Every boundary is tested with no early exit. bTouched only collects a hit within this
        // call.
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
            // The flag is cleared before returning, so the next touch check starts from false.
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
            // The rectangle list is compared only against rb and the circle list only against cb.
            // The first hit returns true, and empty lists give false.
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
            // Each own rectangle is tested against each given rectangle, and then circles against
            // circles. If any list is empty, that pass adds nothing.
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
    public void onDraw(TSCanvas canvas, float elapsedTime)
    {
        if (bImageSwitch == true)
        {
            // The cropped width is fWidth scaled by the remaining fraction. For example, fWidth =
            // 200, fDizzyDelay = 1.5 and fDizzyDelayMax = 3 give right = 100. A delay of 0 shows
            // the full bar, and a delay at the maximum shows none.
            srcRectDizzy.right = (int) ((fWidth) * (1.0f - (TSSnake.fDizzyDelay / TSSnake.fDizzyDelayMax)));
            // The destination is rebuilt every frame with the same width as the source, so the
            // bitmap is cropped rather than stretched, and it follows posX and posY after a move.
            dstRectDizzy.set((int) posX, (int) (posY + fHeight + 5), (int) posX + srcRectDizzy.right, (int) (posY + fHeight + fHeight + 5));
            canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImageDizzy),
                    srcRectDizzy,
                    dstRectDizzy,
                    pnt);

            // Same cropping as the dizzy gauge, driven by the speed-state delay and its maximum.
            srcRectSpeed.right = (int) ((fWidth) * (1.0f - (TSSnake.fSpeedStateDelay / TSSnake.fSpeedStateDelayMax)));
            dstRectSpeed.set((int) posX, (int) posY, (int) posX + srcRectSpeed.right, (int) (posY + fHeight));
            // 속도 상태에 따라 다른 게이지 이미지를 그린다
            if (TSSnake.iSpeed == 2)
            {
                TSLog.v(TAG, this, "DRAW SPEED UP");
                canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImageSpeedUp),
                        srcRectSpeed,
                        dstRectSpeed,
                        pnt);
            }
            else if (TSSnake.iSpeed == 3)
            {
                canvas.drawBitmap(TSBitmapManager.O().getBitmap(iImageSpeedDown),
                        srcRectSpeed,
                        dstRectSpeed,
                        pnt);
            }
        }
    }

    /**
     * @Param 오브젝트 스프라이트 좌표를 변경
     */
    @Override
    public void setX(float x)
    {
        // Rectangle boundaries take posX as their left edge. Circle boundaries are centred half an
        // image width to the right of it.
        this.posX = x;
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
    public void setY(float y)
    {
        // Mirrors setX on the vertical axis. Circle centres go half an image height below posY.
        this.posY = y;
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
    public void addX(float offsetX)
    {
        // Adds the offset to posX, then sets each boundary to the new absolute position rather
        // than shifting it.
        posX += offsetX;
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
    public void addY(float offsetY)
    {
        posY += offsetY;
        for (int i = 0; i < arRBoundary.size(); i++)
        {
            arRBoundary.get(i).setTop(posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++)
        {
            arCBoundary.get(i).setY(posY + (fHeight / 2));
        }
    }

    @Override
    public float getX()
    {
        return posX;
    }

    @Override
    public float getY()
    {
        return posY;
    }

    /**
     * @Param ID를 반환한다
     */
    @Override
    public int getID()
    {
        // This method and the other value getters below return fixed defaults (0, false or null),
        // whatever the gauge state.
        return 0;
    }

    public int getID1()
    {
        return 0;
    }

    /**
     * @Param 이미지 실제 사각형 아래쪽 Y좌표를 반환한다
     */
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

    /**
     * @Param 데미지를 추가한다
     */
    @Override
    public boolean addDamage(float fMinusHP)
    {
        return false;
    }

    /**
     * @Param 데미지를 반환한다
     */
    @Override
    public float getDamage()
    {
        return 0;
    }

    /**
     * @Param 사망 여부를 반환한다
     */
    @Override
    public boolean getDie()
    {
        return false;
    }

    @Override
    public float[] getInformation()
    {
        return null;
    }

    @Override
    public void setInit()
    {
    }

    public void setLayer(int Layer)
    {
    }

    @Override
    public void onUpdate(float elapsedTime)
    {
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
    public int getActionId()
    {
        return 0;
    }

    @Override
    public boolean getTouchable()
    {
        // Always reports the gauge as touchable.
        return true;
    }

    @Override
    public int[] getRecycleBitmapArr()
    {
        // Returns an empty array, so no bitmap ids are listed for recycling.
        return new int[0];
    }

    @Override
    public void recycleMembers()
    {
    }

}
