/*
 * Shows a tappable bitmap that fades and slides up and down between a rest position and a second
 * position. An action code given through setAction chooses the animation, and onUpdate steps it
 * once per frame. The constructor reads the bitmap size, scales the given coordinates with the
 * global width and height factors, takes the second position from getUserAd, and creates one
 * rectangle boundary for touch and collision tests. onUpdate writes posY, the paint alpha and
 * bImageSwitch, which onDraw uses, while setY and the other position methods move the boundaries
 * along with posY. Damage, death, information and recycling calls return fixed values.
 */
package spring.sweetgarden.game.unit.spray;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import spring.sweetgarden.R;
import spring.sweetgarden.game.unit.TSObjectInterface;

import ts.game.collison.CircleBoundary;
import ts.game.collison.RectBoundary;
import ts.game.global.Global;
import ts.game.graphic.BitmapManagerOld;

public class TSO_SprayBuy_2 implements TSObjectInterface
{
	// Strings
		private static final String TAG = "TSObject";

		// Objects
		private ArrayList<RectBoundary> arRBoundary = new ArrayList<RectBoundary>();
		/**
		 * Empty because the constructor creates only a rectangle, so every circle loop below is a
		 * no-op unless addCollisionCircleBoundary is called by another object.
		 */
		private ArrayList<CircleBoundary> arCBoundary = new ArrayList<CircleBoundary>();

		// floats
		private float posX;
		private float posY;
		/**
		 * The slide runs between these: posYin is the scaled constructor y, posYout is set in the
		 * constructor, and onUpdate moves posY from one to the other.
		 */
		private float posYin = 0;
		private float posYout = 0;
		/**
		 * Signed distance of the current slide; a value of zero means nothing is set up, so the
		 * next animation frame initialises it.
		 */
		private float aimPosY = 0;
		/**
		 * Scaled constructor y, used only within the constructor.
		 */
		private float posYF;
		private float fWidth;
		private float fHeight;

		// booleans
		private boolean bTouchable = false;
		private boolean bTouched = false;
		/**
		 * The two flags record which slide is in progress, so changing to the other action midway
		 * restarts from that action's own starting point.
		 */
		private boolean bComeDoing = false;
		private boolean bGoneDoing = false;
		/**
		 * onDraw reads this; only the end of the leaving slide clears it, so the bitmap stays
		 * hidden until a coming-in slide begins.
		 */
		private boolean bImageSwitch = true;

		// interpolator
		private DecelerateInterpolator dip = new DecelerateInterpolator();
		
		// paint
		private Paint mPnt = new Paint();
		
		// int
		private int iLayer;
		/**
		 * Alpha given to mPnt, changed by 10 per frame and pinned to 255 or 0 when a slide
		 * completes.
		 */
		private int iAlpha = 0;

		// 4byte int
		private int ACTION = 921040;
		/**
		 * Resource id used for the size in the constructor and for drawing.
		 */
		private int iImage = R.drawable.spray_buy_2;

		// etc
		private float aniAcc = 0;
		
		// Using For Constructor
		public TSO_SprayBuy_2(float fPosX, float fPosY)
		{
			// Fully transparent at first, so nothing is visible until the coming-in slide raises
			// the alpha.
			mPnt.setAlpha(0);
			
			// Width and height are read once; the boundary edges and circle centre offsets are
			// built from them.
			fWidth = BitmapManagerOld.O().getBitmapWidth(iImage);
			fHeight = BitmapManagerOld.O().getBitmapHeight(iImage);

			// GlobalX and GlobalY scale by Global dw and dh; with dh 2 and fPosY 300, posYF and
			// posYin are 600.
			posX = GlobalX(fPosX);
			posYF = GlobalY(fPosY);
			posY = posYF;
			
			posYin = posYF;
			
			// The second position is 59 or 133 before scaling, depending on getUserAd, so 118 or
			// 266 when dh is 2.
			if( Global.O().getUserAd() == 1 )
				posYout = GlobalY(59);
			else
				posYout = GlobalY(133);

			// The rectangle extends fWidth plus an unscaled 100 right and fHeight plus GlobalY(16)
			// down, with offsets 0 and -GlobalY(8); posX 40 and fWidth 80 give a right edge of
			// 220.
			addCollisionRectBoundary(posX, posY, posX + fWidth + 100, posY + fHeight + GlobalY(16), 0, -GlobalY(8));

			setLayer(5);

			bTouchable = true;
		}

