/*
 * Process-wide cache of drawable bitmaps pre-scaled from an 800x480 design resolution to the real
 * frame size. O() returns the single instance; initBitmapManager must run before any add or get,
 * since it supplies the context and the scale rates every new TSBitmap uses. Bitmaps are cached in
 * a list keyed by resource id, loaded on demand by getBitmap or ahead of time by addBitmap, and
 * released by the recycle methods. Those recycle methods raise bRecycling while they edit the
 * list, and getBitmap and the other recyclers spin until it drops.
 */
package ts.game.framework.graphic;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.util.TSDelay;
import ts.util.TSLog;

public class TSBitmapManager {
    private final String TAG = "BitmapManager";
    private static TSBitmapManager _BitmapManager;
    private float fStandardResolutionWidth;
    private float fStandardResolutionHeight;
    /**
     * Static so rateFrameWidth and rateFrameHeight can scale values without an instance; they hold
     * zero until initBitmapManager runs.
     */
    private static float fFrameWidthRate;
    private static float fFrameHeightRate;
    private static float fPositionWidthRate;
    private static float fPositionHeightRate;
    /**
     * Cache of loaded bitmaps; lookups match the first entry whose mResId equals the requested id.
     */
    private volatile ArrayList<TSBitmap> arTSBitmap = new ArrayList<TSBitmap>();
    /**
     * Value written into recycleCnt on every lookup of a bitmap.
     */
    private final int iRecycleCnt = 100;
    private Bitmap bmEmpty;
    private Context mContext;
    /**
     * Busy flag raised by the recycle methods; the other methods loop on it rather than block on a
     * lock.
     */
    private volatile boolean bRecycling = false;
    private int iTotalBitmapMemoryPre = 0;
    private int iTotalBitmapMemory = 0;
    private int iAccumulator = 0;

    /**
     * Sums getRowBytes of every cached bitmap and adds the absolute change since the previous call
     * to iAccumulator. Example: total was 50000 and is now 20000, so the accumulator grows by
     * 30000, reaches the 30000 limit, and garbage collection is requested twice with a 100 ms
     * pause between.
     */
    public int getTotalBitmapMemory() {
        iTotalBitmapMemoryPre = iTotalBitmapMemory;
        iTotalBitmapMemory = 0;
        for (iTCnt = 0; iTCnt < arTSBitmap.size(); iTCnt++) {
            iTotalBitmapMemory += arTSBitmap.get(iTCnt).mBitmap.getRowBytes();
        }
        iAccumulator += Math.abs(iTotalBitmapMemoryPre - iTotalBitmapMemory);
        if (iAccumulator >= 30000) {
            iAccumulator = 0;
            System.gc();
            TSDelay.Delay("TSBitmapManager", 100L);
            System.gc();
        }
        return iTotalBitmapMemory;

    }

    private int iTCnt = 0;

    /**
     * Lazy singleton with no locking; the first caller creates the instance.
     */
    public static TSBitmapManager O() {
        if (_BitmapManager == null) {
            _BitmapManager = new TSBitmapManager();
            return _BitmapManager;
        } else {
            return _BitmapManager;
        }
    }

