/*
 * Caches bitmaps decoded from drawable resources, each wrapped in a TSBitmapOld, and holds the
 * rates that scale art made for an 800 x 480 screen to the device. setContext must run first,
 * because it stores the context, decodes the fallback image and sets the static rates read by
 * addBitmap, getBitmap, resetScale and rateDw/rateDh. getBitmap adds a new entry when an id is
 * missing or its bitmap is recycled. setAllBitmapUnusing calls setUnusing on every entry, and
 * recycleUnusingBitmap recycles and removes each entry whose bUsing is false.
 */
package ts.game.graphic;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.util.TSDelay;
import ts.util.TSLog;

public class BitmapManagerOld {
	
	// [ BitmapManagerOld ] 
	private final String TAG = "BitmapManager";
	private static BitmapManagerOld _BitmapManager;
	public static BitmapManagerOld O(){
		if(_BitmapManager == null)_BitmapManager = new BitmapManagerOld();
		return _BitmapManager;
	}
	
	// [ SYSTEM ]
	private static float fDisplayWidthRate, displayHeightRate;
	private Context mContext;
	/**
	 * Returned by getBitmap when the lookup throws or no entry matches; null until setContext
	 * runs.
	 */
	private Bitmap bmEmpty;
	
	// [ Bitmap ]
	private volatile ArrayList<TSBitmapOld> arTSBitmap;
	/**
	 * getBitmap waits in 10 ms steps while this is true.
	 */
	private volatile boolean bRecycling;
	
	/**
	 * Keeps the running sum in the iTotalBitmapMemory field and uses the iTCnt field as its loop
	 * counter.
	 */
	public int getTotalBitmapMemory(){
		iTotalBitmapMemory = 0;
		int iSize;
		iSize = arTSBitmap.size();
		for(iTCnt = 0; iTCnt < iSize; iTCnt++){
			// Adds getRowBytes() times the height; a 100 x 100 ARGB_8888 bitmap adds 40000.
			iTotalBitmapMemory += ((TSBitmapOld) arTSBitmap.get(iTCnt)).getBitmap().getRowBytes()
					* ((TSBitmapOld) arTSBitmap.get(iTCnt)).getBitmap().getHeight();
		}
		return iTotalBitmapMemory;
	}
	
	public void setAllBitmapUnusing(){
		int iSize, iTCnt;
		iSize = arTSBitmap.size();
		for(iTCnt = 0; iTCnt < iSize; iTCnt++){
			((TSBitmapOld) arTSBitmap.get(iTCnt)).setUnusing();
		}
	}

	public void recycleUnusingBitmap(){
		int iSize, iTCnt;
		iSize = arTSBitmap.size();
		for(iTCnt = 0; iTCnt < iSize; iTCnt++){
			if(((TSBitmapOld)arTSBitmap.get(iTCnt)).bUsing == false){
				((TSBitmapOld) arTSBitmap.get(iTCnt)).recycleBitmap();
				arTSBitmap.remove(iTCnt);
				// Stepping back keeps the loop on the entry that slid into the removed slot: with
				// 3 entries and entry 1 unused, the next pass tests index 1 again, now the former
				// entry 2, against a size of 2.
				iTCnt--;
				iSize--;
			}
		}
	}
	
	public BitmapManagerOld(){
		bRecycling = false;
		arTSBitmap = new ArrayList<TSBitmapOld>();
		iTotalBitmapMemory = 0;
		iTCnt = 0;
	}

	private int iTotalBitmapMemory;
	private int iTCnt;
	