		/************************************************************************/
		/* Add Collision Rect Boundary Method */
		/************************************************************************/
		public void addCollisionRectBoundary(float left, float top, float right, float bottom, float offsetX, float offsetY)
		{
			RectBoundary rectB = new RectBoundary(left, top, right, bottom, offsetX, offsetY);
			arRBoundary.add(rectB);
		}

		/************************************************************************/
		/* Add Collision Circle Boundary Method */
		/************************************************************************/
		public void addCollisionCircleBoundary(float posX, float posY, float radius, float offsetX, float offsetY)
		{
			CircleBoundary circleB = new CircleBoundary(posX, posY, radius, offsetX, offsetY);
			arCBoundary.add(circleB);
		}

		/************************************************************************/
		/* Set Layer Method */
		/************************************************************************/
		public void setLayer(int type)
		{
			iLayer = type;
		}

		/************************************************************************/
		/* Set Action Method - ACTION */
		/************************************************************************/
		@Override
		public void setAction(int type)
		{
			// ACTION begins as 921040, which onUpdate has no case for, so the object stays still
			// and transparent until this sets 921010 or 921030; either animation resets it to 0
			// when done.
			ACTION = type;
		}
		
		/************************************************************************/
		/* setInit() */
		/* 오브젝트가 필요할때로 되돌아가기 위해서 내부의 stat을 초기화해주는 함수 */
		/************************************************************************/
		@Override
		public void setInit()
		{
			// Changes only the position: with dh 2, posY and the boundary tops go to -200, and
			// ACTION, alpha and slide state are kept.
			setY(-100f, true);			
		}

		/************************************************************************/
		/* Get Action Method - ACTION */
		/************************************************************************/
		@Override
		public int getAction()
		{
			return ACTION;
		}

		/************************************************************************/
		/* Get Layer Method - Layer */
		/************************************************************************/
		@Override
		public int getLayer()
		{
			return iLayer;
		}

		/************************************************************************/
		/* Get Touchable */
		/************************************************************************/
		@Override
		public boolean getTouchable()
		{
			return bTouchable;
		}

		/************************************************************************/
		/* Get Rect Boundary */
		/************************************************************************/
		@Override
		public ArrayList<RectBoundary> getRBoundaryArr()
		{
			// Returns the field itself, so a caller changing the list changes this object's
			// boundaries.
			return arRBoundary;
		}

		/************************************************************************/
		/* Get Circle Boundary */
		/************************************************************************/
		@Override
		public ArrayList<CircleBoundary> getCBoundaryArr()
		{
			return arCBoundary;
		}

		/************************************************************************/
		/* Check (Touch) Collision Method */
		/************************************************************************/
		@Override
		public boolean checkTouchCollision(float fPosX, float fPosY, int pointerID)
		{
			// not touchable while the leaving animation runs
			if (ACTION == 921030)
				return false;

			// All boundaries are tested, with no early exit on a hit; pointerID is ignored.
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				if (arRBoundary.get(i).CheckTouchCollision(fPosX, fPosY))
				{
					bTouched = true;
				}
			}

			for (int i = 0; i < arCBoundary.size(); i++)
			{
				if (arCBoundary.get(i).CheckTouchCollision(fPosX, fPosY))
				{
					bTouched = true;
				}
			}

