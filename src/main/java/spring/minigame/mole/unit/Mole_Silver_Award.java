/*
 * Shows the silver reward earned at the end of a mole round. Action code 44213010 computes the
 * reward from the score and hit count. On each drawn frame after that, the code counts the score
 * and hits down to zero and counts the displayed silver up to the reward. Once all three counters
 * finish, goToTarget flies the digits toward a target point with growing speed. Only on arrival is
 * the silver added to the user's total, saved and sent through the activity's handler. All
 * per-frame work runs in onDraw, since onUpdate is empty, so the animation advances once per drawn
 * frame.
 */
package spring.minigame.mole.unit;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.minigame.mole.MoleView;
import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.global.TSConfig;
import ts.game.graphic.BitmapManagerOld;
import ts.util.TSLog;

public class Mole_Silver_Award implements TSObjectInterface {
    private ArrayList<RectBoundary> arRBoundary = new ArrayList();
    private ArrayList<CircleBoundary> arCBoundary = new ArrayList();
    private MoleView moleView;
    /**
     * posX/posY are where the digit string is drawn; during the flight goToTarget rewrites them
     * through setX/setY.
     */
    private float posX;
    private float posXicon;
    private float posY;
    private float posYicon;

    /**
     * Working position that goToTarget advances each call and then copies into posX/posY.
     */
    private float posX_mob;
    private float posY_mob;

    /**
     * Target point of the flight, rescaled with GlobalX/GlobalY on every start; it counts as
     * reached once the position is at or below these values.
     */
    private float aimX = 58F;
    private float aimY = 54F;


    private float tickDistanceX;
    private float tickDistanceY;


    /**
     * Speed multiplier for the flight, reset to 1 on each start and grown on every goToTarget
     * call.
     */
    private float fposY_Acc2 = 1F;
    private float move_x = 1F;
    private float move_y = 1F;

    private boolean bReachedX = false;
    private boolean bReachedY = false;

    /**
     * Horizontal step between digits: the width of the digit-0 bitmap less 6 scaled units, so
     * neighbouring digits overlap slightly; the code treats all digit images as the same width.
     */
    private float fSpace = 0f;

    private boolean bTouched = false;
    private boolean bImageSwitch = false;

    private String strSilverAward = "";
    /**
     * Indexed by digit value, so arrSilver[d] is the image for digit d.
     */
    private int[] arrSilver = new int[]
            {
                    R.drawable.mole_number_0,
                    R.drawable.mole_number_1,
                    R.drawable.mole_number_2,
                    R.drawable.mole_number_3,
                    R.drawable.mole_number_4,
                    R.drawable.mole_number_5,
                    R.drawable.mole_number_6,
                    R.drawable.mole_number_7,
                    R.drawable.mole_number_8,
                    R.drawable.mole_number_9
            };


    /**
     * Per-frame step sizes, set in setAction from the starting values.
     */
    private float tickScore = 0f;
    private float tickHit = 0f;
    private float tickSilver = 0f;

    /**
     * Running counter values; fScore and fHit are written back into the game data every frame
     * while shown.
     */
    private float fScore = 0f;
    private float fHit = 0f;
    private float fSilver = 0f;
    private float fSilverMax = 0f;

    /**
     * Each flag is set once its counter finishes; all three must be true before the flight starts.
     */
    private boolean bFinishScore = false;
    private boolean bFinishHit = false;
    private boolean bFinishSilver = false;

    public Mole_Silver_Award(MoleView moleView) {
        this.moleView = moleView;
        fSpace = BitmapManagerOld.O().getBitmapWidth(arrSilver[0]) - GlobalX(6f);
    }


    public void addCollisionRectBoundary(float x, float y, float left, float top, float right, float bottom) {
        RectBoundary addRectBoundary = new RectBoundary(x, y, left, top, right, bottom);

        arRBoundary.add(addRectBoundary);
    }


    public void addCollisionCircleBoundary(float x, float y, float radius, float offsetX, float offsetY) {
        CircleBoundary addCircleBoundary = new CircleBoundary(x, y, radius, offsetX, offsetY);

        arCBoundary.add(addCircleBoundary);
    }