	/**
	 * Passes 1 for landscape and 2 for portrait; any other orientation skips setContext and leaves
	 * the context and rates unchanged.
	 */
	public void setContext(Context _mContext){
		if(_mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			O().setContext(_mContext,1);
		else if(_mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			O().setContext(_mContext,2);
	}
	
	// Scales bitmaps relative to an 800 x 480 base screen.
	public void setContext(Context mContext, int orientation){
		// Every new TSBitmapOld is built with this application context.
		this.mContext = mContext.getApplicationContext();
		bmEmpty = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.empty_image);

		fDisplayWidthRate = this.mContext.getResources().getDisplayMetrics().widthPixels;
		displayHeightRate = this.mContext.getResources().getDisplayMetrics().heightPixels;

		// A 1280 x 720 landscape display gives 1280 / 800 = 1.6 and 720 / 480 = 1.5; any other
		// orientation code leaves the rates as raw pixel counts.
		if(orientation == 1){	// landscape mode.
			fDisplayWidthRate /= 800.0f;
			displayHeightRate /= 480.0f;
		}
		else if(orientation == 2){	// portrait mode.
			fDisplayWidthRate /= 480.0f;
			displayHeightRate /= 800.0f;
		}
	}
	
	public void onResume(Context mContext, int id){
		// The id is ignored; this only reapplies the current rates to every cached entry.
		this.resetScale(mContext);
	}
	
	public static int rateDw(int arg){
		// The cast truncates: at rate 1.5, 101 gives 151.
		return (int)(arg * fDisplayWidthRate);
	}
	
	public static int rateDh(int arg){
		return (int)(arg * displayHeightRate);
	}

	public float rateDW(){
		return fDisplayWidthRate;
	}

	public float rateDH(){
		return displayHeightRate;
	}
	
	public void addBitmap(int resId, boolean _bCache){
		// An id already in the list returns early, so this method caches each id at most once.
		int iSize = arTSBitmap.size();
		for(int i = 0; i < iSize; i++){
			if(((TSBitmapOld)arTSBitmap.get(i)).mResId == resId){
				return;
			}
		}
		arTSBitmap.add(new TSBitmapOld(mContext, resId, fDisplayWidthRate, displayHeightRate, _bCache));		
	}

	public void addBitmap(int[] arr){
		int iSize = arr.length;
		for(int i = 0; i < iSize; i++){
			addBitmap(arr[i], true);
		}
	}

	public void resetScale(Context mContext){
		int iSize = arTSBitmap.size();
		for(int i = 0; i < iSize; i++){
			((TSBitmapOld)arTSBitmap.get(i)).resetScale(mContext, fDisplayWidthRate, displayHeightRate);
		}
	}
	
	public Bitmap getBitmap(int resId, boolean _bCache){
		while(bRecycling) TSDelay.Delay("BitmapManagerOld", 10L);
		int iSize;
		try{
		// -1 requests the empty drawable; a match whose bitmap is recycled breaks out to add a
		// fresh entry, and any exception while scanning returns bmEmpty.
		if(resId == -1) resId = R.drawable.empty_image;
		iSize = arTSBitmap.size();
		for(int i = 0; i < iSize; i++){
			if(((TSBitmapOld)arTSBitmap.get(i)).mResId == resId){
				if(((TSBitmapOld)arTSBitmap.get(i)).getBitmap().isRecycled() == false)
					return ((TSBitmapOld)arTSBitmap.get(i)).getBitmap();
				else break;
			}
		}
		}catch(Exception e){	return bmEmpty;	}
		// Not cached or already recycled: load it again.
		arTSBitmap.add(new TSBitmapOld(mContext, resId, fDisplayWidthRate, displayHeightRate, _bCache));
		// Rescans from the start and returns the bitmap of the first entry with this id.
		iSize = arTSBitmap.size();
		for(int i = 0; i < iSize; i++){
			if(((TSBitmapOld)arTSBitmap.get(i)).mResId == resId){
				return ((TSBitmapOld)arTSBitmap.get(i)).getBitmap();
			}
		}
		return bmEmpty;
	}
	
	public int getBitmapWidth(int resId){
		try{
			// Any exception yields 0; an id not yet cached is first added by getBitmap with
			// caching on.
			return getBitmap(resId, true).getWidth();
		}
		
		catch(Exception e){
			return 0;
		}
	}

	public int getBitmapHeight(int resId){
		try{
			return getBitmap(resId, true).getHeight();
		}
		
		catch(Exception e){
			return 0;
		}
	}
		
	public void recycleAllBitmap(int appstart){
		// Only logs the caller code; no bitmap is released.
		TSLog.e(TAG, this, "[ BitmapManagerOld ] (APP_START) recycleAllBitmap() - CALLER : " + appstart);
	}

	// No-op.
	public void recycleBitmap(int arg){
	}
	
	// No-op.
	public void recycleBitmap(int[] arg){
	}
	
	// No-op.
	public void recyclePlantArray(int[] arrPlant){
	}
}