    public void initBitmapManager(Context context, float width, float height) {
        // The application context is kept so the cache never holds an activity.
        mContext = context.getApplicationContext();
        bmEmpty = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.empty_image);
        // Design resolution follows orientation, 800x480 in landscape and 480x800 in portrait; in
        // any other orientation both stay zero.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fStandardResolutionWidth = 800;
            fStandardResolutionHeight = 480;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            fStandardResolutionWidth = 480;
            fStandardResolutionHeight = 800;
        }
        // Frame rates map design units to pixels: a 1200-wide landscape frame gives 1200 / 800 =
        // 1.5.
        fFrameWidthRate = width / fStandardResolutionWidth;
        fFrameHeightRate = height / fStandardResolutionHeight;
        // Position rates are the inverse, pixels back to design units: 800 / 1200 is about 0.667.
        fPositionWidthRate = fStandardResolutionWidth / width;
        fPositionHeightRate = fStandardResolutionHeight / height;
    }

    /**
     * Converts a design-unit length to pixels with truncation, e.g. 100 at rate 1.5 gives 150.
     */
    public static int rateFrameWidth(int value) {
        return (int) (value * fFrameWidthRate);
    }

    public static int rateFrameHeight(int value) {
        return (int) (value * fFrameHeightRate);
    }

    public float getRateFW() {
        return fFrameWidthRate;
    }

    public float getRateFH() {
        return fFrameHeightRate;
    }

    /**
     * Preloads one resource in the given pixel format; an id already cached is ignored, so
     * repeated calls load it once.
     */
    public void addBitmap(int resId, Bitmap.Config config) {
        synchronized (this) {
            for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
                if (arTSBitmap.get(cnt).mResId == resId)
                    return;
            }
            arTSBitmap.add(new TSBitmap(mContext, resId, fFrameWidthRate, fFrameHeightRate, config));
        }
    }

    // 기본은 RGB_565로 생성 된다.
    public void addBitmap(int resId) {
        synchronized (this) {
            for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
                if (arTSBitmap.get(cnt).mResId == resId)
                    return;
            }
            // The plain overload always decodes as RGB_565.
            arTSBitmap.add(new TSBitmap(mContext, resId, fFrameWidthRate, fFrameHeightRate,
                    Bitmap.Config.RGB_565));
        }
    }

    /**
     * Each id goes through the single-id overload; the lock is reentrant, so the nested
     * synchronized block does not deadlock.
     */
    public void addBitmap(int... arResId) {
        synchronized (this) {
            for (int cnt = 0; cnt < arResId.length; cnt++) {
                addBitmap(arResId[cnt]);
            }
        }
    }

    /**
     * Returns the cached bitmap for an id, loading and caching it on a miss, which decodes
     * synchronously and can stall the caller.
     */
    public Bitmap getBitmap(int iResId) {
        while (bRecycling) {
            TSLog.v(TAG, this, "getBitmap()");
            // 이미지를 리사이클 시키는 동안 그려주려고 할 때 에러가 발생할 수 있으므로 동시에 실행되지 않도록 한다.
        }
        // An id of -1 stands for the empty placeholder image.
        if (iResId == -1) {
            iResId = R.drawable.empty_image;
        }
        for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
            if (arTSBitmap.get(cnt).mResId == iResId) {
                arTSBitmap.get(cnt).recycleCnt = iRecycleCnt;
                // A hit whose bitmap was already recycled is not returned; the loop breaks and a
                // fresh copy is loaded below.
                if (!arTSBitmap.get(cnt).mBitmap.isRecycled())
                    return arTSBitmap.get(cnt).mBitmap;
                break;
            }
        }

        // 렉 걸림 (이미 생성되어 있을떄는 안걸림)
        synchronized (this) {
            arTSBitmap.add(new TSBitmap(mContext, iResId, fFrameWidthRate, fFrameHeightRate,
                    Bitmap.Config.RGB_565));
        }
        // After loading, the list is searched again and the bitmap of the first entry with this id
        // is returned.
        for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
            if (arTSBitmap.get(cnt).mResId == iResId) {
                arTSBitmap.get(cnt).recycleCnt = iRecycleCnt;
                return arTSBitmap.get(cnt).mBitmap;
            }
        }
        // Reached only when no entry with this id exists after loading; falls back to the
        // placeholder decoded in initBitmapManager.
        return bmEmpty;
    }

    /**
     * Reports size in design units: a 300-pixel-wide bitmap at position rate 0.667 gives 200.
     */
    public int getBitmapWidth(int iResId) {
        return (int) (getBitmap(iResId).getWidth() * fPositionWidthRate);
    }

    public int getBitmapHeight(int iResId) {
        return (int) (getBitmap(iResId).getHeight() * fPositionHeightRate);
    }

    /**
     * Recycles and removes the first cached entry for each id; ids not cached are skipped.
     */
    public void recycleBitmap(int[] iResID) {
        while (bRecycling) {
            TSLog.v(TAG, this, "recycleBitmap(int[] RESIDS)");
        }
        bRecycling = true;
        for (int i = 0; i < iResID.length; i++) {
            // The placeholder image is never recycled here, so it stays usable as the fallback.
            if (iResID[i] != R.drawable.empty_image) {
                for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
                    if (arTSBitmap.get(cnt).mResId == iResID[i]) {
                        arTSBitmap.get(cnt).recycleBitmap();
                        // The loop breaks right after removal, so the index shift from remove does
                        // not skip entries.
                        arTSBitmap.remove(cnt);
                        break;
                    }
                }
            }
        }
        bRecycling = false;
    }

    public void recycleBitmap(int iResID) {
        while (bRecycling) {
            TSLog.v(TAG, this, "recycleBitmap(int RESID) - RESID : " + iResID);
        }
        bRecycling = true;
        if (iResID != R.drawable.empty_image) {
            for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
                if (arTSBitmap.get(cnt).mResId == iResID) {
                    arTSBitmap.get(cnt).recycleBitmap();
                    arTSBitmap.remove(cnt);
                    break;
                }
            }
            bRecycling = false;
        } else {
            bRecycling = false;
            return;
        }
    }

    /**
     * Only positions 3 through 8 of the array are examined, so the array needs at least nine
     * elements; one GC request follows the removals.
     */
    public void recyclePlantArray(int[] iResID) {
        while (bRecycling) {
            TSLog.v(TAG, this, "recycleBitmap(int[] Arr)");
        }
        bRecycling = true;
        for (int i = 3; i <= 8; i++) {
            for (int cnt = 0; cnt < arTSBitmap.size(); cnt++) {
                if (iResID[i] == arTSBitmap.get(cnt).mResId) {
                    arTSBitmap.get(cnt).recycleBitmap();
                    arTSBitmap.remove(cnt);
                    TSLog.v(TAG, this, "arTSBitmap ResID : " + iResID[i]);
                    break;
                }
            }
        }
        System.gc();
        bRecycling = false;
    }

    // 주의해서 쓸 것.
    public void recycleAllBitmap() {
        // Empties the whole cache from the front, placeholder entry included; later getBitmap
        // calls reload bitmaps on demand.
        while (bRecycling) {
            TSLog.v(TAG, this, "recycleAllBitmap()");
        }
        bRecycling = true;
        while (arTSBitmap.size() > 0) {
            arTSBitmap.get(0).recycleBitmap();
            arTSBitmap.remove(0);
        }
        bRecycling = false;
    }

}