    public ArrayList<RectBoundary> getRBoundaryArr() {
        return arRBoundary;
    }

    public ArrayList<CircleBoundary> getCBoundaryArr() {
        return arCBoundary;
    }


    /**
     * Returns true if the point lies in any rect or circle boundary. bTouched is cleared before
     * returning, so a hit never carries into the next call. With no boundaries registered the
     * result is false.
     */
    public boolean checkTouchCollision(float x, float y, int index) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckTouchCollision(x, y))
                bTouched = true;
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckTouchCollision(x, y))
                bTouched = true;
        }

        if (bTouched) {
            bTouched = false;
            return true;
        }

        return false;
    }

    /**
     * The first overlap found wins; rect boundaries are tested only against the rect argument and
     * circles only against the circle argument.
     */
    public boolean checkCollision(RectBoundary aRectBoundary, CircleBoundary aCircleBoundary) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckCollision(aRectBoundary))
                return true;
        }


        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckCollision(aCircleBoundary))
                return true;
        }

        return false;
    }

    /**
     * Compares every pair of this object's boundaries with the given lists, rects with rects and
     * circles with circles.
     */
    public boolean checkCollisionArr(ArrayList<RectBoundary> arBoundary, ArrayList<CircleBoundary> arcBoundary) {
        for (int i = 0; i < arRBoundary.size(); i++) {
            for (int j = 0; j < arBoundary.size(); j++) {
                if (arRBoundary.get(i).CheckCollision(arBoundary.get(j)))
                    return true;
            }
        }

        for (int i = 0; i < arCBoundary.size(); i++) {
            for (int j = 0; j < arcBoundary.size(); j++) {
                if (arCBoundary.get(i).CheckCollision(arcBoundary.get(j)))
                    return true;
            }
        }


        return false;
    }

    public void empty1() {
    }

    public void empty2() {
    }

    public void setInit() {
    }


    public void empty3() {
    }

    public void empty4() {

    }

    public void setLayer(int layer) {
    }

    public int getLayer() {
        return 0;
    }

    public int getAction() {
        return 0;
    }

    /**
     * Code 44213010 resets every finish and reach flag and the speed, so the sequence can be
     * replayed. Positions are rescaled on each start so they follow the current Global.O().dw/dh.
     */
    public void setAction(int action) {
        if (action == 44213010) {
            moleView.setControlOut(true);
            bImageSwitch = true;
            bFinishScore = false;
            bFinishHit = false;
            bFinishSilver = false;
            bReachedX = false;
            bReachedY = false;

            fposY_Acc2 = 1f;

            move_x = 1f;
            move_y = 1f;


            posX = GlobalX(630f);
            posY = GlobalY(99f);

            posXicon = GlobalX(570f);
            posYicon = GlobalY(93f);

            aimX = GlobalX(58f);
            aimY = GlobalY(54f);

            // The flight starts from where the digits are drawn.
            posX_mob = posX;
            posY_mob = posY;


            // game data: 7 = silver award, 6 = score, 2 = hit count
            moleView.setGameData(7,
                    (int) (moleView.getGameData(6) / TSConfig.MINIGAME_MOLE_REWARD_SCORE_RATE
                            + moleView.getGameData(2) / TSConfig.MINIGAME_MOLE_REWARD_HIT_RATE));


            // Snapshot of the starting values that the per-frame steps drain or fill.
            fScore = (float) moleView.getGameData(6);
            fHit = (float) moleView.getGameData(2);
            fSilver = 0f;
            fSilverMax = (float) moleView.getGameData(7);

            TSLog.v("SILVER_AWARD", this, "SILVER AWARD : " + moleView.getGameData(7));

            // Score and hits reach zero in about 50 frames and silver fills in about 60. For
            // example, a score of 1000 gives tickScore 20, so it goes 1000, 980, … 0 over 50
            // frames; float rounding can add a frame.
            tickScore = fScore / 50f;
            tickHit = fHit / 50f;
            tickSilver = (float) moleView.getGameData(7) / 60f;
        } else if (action == 44213020) {
            // Code 44213020 only hides the display; counters and flags keep their values.
            bImageSwitch = false;
        }
    }

    public void onUpdate(float tick) {


    }

    public void onDraw(Canvas canvas, float tick) {
        if (bImageSwitch) {
            canvas.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.mole_icon_silver, true), posXicon, posYicon, null);

            // Digits of the integer part of fSilver; each character is parsed back into an index.
            // For "125" the images for 1, 2 and 5 are drawn at posX, posX+fSpace and
            // posX+2*fSpace.
            strSilverAward = Integer.toString((int) fSilver);

            for (int i = 0; i < strSilverAward.length(); i++) {
                canvas.drawBitmap(BitmapManagerOld.O().getBitmap(arrSilver[Integer.parseInt(strSilverAward.substring(i, i + 1))], true),

                        posX + i * fSpace, posY, null);
            }


            // The first time fScore is at or below zero, the flag is set. On later frames the else
            // branch runs, and its clamp keeps writing 0.
            if (fScore <= 0f && !bFinishScore) {
                moleView.setGameData(6, 0);
                bFinishScore = true;


            } else {
                fScore -= tickScore;
                if (fScore < 0f)
                    fScore = 0f;


                moleView.setGameData(6, (int) fScore);
            }


            // The hit counter follows the same drain-and-clamp pattern as the score.
            if (fHit <= 0f && !bFinishHit) {
                moleView.setGameData(2, 0);
                bFinishHit = true;


            } else {
                fHit -= tickHit;
                if (fHit < 0f)
                    fHit = 0f;


                moleView.setGameData(2, (int) fHit);
            }
            TSLog.v("SILVER_AWARD", this, "fSilver : " + fSilver);
            TSLog.v("SILVER_AWARD", this, "bFinishSilver : " + bFinishSilver);


            // When fSilver reaches or passes the maximum, it snaps to the exact stored reward, so
            // the display ends on that number rather than an overshoot. A reward of 0 finishes on
            // the first frame.
            if (fSilver >= fSilverMax && !bFinishSilver) {
                fSilver = (float) moleView.getGameData(7);
                bFinishSilver = true;

            } else {
                if (!bFinishSilver)
                    fSilver += tickSilver;
            }

            // The flight starts only after all three counters finish, and the reward is granted
            // only once both axes are reached.
            if (bFinishScore && bFinishHit && bFinishSilver) {

                if (bReachedX && bReachedY) {
                    // The steps run in order: add the silver, save, send the amount as the handler
                    // message's what value, then clear game data 7 and hide.
                    Global.O().addUserSilver(moleView.getGameData(7));
                    Global.O().saveAllData_WithPlant();

                    moleView.moleActivity.mHander.sendEmptyMessage(moleView.getGameData(7));
                    moleView.setGameData(7, 0);


                    bImageSwitch = false;
                    moleView.setControlOut(false);
                } else {
                    goToTarget();
                }


            }

        }
    }

    /**
     * Scales the remaining distance so the larger-magnitude axis becomes a step of ±1 and the
     * other axis shrinks by the same factor, then multiplies both by the speed. For example, with
     * dw=dh=1, going from (630,99) to (58,54) gives dx=-572 and dy=-45; the first branch yields a
     * step of (-1, about -0.079).
     */
    public void goToTarget() {
        tickDistanceX = aimX - posX_mob;
        tickDistanceY = aimY - posY_mob;

        if (tickDistanceX < 0f && tickDistanceY < 0f)   // X, Y 둘다 마이너스
        {
            if (-tickDistanceX > -tickDistanceY) {
                tickDistanceY = tickDistanceY / (-tickDistanceX);
                tickDistanceX = tickDistanceX / (-tickDistanceX);
            } else if (-tickDistanceY > -tickDistanceX) {
                tickDistanceX = tickDistanceX / (-tickDistanceY);
                tickDistanceY = tickDistanceY / (-tickDistanceY);

            }
        } else if (tickDistanceY < 0f && tickDistanceX > 0f) {
            if (-tickDistanceY > tickDistanceX) {
                tickDistanceX = tickDistanceX / (-tickDistanceY);
                tickDistanceY = tickDistanceY / (-tickDistanceY);
            } else if (tickDistanceX > -tickDistanceY) {
                tickDistanceY = tickDistanceY / (tickDistanceX);
                tickDistanceX = tickDistanceX / (tickDistanceX);
            }
        } else if (tickDistanceX < 0f && tickDistanceY > 0f) {
            if (-tickDistanceX > tickDistanceY) {
                tickDistanceY = tickDistanceY / (-tickDistanceX);
                tickDistanceX = tickDistanceX / (-tickDistanceX);
            } else if (tickDistanceY > -tickDistanceX) {
                tickDistanceX = tickDistanceX / (tickDistanceY);
                tickDistanceY = tickDistanceY / (tickDistanceY);
            }
        } else
        {
            // Both distances are non-negative here; equal distances give no movement.
            if (tickDistanceX > tickDistanceY) {
                tickDistanceY = tickDistanceY / (tickDistanceX);
                tickDistanceX = tickDistanceX / (tickDistanceX);
            } else if (tickDistanceY > tickDistanceX) {
                tickDistanceX = tickDistanceX / (tickDistanceY);
                tickDistanceY = tickDistanceY / (tickDistanceY);
            } else
            {
                tickDistanceX = 0F;
                tickDistanceY = 0F;
            }
        }

        // accelerate: slowly at first, faster once past 4
        if (fposY_Acc2 < 4f)
            fposY_Acc2 *= 1.05f;
        else
            fposY_Acc2 *= 1.2f;

        // With 1.05 growth the multiplier passes 4 after 29 calls (about 4.12), and after that
        // each call multiplies it by 1.2, so steps grow fast. Overshooting the target still counts
        // as reaching it because the checks below use <=.
        move_x = tickDistanceX * fposY_Acc2;

        posX_mob += move_x;

        move_y = tickDistanceY * fposY_Acc2;

        posY_mob += move_y;

        // Reach flags stay true once set, since nothing in the flight clears them.
        if (posX_mob <= aimX)
            bReachedX = true;

        if (posY_mob <= aimY)
            bReachedY = true;

        // Copying into the draw position makes the next onDraw show the digits at the new spot.
        setX(posX_mob, false);
        setY(posY_mob, false);
    }

    public void recycleMembers() {
    }

    /**
     * With bRatio true the value is scaled by Global.O().dw; with false it is taken as screen
     * pixels.
     */
    public void setX(float px, boolean bRatio) {
        if (bRatio) {
            posX = px * Global.O().dw;
        } else {
            posX = px;
        }
    }

    public void setY(float py, boolean bRatio) {
        if (bRatio) {
            posY = py * Global.O().dh;
        } else {
            posY = py;
        }
    }

    public float[] getInformation() {
        return null;
    }

    public void addX(float fX, boolean bRatio) {
        if (bRatio) {
            posX += fX * Global.O().dw;
        } else {
            posX += fX;
        }
    }

    public void addY(float fY, boolean bRatio) {
        if (bRatio) {
            posY += fY * Global.O().dh;
        } else {
            posY += fY;
        }
    }

    public float getImageBottom() {
        return 0;
    }

    /**
     * Converts design coordinates to screen pixels; with dw 1.5, GlobalX(630) = 945.
     */
    public float GlobalX(float gx) {
        return gx * Global.O().dw;
    }

    public float GlobalY(float gy) {
        return gy * Global.O().dh;
    }

    public boolean getTouchable() {
        return true;
    }

    public void empty5() {
    }

    public void empty6() {
    }

    public int[] getRecycleBitmapArr() {
        return new int[0];
    }

    public int getID1() {
        return 34430060;
    }

    public int getID2() {
        return 0;
    }

    public boolean addDamage(float fDamage) {
        return false;
    }

    public float getDamage() {
        return 0;
    }

    public boolean getDie() {
        return false;
    }
}