			if (bTouched)
			{
				// Reset before returning so a hit is not reported again on the next call.
				bTouched = false;
				return true;
			} else
				return false;
		}

		/************************************************************************/
		/* Check Collision Method */
		/************************************************************************/
		@Override
		public boolean checkCollision(RectBoundary rb, CircleBoundary cb)
		{
			// Stops at the first hit; rectangles are compared only with rb and circles only with
			// cb.
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				if (arRBoundary.get(i).CheckCollision(rb))
					return true;
			}

			for (int i = 0; i < arCBoundary.size(); i++)
			{
				if (arCBoundary.get(i).CheckCollision(cb))
					return true;
			}
			return false;
		}

		/************************************************************************/
		/* Check Collision Array Method */
		/************************************************************************/
		@Override
		public boolean checkCollisionArr(ArrayList<RectBoundary> rb, ArrayList<CircleBoundary> cb)
		{
			// Checks every own rectangle against every given one, then circles against circles;
			// empty lists return false.
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				for (int j = 0; j < rb.size(); j++)
				{
					if (arRBoundary.get(i).CheckCollision(rb.get(j)))
						return true;
				}
			}

			for (int i = 0; i < arCBoundary.size(); i++)
			{
				for (int j = 0; j < cb.size(); j++)
				{
					if (arCBoundary.get(i).CheckCollision(cb.get(j)))
						return true;
				}
			}

			return false;
		}

		/************************************************************************/
		/* OnUpdate Method */
		/************************************************************************/
		@Override
		public void onUpdate(float FrameSec)
		{
			// FrameSec is ignored; progress grows by Global FrameSecN_Fast per frame.
			switch (ACTION)
			{
			case 0:
				break;

			// coming in: fade in and slide from posYout to posYin
			case 921010:
				// Set-up happens on the first frame, when aimPosY is 0, or after an interrupted
				// leaving slide, restarting the fade at 0 and the slide at posYout.
				if( aimPosY == 0 | bGoneDoing )
				{
					iAlpha = 0;
					bComeDoing = true;
					bGoneDoing = false;
					bImageSwitch = true;
					
					aniAcc = 0;
					aimPosY = posYin - posYout;
					
					// Boundaries move to posYout here and remain there while sliding, since posY
					// is written directly below.
					setY(posYout, false);
				}
				
				iAlpha += 10;
				mPnt.setAlpha(iAlpha);
				
				// With posYin 600 and posYout 118, aimPosY is 482; DecelerateInterpolator at its
				// default factor returns 1-(1-t)^2, so aniAcc 0.5 gives posY 118 + 482*0.75 =
				// 479.5.
				posY = posYout + (aimPosY * dip.getInterpolation(aniAcc));
				
				// With a step of 0.25, aniAcc reads 0, 0.25, 0.5, 0.75 and 1 on successive frames,
				// so the fifth frame finishes with iAlpha at 50 before it is pinned to 255.
				if( aniAcc >= 1 )
				{
					iAlpha = 255;
					mPnt.setAlpha(iAlpha);
					
					bComeDoing = false;
					bImageSwitch = true;
					
					aimPosY = 0;
					aniAcc = 0;
					
					// Zeroing ACTION and aimPosY idles later frames and lets the next animation
					// run its set-up.
					ACTION = 0;
					
					// Snaps posY and the boundaries to the rest position; the boundaries leave
					// posYout only here.
					setY(posYin, false);
				}
				else
				{
					aniAcc += Global.O().FrameSecN_Fast;
				}
				break;
				
			// leaving: fade out and slide from posYin to posYout
			case 921030:
				// Set-up happens on the first frame or after an interrupted coming-in slide; the
				// fade restarts at 255.
				if( aimPosY == 0 | bComeDoing )
				{
					iAlpha = 255;
					bComeDoing = false;
					bGoneDoing = true;
					bImageSwitch = true;
					
					aniAcc = 0;
					aimPosY = posYout - posYin;
					
					// Puts the boundary tops at 1000 unscaled; posY is replaced below, so only the
					// boundaries stay there while sliding.
					setY(1000f, false);
				}
				
				iAlpha -= 10;
				mPnt.setAlpha(iAlpha);
				
				posY = posYin + (aimPosY * dip.getInterpolation(aniAcc));
				
				if( aniAcc >= 1 )
				{
					iAlpha = 0;
					mPnt.setAlpha(iAlpha);
					
					bGoneDoing = false;
					// Keeps the bitmap out of onDraw once the fade has reached 0.
					bImageSwitch = false;
					
					aimPosY = 0;
					aniAcc = 0;
					
					ACTION = 0;
					
					setY(1000f, false);
				}
				else
				{
					aniAcc += Global.O().FrameSecN_Fast;
				}
				break;
				
			}
		}

		/************************************************************************/
		/* OnDraw Method */
		/************************************************************************/
		@Override
		public void onDraw(Canvas canvas, float scale)
		{
			// Draws at posX, posY through mPnt, so the alpha from onUpdate takes effect; scale is
			// ignored.
			if (bImageSwitch)
				canvas.drawBitmap(BitmapManagerOld.O().getBitmap(iImage, true), posX, posY, mPnt);
		}

		/************************************************************************/
		/* Set Position X,Y Method */
		/************************************************************************/
		@Override
		public void setX(float fX, boolean bUpgrade)
		{
			// bUpgrade true multiplies the design value fX by dw; false uses fX as screen pixels.
			if (bUpgrade)
			{
				posX = fX * Global.O().dw;
			} else
			{
				posX = fX;
			}

			// Rectangles only receive setLeft, and circle centres are placed half the bitmap width
			// right of posX.
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				arRBoundary.get(i).setLeft(posX);
			}

			for (int i = 0; i < arCBoundary.size(); i++)
			{
				arCBoundary.get(i).setX(posX + (fWidth / 2));
			}
		}

		/**
		 * Vertical form of setX: rectangles receive setTop, and circle centres are placed half the
		 * bitmap height below posY.
		 */
		@Override
		public void setY(float fY, boolean bUpgrade)
		{
			if (bUpgrade)
			{
				posY = fY * Global.O().dh;
			} else
			{
				posY = fY;
			}
			
			for (int i = 0; i < arRBoundary.size(); i++)
			{
				arRBoundary.get(i).setTop(posY);
			}
			
			for (int i = 0; i < arCBoundary.size(); i++)
			{
				arCBoundary.get(i).setY(posY + (fHeight / 2));
			}
		}

		/************************************************************************/
		/* Add Position X,Y Method */
		/************************************************************************/
		@Override
		public void addX(float fX, boolean bUpgrade)
		{
			// Relative form of setX: with dw 1.5, addX(10, true) shifts posX by 15.
			if (bUpgrade)
			{
				posX += fX * Global.O().dw;
			} else
			{
				posX += fX;
			}

			for (int i = 0; i < arRBoundary.size(); i++)
			{
				arRBoundary.get(i).setLeft(posX);
			}

			for (int i = 0; i < arCBoundary.size(); i++)
			{
				arCBoundary.get(i).setX(posX + (fWidth / 2));
			}
		}

		/**
		 * Relative form of setY; boundaries are set again from the new posY.
		 */
		@Override
		public void addY(float fY, boolean bUpgrade)
		{
			if (bUpgrade)
			{
				posY += fY * Global.O().dh;
			} else
			{
				posY += fY;
			}

			for (int i = 0; i < arRBoundary.size(); i++)
			{
				arRBoundary.get(i).setTop(posY);
			}

			for (int i = 0; i < arCBoundary.size(); i++)
			{
				arCBoundary.get(i).setY(posY + (fHeight / 2));
			}
		}

		/**********************************************************************/
		/* Global Value Method */
		/**********************************************************************/
		@Override
		public float GlobalX(float fX)
		{
			// Turns design units into pixels: 40 with dw 1.5 becomes 60.
			return fX * Global.O().dw;
		}

		@Override
		public float GlobalY(float fY)
		{
			return fY * Global.O().dh;
		}

		/**********************************************************************/
		/* Add Damage Method */
		/**********************************************************************/
		@Override
		public boolean addDamage(float value)
		{
			// Returns false every time, so no damage is taken.
			return false;
		}

		/**********************************************************************/
		/* Get Damage Method */
		/**********************************************************************/
		@Override
		public float getDamage()
		{
			return 0;
		}

		/**********************************************************************/
		/* Get Die Method */
		/**********************************************************************/
		@Override
		public boolean getDie()
		{
			// Returns false every time, so the object never reports being dead.
			return false;
		}

		/**********************************************************************/
		/* Get Information Method */
		/**********************************************************************/
		@Override
		public float[] getInformation(){
			// Returns null every time; a caller reading it gets no array.
			return null;
		}

		/**********************************************************************/
		/* ID Method */
		/**********************************************************************/
		@Override
		public int getID1(){
			// Fixed identifier, different from the value the other spray buy object returns.
			return 20019004;
		}

		@Override
		public int getID2(){
			return 0;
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

		/************************************************************************/
		/* getImageBottom */
		/************************************************************************/
		@Override
		public float getImageBottom()
		{
			return 0;
		}

		/**********************************************************************/
		/* recycleMembers */
		/**********************************************************************/
		@Override
		public void recycleMembers()
		{
		}

		/**********************************************************************/
		/* getRecycleBitmapArr */
		/**********************************************************************/
		@Override
		public int[] getRecycleBitmapArr()
		{
			// Empty array, so no bitmap ids are handed back for recycling.
			return new int[0];
		}

		@Override
		public void empty4()
		{
		}

		@Override
		public void empty5()
		{
		}

		@Override
		public void empty6()
		{
		}
}
