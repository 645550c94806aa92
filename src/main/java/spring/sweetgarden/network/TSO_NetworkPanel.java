/*
 * A panel that, while shown, dims the screen and draws a panel bitmap, two child buttons, the
 * user's ID and the app version, and passes touches on to those buttons. Callers ask for it to be
 * shown or hidden through setAction. That request waits in ACTION until the next onUpdate applies
 * it; hiding also asks BitmapRecycleManager to recycle the network bitmaps. While the panel is
 * shown, each touch check records in ID2 which child was hit, so callers should read getID2 right
 * after checkTouchCollision returns true. All layout positions are worked out once in the
 * constructor from scaled design coordinates.
 */
package spring.sweetgarden.network;

import android.graphics.Canvas;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;
import ts.game.graphic.BitmapRecycleManager;
import ts.util.userinterface.TSText;

public class TSO_NetworkPanel implements TSObjectInterface {
	private static final String TAG = "TSObject";

	private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
	private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();
	
	/**
	 * The panel owns these children and forwards update, draw and touch calls to them. List order
	 * decides which id wins when children overlap.
	 */
	private ArrayList<TSObjectInterface> arTSButton = new ArrayList<TSObjectInterface>();

	private float posX = 0, posY = 0;
	private float posXName = 0, posYName = 0;
	private float fWidth = 0;
	private float fHeight = 0;

	private int iLayer = 0;
	private boolean bTouchable = false;
	private boolean bTouched = false;
	/**
	 * A pending show or hide request that onUpdate consumes; 0 means nothing is pending.
	 */
	private int ACTION = 0;
	/**
	 * The id of the child hit by the latest touch check while visible, or 0 when the touch missed
	 * every child.
	 */
	private int ID2 = 0;
	/**
	 * The visibility flag starts false, so nothing is drawn or touchable until a show request has
	 * been applied.
	 */
	private boolean bImageSwitch = false;

	private int iImage = R.drawable.network_panel;
	private int namePanel = R.drawable.setting_popup;
	private int nameVersion = R.drawable.icon_name_panel;
	/**
	 * These half widths are used to centre the text over the name and version bitmaps.
	 */
	private float fNamePanelWidthHalf_Name;
	private float fNamePanelWidthHalf;
	private float posY_text_name;
	private float posY_text;
	private float posX_Version;
	private float posY_Version;

	private String strUserName;
	private String strVersion;

	public TSO_NetworkPanel() {

		fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
		fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);
		fNamePanelWidthHalf_Name = BitmapManagerOld.O()
				.getBitmapWidth(namePanel) / 2;
		fNamePanelWidthHalf = BitmapManagerOld.O().getBitmapWidth(nameVersion) / 2;
		

		posX = GlobalX(317);
		posY = GlobalY(269);
		posXName = GlobalX(200);
		// The name bitmap sits 130 design units above the panel's top, and the version bitmap sits
		// 60 units above it.
		posYName = posY - GlobalY(130);
		// drawText places text by its baseline, so each offset is the text size plus a margin. For
		// example, with a text size of 30 and dh 1, the name baseline lands 40 px below posYName.
		posY_text_name = (float) Global.O().pntTextName.getTextSize()
				+ GlobalY(10);
		posY_text = (float) Global.O().pntTextName.getTextSize() + GlobalY(5);
		posX_Version = GlobalX(300);
		posY_Version = posY - GlobalY(60);

		addCollisionRectBoundary(posX, posY, posX + fWidth, posY + fHeight, 0,0);
		// The buttons get the panel's top-left only at construction. Later setX/addX calls on the
		// panel do not move them.
		arTSButton.add(new TSO_NetworkSave_Btn(posX, posY));
		arTSButton.add(new TSO_NetworkGift_Btn(posX, posY));
										
