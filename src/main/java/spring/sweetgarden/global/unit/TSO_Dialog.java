/*
 * Shows a modal dialog panel with a title, wrapped body text and one or two button labels, and
 * reports which button was pressed. Both constructors fill the same fields, place the panel at a
 * fixed scaled position and add one hit rectangle per button in a fixed order. The game loop is
 * expected to call onDraw to paint the panel, and checkTouchCollision to turn a touch into ACTION
 * 921030 plus an ID. Callers then read the result through getAction and getID1. Every design
 * coordinate passes through GlobalX/GlobalY, so the layout scales with the shared dw/dh factors.
 */
package spring.sweetgarden.global.unit;

import android.graphics.Canvas;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.util.userinterface.TSText;

public class TSO_Dialog implements TSObjectInterface {
    public static final String TAG = TSO_Dialog.class.getSimpleName();

    // 필수
    private int iLayer;
    private ArrayList<RectBoundary> arRBoundary     = new ArrayList<RectBoundary>();
    private ArrayList<CircleBoundary> arCBoundary   = new ArrayList<CircleBoundary>();
    private int ID1                                 = 0;
    private int ID2                                 = 0;
    /**
     * Starts at 921010, the value TSO_Informaion.onUpdate handles as "open"; here it changes only
     * through setAction or a button touch.
     */
    private int ACTION                              = 921010;
    private boolean bTouchable                      = false;

    // 루틴
    private boolean bImageSwitch                    = true;
    /**
     * Top-left corner of the panel in already scaled screen pixels; every draw position and
     * boundary offset is relative to it.
     */
    private float posX, posY;
    private String title, positive, negative;
    /**
     * Horizontal centers of the two button labels, measured from posX; onDraw subtracts half the
     * label width so the text sits centered on these points.
     */
    private float fPositiveTextX                    = GlobalX(117);
    private float fNegativeTextX                    = GlobalX(352);
    /**
     * Body text already split into display lines; len caches its size for the draw loop.
     */
    private ArrayList<String> arString              = new ArrayList<String>();
    private int len                                 = 0;
    private float fWidth, fHeight;
    float fPositiveTextWidthHalf                    = 0f;
    float fNegativeTextWidthHalf                    = 0f;


    /**
     * TITLE, TEXT, POSITIVE and NEGATIVE are string resource ids; passing 0 for NEGATIVE gives a
     * one-button dialog with an empty negative label.
     */
    public TSO_Dialog(AppCompatActivity ACTIVITY, int TITLE, int TEXT, int POSITIVE, int NEGATIVE, int ID_1, int ID_2) {

        title = ACTIVITY.getString(TITLE);
        positive = ACTIVITY.getString(POSITIVE);
        if (NEGATIVE == 0) {
            negative = "";
        } else {
            negative = ACTIVITY.getString(NEGATIVE);
        }
        // A negative label of exactly three characters has its center moved left, from 352 to 302
        // design units.
        if (negative.length() == 3) {
            fNegativeTextX = GlobalX(302);
        }

        // Break the text into lines at newlines or when a line gets wider than the panel
        String text = ACTIVITY.getString(TEXT);
        // bind marks where the current line starts; a newline closes the line without keeping the
        // newline. For example, "ab\ncd" adds "ab" at i=2, then adds "cd" when i reaches the last
        // index.
        int bind = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.substring(i, i + 1).equals("\n")) {
                arString.add(text.substring(bind, i));
                bind = i + 1;
            } else {
                float textWidth = TSText.getTextWidth(text.substring(bind, i + 1), Global.O().pntTextDialog);
                // The character that pushes the measured width past 400 scaled units stays on the
                // line it overflowed, so a stored line can be slightly wider than that limit.
                if (textWidth > GlobalX(400)) {
                    arString.add(text.substring(bind, i + 1));
                    bind = i + 1;
                } else if (i == text.length() - 1) {
                    arString.add(text.substring(bind, i + 1));
                }
            }
        }
        len = arString.size();

        ID1 = ID_1;
        // A second ID of 0 or 5939010 is stored as 5939010, and any other value is kept as given.
        if (ID_2 != 5939010 && ID_2 != 0)
            ID2 = ID_2;
        else
            ID2 = 5939010;


        fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.dialog_panel);
        fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.dialog_panel);

        // With no negative button the positive center becomes fWidth/2 - w/2 + w/2 = fWidth/2. For
        // example, with a panel 468 wide and a label 60 wide, the center is 234 and the text is
        // drawn from posX+204.
        fPositiveTextWidthHalf = TSText.getTextWidth(positive, Global.O().pntTextTitle) / 2;
        fNegativeTextWidthHalf = TSText.getTextWidth(negative, Global.O().pntTextTitle) / 2;
        if (negative.length() == 0) {
            fPositiveTextX = fWidth / 2 - TSText.getTextWidth(positive, Global.O().pntTextTitle) / 2;
            fPositiveTextX += fPositiveTextWidthHalf;
        }

        posX = GlobalX(166);
        posY = GlobalY(106);
        // No boundary exists yet at this point, so setY only stores posY; the rectangles added
        // below keep their absolute constructor coordinates.
        setY(posY, false);
        setLayer(5);
        this.bTouchable = true;

        // Order matters: index 0 is always the positive button and index 1 the negative one, which
        // checkTouchCollision relies on. Without a negative label a single centered rectangle is
        // added.
        if (negative.length() == 0) {
            addCollisionRectBoundary(GlobalX(285), GlobalY(321), GlobalX(515), GlobalY(411), 0, GlobalY(-30));
        } else {
            addCollisionRectBoundary(GlobalX(170), GlobalY(321), GlobalX(400), GlobalY(411), 0, GlobalY(-30));
        }
        if (negative.getBytes().length > 0) {
            addCollisionRectBoundary(GlobalX(400), GlobalY(321), GlobalX(630), GlobalY(411), 0, GlobalY(-30));
        }

    }

    /**
     * Same as the other constructor, except that the lines are used exactly as given with no
     * wrapping, and ID_2 is stored without the 0/5939010 substitution.
     */
    public TSO_Dialog(AppCompatActivity ACTIVITY, int TITLE, String[] TEXT, int POSITIVE, int NEGATIVE, int ID_1, int ID_2) {

        title = ACTIVITY.getString(TITLE);
        positive = ACTIVITY.getString(POSITIVE);
        if (NEGATIVE == 0) {
            negative = "";
        } else {
            negative = ACTIVITY.getString(NEGATIVE);
        }
        if (negative.length() == 3) {
            fNegativeTextX = GlobalX(302);
        }

        for (int i = 0; i < TEXT.length; i++) {
            arString.add(TEXT[i]);
        }
        len = arString.size();

        ID1 = ID_1;
        ID2 = ID_2;


        fWidth = BitmapManagerOld.O().getBitmapWidth(R.drawable.dialog_panel);
        fHeight = BitmapManagerOld.O().getBitmapHeight(R.drawable.dialog_panel);

        fPositiveTextWidthHalf = TSText.getTextWidth(positive, Global.O().pntTextTitle) / 2;
        fNegativeTextWidthHalf = TSText.getTextWidth(negative, Global.O().pntTextTitle) / 2;
        if (negative.length() == 0) {
            fPositiveTextX = fWidth / 2 - TSText.getTextWidth(positive, Global.O().pntTextTitle) / 2;
            fPositiveTextX += fPositiveTextWidthHalf;
        }

        posX = GlobalX(166);
        posY = GlobalY(106);
        setY(posY, false);
        setLayer(5);
        this.bTouchable = true;

        if (negative.length() == 0) {
            addCollisionRectBoundary(GlobalX(285), GlobalY(321), GlobalX(515), GlobalY(411), 0, GlobalY(-30));
        } else {
            addCollisionRectBoundary(GlobalX(170), GlobalY(321), GlobalX(400), GlobalY(411), 0, GlobalY(-30));
        }
        if (negative.getBytes().length > 0) {
            addCollisionRectBoundary(GlobalX(400), GlobalY(321), GlobalX(630), GlobalY(411), 0, GlobalY(-30));
        }
    }


    /**
     * Appends a hit rectangle; the list index decides which button it represents.
     */
    public void addCollisionRectBoundary(float startX, float startY, float endX, float endY, float dX, float dY) {
        RectBoundary incoming   = new RectBoundary(startX, startY, endX, endY, dX, dY);
        arRBoundary.add(      incoming);
    }

    public void addCollisionCircleBoundary(float startX, float startY, float radius, float dX, float dY) {
        CircleBoundary incoming = new CircleBoundary(startX, startY, radius, dX, dY);
        arCBoundary.add(      incoming);
    }

    public void setLayer(int iLayer) {
        this.iLayer = iLayer;
    }

    @Override
    public void setInit() {

    }

    @Override
    public void setAction(int action) {
        ACTION = action;
    }

    @Override
    public int getID1() {
        return ID1;
    }

    @Override
    public void empty1() {

    }

    @Override
    public int getID2() {
        return ID2;
    }

    @Override
    public void empty2() {

    }

    @Override
    public int getAction() {
        return ACTION;
    }

    @Override
    public void empty3() {

    }

    @Override
    public int getLayer() {
        return iLayer;
    }

    @Override
    public void empty4() {

    }

    @Override
    public boolean getTouchable() {
        return bTouchable;
    }

    @Override
    public void empty5() {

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
    public void empty6() {

    }

    @Override
    public boolean checkTouchCollision(float TOUCH_X, float TOUCH_Y, int POINTER_INDEX) {
        // Only the first rectangle hit counts, because the method returns as soon as one matches.
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckTouchCollision(TOUCH_X, TOUCH_Y)) {
                // first button closes with ID1, second button closes with ID2
                if (i == 0) {
                    ACTION = 921030;
                } else if (i == 1) {
                    // The second button overwrites ID1 with ID2, so callers reading getID1
                    // afterwards see the negative button's ID; the original ID1 is lost.
                    ID1 = ID2;
                    ACTION = 921030;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkCollisionArr(ArrayList<RectBoundary> arRBoundary, ArrayList<CircleBoundary> arCBoundary) {
        return false;
    }

    @Override
    public boolean checkCollision(RectBoundary OBJECT_RBoundary, CircleBoundary OBJECT_CBoundary) {
        // Returns true if any own rectangle overlaps the given rectangle, or any own circle
        // overlaps the given circle; the constructors add only rectangles.
        for (int i = 0; i < arRBoundary.size(); i++) {
            if (arRBoundary.get(i).CheckCollision(OBJECT_RBoundary)) {
                return true;
            }
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            if (arCBoundary.get(i).CheckCollision(OBJECT_CBoundary)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUpdate(float ELAPSED_TIME) {

    }

    @Override
    public void onDraw(Canvas CANVAS, float ELAPSED_TIME) {
        // bImageSwitch is never cleared in this class, so every call paints the full dialog,
        // starting with a translucent ARGB wash over the whole canvas.
        if (bImageSwitch) {
            CANVAS.drawColor(0x66444444);
            CANVAS.drawBitmap(BitmapManagerOld.O().getBitmap(R.drawable.dialog_panel, true), posX, posY, null);
            CANVAS.drawText(title, posX + GlobalX(20), posY + GlobalY(53), Global.O().pntTextTitle);

            for (int i = 0; i < len; i++) {
                CANVAS.drawText(arString.get(i), posX + GlobalX(20), posY + GlobalY(97 + i * 26), Global.O().pntTextDialog);
            }

            // Both labels share the baseline 230; an empty negative label draws nothing visible.
            CANVAS.drawText(positive, posX + fPositiveTextX - fPositiveTextWidthHalf, posY + GlobalY(230), Global.O().pntTextTitle);
            CANVAS.drawText(negative, posX + fNegativeTextX - fNegativeTextWidthHalf, posY + GlobalY(230), Global.O().pntTextTitle);
        }
    }

    @Override
    public void setX(float POS_X, boolean bScale) {
        if (bScale) {
            // bScale true treats POS_X as a design coordinate and multiplies it by dw; false takes
            // it as screen pixels.
            this.posX = POS_X * ts.game.global.Global.O().dw;
        } else {
            this.posX = POS_X;
        }
        // Every rectangle gets the same left edge, posX, and circles are centered on the panel's
        // horizontal middle.
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setLeft(this.posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setX(this.posX + fWidth / 2);
        }
    }

    @Override
    public void setY(float POS_Y, boolean bScale) {
        if (bScale) {
            this.posY = POS_Y * ts.game.global.Global.O().dh;
        } else {
            this.posY = POS_Y;
        }
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setTop(this.posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setY(this.posY + fHeight / 2);
        }
    }

    @Override
    public void addX(float POS_X, boolean bScale) {
        if (bScale) {
            this.posX += POS_X * ts.game.global.Global.O().dw;
        } else {
            this.posX += POS_X;
        }
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setLeft(this.posX);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setX(this.posX + fWidth / 2);
        }
    }

    @Override
    public void addY(float POS_Y, boolean bScale) {
        if (bScale) {
            this.posY += POS_Y * ts.game.global.Global.O().dh;
        } else {
            this.posY += POS_Y;
        }
        for (int i = 0; i < arRBoundary.size(); i++) {
            arRBoundary.get(i).setTop(this.posY);
        }
        for (int i = 0; i < arCBoundary.size(); i++) {
            arCBoundary.get(i).setY(this.posY + fHeight / 2);
        }
    }

    @Override
    public float GlobalX(float FLOAT_X) {
        // Converts a design coordinate to screen pixels; with dw = 1.5, GlobalX(400) returns 600.
        return FLOAT_X * ts.game.global.Global.O().dw;
    }

    @Override
    public float GlobalY(float FLOAT_Y) {
        return FLOAT_Y * ts.game.global.Global.O().dh;
    }

    @Override
    public float getDamage() {
        return 0;
    }

    @Override
    public boolean addDamage(float damage) {
        return false;
    }

    @Override
    public boolean getDie() {
        return false;
    }

    @Override
    public float getImageBottom() {
        return 0;
    }

    @Override
    public float[] getInformation() {
        return null;
    }

    @Override
    public void recycleMembers() {

    }

    @Override
    public int[] getRecycleBitmapArr() {
        // Lists the panel bitmap so the owner can free it when the dialog is discarded.
        return new int[]{
                R.drawable.dialog_panel
        };
    }
}