		setLayer(5);
		bTouchable = true;
	}

	public void addCollisionRectBoundary(float RectLeft, float RectTop,
			float RectRight, float RectBottom, float RectIncX, float RectIncY) {
		RectBoundary tempRBoundary = new RectBoundary(RectLeft, RectTop,
				RectRight, RectBottom, RectIncX, RectIncY);
		arRBoundary.add(tempRBoundary);
	}

	public void addCollisionCircleBoundary(float CircleX, float CircleY,
			float Radius, float CircleIncX, float CircleIncY) {
		CircleBoundary tempCBoundary = new CircleBoundary(CircleX, CircleY,
				Radius, CircleIncX, CircleIncY);
		arCBoundary.add(tempCBoundary);
	}

	/**
	 * Only the two codes handled in onUpdate are stored. Any other value is ignored and leaves a
	 * pending request unchanged.
	 */
	public void setAction(int ACTION) {
		switch (ACTION) {
		case 921010:
			this.ACTION = ACTION;
			break;

		case 921030:
			this.ACTION = ACTION;
			break;
		}
	}

	public void setLayer(int Layer) {
		this.iLayer = Layer;
	}

	public int getID2() {
		return ID2;
	}

	public int getAction() {
		return ACTION;
	}

	public ArrayList<RectBoundary> getRBoundaryArr() {

		return arRBoundary;
	}

	public ArrayList<CircleBoundary> getCBoundaryArr() {

		return arCBoundary;
	}

	public int getLayer() {
		return this.iLayer;
	}

	public boolean getTouchable() {
		return bTouchable;
	}

	public boolean checkTouchCollision(float TouchX, float TouchY, int Pointer) {
		// While hidden, touches are ignored, false is returned and ID2 keeps its last value.
		if (bImageSwitch) {
			for (int i = 0; i < arRBoundary.size(); i++) {
				if (arRBoundary.get(i).CheckTouchCollision(TouchX, TouchY)) {
					bTouched = true;
				}
			}
			for (int i = 0; i < arCBoundary.size(); i++) {
				if (arCBoundary.get(i).CheckTouchCollision(TouchX, TouchY)) {
					bTouched = true;
				}
			}
			
			// ID2 is reset so a stale id is never reported. Because the loop does not break, the
			// later child wins when two children are hit.
			ID2 = 0;
			for (int i = 0; i < arTSButton.size(); i++) {
				if (arTSButton.get(i)
						.checkTouchCollision(TouchX, TouchY, 0)) {
					ID2 = arTSButton.get(i).getID2();
					bTouched = true;
				}
			}
		}

		if (bTouched) {
			bTouched = false;
			return true;
		}
		return false;
	}

	public boolean checkCollision(RectBoundary Boundary, CircleBoundary Circle) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			if (arRBoundary.get(i).CheckCollision(Boundary)) {
				return true;
			}
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			if (arCBoundary.get(i).CheckCollision(Circle)) {
				return true;
			}
		}
		return false;
	}

	public boolean checkCollisionArr(ArrayList<RectBoundary> arBoundary,
			ArrayList<CircleBoundary> arCircle) {

		for (int i = 0; i < arRBoundary.size(); i++) {
			for (int j = 0; j < arBoundary.size(); j++) {
				if (arRBoundary.get(i).CheckCollision(arBoundary.get(j))) {
					return true;
				}
			}
		}

		for (int i = 0; i < arCBoundary.size(); i++) {
			for (int j = 0; j < arCircle.size(); j++) {
				if (arCBoundary.get(i).CheckCollision(arCircle.get(j))) {
					return true;
				}
			}
		}
		return false;
	}

	public void onUpdate(float DT) {
		// Each request is applied once and then cleared, so later frames do not hide the panel or
		// recycle bitmaps again.
		switch (ACTION) {

		case 921010:
			bImageSwitch = true;
			ACTION = 0;
			break;
		
		case 921030:
			bImageSwitch = false;
			ACTION = 0;
			//이미지 리사이클
			BitmapRecycleManager.O().recycleNetwork();
			break;
		}

		if (bImageSwitch) {
			// Children are updated only while the panel is visible, and always with a delta of 0.
			for (int i = 0; i < arTSButton.size(); i++) {arTSButton.get(i).onUpdate(0);}
		}
		
	}

	public void onDraw(Canvas canvas, float alpha) {

		if (bImageSwitch) {
			// A translucent colour fill over the whole canvas dims whatever was drawn before the
			// panel.
			canvas.drawColor(0x66444444);
			canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY,null);
			for (int i = 0; i < arTSButton.size(); i++) {
				arTSButton.get(i).onDraw(canvas,0);
			}
			
			// The label is built on the first visible frame and then cached, so later changes to
			// the user name or version are not shown.
			if (strUserName == null)
				strUserName = "ID : " + Global.O().getUserName();
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(namePanel, true),
					posXName, posYName, null);
			// The text is centred as posXName plus half the bitmap width minus half the text
			// width. For example, a 300 px bitmap with 120 px of text starts at posXName + 90.
			canvas.drawText(strUserName, posXName + fNamePanelWidthHalf_Name
					- TSText.getTextWidth(strUserName, Global.O().pntTextName)
					/ 2, posYName + posY_text_name,Global.O().pntTextName);
			
			if(strVersion == null)
				strVersion = "v"+Global.O().getVersionName();
			canvas.drawBitmap(
					BitmapManagerOld.O().getBitmap(nameVersion, true),
					posX_Version, posY_Version, null);
			canvas.drawText(strVersion,
					posX_Version + fNamePanelWidthHalf
							- TSText.getTextWidth(strVersion,
									Global.O().pntTextName)/2, posY_Version
							+ posY_text, Global.O().pntTextName);

		}
	}

	/**
	 * Only the panel bitmap and its boundaries follow the new position; the name and version
	 * positions stay where the constructor put them.
	 */
	public void setX(float PosX, boolean IsGlobal) {
		if (IsGlobal)
			posX = Global.O().dw * PosX;
		else
			posX = PosX;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}

	public void setY(float PosY, boolean IsGlobal) {
		if (IsGlobal)
			posY = Global.O().dh * PosY;
		else
			posY = PosY;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}

	public void addX(float PosX, boolean IsGlobal) {
		if (IsGlobal)
			posX += Global.O().dw * PosX;
		else
			posX += PosX;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setLeft(posX);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setX(posX + fWidth / 2);
		}
	}

	public void addY(float PosY, boolean IsGlobal) {
		if (IsGlobal)
			posY += Global.O().dh * PosY;
		else
			posY += PosY;

		for (int i = 0; i < arRBoundary.size(); i++) {
			arRBoundary.get(i).setTop(posY);
		}
		for (int i = 0; i < arCBoundary.size(); i++) {
			arCBoundary.get(i).setY(posY + fHeight / 2);
		}
	}

	/**
	 * A fixed id for the panel itself, separate from the child id reported through getID2.
	 */
	public int getID1() {
		return 1038970;
	}

	public float getImageBottom() {
		return 0;
	}

	public float[] getInformation() {
		return null;
	}

	public void setInit() {
	}

	public float getDamage() {
		return 0;
	}

	public boolean addDamage(float damage) {
		return false;
	}

	public float GlobalX(float posX) {
		return Global.O().dw * posX;
	}

	public float GlobalY(float posY) {
		return Global.O().dh * posY;
	}

	public boolean getDie(){
		return false;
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
	public void recycleMembers() {
	}

	public int[] getRecycleBitmapArr() {
		return new int[0];
	};
}
